/*
 * Runs a sign-up screen whose two buttons share one click handler. One button asks the server to
 * email a verification code for an account and email. The other submits the account, password,
 * email, code and an optional recommend value. Each button checks its fields in a fixed order and
 * reports only the first failure. When every check passes, it compares a stored "RegTime" seconds
 * value with the clock and then calls the ApiService proxy, showing a loading dialog that both
 * callbacks dismiss. A successful code send writes "RegTime", which both buttons read.
 */
package com.torvazo.tool.view;

import app.http.rewrite.ApiService;
import app.http.rewrite.ErrorLoggingObserver;
import app.tool.util.ToolUtils;
import app.ui.view.window.WindowStyler;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import app.comment.ui.FinishClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.RegUserJson;
import com.torvazo.tool.common.Json.SendCode;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ButterKnife fills these fields in onCreate; the binding's unbind sets them back to null.
 */
public class ViewReg extends XPageActivity implements View.OnClickListener {

    @BindView(2140668147)
    public TitleBar close;
    @BindView(2140667952)
    public MaterialEditText RegUser;
    @BindView(2140667949)
    public MaterialEditText RegPass;
    @BindView(2140667948)
    public MaterialEditText RegEmail;
    @BindView(2140667951)
    public RoundButton RegSend;
    @BindView(2140667946)
    public RoundButton RegButton;
    @BindView(2140667947)
    public MaterialEditText RegCode;
    @BindView(2140667950)
    public MaterialEditText RegRecommend;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because the required view lookups
        // search the inflated layout and would throw otherwise; the title and listener calls below
        // need the bound fields.
        super.onCreate(savedInstanceState);
        WindowStyler.apply(this);
        setContentView(R.layout.activity_reg_user);
        ButterKnife.bind(this);
        close.setTitle("帐号注册");
        close.leftText.setOnClickListener(new FinishClickListener(this));
        // Both buttons use this activity as their listener, so onClick tells them apart by view
        // id.
        RegSend.setOnClickListener(this);
        RegButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reg_send:
                // account holds the RegUser field and email the RegEmail field; sendRegCode
                // receives them in that order.
                String account = RegUser.getEditValue();
                String email = RegEmail.getEditValue();
                // msg stays empty only on the paths that return after starting a request; every
                // other path sets it before the single error toast at the end of the case.
                String msg = "";
                if(CommonUtils.isValidPassword(account)){
                    if(!CommonUtils.isInvalidEmail(email)) {
                        // Seconds left before another request is allowed
                        SharedPreferences sp = getSharedPreferences("com.torvazo.tool_preferences", Context.MODE_PRIVATE);
                        long time = System.currentTimeMillis() / 1000;
                        // Subtracts the current second from the stored value; with no stored key
                        // the default equals now, so time is 0 and the send goes ahead. Only a
                        // stored value later than now gives a wait: stored 1000 at now 990 shows a
                        // 10 second message.
                        time = sp.getLong("RegTime", time) - (System.currentTimeMillis() / 1000);
                        if (time > 0) {
                            msg = "请 " + time + " 秒后重试!";
                        } else {
                            LoadingDialog loadingDialog = CommonUtils.showLoading(this, "提示", "正在发送验证码中,请稍候...");
                            // Kept as a final local because inside the anonymous observer `this`
                            // refers to the observer, not the activity.
                            final Context context = this;
                            ErrorLoggingObserver<SendCode> observer = new ErrorLoggingObserver<SendCode>(){
                                @Override
                                public void onError(ApiException error) {
                                    super.onError(error);
                                    // A null error message becomes empty toast text instead of
                                    // "null".
                                    ToastHelper.showError(Objects.toString(error.getMessage(), ""));
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onSuccess(SendCode result) {
                                    // Stores the send time in seconds under the key that both
                                    // cooldown checks read.
                                    ToolUtils.putLong(context, "RegTime", (System.currentTimeMillis()/1000));
                                    ToastHelper.show("发送验证码成功,如果没有收到邮件,请检查垃圾箱或者使用非QQ域名邮箱接收");
                                    loadingDialog.dismiss();
                                }
                            };
                            // The call is asynchronous, so the dialog is dismissed in the
                            // callbacks, not after this line.
                            XHttpProxy.proxy(ApiService.class).sendRegCode(account, email).subscribe(observer);
                            Objects.requireNonNull(observer, "disposable is null");
                            new CompositeDisposable()
                                    .add(observer);
                            // Returning skips the shared error toast below, which would otherwise
                            // show the still-empty msg.
                            return;
                        }
                    }else{
                        msg = "邮箱格式错误";
                    }
                }else{
                    msg = "帐号格式错误,6-16位数字或者字母";
                }
                ToastHelper.showError(msg);
                break;
            case R.id.reg_button:
                String regUser = RegUser.getEditValue();
                String regPass = RegPass.getEditValue();
                String regEmail = RegEmail.getEditValue();
                String regCode = RegCode.getEditValue();
                String regRecommend = RegRecommend.getEditValue();
                // Checks run in this order: account, password, a non-null 6-character code, then
                // email. An empty code with a bad email therefore reports the code error.
                if(CommonUtils.isValidPassword(regUser)){
                    if (CommonUtils.isValidPassword(regPass)) {
                        if (regCode != null && regCode.length() == 6) {
                            if (!CommonUtils.isInvalidEmail(regEmail)) {
                                SharedPreferences sp = getSharedPreferences("com.torvazo.tool_preferences", Context.MODE_PRIVATE);
                                long time = System.currentTimeMillis() / 1000;
                                // Same cooldown read as the send button; this branch never writes
                                // RegTime itself.
                                time = sp.getLong("RegTime", time) - (System.currentTimeMillis() / 1000);
                                if (time > 0) {
                                    msg = "请 " + time + " 秒后重试!";
                                } else {
                                    LoadingDialog loadingDialog = CommonUtils.showLoading(this, "提示", "正在注册中,请稍候...");
                                    ErrorLoggingObserver<RegUserJson> observer = new ErrorLoggingObserver<RegUserJson>(){
                                        @Override
                                        public void onError(ApiException error) {
                                            super.onError(error);
                                            ToastHelper.showError(Objects.toString(error.getMessage(), ""));
                                            loadingDialog.dismiss();
                                        }

                                        @Override
                                        public void onSuccess(RegUserJson result) {
                                            loadingDialog.dismiss();
                                            // Adds the server's message from the result to the
                                            // success text; the screen stays open.
                                            ToastHelper.show("注册成功:"+result.getMsg());
                                        }
                                    };
                                    XHttpProxy.proxy(ApiService.class).register(regUser, regPass, regEmail, regCode, regRecommend).subscribe(observer);
                                    Objects.requireNonNull(observer, "disposable is null");
                                    new CompositeDisposable()
                                            .add(observer);
                                    return;
                                }
                            } else {
                                msg = "邮箱格式错误";
                            }
                        } else {
                            msg = "邮箱验证码格式错误";
                        }
                    }else{
                        msg = "密码格式错误,6-16位数字或者字母";
                    }
                }else{
                    msg = "帐号格式错误,6-16位数字或者字母";
                }
                ToastHelper.showError(msg);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToolUtils.applyActivitySettings(this);
    }
}
