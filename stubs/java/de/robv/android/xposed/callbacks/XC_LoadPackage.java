// Stand-in for the Xposed API's de.robv.android.xposed.callbacks.XC_LoadPackage: only its
// LoadPackageParam, which tells the module which package was loaded, with which ClassLoader.
package de.robv.android.xposed.callbacks;

import android.content.pm.ApplicationInfo;

public class XC_LoadPackage {

    public static class LoadPackageParam {
        public String packageName;
        public ClassLoader classLoader;
        public ApplicationInfo appInfo;
    }
}
