/*
 * Handles the pay button in four steps: it finds the checked radio button, makes sure the Alipay
 * app is installed, asks the server for an order of that plan index while a loading dialog shows,
 * and then opens the returned link with a VIEW intent. The order number and needVerify are written
 * onto the Alipay page.
 */
package app.tool.core.pages;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.tool.base.common.Session;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.Alipay;
import com.torvazo.tool.common.Json.AlipayInfo;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xhttp2.callback.SimpleCallBack;

/**
 * Alipay's pay button: makes an order of the chosen plan (payType[0], the index of the checked
 * radio button) and opens it in the Alipay app; when the page resumes, Alipay.i0 checks it.
 */
public class PayClickListener implements View.OnClickListener {
    public final Alipay alipay;
    /**
     * A one-element array shared with the page, so the index written here can be seen there.
     */
    public final int[] payType;

    public PayClickListener(Alipay alipay, int[] payType) {
        this.alipay = alipay;
        this.payType = payType;
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives the button's place in the group, so the third button gives 2. With
        // nothing checked the id is -1, findViewById finds no view, and the index is -1.
        payType[0] = alipay.radioGroup.indexOfChild(alipay.radioGroup.findViewById(alipay.radioGroup.getCheckedRadioButtonId()));
        if (payType[0] < 0) {
            ToastHelper.showError("请选择充值类型");
            return;
        }
        if (!CommonUtils.isPackageInstalled(alipay.requireContext(), "com.eg.android.AlipayGphone")) {
            ToastHelper.showError("未安装支付宝,请安装后再充值");
            return;
        }
        LoadingDialog dialog = CommonUtils.showLoading(alipay.requireContext(), "提示", "正在创建订单,请稍候...");
        GetRequest request = Session.request("tools/Request/Alipay");
        request.params.put("type", payType[0]);
        request.execute(new SimpleCallBack<AlipayInfo>() {
            @Override
            public void onSuccess(AlipayInfo order) {
                // The loading dialog is dismissed on both paths so it does not stay open after the
                // reply.
                dialog.dismiss();
                alipay.orderNo = order.getOrder_no();
                // Set before startActivity, so the flag is already true when the page resumes from
                // the payment app.
                alipay.needVerify = true;
                alipay.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(order.getAlipays())));
            }

            @Override
            public void onError(ApiException e) {
                dialog.dismiss();
                ToastHelper.showError(e.getMessage());
            }
        });
    }
}
