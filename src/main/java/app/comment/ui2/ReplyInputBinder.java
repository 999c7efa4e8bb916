/*
 * Binds the reply input layout shown in a bottom dialog for one comment in the list. onBind wires
 * the send button to a CommentSubmitListener that holds this binder, the input field and the
 * dialog. It also posts a TextInputRunnable on the input to run after 300 ms.
 */
package app.comment.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.CommentJson;

public class ReplyInputBinder extends OnBindView<BottomDialog> {

    public final CommentListAdapter adapter;
    public final int position;
    public final CommentJson.DataBean bean;
    /**
     * res is the layout passed to OnBindView. The comment and its position are kept on this
     * binder, which is handed to both the listener and the runnable.
     */
    public ReplyInputBinder(CommentListAdapter adapter, int res, CommentJson.DataBean comment, int position) {
        super(res);
        this.adapter = adapter;
        this.bean = comment;
        this.position = position;
    }

    @Override
    public void onBind(BottomDialog dialog, View v) {
        TextView sendBtn = v.findViewById(R.id.send);
        EditText commentInput = v.findViewById(R.id.comment_input);
        sendBtn.setOnClickListener(new CommentSubmitListener(this, commentInput, dialog));
        commentInput.postDelayed(new TextInputRunnable(this, commentInput), 300);
}
}
