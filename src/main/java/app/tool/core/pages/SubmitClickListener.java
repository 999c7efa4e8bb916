/*
 * Checks three things in order: that an installed app is chosen, that both text fields are filled,
 * and that a minute has passed since the last successful send. It then sends the app, version,
 * Xposed choice, feature, problem and device fields as an async request whose callback runs on the
 * main thread. Only a success moves lastSubmitMillis forward, so a failed send can be retried at
 * once.
 */
package app.tool.core.pages;

import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;

import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.Help;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xhttp2.callback.SimpleCallBack;

/**
 * Help's submit button: feedback on an installed app (its version, the Xposed framework, the
 * feature and the problem) goes to the server, at most once a minute.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final Help help;

    public SubmitClickListener(Help help) {
        this.help = help;
    }

    @Override
    public void onClick(View v) {
        // AppSelectedListener sets 0 for an app that is not installed.
        if (help.versionCode == 0) {
            ToastHelper.showError("请选择已安装的应用");
            return;
        }
        if (CommonUtils.isEmpty(help.mFun.getText()) || CommonUtils.isEmpty(help.mProblem.getText())) {
            ToastHelper.showError("请填写功能和问题描述");
            return;
        }
        // Stored on Help before the check so that the success callback can copy it into
        // lastSubmitMillis.
        help.submitTimeMillis = System.currentTimeMillis();
        // For example, a send at 10 000 ms after one at 0 ms gives 10 000 < 60 000, so it is
        // refused; at 60 000 ms it goes through.
        if (help.submitTimeMillis - help.lastSubmitMillis < DateUtils.MINUTE_IN_MILLIS) {
            ToastHelper.showError("提交过于频繁,请稍后再试");
            return;
        }
        GetRequest request = XHttp.get("tools/Request/Feedback");
        request.syncRequest = false;
        request.onMainThread = true;
        request.params.put("app", help.appName);
        request.params.put("version", help.versionCode);
        // The selected item is sent as text; with nothing selected, String.valueOf gives the word
        // null.
        request.params.put("xp", String.valueOf(help.mXp.getSelectedItem()));
        request.params.put("fun", help.mFun.getText().toString());
        request.params.put("problem", help.mProblem.getText().toString());
        request.params.put("MODEL", Build.MODEL);
        request.params.put("MANUFACTURER", Build.MANUFACTURER);
        request.params.put("VERSION", Build.VERSION.SDK_INT);
        request.accessToken = true;
        request.execute(new SimpleCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                help.lastSubmitMillis = help.submitTimeMillis;
                // Only the problem is cleared; the app and the feature stay for a further report.
                help.mProblem.setText("");
                ToastHelper.showSuccess("提交成功,感谢您的反馈");
            }

            @Override
            public void onError(ApiException e) {
                ToastHelper.showError(e.getMessage());
            }
        });
    }
}
