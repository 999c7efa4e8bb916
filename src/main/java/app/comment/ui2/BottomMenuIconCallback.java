/*
 * Picks the left icon for each bottom-menu row by its position alone: rows 0 to 3 get the back,
 * report, copy and reply drawables. The adapter argument is not stored; only the auto-show flag
 * reaches the superclass.
 */
package app.comment.ui2;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.torvazo.tool.R;

public class BottomMenuIconCallback extends OnIconChangeCallBack {
    public BottomMenuIconCallback(CommentListAdapter adapter, boolean autoShowInDialog) {
        super(autoShowInDialog);
    }

    @Override
    public int getIcon(BaseDialog baseDialog, int index, String menuText) {
        int iconLeft;
        switch (index) {
            case 0:
                iconLeft = R.drawable.bilibili_ic_action_back;
                break;
            case 1:
                iconLeft = R.drawable.bilibili_ic_action_report;
                break;
            case 2:
                iconLeft = R.drawable.bilibili_ic_action_copy;
                break;
            case 3:
                iconLeft = R.drawable.bilibili_ic_action_reply;
                break;
            default:
                // Any index past 3 gets 0, which is not a valid resource id, so those rows get no
                // icon resource.
                iconLeft = 0;
                break;
        }
        return iconLeft;
    }
}
