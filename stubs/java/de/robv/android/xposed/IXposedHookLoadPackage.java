// Stand-in for the Xposed API's de.robv.android.xposed.IXposedHookLoadPackage: the module entry
// that the framework calls for every app package it loads.
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

public interface IXposedHookLoadPackage {
    void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable;
}
