package com.xuexiang.xui.widget.statelayout;

import android.view.View;

/**
 * Stand-in for XUI's StatefulLayout options: the message and image of a state, and what a tap on
 * it does.
 */
public class CustomStateOptions {
    public String message;
    public int image;
    public View.OnClickListener clickListener;

    public CustomStateOptions message(String message) {
        this.message = message;
        return this;
    }

    public CustomStateOptions image(int image) {
        this.image = image;
        return this;
    }

    public CustomStateOptions clickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
