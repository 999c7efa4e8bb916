/*
 * initHooks is left empty, so this module installs no hooks itself.
 */
package com.torvazo.tool.Hook.Code.DY;

import hook.framework.core.module.base.HookModule;

public class SavePath extends HookModule {
    @Override
    public void initHooks(ClassLoader loader) {
    }
}
