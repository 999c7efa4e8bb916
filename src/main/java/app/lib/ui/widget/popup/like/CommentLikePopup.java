package app.lib.ui.widget.popup.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The popup that rises and fades over a comment's like icon when a like is accepted. Its caller
 * sets the icon, the size and the duration; set changed after a change so the animation is made
 * again.
 */
public class CommentLikePopup extends PopupWindow {
    public final TextView textView;
    /** How far the icon rises, in pixels. */
    public int distance = 60;
    /** Milliseconds. */
    public int duration = 800;
    public boolean changed;
    public Animation animation;

    public CommentLikePopup(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
    }

    /** Rises by distance while fading out, then closes the popup. */
    public Animation createAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, distance, 0));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(duration);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        return set;
    }
}
