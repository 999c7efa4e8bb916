package com.torvazo.tool.Hook.Code.SOUL;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XposedBridge;

/**
 * Sends an ImMessage built by a hook into its chat through the host's sender ("SendImMessage" /
 * "SendImMessageMethod" in the name map).
 */
public class ImMessageSender {

    public static void sendImMessage(HookModule host, Object imMessage) {
        Class<?> sender = host.findHostClass("SendImMessage");
        if (sender == null) {
            XposedBridge.log("[NE+]缺少适配: SendImMessage");
            return;
        }
        host.invokeStatic(sender, host.resolveName("SendImMessageMethod"), imMessage);
    }
}
