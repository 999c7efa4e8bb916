/*
 * Settings screen for one app, with a voice-file chooser. onCreatePreferences inflates the XML,
 * routes many keys' changes to the base fragment and shows the stored voice path. Clicking the
 * path entry asks for storage-write permission through PermissionManager; once it is held, a
 * callback starts FileSelectorActivity with request code 100. onActivityResult then saves the
 * chosen path, measures the audio with MediaPlayer and writes its length in seconds into the
 * hidden voice-time entry. The stored path also sets the selector's starting folder next time.
 */
package com.torvazo.tool.ui.set;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import app.common.base.ui.settings.BaseSettingsFragment;
import app.common.base.ui.settings.SettingsHelper;
import app.permission.core.PermissionKind;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionFragment;
import app.permission.request.PermissionManager;
import app.permission.request.PermissionRequest;
import app.permission.request.ResultListener;
import app.tool.util.ToolUtils;

import com.android.king.fileselector.FileSelectorActivity;
import com.torvazo.tool.R;
import com.torvazo.tool.common.Utils.Preference.ResetEditPreference;

import java.io.IOException;
import java.util.ArrayList;

import util.activity.ActivityUtils;

/**
 * 灵魂Soul
 */
public class Settings_Soul extends BaseSettingsFragment implements Preference.OnPreferenceClickListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        appName = "soul";
        helper = new SettingsHelper(getContext()); //初始化
        setPreferencesFromResource(R.xml.preferences_soul, rootKey);

        // Every key here must exist in preferences_soul; a missing one makes findPreference return
        // null and this chained call throw.
        findPreference("Soul_SETTING_OPEN").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_down_video").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_down_img").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_AD").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Teenager").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_IsLimit").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_ChatBubble").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Game1").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Game2").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Recall2MIN").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_ReCall").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_EnterSend").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Voice").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Voice_Path").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Voice_Time").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_NewTab").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_FreeSpeed").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_RECEIPT").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_INPUT").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Online").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Like").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Followed").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_Man").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_WoMan").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_SelectOnline").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_GoOnline").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_UnOnline").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_LikeHome").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_HomeInfo").setOnPreferenceChangeListener(this);
        findPreference("Soul_Key_POS").setOnPreferenceChangeListener(this);

        // Both entries keep their change listeners while hidden; onActivityResult still writes the
        // measured duration into the voice-time entry.
        hidePreference("Soul_Key_Voice_Time");
        hidePreference("Soul_Key_POS");

        // 设置选定的音频的路径
        Preference voicePathPreference = findPreference("Soul_Key_Voice_Path");
        // getSharedPreferences returns null when the preference has no shared-preferences store,
        // which is why the NullPointerException is caught and the summary cleared.
        try {
            String voicePath = voicePathPreference.getSharedPreferences().getString("Soul_Key_Voice_Path", "");
            if (!voicePath.equals("")) {
                voicePathPreference.setSummary("当前：" + voicePath);
            } else {
                voicePathPreference.setSummary("");
            }
        } catch (NullPointerException ne) {
            voicePathPreference.setSummary("");
        }
        // Only the path entry gets the click handler, so onPreferenceClick's switch sees this key
        // alone.
        voicePathPreference.setOnPreferenceClickListener(this::onPreferenceClick);
    }

    /**
     * 回调函数，用于处理 文件夹、文件选择后的回传数据
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传过来的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the result first; handling below runs only for RESULT_OK with data
        // and request code 100, the code passed to startActivityForResult in onPreferenceClick.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {

                if (requestCode == 100) {
                    // The selector was started with multi-select off and a limit of one, so one
                    // path is expected; with several, each is saved in turn and the last one wins.
                    ArrayList<String> paths = data.getStringArrayListExtra("file_path_list");
                    // 将选定的音频的路径显示出来
                    for (String path : paths) {
                        // 读取音频时长，读取失败时为 0 秒
                        String filePath = path.replace("file://", "");
                        findPreference("Soul_Key_Voice_Path").setSummary("当前：" + filePath);
                        ToolUtils.putString(requireContext(), "Soul_Key_Voice_Path", filePath);
                        // Duration stays 0 when the path is empty or MediaPlayer throws
                        // IOException while opening or preparing the file.
                        long durationMillis = 0;
                        if (filePath != null && !filePath.isEmpty()) {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                // prepare is synchronous, so getDuration is valid straight after
                                // it and returns milliseconds.
                                mediaPlayer.setDataSource(filePath);
                                mediaPlayer.prepare();
                                durationMillis = mediaPlayer.getDuration();
                                mediaPlayer.stop();
                            } catch (IOException e) {
                            }
                            // reset and release run after both success and a caught IOException,
                            // freeing the player for each file opened here.
                            mediaPlayer.reset();
                            mediaPlayer.release();
                        }
                        // Integer division truncates: 65400 ms becomes 65 seconds, and anything
                        // under 1000 ms becomes 0.
                        long durationSeconds = durationMillis / 1000;

                        // The seconds become the summary, text and default value of the hidden
                        // voice-time entry; the assignment casts findPreference's result, so that
                        // entry must be a ResetEditPreference in the XML.
                        ResetEditPreference voiceTimePreference = findPreference("Soul_Key_Voice_Time");
                        voiceTimePreference.setSummary(String.valueOf(durationSeconds));
                        voiceTimePreference.setText(String.valueOf(durationSeconds));
                        voiceTimePreference.setDefaultValue(String.valueOf(durationSeconds));
                    }
                }
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "Soul_Key_Voice_Path":
                FragmentActivity activity = getActivity();
                // The callback builds the selector intent from the path stored at the time it
                // runs; it is called directly when the permission is already granted, and is also
                // handed to PermissionRequest.
                PermissionCallback openFileSelector = new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        SharedPreferences prefs = findPreference("Soul_Key_Voice_Path").getSharedPreferences();
                        String voicePath = prefs.getString("Soul_Key_Voice_Path", "");
                        ArrayList<String> fileType = new ArrayList<>();

                        fileType.add("audio");
                        FragmentActivity context = getActivity();
                        String fileRoot = "";
                        try {
                            // fileRoot is the folder of the stored path: /sdcard/Music/a.mp3 gives
                            // /sdcard/Music. With no stored path, lastIndexOf returns -1,
                            // substring throws, and fileRoot stays empty.
                            fileRoot = voicePath.substring(0, voicePath.lastIndexOf("/"));
                        } catch (Exception ignored) {
                        }
                        Intent intent = new Intent(context, FileSelectorActivity.class);
                        intent.putExtra("multi_select", false);//是否是多选模式
                        intent.putExtra("max_select_count", 1);//最大选择文件数量限制
                        intent.putExtra("file_root", fileRoot);//启动文件选择器后所定位的目录
                        intent.putExtra("file_type", fileType);
                        // Request code 100 is the value onActivityResult checks; calling
                        // startActivityForResult on the fragment delivers the result back to this
                        // fragment.
                        startActivityForResult(intent, 100);
                    }
                };

                // 申请存储权限，授权后打开文件选择器
                PermissionKind[] permissions = {PermissionKind.STORAGE_WRITE};
                // PermissionManager keeps static state; the first call with an activity sets its
                // application context and its debuggable flag from FLAG_DEBUGGABLE, and later
                // calls leave both unchanged.
                if (PermissionManager.appContext == null && activity != null) {
                    PermissionManager.appContext = activity.getApplicationContext();
                    try {
                        PermissionManager.debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    } catch (Exception e) {
                        PermissionManager.debuggable = false;
                    }
                }
                // With no activity, debuggable builds throw and other builds do nothing, so the
                // click is ignored.
                if (activity == null) {
                    if (PermissionManager.debuggable) {
                        throw new IllegalArgumentException("Activity shouldn't be null.");
                    }
                } else {
                    // Each requested kind is handed to PermissionManager with the same request;
                    // its granted and waiting lists are then read to pick the next step.
                    PermissionRequest permissionRequest = new PermissionRequest(activity, openFileSelector);
                    for (PermissionKind permission : permissions) {
                        PermissionManager.requestPermission(permissionRequest, permission.getPermission());
                    }
                    // Runtime permissions start at API 23; below that the result is dispatched at
                    // once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Three outcomes: the single requested permission is granted, so the
                        // selector opens; nothing is waiting either, so a denial toast shows;
                        // otherwise the waiting permissions are requested through a headless
                        // fragment.
                        if (PermissionManager.isCountEqual(permissionRequest.grantedPermissions, 1)) {
                            openFileSelector.onResult(true);
                        } else if (PermissionManager.isCountEqual(permissionRequest.waitPermissions, 0)) {
                            Toast.makeText(activity, "你拒绝了读取文件权限", Toast.LENGTH_SHORT).show();
                        } else {
                            PermissionManager permissionManager = PermissionManager.getInstance();
                            // The request is stored in pendingRequests under its own request code,
                            // the same code the fragment request uses below.
                            permissionManager.pendingRequests.put(permissionRequest.requestCode, permissionRequest);
                            String[] waitPermsArray = permissionRequest.getWaitPermsArray();
                            int permissionRequestCode = permissionRequest.requestCode;
                            ResultListener resultCallback = permissionManager.resultListener;
                            Activity hostActivity = ActivityUtils.resolveActivity(activity);
                            if (hostActivity != null) {
                                FragmentManager fragmentManager = hostActivity.getFragmentManager();
                                // The result fragment is looked up by tag so repeated clicks reuse
                                // one fragment instead of adding another.
                                android.app.Fragment fragment = fragmentManager.findFragmentByTag("result_fragment_tag");
                                PermissionFragment resultFragment;
                                if (fragment instanceof PermissionFragment) {
                                    resultFragment = (PermissionFragment) fragment;
                                } else {
                                    resultFragment = new PermissionFragment();
                                    // commitAllowingStateLoss runs the transaction later and
                                    // tolerates saved state, so a newly created fragment is not
                                    // yet added at the isAdded check.
                                    fragmentManager.beginTransaction().add(resultFragment, "result_fragment_tag")
                                            .commitAllowingStateLoss();
                                }
                                if (resultFragment.resultListeners == null) {
                                    resultFragment.resultListeners = new SparseArray<>(1);
                                }
                                if (resultCallback != null) {
                                    resultFragment.resultListeners.put(permissionRequestCode, resultCallback);
                                }
                                // An attached fragment requests the permissions at once; a new one
                                // keeps them in pendingPermissions under the request code.
                                if (resultFragment.isAdded()) {
                                    resultFragment.requestPermissions(waitPermsArray, permissionRequestCode);
                                } else {
                                    // 碎片尚未添加，先保存待申请的权限
                                    if (resultFragment.pendingPermissions == null) {
                                        resultFragment.pendingPermissions = new SparseArray<>(1);
                                    }
                                    resultFragment.pendingPermissions.put(permissionRequestCode, waitPermsArray);
                                }
                            }
                            permissionRequest.waitPermissions = null;
                        }
                    } else {
                        PermissionManager.dispatchResult(permissionRequest);
                    }
                }
                break;
            default:
                break;
        }

        // Returning false leaves the click to the preference's default handling.
        return false;
    }
}
