/*
 * Forwards a bottom-menu item choice to the user info view by index, so handleMenuAction decides
 * what each position means; returning false leaves the menu's default handling in place.
 */
package app.comment.ui;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;

public final class UserMenuItemListener implements OnMenuItemClickListener<BottomMenu> {
    public final ViewUserInfoNew userInfoView;

    @Override
    public final boolean onClick(BottomMenu menu, CharSequence text, int index) {
        this.userInfoView.handleMenuAction(index);
        return false;
    }

    public UserMenuItemListener(ViewUserInfoNew userInfoView) {
        this.userInfoView = userInfoView;
    }
}
