package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.model.PageInfo;

import com.xuexiang.xpage.PageConfig;

/**
 * Stand-in for XPage's container activity: it opens pages (fragments) in its content view and
 * steps back through them.
 */
public class XPageActivity extends AppCompatActivity {

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Releases what the activity holds; runs when it is destroyed.
     */
    public void onRelease() {
    }

    /**
     * Goes back one page; with only one page left, closes the activity.
     */
    public void popPage() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Opens the page that the switch request names, in a new activity or in this one.
     */
    public Fragment openPage(CoreSwitchBean bean) {
        PageInfo info = PageConfig.getPageInfo(bean.pageName);
        if (bean.newActivity) {
            Intent intent = new Intent().setClassName(this, bean.containActivityClassName);
            intent.putExtra("SwitchBean", bean);
            startActivity(intent);
            return null;
        }
        Fragment page;
        try {
            page = (Fragment) Class.forName(info.getClassPath()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        page.setArguments(bean.bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (bean.anim != null) {
            transaction.setCustomAnimations(bean.anim[0], bean.anim[1], bean.anim[2], bean.anim[3]);
        }
        // The page below stays, hidden, with its views and state, as it was left.
        Fragment current = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(android.R.id.content, page, info.getName());
        if (bean.addToBackStack) {
            transaction.addToBackStack(info.getName());
        }
        transaction.commitAllowingStateLoss();
        return page;
    }

    @Override
    public void onBackPressed() {
        popPage();
    }

    @Override
    public void onDestroy() {
        onRelease();
        super.onDestroy();
    }
}
