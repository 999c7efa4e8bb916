package com.torvazo.tool.Module;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.torvazo.tool.R;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.utils.TitleBar;

import java.util.Objects;

import app.download.menu.AppState;
import app.http.rewrite.ApiService;
import app.http.rewrite.ErrorLoggingObserver;
import app.module.data.model.ModuleData;
import app.module.data.ui.model.FeatureAdapter;
import app.ui.dialog.action.RunTikTokDialogListener;
import app.ui.toast.util.device.ToastHelper;

/**
 * One target app's feature page, opened from the app list with the app's name in "ParamsApp":
 * loads the app's features from the server once (kept in AppState.itemCache) and lists them with
 * FeatureAdapter. On Douyin's page a button runs Douyin.
 */
@Page(name = "功能设置")
public class Module_APP extends XPageFragment {
    public String appName;
    public ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.module_app;
    }

    @Override
    public TitleBar initTitle() {
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appName = requireArguments().getString("ParamsApp");
        ((TextView) view.findViewById(R.id.module_title)).setText(appName + " 功能设置");
        listView = view.findViewById(R.id.module_list);
        View run = view.findViewById(R.id.module_run);
        if ("抖音".equals(appName)) {
            run.setVisibility(View.VISIBLE);
            run.setOnClickListener(v -> MessageDialog.show("运行抖音", "设置已保存,重启抖音后生效,是否现在运行?", "运行", "取消")
                    .setOkButton(new RunTikTokDialogListener(this)));
        }
        ModuleData cached = AppState.itemCache.get(appName);
        if (cached != null) {
            showData(cached);
            return;
        }
        WaitDialog.show("加载中,请稍候");
        XHttpProxy.proxy(ApiService.class).getModuleData(appName).subscribe(new ErrorLoggingObserver<ModuleData>() {
            @Override
            public void onSuccess(ModuleData data) {
                AppState.itemCache.put(appName, data);
                WaitDialog.dismiss();
                showData(data);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                WaitDialog.dismiss();
                ToastHelper.show(Objects.toString(e.getMessage(), ""));
            }
        });
    }

    public void showData(ModuleData data) {
        if (listView != null) {
            listView.setAdapter(new FeatureAdapter(requireActivity(), data, appName));
        }
    }
}
