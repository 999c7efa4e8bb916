/*
 * Home page fragment that, each time it resumes, shows whether the framework is active, along with
 * the app's installed version. onResume first asks XposedStatus. Only when that reports false does
 * it query a content provider through isActiveInExposed, which may launch another app's activity
 * before retrying the call. The result picks a logo, a background colour and a message. The
 * version line comes from the package info for the hard-coded package name.
 */
package com.torvazo.tool.ui;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvazo.tool.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.utils.TitleBar;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import app.tool.core.util.XposedStatus;
import app.tool.core.util.system.PackageUtils;

@Page(name = "主页")
public class Home extends XPageFragment implements View.OnClickListener {

    /**
     * These four fields are filled by Home_ViewBinding from the inflated layout and set to null on
     * unbind, so they can only be used between bind and unbind.
     */
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.Linear)
    public XUILinearLayout statusLayout;
    @BindView(R.id.textMsg)
    public TextView text;
    @BindView(R.id.version)
    public TextView version;

    @Override
    public int getLayoutId() {
        return R.layout.home_home;
    }

    @Override
    public TitleBar initTitle() {
        return null;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onClick(View view) {
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // 框架未直接报告激活时，再向 exposed 查询
        if (!XposedStatus.getXpMsg()){
            // exposed is queried only when getXpMsg reports false. isActiveInExposed may start an exposed
            // activity as a side effect.
            boolean active = isActiveInExposed(requireContext());
            if (!active){
                logo.setImageResource(R.drawable.ic_error);//改为错误logo
                statusLayout.setBackgroundResource(R.color.xui_config_color_red);//背景改为红色
                text.setText("框架未识别/未激活");
            } else {
                statusLayout.setBackgroundResource(R.color.HotColor);//背景改为 HotColor
                logo.setImageResource(R.drawable.ic_yes);//更改为满足的logo
                text.setText("框架已成功识别");
            }
        }else{
            // This is the same success state as the provider branch, reached without any provider
            // query.
            statusLayout.setBackgroundResource(R.color.HotColor);//背景改为 HotColor
            logo.setImageResource(R.drawable.ic_yes);//更改为满足的logo
            text.setText("框架已成功识别");
        }
        PackageInfo packageInfo  = PackageUtils.getPackageInfo(requireContext(),"com.torvazo.tool");
        // The version is shown as versionName(versionCode), for example 1.2(12).
        version.setText(packageInfo.versionName+"("+packageInfo.versionCode+")");
    }

    // 通过 exposed 的 ContentProvider 查询模块是否已激活
    private boolean isActiveInExposed(Context context){
        Bundle data;
        // This value is returned on every failure path, and it is also the default when the bundle
        // has no active key.
        final boolean ERROR = false;
        try {
            Uri uri = Uri.parse("content://me.weishu.exposed.CP/");
            final ContentResolver contentResolver = context.getContentResolver();

            try {
                // A runtime failure here is caught below; a null result also goes on to the retry.
                data = contentResolver.call(uri, "active", null, null);
            } catch (RuntimeException e) {
                // 查询失败时先拉起 exposed，再重试
                Intent intent = new Intent("me.weishu.exp.ACTION_ACTIVE");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The new-task flag lets startActivity run from a context that is not an activity.
                context.startActivity(intent);
                data = null;
            }

            if (data == null) {
                // This is a second call made after the launch. If it throws or returns null, the
                // outer catch turns that into a false result.
                return contentResolver.call(uri, "active", null, null).getBoolean("active", ERROR);
            } else {
                return data.getBoolean("active", ERROR);
            }
        } catch (Throwable ignored) {
            // ignore.
        }
        return ERROR;
    }
}
