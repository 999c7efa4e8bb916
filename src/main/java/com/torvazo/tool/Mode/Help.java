package com.torvazo.tool.Mode;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvazo.tool.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import app.common.base.ui.settings.SettingsHelper;
import app.tool.core.pages.AppSelectedListener;
import app.tool.core.pages.SubmitClickListener;
import app.tool.core.util.system.PackageUtils;

import java.util.List;

@Page(name = "提交反馈", anim = CoreAnim.slide)
public class Help extends XPageFragment {

    @BindView(R.id.app)
    public MaterialSpinner mApp;
    @BindView(R.id.version)
    public TextView mVersion;
    @BindView(R.id.xp)
    public MaterialSpinner mXp;
    @BindView(R.id.button)
    public RoundButton mButton;
    @BindView(R.id.fun)
    public MaterialEditText mFun;
    @BindView(R.id.problem)
    public EditText mProblem;

    public int versionCode = 0;
    public List<String> appNames;
    public String appName = "";
    public long lastSubmitMillis;
    public long submitTimeMillis;
    public PackageInfo packageInfo;

    @SuppressLint("SetTextI18n")
    @Override
    public void initListeners() {
        appNames = SettingsHelper.getAppList();
        // Only the first package name is used, so appNames must not be empty.
        packageInfo = PackageUtils.getPackageInfo(requireContext(), appNames.get(0));
        // If the package is not found, versionCode stays 0, appName stays empty and the version
        // text is left unchanged.
        if (packageInfo != null) {
            mVersion.setText(packageInfo.versionName + "(" + packageInfo.versionCode + ")");
            versionCode = packageInfo.versionCode;
            appName = "Soul";
        }
        // The spinner listener and the submit listener both receive this page.
        mApp.onItemSelectedListener = new AppSelectedListener(this);
        mButton.setOnClickListener(new SubmitClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_help;
    }


    @Override
    public void initViews() {

    }
}
