/*
 * A contract for controllers that animate a view out and in and report its state as HIDDEN or
 * VISIBLE.
 */
package app.sheet.anim;

public interface ViewStateController
{
    public void hide();

    public void show();

    public void setMode(int mode);

    int HIDDEN = 0;

    int VISIBLE = 1;

    public int getState();

    public void onSlide(float offset);
}
