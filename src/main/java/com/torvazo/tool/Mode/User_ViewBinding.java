/*
 * Connects a User page to its layout. The constructor fills the page's sixteen view fields and
 * gives six action views a debouncing listener that calls User.onClick. It keeps those six views
 * so that unbind can remove their listeners after it nulls every field it set. unbind clears the
 * target first and throws if it is called again.
 */
package com.torvazo.tool.Mode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class User_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses it to detect a repeat call.
     */
    public User target;

    public View logoutView;

    public View payView;

    public View exchangeView;

    public View exchangeButtonView;

    public View rechargeButtonView;

    public View tgButtonView;

    public User_ViewBinding(User target, View source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these ids, or holding the wrong
        // view type, throws before any listener is attached.
        target.mUser = Utils.castView(Utils.findRequiredView(source, R.id.user, "field 'mUser'"), R.id.user, "field 'mUser'", TextView.class);
        target.mVip = Utils.castView(Utils.findRequiredView(source, R.id.vip, "field 'mVip'"), R.id.vip, "field 'mVip'", ImageView.class);
        target.mEmail = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'mEmail'"), R.id.email, "field 'mEmail'", TextView.class);
        target.mIp = Utils.castView(Utils.findRequiredView(source, R.id.ip, "field 'mIp'"), R.id.ip, "field 'mIp'", TextView.class);
        target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'", TextView.class);
        target.mRecommend = Utils.castView(Utils.findRequiredView(source, R.id.recommend, "field 'mRecommend'"), R.id.recommend, "field 'mRecommend'", TextView.class);
        target.mNum = Utils.castView(Utils.findRequiredView(source, R.id.num, "field 'mNum'"), R.id.num, "field 'mNum'", TextView.class);
        target.mPower = Utils.castView(Utils.findRequiredView(source, R.id.power, "field 'mPower'"), R.id.power, "field 'mPower'", TextView.class);
        target.mLevel = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'mLevel'"), R.id.level, "field 'mLevel'", TextView.class);
        target.mExpTime = Utils.castView(Utils.findRequiredView(source, R.id.expTime, "field 'mExpTime'"), R.id.expTime, "field 'mExpTime'", TextView.class);
        target.mTg = Utils.castView(Utils.findRequiredView(source, R.id.tgId, "field 'mTg'"), R.id.tgId, "field 'mTg'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'onClick'");
        // Only checks the view type, the result is not kept
        RoundButton logoutButton = Utils.castView(view, R.id.logout, "field 'mLogout'", RoundButton.class);
        logoutView = view;
        // Every click listener in this constructor calls the same User.onClick, which picks the
        // action from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only as a field here with no listener, because User.initListeners sets its click
        // listener itself. unbind nulls this field but does not remove that listener.
        target.mAlipay = Utils.castView(Utils.findRequiredView(source, R.id.alipay, "field 'mAlipay'"), R.id.alipay, "field 'mAlipay'", RoundButton.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
        // Same type check as for logout; the result is unused.
        RoundButton payButton = Utils.castView(view, R.id.pay, "field 'mPay'", RoundButton.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // User casts the layout params of admin and BOTTOM1 to LinearLayout.LayoutParams, so the
        // layout must keep both views inside a LinearLayout.
        target.admin = Utils.castView(Utils.findRequiredView(source, R.id.admin, "field 'admin'"), R.id.admin, "field 'admin'", XUILinearLayout.class);
        target.BOTTOM1 = Utils.castView(
                Utils.findRequiredView(source, R.id.BOTTOM1, "field 'BOTTOM1'"),
                R.id.BOTTOM1,
                "field 'BOTTOM1'",
                XUILinearLayout.class);
        // The two edit texts are read by User.onClick, for the exchange recipient and the recharge
        // level.
        target.mExchange_user = Utils.castView(
                Utils.findRequiredView(source, R.id.exchange_user, "field 'mExchange_user'"),
                R.id.exchange_user,
                "field 'mExchange_user'",
                MaterialEditText.class);
        target.mRecharge_level = Utils.castView(
                Utils.findRequiredView(source, R.id.Recharge_level, "field 'mRecharge_level'"),
                R.id.Recharge_level,
                "field 'mRecharge_level'",
                MaterialEditText.class);
        // The remaining four action views get only a click listener, with no field on User.
        view = Utils.findRequiredView(source, R.id.exchange, "method 'onClick'");
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_button, "method 'onClick'");
        exchangeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Recharge_button, "method 'onClick'");
        rechargeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tg_button, "method 'onClick'");
        tgButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        User target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same sixteen fields the constructor set, so the page keeps no references to
        // the views.
        target.mUser = null;
        target.mVip = null;
        target.mEmail = null;
        target.mIp = null;
        target.mTime = null;
        target.mRecommend = null;
        target.mNum = null;
        target.mPower = null;
        target.mLevel = null;
        target.mExpTime = null;
        target.mTg = null;
        target.mAlipay = null;
        target.admin = null;
        target.BOTTOM1 = null;
        target.mExchange_user = null;
        target.mRecharge_level = null;

        // Removes the six listeners that were set here. Each one captures the User target.
        logoutView.setOnClickListener(null);
        logoutView = null;
        payView.setOnClickListener(null);
        payView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        exchangeButtonView.setOnClickListener(null);
        exchangeButtonView = null;
        rechargeButtonView.setOnClickListener(null);
        rechargeButtonView = null;
        tgButtonView.setOnClickListener(null);
        tgButtonView = null;
    }
}
