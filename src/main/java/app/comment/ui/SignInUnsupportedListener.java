package app.comment.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.PopTip;

/**
 * A single shared instance is enough because the listener holds no state and only shows a tip.
 */
public final class SignInUnsupportedListener implements View.OnClickListener {
    public static final SignInUnsupportedListener INSTANCE = new SignInUnsupportedListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopTip.show("已不支持软件签到,请加入QQ频道签到,积分可用于抵扣开通金额和兑换VIP");
    }
}
