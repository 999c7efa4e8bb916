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

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import app.common.base.ui.settings.BaseSettingsFragment;
import app.common.base.ui.settings.SettingsHelper;

import com.android.king.fileselector.FileSelectorActivity;
import com.torvazo.tool.R;
import com.torvazo.tool.common.Utils.ResetEditPreference;

import f.q.m_2;

import h.b.a.f_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 灵魂Soul
 */
public class Settings_Soul extends BaseSettingsFragment implements Preference.OnPreferenceClickListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        appName = "soul";
        helper = new SettingsHelper(getContext()); //初始化
        setPreferencesFromResource(R.xml.preferences_soul, rootKey);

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

        hidePreference("Soul_Key_Voice_Time");
        hidePreference("Soul_Key_POS");

        // 设置选定的音频的路径
        Preference soul_Key_Voice_Path = findPreference("Soul_Key_Voice_Path");
        try {
            String soul_Key_Voice_Path_value = soul_Key_Voice_Path.getSharedPreferences().getString("Soul_Key_Voice_Path", "");
            if (!soul_Key_Voice_Path_value.equals("")) {
                soul_Key_Voice_Path.setSummary("当前：" + soul_Key_Voice_Path_value);
            } else {
                soul_Key_Voice_Path.setSummary("");
            }
        } catch (NullPointerException ne) {
            soul_Key_Voice_Path.setSummary("");
        }
        soul_Key_Voice_Path.setOnPreferenceClickListener(this::onPreferenceClick);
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
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {

                if (requestCode == 100) {
                    ArrayList<String> echo = data.getStringArrayListExtra("file_path_list");
                    // 将选定的音频的路径显示出来
                    for (String str : echo) {
                        // 读取音频时长，读取失败时为 0 秒
                        String sum = str.replace("file://", "");
                        findPreference("Soul_Key_Voice_Path").setSummary("当前：" + sum);
                        SettingsHelper.putString(requireContext(), "Soul_Key_Voice_Path", sum);
                        long file_time = 0;
                        if (sum != null && !sum.isEmpty()) {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(sum);
                                mediaPlayer.prepare();
                                file_time = mediaPlayer.getDuration();
                            } catch (IOException e) {
                            }
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            mediaPlayer.release();
                        }
                        long file_times = file_time / 1000;

                        ResetEditPreference soul_Key_Voice_Time = findPreference("Soul_Key_Voice_Time");
                        soul_Key_Voice_Time.setSummary(String.valueOf(file_times));
                        soul_Key_Voice_Time.setText(String.valueOf(file_times));
                        soul_Key_Voice_Time.setDefaultValue(String.valueOf(file_times));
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
                h.b.a.c mVoice_path = new h.b.a.c() {
                    @Override
                    public void a(boolean allGranted) {
                        SharedPreferences mPref = findPreference("Soul_Key_Voice_Path").getSharedPreferences();
                        String ks_key_down_video_value = mPref.getString("Soul_Key_Voice_Path", "");
                        ArrayList<String> fileType = new ArrayList<>();

                        fileType.add("audio");
                        FragmentActivity context = getActivity();
                        String val = "";
                        try {
                            val = ks_key_down_video_value.substring(0, ks_key_down_video_value.lastIndexOf("/"));
                        } catch (Exception ignored) {
                        }
                        Intent intent = new Intent(context, FileSelectorActivity.class);
                        intent.putExtra("multi_select", false);//是否是多选模式
                        intent.putExtra("max_select_count", 1);//最大选择文件数量限制
                        intent.putExtra("file_root", val);//启动文件选择器后所定位的目录
                        intent.putExtra("file_type", fileType);
                        startActivityForResult(intent, 100);
                    }
                };

                // 申请存储权限，授权后打开文件选择器
                h.b.a.b[] permissions = {h.b.a.b.STORAGE_WRITE};
                if (h.b.a.d_2.d == null && activity != null) {
                    h.b.a.d_2.d = activity.getApplicationContext();
                    try {
                        h.b.a.d_2.e = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    } catch (Exception e) {
                        h.b.a.d_2.e = false;
                    }
                }
                if (activity == null) {
                    if (h.b.a.d_2.e) {
                        throw new IllegalArgumentException("Activity shouldn't be null.");
                    }
                } else {
                    h.b.a.a permissionRequest = new h.b.a.a(activity, mVoice_path);
                    for (h.b.a.b permission : permissions) {
                        h.b.a.d_2.b(permissionRequest, permission.getPermission());
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (h.b.a.d_2.d(permissionRequest.grantedPermissions, 1)) {
                            mVoice_path.a(true);
                        } else if (h.b.a.d_2.d(permissionRequest.waitPermissions, 0)) {
                            h.e.a.a.a.J("你拒绝了读取文件权限");
                        } else {
                            h.b.a.d_2 permissionManager = h.b.a.d_2.a();
                            permissionManager.a_4.put(permissionRequest.requestCode, permissionRequest);
                            String[] waitPermsArray = permissionRequest.getWaitPermsArray();
                            int permissionRequestCode = permissionRequest.requestCode;
                            f_2 resultCallback = permissionManager.b;
                            Activity hostActivity = m_2.d(activity);
                            if (hostActivity != null) {
                                FragmentManager fragmentManager = hostActivity.getFragmentManager();
                                android.app.Fragment fragment = fragmentManager.findFragmentByTag("result_fragment_tag");
                                h.b.a.e_2 resultFragment;
                                if (fragment instanceof h.b.a.e_2) {
                                    resultFragment = (h.b.a.e_2) fragment;
                                } else {
                                    resultFragment = new h.b.a.e_2();
                                    fragmentManager.beginTransaction().add(resultFragment, "result_fragment_tag")
                                            .commitAllowingStateLoss();
                                }
                                if (resultFragment.f == null) {
                                    resultFragment.f = new SparseArray<>(1);
                                }
                                if (resultCallback != null) {
                                    resultFragment.f.put(permissionRequestCode, resultCallback);
                                }
                                if (resultFragment.isAdded()) {
                                    resultFragment.requestPermissions(waitPermsArray, permissionRequestCode);
                                } else {
                                    // 碎片尚未添加，先保存待申请的权限
                                    if (resultFragment.e == null) {
                                        resultFragment.e = new SparseArray<>(1);
                                    }
                                    resultFragment.e.put(permissionRequestCode, waitPermsArray);
                                }
                            }
                            permissionRequest.waitPermissions = null;
                        }
                    } else {
                        h.b.a.d_2.c(permissionRequest);
                    }
                }
                break;
            default:
                break;
        }

        return false;
    }
}
