package app.lib.widget.dialog.loading.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the loading-dialog library that the app uses (renamed in the decompiled code):
 * a plain dialog with a spinner, a title and a message, set up through its Builder.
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

        public Builder(Context context) {
            this.context = context;
        }
    }

    public LoadingDialog(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(builder.context));
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            layout.addView(title);
        }
        if (builder.showMessage && builder.message != null) {
            TextView message = new TextView(builder.context);
            message.setText(builder.message);
            layout.addView(message);
        }
        setContentView(layout);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelOutside);
    }
}
