/*
 * Fills each list row from an AppListItem: background colour, app name, logo, a "name(code)"
 * title, a licence line from the matching AppSession user entry, and an install or adaptation
 * label. Each bind attaches an AppSwitchListener to the row's check box and an
 * AppToggleClickListener to its ShadowLayout. Both are built from this binder, the row's switch
 * key from AppRegistry and the item. openModule opens an app's Module_APP page. For an installed
 * app whose version does not match, on a non-debuggable build with no download running, it shows a
 * toast and a two-entry BottomMenu instead, and MenuActionListener handles the choice.
 */
package app.ui.dialog;

import app.common.ui.recycler.adapter.BaseListAdapter;
import app.common.ui.recycler.adapter.ItemViewHolder;
import app.data.core.common.AppSession;
import app.download.menu.AppState;
import app.tool.core.util.system.PackageUtils;
import app.ui.toast.util.device.AppRegistry;
import app.ui.toast.util.device.ToastHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.lihang.ShadowLayout;
import com.torvazo.tool.Module.Module_APP;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.common.Json.AppListItem;
import com.torvazo.tool.common.Json.UserLoginInfo;

import java.util.List;

/**
 * Binds one AppListItem to each list row and opens that app's module page on request.
 */
public class AppItemBinder extends BaseListAdapter {

    /**
     * Read once from appRun in the constructor; openModule uses it for the application flags and
     * the package lookup.
     */
    public final Context context;
    public final AppRun appRun;

    @SuppressLint("DefaultLocale")
    @Override
    public void bindItem(ItemViewHolder holder, @SuppressLint("RecyclerView") Object item, int pos) {
        // Every item the adapter holds must be an AppListItem, or this cast throws.
        AppListItem jsonItemNew = (AppListItem) item;
        // Bind data to views
        String key = AppRegistry.getSwitchKeyByName(jsonItemNew.getApp());
        ((ShadowLayout) holder.findView(2140668741)).setLayoutBackground(jsonItemNew.getColor());
        holder.setText(2140668038, jsonItemNew.getApp());
        holder.findView(2140668037).setBackgroundResource(jsonItemNew.getLogo());
        // Defaults to "name(code)", so name "X" with code 3 gives "X(3)". It is replaced by the
        // package name below when the app is not installed.
        CharSequence title;
        StringBuilder str =new StringBuilder();
        str.append(jsonItemNew.getName());
        str.append("(");
        str.append(jsonItemNew.getCode());
        str.append(")");
        title = str;
        // Seconds since the epoch, compared directly with getExptime, so expiry times are treated
        // as seconds.
        long timestamp = System.currentTimeMillis() / 1000;
        // str is reused for the licence line. It stays empty, and the row's text is set blank,
        // when there is no user list or no entry matches.
        str = new StringBuilder();

        List<UserLoginInfo.UserInfoBean> userInfo = AppSession.userInfo;
        if (userInfo != null) {
            for (UserLoginInfo.UserInfoBean userInfoBean : userInfo) {
                // The app name match ignores case, and the break at the end of this block stops at
                // the first matching entry.
                if (jsonItemNew.getApp().equalsIgnoreCase(userInfoBean.getApp())) {
                    int level = userInfoBean.getLevel();
                    String levelText;
                    // Levels 0 and 1 both ask the user to recharge, level 2 is the donation
                    // edition, and every other value, negatives included, falls to the premium
                    // text.
                    switch (level){
                        case 0:{
                            levelText = "请充值";
                            break;
                        }
                        case 1:{
                            levelText = "请充值";
                            break;
                        }
                        case 2:{
                            levelText = "捐赠版";
                            break;
                        }
                        default:{
                            levelText = "高级版";
                            break;
                        }
                    }
                    str.append(levelText).append(" ");
                    // An expiry of 0 means no end date. "永久" is appended only above level 1, so
                    // levels 0 and 1 show just the level text and a space.
                    if (userInfoBean.getExptime() == 0) {
                        if (userInfoBean.getLevel()>1){str.append("永久");}
                    } else {
                        // An expiry at or before now counts as expired.
                        if (timestamp >= userInfoBean.getExptime()){
                            str.append("已到期");
                        }else {
                            // Remaining seconds converted to days: 129600 seconds gives
                            // 129600/60/60/24 = 1.5, shown as "剩余1.50天".
                            double expiration = (userInfoBean.getExptime() - timestamp) / 60f / 60f / 24f;
                            // "%.2f" uses the default locale, which is why the DefaultLocale lint
                            // check is suppressed on this method.
                            str.append("剩余").append(String.format("%.2f", expiration)).append("天");
                        }
                    }
                    break;
                }
            }
        }
        CharSequence adapt;
        holder.setText(2140668751, str);
        // An installed app is marked adapted or "*未适配" by getIsAdapter. An app that is not
        // installed shows "*未安装", and its title becomes the package name.
        if (jsonItemNew.getIsInstall()) {
            adapt = jsonItemNew.getIsAdapter() ? "已适配" : "*未适配";
        } else {
            adapt = "*未安装";
            title = jsonItemNew.getPackageName();
        }
        holder.setText(2140667931, adapt);
        holder.setText(2140668039, title);
        holder.setChecked(2140668219, jsonItemNew.getIsEnabled());
        // A new listener is built on every bind, so a recycled row always acts on its current item
        // and key.
        AppSwitchListener switchListener = new AppSwitchListener(this,holder,key,jsonItemNew);
        View findView = holder.findView(2140668219);
        // The listener is attached only when the view is a compound button; otherwise the check
        // box state is shown but not handled.
        if (findView instanceof CompoundButton) {
            ((CheckBox) findView).setOnCheckedChangeListener(switchListener);
        }
        holder.setOnClickListener(2140668741, new AppToggleClickListener(this,key,jsonItemNew,holder));

    }
    // Function to handle module opening
    public final void openModule(AppListItem jsonItemNew) {
        int flags = context.getApplicationInfo().flags;
        int debugMode;
        // debugMode is 1 only for a debuggable build, and that bypasses the version check below.
        if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
            debugMode=1;
        }else {
            debugMode=0;
        }
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, AppRegistry.getPackageByName(jsonItemNew.getApp()));
        // A null result, taken here as the app not being installed, skips the check and opens the
        // page directly.
        if (packageInfo != null){
            // The warning shows only when the app is installed, its version does not match, the
            // build is not debuggable and no download is running. Its menu then opens the page
            // ("进入设置") or the download instead of the page below.
            if (!appRun.isAppVersionMatch(jsonItemNew.getApp(),packageInfo.versionCode) && debugMode==0 && !AppState.downloading){
                ToastHelper.show(jsonItemNew.getApp()+"版本不适配\n"+packageInfo.versionName+"("+packageInfo.versionCode+")");
                BottomMenu.show(new String[]{"Acme服务器下载","进入设置"})
                        .setOnIconChangeCallBack(new OnIconChangeCallBack(false){
                            @Override
                            public int getIcon(BaseDialog dialog, int index, String menuText){
                                BottomMenu bottomMenu = (BottomMenu) dialog;
                                // Entry 0 and entry 1 each get a fixed icon resource; any other
                                // index returns 0.
                                switch (index){
                                    default:{ return 0; }
                                    case 0:{
                                        return -1743978496;
                                    }
                                    case 1:{
                                        return -1744305980;
                                    }

                                }

                            }
                        })
                        .setOnMenuItemClickListener(new MenuActionListener(this,jsonItemNew));
                // Returning here leaves opening the page or starting the download to
                // MenuActionListener.
                return;
            }
        }
        Bundle args = new Bundle();
        // The page reads the app name under the "ParamsApp" key.
        args.putString("ParamsApp", jsonItemNew.getApp());
        appRun.openPage(Module_APP.class, args);
    }

    public AppItemBinder(AppRun appRun) {
        super(-1744043951);
        this.appRun = appRun;
        // appRun must already have a context when the binder is built, because it is read only
        // once.
        this.context = appRun.getContext();
    }
}
