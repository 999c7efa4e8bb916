package com.torvazo.tool.Mode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvazo.tool.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import app.tool.core.pages.RewardDialogCallback;
import app.tool.core.util.common.UpdateChecker;
import app.tool.core.util.system.PackageUtils;
import app.ui.toast.util.device.CommonUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * 关于软件页
 */
@Page(anim = CoreAnim.slide, name = "关于软件")
public class About extends XPageFragment {

    @BindView(R.id.update)
    public SuperTextView mUpdate;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // packageInfo is used without a check, so this package name must resolve to an installed
        // package.
        PackageInfo packageInfo = PackageUtils.getPackageInfo(requireContext(), "com.torvazo.tool");
        // Shows the version name followed by the code in parentheses, e.g. "1.2(12)".
        mUpdate.setRightString(packageInfo.versionName + "(" + packageInfo.versionCode + ")");
    }

    /**
     * 页面布局
     *
     * @return layout->id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_about;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.reward, R.id.boke, R.id.telegram, R.id.update, R.id.help})
    public void onClick(View v) {
        Context context;
        String url;
        // Help, update and reward act and then return. Only the two link cases break out of the
        // switch, with context and url both set, to reach openUrl.
        switch (v.getId()) {
            case R.id.help:
                openPageForResult(Help.class);
                return;
            case R.id.update:
                new UpdateChecker(requireContext(), false);
                return;
            case R.id.reward:
                // Reward opens a QR dialog with cancel and save-to-album buttons.
                // RewardDialogCallback gets this page.
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
                dialog.customView(R.layout.layout_qrdalog, true);
                dialog.backgroundColorRes(R.color.background);
                dialog.title = "扫描二维码,打赏作者";
                dialog.negativeText = "取消";
                dialog.positiveText = "保存到相册";
                dialog.onPositiveCallback = new RewardDialogCallback(this);
                dialog.show();
                return;
            case R.id.boke:
                context = requireContext();
                url = "https://blog.example/";
                break;
            case R.id.telegram:
                context = requireContext();
                url = "https://chat.example/channel";
                break;
            default:
                return;
        }
        CommonUtils.openUrl(context, url);
    }
}
