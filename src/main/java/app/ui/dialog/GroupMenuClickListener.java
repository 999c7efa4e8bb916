/*
 * Handles the two-entry group menu. Index 0 passes a fixed group key to CommonUtils.joinQQGroup,
 * index 1 opens a fixed web address, and any other index does nothing. Both calls take their
 * context from appRun, which must be non-null.
 */
package app.ui.dialog;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.AppRun;
import app.ui.toast.util.device.CommonUtils;

import java.util.Objects;

public final class GroupMenuClickListener implements OnMenuItemClickListener {
    public final AppRun appRun;
    @Override
    public final boolean onClick(Object dialog, CharSequence text, int index) {
        BottomMenu bottomMenu = (BottomMenu) dialog;
        Objects.requireNonNull(appRun);
        if (index==0){
            CommonUtils.joinQQGroup(appRun.getContext(),"Zhu-qwhGNsOGJo_KQXupSuRUeZJDW_zr)");
        } else if (index==1){
            CommonUtils.openUrl(appRun.requireContext(),"https://t.me/acmetool");
        }
        // The click is always reported as not consumed, whichever entry was picked.
        return false;

    }
    public GroupMenuClickListener(AppRun appRun) {
        this.appRun = appRun;
    }
}
