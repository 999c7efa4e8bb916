package com.torvazo.tool.Mode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.AlipayJson;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import app.tool.core.pages.PayClickListener;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.tool.base.common.Session;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.TimeUtil;
import app.ui.toast.util.device.ToastHelper;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xhttp2.callback.SimpleCallBack;

import java.text.SimpleDateFormat;

@Page(name = "支付宝充值", anim = CoreAnim.slide)
public class Alipay extends XPageFragment {

    @BindView(R.id.pay_button)
    public RoundButton mPay;
    @BindView(R.id.level)
    public TextView mLevel;
    @BindView(R.id.user)
    public TextView mUser;
    @BindView(R.id.expTime)
    public TextView mExpTime;
    @BindView(R.id.rg_pay)
    public RadioGroup radioGroup;
    public boolean needVerify;
    public String orderNo;

    @Override
    public void initListeners() {
        mUser.setText(Session.loginUser.getUser());
        long exptime = Session.userInfo.getExptime();
        // exptime is in seconds, and 0 means no expiry. For example, 1700000000 s becomes
        // 1700000000000 ms before it is formatted.
        mExpTime.setText(exptime == 0L ? "永久" : TimeUtil.format(Session.userInfo.getExptime() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // A level below 2 shows the free tier, 2 shows the donation tier, and anything above 2
        // shows the premium tier.
        if (Session.userInfo.getLevel() < 2) {
            mLevel.setText("免费版");
        } else if (Session.userInfo.getLevel() == 2) {
            mLevel.setText("捐赠版");
        } else {
            mLevel.setText("高级版");
        }
        // A one-element array, starting at -1, is handed to PayClickListener as a holder it can
        // update.
        final int[] payType = {-1};
        mPay.setOnClickListener(new PayClickListener(Alipay.this, payType));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Verification runs only when needVerify is set and orderNo is non-empty.
        if (needVerify) {
            if (!CommonUtils.isEmpty(orderNo)) {
                // Cleared before the request, so a later onResume call does not send the same order
                // again.
                needVerify = false;
                //开始验证订单号
                LoadingDialog dialog = CommonUtils.showLoading(getContext(), "提示", "正在验证订单中,请稍候...");
                GetRequest request = XHttp.get("tools/Request/SelectOrderNo");
                request.syncRequest = false;
                request.onMainThread = true;
                request.params.put("token", Session.loginUser.getToken());
                request.params.put("MODEL", Build.MODEL);
                request.params.put("MANUFACTURER", Build.MANUFACTURER);
                request.params.put("VERSION", Build.VERSION.SDK_INT);
                request.params.put("order_no", orderNo);
                request.accessToken = true;
                request.execute(new SimpleCallBack<AlipayJson>() {
                    @SuppressLint({"SimpleDateFormat", "WeekBasedYear", "SetTextI18n"})
                    @Override
                    public void onSuccess(AlipayJson response) {
                        // On success the dialog closes first. Then setFragmentResult gets code 600 and an empty
                        // intent, and popToBack runs last.
                        ToastHelper.showSuccess("开通VIP成功");
                        dialog.dismiss();
                        Alipay.this.setFragmentResult(600, new Intent());
                        Alipay.this.popToBack();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // On failure the page stays open and needVerify stays false, so onResume does
                        // not retry this order.
                        ToastHelper.showError(exception.getMessage());
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_alipay;
    }

    @Override
    public void initViews() {

    }
}
