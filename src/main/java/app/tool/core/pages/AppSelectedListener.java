/*
 * Spinner handler that writes the chosen app's label, PackageInfo and version code into Help's
 * fields, which SubmitClickListener reads later.
 */
package app.tool.core.pages;

import app.tool.core.util.system.PackageUtils;

import com.torvazo.tool.Mode.Help;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

/**
 * Help's app choice: the chosen app and its installed version; versionCode 0 when it is not
 * installed.
 */
public class AppSelectedListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    public final Help help;

    public AppSelectedListener(Help help) {
        this.help = help;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        help.appName = String.valueOf(item);
        // position indexes appNames, so that list must have the same order as the spinner items;
        // item is only the label shown.
        help.packageInfo = PackageUtils.getPackageInfo(help.requireContext(), help.appNames.get(position));
        if (help.packageInfo == null) {
            help.versionCode = 0;
            help.mVersion.setText("未安装");
        } else {
            // Uses the int versionCode; for example, name 1.2 with code 120 shows 1.2(120).
            help.versionCode = help.packageInfo.versionCode;
            help.mVersion.setText(help.packageInfo.versionName + "(" + help.packageInfo.versionCode + ")");
        }
    }
}
