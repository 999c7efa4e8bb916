/*
 * Sets up the layout of a bottom comment dialog once the dialog library has inflated it. The send
 * button is wired to a SubmitCommentListener that gets this binder, the dialog and the text field.
 * The soft keyboard is then opened on that field after a short delay.
 */
package app.comment.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.toast.util.device.CommonUtils;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.torvazo.tool.R;
import com.torvazo.tool.view.ViewComment;

public class CommentInputBinder extends OnBindView {
    public final ViewComment commentView;
    public final Context context;

    public CommentInputBinder(ViewComment commentView, int layoutRes, Context context) {
        super(layoutRes);
        this.commentView = commentView;
        this.context = context;
    }

    @Override
    public void onBind(Object dialog, View v) {
        // The library hands the dialog over as Object, so this binder must only be attached to a
        // BottomDialog or the cast throws.
        BottomDialog bottomDialog = (BottomDialog) dialog;
        TextView submit = v.findViewById(R.id.send);
        EditText inputEdit = v.findViewById(R.id.comment_input);

        submit.setOnClickListener(new SubmitCommentListener(this, bottomDialog, inputEdit));

        // Give the dialog time to show before focusing the input
        inputEdit.postDelayed(() -> CommonUtils.showKeyboard(context, inputEdit), 300);
    }
}
