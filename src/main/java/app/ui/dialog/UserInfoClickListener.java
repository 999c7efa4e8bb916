package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.torvazo.tool.AppRun;
import com.torvazo.tool.view.ViewUserInfoNew;

import java.util.Objects;

/**
 * 用户信息卡片点击事件监听器（实现 OnClickListener）。
 * <p>功能：启动用户信息界面。</p>
 *
 * <p><b>执行逻辑：</b></p>
 * <ol>
 *   <li>构造跳转 Intent → {@link ViewUserInfoNew}</li>
 *   <li>调用 {@link AppRun#startActivityForResult(Intent, int)}</li>
 * </ol>
 *
 * <p><b>请求码：</b>10101</p>
 *
 * @see ViewUserInfoNew
 */
public final class UserInfoClickListener implements View.OnClickListener {
    public final AppRun appRun;

    public UserInfoClickListener(AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public final void onClick(View v) {

        Objects.requireNonNull(appRun);

        // The result handling for ViewUserInfoNew must check for 10101. Changing the code on only
        // one side breaks the link.
        appRun.startActivityForResult(
                new Intent(appRun.getActivity(), ViewUserInfoNew.class), 10101);
    }
}
