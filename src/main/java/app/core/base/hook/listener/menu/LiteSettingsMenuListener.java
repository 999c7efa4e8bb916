package app.core.base.hook.listener.menu;

import app.dialog.ui.picker.ListDialog;

import android.view.View;

import com.torvazo.tool.Hook.Code.DYJS.HideView;

// ListDialog的Listener
public class LiteSettingsMenuListener implements ListDialog.ListDialogListener {

    public final HideView hideView; // HideView对象

    public LiteSettingsMenuListener(HideView hideView) {
        this.hideView = hideView;

    }

    // item点击监听器
    @Override
    public void onItemClick(View view, String item) {
    }

    // 开关切换监听器
    @Override
    public void onItemCheckChanged(View view, String itemTag, boolean isChecked) {
        // The switch tag is used as the preference key, so each tag needs to be unique.
        hideView.putBooleanPref(itemTag, isChecked);
    }

    // 标题点击监听器
    @Override
    public void onHeaderClick(View view) {
    }

    // 对话框销毁监听器
    @Override
    public void onDismiss() {
    }

    // 输入监听器
    @Override
    public void onInputConfirm(String itemTag, String inputText) {
        // The text is stored as a string under its item tag.
        hideView.putStringPref(itemTag, inputText);
    }
}
