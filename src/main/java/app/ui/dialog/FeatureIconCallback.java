package app.ui.dialog;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.torvazo.tool.R;

/**
 * Marks each feature title of the feature list menu with a tick.
 */
public class FeatureIconCallback extends OnIconChangeCallBack {
    public FeatureIconCallback(boolean tinted) {
        super(tinted);
    }

    @Override
    public int getIcon(BaseDialog dialog, int index, String menuText) {
        return R.drawable.ic_yes;
    }
}
