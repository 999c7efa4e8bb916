package app.ui.dialog;

import app.ui.dialog.common.util.ActionListener;
import app.ui.toast.util.device.ToastHelper;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.torvazo.tool.ModuleUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ModuleMenuClickListener implements View.OnClickListener {
    public final ModuleUI module;

    public ModuleMenuClickListener(ModuleUI module) {
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        ModuleUI module = this.module;
        Objects.requireNonNull(module);
        if (ModuleUI.appBeans == null) {
            ToastHelper.show("适配数据获取失败");
            return;
        }
        
        List<CharSequence> appList = new ArrayList<>(Arrays.asList(ActionListener.urls));
        BottomMenu.show(appList)
            .setOnIconChangeCallBack(new ModuleUIIconCallback(module, false))
            .setOnMenuItemClickListener(new MenuActionListener(module));
    }
}
