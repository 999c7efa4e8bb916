/*
 * Fills in the global settings dialog's custom view. Each switch first gets its current value
 * without animation, then a click listener that can change it. The restart, update-check and
 * whitelist-info buttons also get listeners, and all of them share this appRun.
 */
package app.ui.dialog;

import app.data.core.common.AppSession;
import app.tool.util.ToolUtils;

import android.view.View;
import android.widget.ImageView;

import com.bitvale.switcher.SwitcherX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.Objects;

public class SettingsBindView extends OnBindView {

    public final AppRun appRun;

    public SettingsBindView(AppRun appRun, int id) {
        super(id);
        this.appRun = appRun;
    }

    @Override
    public void onBind(Object dialog, View v) {

        BottomDialog self = (BottomDialog) dialog;
        Objects.requireNonNull(appRun);
        SwitcherX toast = v.findViewById(R.id.sc_toast);
        // The second argument false sets the state without animating it. The stored defaults are
        // true for showToast, false for CopyFile and true for allOpen.
        toast.setChecked(ToolUtils.getBoolean(appRun.activity, "showToast", true), false);
        toast.setOnClickListener(new PrefToggleListener(appRun, toast));

        SwitcherX copy = v.findViewById(R.id.sc_copything);
        copy.setChecked(ToolUtils.getBoolean(appRun.requireContext(), "CopyFile", false), false);
        copy.setOnClickListener(new CopyFileSwitchListener(appRun, copy));

        ImageView whitelistTip = v.findViewById(R.id.sc_update_info_tip);
        SwitcherX disableUpdate = v.findViewById(R.id.sc_disable_update);
        // This switch has no stored key of its own; it mirrors AppSession.update, which
        // WhitelistClickListener checks before offering to turn it on.
        disableUpdate.setChecked(AppSession.update, false);
        // The tip icon and the whitelist info button share one stateless listener, so both open
        // the same explanation dialog.
        whitelistTip.setOnClickListener(WhitelistInfoClickListener.INSTANCE);

        SwitcherX allOpen = v.findViewById(R.id.sc_all_open);
        disableUpdate.setOnClickListener(new WhitelistClickListener(appRun, disableUpdate));
        allOpen.setChecked(ToolUtils.getBoolean(appRun.activity, "allOpen", true), false);

        RoundButton whiteListInfo = v.findViewById(R.id.roundbtn_whitelist_info);
        whiteListInfo.setOnClickListener(WhitelistInfoClickListener.INSTANCE);

        RoundButton checkUpdate = v.findViewById(R.id.roundbtn_dismiss);
        RoundButton restart = v.findViewById(R.id.roundbtn_restart);
        restart.setOnClickListener(new RestartClickListener(appRun));
        checkUpdate.setOnClickListener(new UpdateCheckClickListener(appRun));

        allOpen.setOnClickListener(new AllOpenToggleListener(appRun, allOpen));
    }
}
