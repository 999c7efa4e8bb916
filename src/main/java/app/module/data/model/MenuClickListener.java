/*
 * Click handler for a row whose setting is picked from a list. It first checks the user level for
 * the adapter's appName against the row's required level. If the level is high enough and the row
 * has a menu, it shows each MenuBean's text in a BottomMenu titled with the row title, and
 * MenuChoiceListener handles the pick. A row without a menu only gets a toast.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.toast.util.device.ToastHelper;
import app.module.data.model.ModuleData.MenuBean;

public final class MenuClickListener implements View.OnClickListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public MenuClickListener(FeatureAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeatureAdapter featureAdapter = this.adapter;
        int i = this.position;
        ViewHolder viewHolder = this.holder;
        // The item requires a higher level than the current one
        if (FeatureAdapter.getUserLevel(featureAdapter.appName) < featureAdapter.data.getData().get(i).getLevel()) {
            // Turning the switch off keeps a denied row from showing as enabled.
            viewHolder.switcher.setChecked(false, false);
            featureAdapter.showPermissionDenied();
        } else if (featureAdapter.data.getData().get(i).getMenu() != null) {
            // Text is added in menu order so the index returned by the BottomMenu points back to
            // the same MenuBean.
            ArrayList arrayList = new ArrayList();
            Iterator<MenuBean> it = featureAdapter.data.getData().get(i).getMenu().iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getTxt());
            }
            BottomMenu.show(arrayList).setTitle(featureAdapter.data.getData().get(i).getTitle()).setOnMenuItemClickListener(new MenuChoiceListener(featureAdapter, i, viewHolder));
        } else {
            // Reached when getMenu() is null; the toast tells the user there is no data list.
            ToastHelper.showToast("没有数据列表");
        }
    }
}
