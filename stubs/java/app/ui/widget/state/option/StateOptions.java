package app.ui.widget.state.option;

import android.view.View;

/**
 * Stand-in for XUI's StateLayout options under the name that the comment screen imports: the
 * message and image of a state, and what a tap on it does.
 */
public class StateOptions {
    public String message;
    public int image;
    public View.OnClickListener clickListener;

    public StateOptions message(String message) {
        this.message = message;
        return this;
    }

    public StateOptions image(int image) {
        this.image = image;
        return this;
    }

    public StateOptions clickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
