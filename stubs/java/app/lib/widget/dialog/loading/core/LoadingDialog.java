package app.lib.widget.dialog.loading.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the loading-dialog library that the app uses: a plain dialog with a spinner, a
 * title and a message, set up through its Builder; with button texts it shows those buttons
 * instead of the spinner, and a tap closes it and runs the button's listener.
 */
public class LoadingDialog extends Dialog {

    public static class Builder {
        public final Context context;
        public String title;
        public String message;
        public boolean showMessage;
        public boolean cancelable;
        public boolean cancelOutside;
        public boolean showBackText;
        public int iconType;
        public Drawable backgroundDrawable;
        public String button1Text;
        public View.OnClickListener button1Listener;
        public String button2Text;
        public View.OnClickListener button2Listener;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public LoadingDialog(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (builder.button1Text == null) {
            layout.addView(new ProgressBar(builder.context));
        }
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            layout.addView(title);
        }
        if ((builder.showMessage || builder.button1Text != null) && builder.message != null) {
            TextView message = new TextView(builder.context);
            message.setText(builder.message);
            layout.addView(message);
        }
        addButton(layout, builder.button1Text, builder.button1Listener);
        addButton(layout, builder.button2Text, builder.button2Listener);
        if (builder.backgroundDrawable != null) {
            layout.setBackground(builder.backgroundDrawable);
        }
        setContentView(layout);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelOutside);
    }

    public void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        layout.addView(button);
    }
}
