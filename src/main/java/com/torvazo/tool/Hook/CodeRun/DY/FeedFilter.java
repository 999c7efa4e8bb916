/*
 * Always installed after the resolved feed method and filters the items list of the object it
 * returns. Items are dropped if they are ads, live, carry anchorInfo, or have a desc containing a
 * configured keyword, each check applying only while its flag is on. The filtered list is written
 * back into the same result object.
 */
package com.torvazo.tool.Hook.CodeRun.DY;

import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;

import java.util.ArrayList;
import java.util.List;

public class FeedFilter extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {

        hookMethod(true, HookModule.resolveName("SCREEN"), HookModule.resolveName("SCREENMethod"), HookModule.findHostClass("SCREENParam"), new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);

                // The keyword filter runs only if at least one of these three flags is on;
                // keywords alone never trigger filtering.
                if (!isFeatureEnabled("__DY_SCREENVIDEO_AD") && !isFeatureEnabled("__DY_SCREENVIDEO_LIVE") && !isFeatureEnabled("__DY_SCREENVIDEO_GAME") ) {
                    return;
                }

                Object result = param.getResult();

                if (result == null) return;

                ArrayList keptItems = new ArrayList();

                String desc = getStringPref("__DY_SCREENVIDEO_DESC", "");

                // Keywords are split on each CR or LF, so a pref of "a\r\nb" yields "a", "", "b".
                String[] descs = desc.split("[\r\n]");


                for (Object item : (List) HookModule.getObjectField(result, "items")) {

                    // A check whose flag is off uses null or false, which lets every item pass
                    // that check.
                    Object ad = isFeatureEnabled("__DY_SCREENVIDEO_AD") ? callMethod(item, "getAwemeRawAd") : null;
                    boolean isLive = isFeatureEnabled("__DY_SCREENVIDEO_LIVE") ? (boolean) callMethod(item, "isLive") : false;
                    Object anchorInfo = isFeatureEnabled("__DY_SCREENVIDEO_GAME") ? HookModule.getObjectField(item, "anchorInfo") : null;
                    boolean descMatches = false;
                    if (!CommonUtils.isEmpty(desc)) {
                        descMatches = CommonUtils.containsAny(descs, HookModule.getStringField(item, "desc"));
                    }

                    // An item is kept only if it passes all four checks.
                    if (ad == null && !isLive && anchorInfo == null && !descMatches) {
                        keptItems.add( item );
                    }
                }
                
                // With __DY_SCREENVIDEO_OFF on, an empty kept list leaves the original items
                // untouched; otherwise the list is replaced even when empty.
                if (isFeatureEnabled("__DY_SCREENVIDEO_OFF")) {
                    if (keptItems.size() >0) {
                        HookModule.setObjectField(result, "items", keptItems);
                    } else {
                        // Nothing left after filtering: keep the original items
                        XposedBridge.log("[NE+]筛选数量不足,中断筛选,将由原程序处理");
                    }
                } else {
                    HookModule.setObjectField(result, "items", keptItems);
                }
                param.setResult(result);
            }
        });
    }
}
