/*
 * Startup activity that sets up edge-swipe back navigation, restores a saved login into the shared
 * session, asks for storage permission and then opens the AppRun page. In onCreate, the swipe
 * controller is registered in EdgeSwipeRegistry by activity, wired to a handler, a touch listener
 * and arrow views, and the decor view is rebuilt around it. onRelease removes that registry entry
 * and clears the controller's references, so the two must agree on isSlideBackEnabled. The
 * permission request either finishes at once or is parked in PermissionManager and a headless
 * PermissionFragment until the system answers.
 */
package com.torvazo.tool;

import app.base.text.util.StringJoin;
import app.common.utils.res.ResourceProvider;
import app.data.core.common.AppSession;
import app.ui.toast.util.device.CommonUtils;
import app.data.core.common.util.DeviceIdProvider;
import app.permission.core.PermissionKind;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionFragment;
import app.permission.request.PermissionManager;
import app.permission.request.PermissionRequest;
import app.permission.request.ResultListener;
import app.tool.util.ToolUtils;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.model.PageInfo;
import app.ui.view.swipe.edge.EdgeSwipeConfig;
import app.ui.view.swipe.edge.EdgeSwipeController;
import app.ui.view.swipe.edge.EdgeSwipeHandler;
import app.ui.view.swipe.edge.EdgeSwipeRegistry;
import app.ui.view.swipe.edge.callback.EdgeSwipeCallback;
import app.ui.view.swipe.edge.input.touch.EdgeTouchListener;
import app.ui.view.swipe.edge.widget.EdgeArrowView;
import app.ui.view.swipe.edge.widget.EdgeSwipeLayout;
import app.ui.view.window.WindowStyler;
import util.activity.ActivityUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.torvazo.tool.common.Json.UserLoginInfo;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.base.XPageActivity;


/**
 * XPage host activity; the swipe setup runs before super.onCreate, and the permission request and
 * first page follow it.
 */
public class MainActivity extends XPageActivity {

    // 页面参数中可关闭滑动返回，默认开启
    public boolean isSlideBackEnabled() {
        // Read again on every call from the launching intent, so onCreate and onRelease get the
        // same answer unless the intent changes; with no bean or no bundle it returns true.
        CoreSwitchBean switchBean = getIntent().getParcelableExtra("SwitchBean");
        Bundle bundle;
        if (switchBean != null && (bundle = switchBean.bundle) != null) {
            return bundle.getBoolean("key_support_slide_back", true);
        }
        return true;
    }

    @Override
    public void onRelease() {
        // Runs only if onCreate registered a controller; its activity, handler and arrow views are
        // cleared so the static registry holds nothing of this activity.
        if (isSlideBackEnabled()) {
            EdgeSwipeController controller = EdgeSwipeRegistry.controllers.get(this);
            if (controller != null) {
                controller.activity = null;
                controller.swipeHandler = null;
                controller.leftArrowView = null;
                controller.rightArrowView = null;
            }
            EdgeSwipeRegistry.controllers.remove(this);
        }
        // Pending messages are removed before the handler is dropped; any later use of handler in
        // this object would hit null.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied again in onPause, so these settings are refreshed each time the activity pauses.
        ToolUtils.applyActivitySettings(this);
        if (isSlideBackEnabled()) {
            // 注册边缘侧滑返回
            EdgeSwipeController controller = new EdgeSwipeController(this);
            EdgeSwipeRegistry.controllers.put(this, controller);
            // Set true so the content-wrapping branch further down always runs for this
            // controller.
            controller.haveScroll = true;

            // 从右向左布局时使用右侧边缘
            int edgeMode = ResourceProvider.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : 0;
            EdgeSwipeConfig config = controller.config;
            switch (edgeMode) {
                case 0:
                    config.leftEnabled = true;
                    config.rightEnabled = false;
                    break;
                case 1:
                    config.leftEnabled = false;
                    config.rightEnabled = true;
                    break;
                case 2:
                    config.leftEnabled = true;
                    config.rightEnabled = true;
                    break;
                default:
                    // Reached only for a mode the switch does not list; the message includes the
                    // bad value.
                    throw new RuntimeException(StringJoin.join("\u672a\u5b9a\u4e49\u7684\u8fb9\u7f18\u4fa7\u6ed1\u6a21\u5f0f\u503c\uff1aEdgeMode = ",
                            edgeMode));
            }

            // A finished swipe pops the current page instead of finishing the activity.
            EdgeSwipeCallback callback = this::popPage;
            EdgeSwipeHandler swipeHandler = new EdgeSwipeHandler(controller, callback);
            controller.swipeHandler = swipeHandler;
            // The listener shares the controller's config and handler, so edge flags set above
            // decide which touches it acts on.
            EdgeTouchListener touchListener = new EdgeTouchListener();
            touchListener.config = controller.config;
            touchListener.swipeHandler = swipeHandler;
            touchListener.controller = controller;
            if (controller.config.leftEnabled) {
                controller.leftArrowView = new EdgeArrowView(controller.activity);
                controller.leftArrowView.setBackViewHeight(controller.config.backViewHeight);
                controller.leftArrowView.setArrowSize(controller.config.arrowSize);
                controller.leftArrowView.setMaxSlideLength(controller.config.maxSlideLength);
            }
            if (controller.config.rightEnabled) {
                controller.rightArrowView = new EdgeArrowView(controller.activity);
                controller.rightArrowView.setBackViewHeight(controller.config.backViewHeight);
                controller.rightArrowView.setArrowSize(controller.config.arrowSize);
                controller.rightArrowView.setMaxSlideLength(controller.config.maxSlideLength);
                // The right arrow reuses the same view, mirrored so it points the other way.
                controller.rightArrowView.setRotationY(180.0F);
            }

            FrameLayout decorView = (FrameLayout) controller.activity.getWindow().getDecorView();
            if (controller.haveScroll) {
                // 把原内容包进可侧滑的布局
                EdgeSwipeLayout swipeLayout = new EdgeSwipeLayout(controller.activity);
                swipeLayout.setSideSlideLength(controller.config.sideSlideLength);
                // Index 0 is taken to be the existing content view; it is moved under the swipe
                // layout at full size, and the swipe layout takes its place.
                View content = decorView.getChildAt(0);
                decorView.removeView(content);
                swipeLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                decorView.addView(swipeLayout);
            }
            // Arrows are added after the content, so the FrameLayout draws them on top of it.
            if (controller.config.leftEnabled) {
                decorView.addView(controller.leftArrowView);
            }
            if (controller.config.rightEnabled) {
                decorView.addView(controller.rightArrowView);
            }
            decorView.setOnTouchListener(touchListener);
        }

        super.onCreate(savedInstanceState);

        try {
            // If the lookup fails the exception is ignored and AppSession.packageInfo keeps its
            // earlier value.
            AppSession.packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        WindowStyler.apply(this);

        // The login is kept as a JSON string under "UserInfo"; an empty value means nobody is
        // logged in, so the session is left untouched.
        String savedLogin = ToolUtils.getString(this, "UserInfo", "");
        if (!CommonUtils.isEmpty(savedLogin)) {
            UserLoginInfo loginInfo = new Gson().fromJson(savedLogin, UserLoginInfo.class);
            AppSession.nickname = loginInfo.getNickname();
            AppSession.token = loginInfo.getToken();
            AppSession.admin = loginInfo.isAdmin();
            AppSession.user = loginInfo.getUser();
            AppSession.userInfo = loginInfo.getUserInfo();
            AppSession.update = loginInfo.isUpdate();
        }
        ToolUtils.deviceId = new DeviceIdProvider(this.getApplicationContext()).getDeviceId();

        //申请存储权限
        PermissionCallback grantCallback = new StoragePermissionCallback(this);
        PermissionKind[] permissionKinds = {PermissionKind.STORAGE_WRITE};
        // Only the first caller sets the shared context; the debuggable flag comes from the
        // FLAG_DEBUGGABLE bit and falls back to false if reading it throws.
        if (PermissionManager.appContext == null) {
            PermissionManager.appContext = getApplicationContext();
            try {
                PermissionManager.debuggable = (ApplicationInfo.FLAG_DEBUGGABLE & getApplicationInfo().flags) != 0;
            } catch (Exception e) {
                PermissionManager.debuggable = false;
            }
        }
        PermissionRequest request = new PermissionRequest(this, grantCallback);
        for (PermissionKind kind : permissionKinds) {
            // Each kind is sorted into the request's granted or waiting lists.
            PermissionManager.requestPermission(request, kind.getPermission());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the granted count equals one, the only requested kind, the device id is loaded;
            // if nothing is left waiting, the process ends; otherwise the request goes to the
            // system.
            if (PermissionManager.isCountEqual(request.grantedPermissions, 1)) {
                CommonUtils.loadDeviceId(this);
            } else if (PermissionManager.isCountEqual(request.waitPermissions, 0)) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                PermissionManager manager = PermissionManager.getInstance();
                // Stored by request code so the answer can be matched back to this request.
                manager.pendingRequests.put(request.requestCode, request);
                String[] waitPermsArray = request.getWaitPermsArray();
                int requestCode = request.requestCode;
                ResultListener resultListener = manager.resultListener;
                Activity hostActivity = ActivityUtils.resolveActivity(this);
                if (hostActivity != null) {
                    // 通过无界面 Fragment 发起权限请求
                    FragmentManager fragmentManager = hostActivity.getFragmentManager();
                    // An existing fragment with this tag is reused, so repeated starts do not add
                    // more fragments.
                    Fragment fragment = fragmentManager.findFragmentByTag("result_fragment_tag");
                    PermissionFragment resultFragment;
                    if (fragment instanceof PermissionFragment) {
                        resultFragment = (PermissionFragment) fragment;
                    } else {
                        resultFragment = new PermissionFragment();
                        // A newly committed fragment is usually not added yet, so the permissions
                        // are queued below until it attaches.
                        fragmentManager.beginTransaction().add(resultFragment, "result_fragment_tag").commitAllowingStateLoss();
                    }
                    if (resultFragment.resultListeners == null) {
                        resultFragment.resultListeners = new SparseArray<>(1);
                    }
                    if (resultListener != null) {
                        // The listener is filed under the same request code as the stored request.
                        resultFragment.resultListeners.put(requestCode, resultListener);
                    }
                    if (resultFragment.isAdded()) {
                        resultFragment.requestPermissions(waitPermsArray, requestCode);
                    } else {
                        if (resultFragment.pendingPermissions == null) {
                            resultFragment.pendingPermissions = new SparseArray<>(1);
                        }
                        resultFragment.pendingPermissions.put(requestCode, waitPermsArray);
                    }
                }
                // The waiting list is dropped once handed to the fragment.
                request.waitPermissions = null;
            }
        } else {
            // Before Android M permissions are granted at install, so the result is delivered at
            // once.
            PermissionManager.dispatchResult(request);
        }

        String containerClassName = PageConfig.getContainActivityClassName();//获取页面对应的容器类名
        // The first page opened is AppRun, with the animation set in its page info.
        PageInfo pageInfo = PageConfig.getPageInfo(AppRun.class);//获得需要打开页面的信息
        String pageName = pageInfo.getName();//获取页面名
        int[] anim = CoreSwitchBean.convertAnimations(pageInfo.getAnim());// 转为页面切换动画
        CoreSwitchBean pageBean = new CoreSwitchBean(pageName, null, anim, true, false);
        // A request code of -1 means no result is expected from the opened page.
        pageBean.requestCode = -1;
        pageBean.containActivityClassName = containerClassName;
        //打开页面
        openPage(pageBean);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Settings are reapplied after the base pause work.
        ToolUtils.applyActivitySettings(this);
    }
}
