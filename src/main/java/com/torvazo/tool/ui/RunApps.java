package com.torvazo.tool.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.core.common.AppSession;

import com.torvazo.tool.AppRun;
import com.torvazo.tool.R;

/**
 * AppRun's own page (tab 应用): the user card, which shows who is signed in and hands clicks on
 * to AppRun, and the app list, whose views AppRun takes over (initAppList).
 */
public class RunApps extends Fragment {
    public TextView userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.run_apps, container, false);
        userName = view.findViewById(R.id.user_name);
        view.findViewById(R.id.user_card).setOnClickListener(v -> ((AppRun) getParentFragment()).onUserCardClick(v));
        ((AppRun) getParentFragment()).initAppList(view);
        showUser();
        return view;
    }

    /**
     * The nickname, else the account, of the signed-in user; or that nobody is signed in.
     */
    public void showUser() {
        if (userName == null) {
            return;
        }
        if (TextUtils.isEmpty(AppSession.token)) {
            userName.setText("未登录,点击登录");
        } else {
            userName.setText(TextUtils.isEmpty(AppSession.nickname) ? AppSession.user : AppSession.nickname);
        }
    }
}
