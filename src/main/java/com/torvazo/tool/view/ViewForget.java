/*
 * Account recovery by email in two steps: one button asks the server to send a code to the entered
 * address, and the other submits that address with a six-character code. onCreate inflates the
 * layout, binds the annotated view fields and sends clicks from both buttons to onClick, which
 * tells them apart by view id. Each branch checks its input, shows a loading dialog, calls the API
 * through an XHttp proxy, then shows a toast and dismisses the dialog on success or error.
 */
package com.torvazo.tool.view;

import app.tool.util.ToolUtils;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import app.http.rewrite.ErrorLoggingObserver;
import app.http.rewrite.ApiService;
import app.ui.toast.util.device.ToastHelper;
import app.ui.toast.util.device.CommonUtils;
import app.comment.ui.ForgetFinishClickListener;
import app.util.text.format.TextFormatUtils;
import app.ui.view.window.WindowStyler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.SendCode;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.Objects;

public class ViewForget extends XPageActivity implements View.OnClickListener {
	@BindView(R.id.close)
	public TitleBar close;
	@BindView(R.id.ForgetEmail)
	public MaterialEditText ForgetEmail;
	@BindView(R.id.ForgetCode)
	public MaterialEditText ForgetCode;
	@BindView(R.id.ForgetSend)
	public RoundButton ForgetSend;
	@BindView(R.id.ForgetButton)
	public RoundButton ForgetButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowStyler.apply(this);
		setContentView(R.layout.at_view_forget);
		// Must come after setContentView, since the lookups search the decor view and find the ids
		// only once the layout is inflated.
		ButterKnife.bind(this, getWindow().getDecorView());
		close.setTitle("帐号找回");
		close.setLeftClickListener(new ForgetFinishClickListener(this));
		ForgetSend.setOnClickListener(this);
		ForgetButton.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		ToolUtils.applyActivitySettings(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this listener; the send branch returns on every path, so reaching the
		// next check means another view was clicked.
		if (v.getId() == R.id.ForgetSend) {
			final String email=ForgetEmail.getEditValue();
			if (CommonUtils.isInvalidEmail(email)) {
				ToastHelper.showError( "邮箱格式错误");
				return;
			}
			// Times are in whole seconds. With no stored "RegTime", the default is the current
			// second, so waitTime is 0 and sending goes ahead.
			long regTime = getSharedPreferences("com.torvazo.tool_preferences", Context.MODE_PRIVATE).getLong("RegTime", System.currentTimeMillis() / 1000);
			// Positive only when the stored second lies ahead of now: a stored 1000 at now 990
			// gives 10, and the toast asks for a 10-second wait.
			long waitTime = regTime - System.currentTimeMillis() / 1000;
			if (waitTime > 0) {
				ToastHelper.showError("请 " + waitTime + " 秒后重试!");
				return;
			}
			final LoadingDialog dialog = CommonUtils.showLoading(this, "提示", "正在发送验证码中,请稍候...");
			// On success the current second is stored under RegTime before the toast, and the
			// dialog is dismissed in both callbacks so it closes whichever way the request ends.
			XHttpProxy.proxy(ApiService.class).sendForgetCode(email).subscribe(new ErrorLoggingObserver<SendCode>() {
				@Override
				public void onSuccess(SendCode result) {
					ToolUtils.putLong(ViewForget.this, "RegTime", System.currentTimeMillis() / 1000);
					ToastHelper.show("发送验证码成功,如果没有收到邮件,请检查垃圾箱或者使用非QQ域名邮箱接收");
					dialog.dismiss();
				}

				@Override
				public void onError(ApiException e) {
					super.onError(e);
					// Objects.toString shows an empty toast instead of the text "null" when the
					// error has no message.
					ToastHelper.showError(Objects.toString(e.getMessage(), ""));
					dialog.dismiss();
				}
			});
			return;
		}
		if (v.getId() != R.id.ForgetButton) {
			return;
		}
		final String email = ForgetEmail.getEditValue();
		if (CommonUtils.isInvalidEmail(email)) {
			ToastHelper.showError("邮箱格式错误");
			return;
		}
		final String code = ForgetCode.getEditValue();
		// Only the length is checked: a null code or one not exactly 6 characters long is
		// rejected, and any 6 characters pass.
		if (code == null || code.length() != 6) {
			ToastHelper.showError("邮箱验证码格式错误");
			return;
		}
		final LoadingDialog dialog = CommonUtils.showLoading(this, "提示", "正在找回中,请稍候...");
		XHttpProxy.proxy(ApiService.class).forgetUser(email, code).subscribe(new ErrorLoggingObserver<Boolean>() {
			@Override
			public void onSuccess(Boolean result) {
				ToastHelper.show(TextFormatUtils.newBuilder("带有你NE+账号密码的邮件已经发送到:").append(email).append(",请注意查收").toString());
				dialog.dismiss();
			}

			@Override
			public void onError(ApiException e) {
				super.onError(e);
				ToastHelper.showError(Objects.toString(e.getMessage(), ""));
				dialog.dismiss();
			}
		});
	}
}
