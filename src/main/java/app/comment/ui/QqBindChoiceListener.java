/*
 * On click, opens a message dialog offering two actions. The cancel button runs
 * UnbindQqClickListener and the ok button runs QqLoginClickListener, both given the same user-info
 * screen.
 */
package app.comment.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.torvazo.tool.view.ViewUserInfoNew;

import java.util.Objects;

public final class QqBindChoiceListener implements View.OnClickListener {
    public final ViewUserInfoNew userInfoView;

    public QqBindChoiceListener(ViewUserInfoNew userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View v) {
        // Fails at once with a NullPointerException, before any dialog opens, if the screen is
        // null.
        Objects.requireNonNull(userInfoView);
        // Each button is set twice: first its label, then its listener.
        MessageDialog.show("绑定/解绑QQ:",
                "请选择你要操作的功能").setCancelButton("解绑QQ")
                .setCancelButton(new UnbindQqClickListener(userInfoView))
                .setOkButton("绑定QQ").setOkButton(new QqLoginClickListener(userInfoView));
    }
}
