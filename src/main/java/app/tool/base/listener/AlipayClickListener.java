package app.tool.base.listener;

import android.view.View;

import com.torvazo.tool.Mode.Alipay;
import com.torvazo.tool.Mode.User;

/**
 * User's "支付宝充值": opens Alipay, whose result 600 makes User load the user again.
 */
public class AlipayClickListener implements View.OnClickListener {
    public final User user;

    public AlipayClickListener(User user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.openPageForResult(Alipay.class);
    }
}
