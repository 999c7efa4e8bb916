/*
 * A settings page that shows one preference fragment per page in a ViewPager, with a scrollable
 * tab bar above it. initListeners builds the tabs from titles and the fragment list in matching
 * order. It then attaches the fragments through MyPagerAdapter and links the tab bar to the pager.
 * Both views come from Xposed_ViewBinding, so binding must have run before initListeners touches
 * them.
 */
package com.torvazo.tool.ui;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.toast.util.device.CommonUtils;

import butterknife.BindView;

import com.torvazo.tool.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.utils.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import com.torvazo.tool.ui.set.Settings_Douyin;
import com.torvazo.tool.ui.set.Settings_Momo;
import com.torvazo.tool.ui.set.Settings_Ppx;
import com.torvazo.tool.ui.set.Settings_Soul;
import com.torvazo.tool.ui.set.Settings_Zy;

import java.util.ArrayList;
import java.util.List;

@Page(name = "模块")
public class Xposed extends XPageFragment {
    /**
     * One title per fragment added in initListeners, in the same order. A mismatch in count or order puts the
     * wrong label on a page.
     */
    public String[] titles = {"Soul","皮皮虾","抖音","抖音极速版","最右","MOMO陌陌"};

    @BindView(R.id.easy_indicator)
    @SuppressLint({"NonConstantResourceId"})
    public TabSegment mEasyIndicator;
    @BindView(R.id.view_pager)
    @SuppressLint({"NonConstantResourceId"})
    public ViewPager mViewPager;
    /**
     * Serves a fixed list of preference fragments by position; the count is 0 when the list is
     * null.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        public final List<PreferenceFragmentCompat> fragments;

        public MyPagerAdapter(FragmentManager manager, List<PreferenceFragmentCompat> fragments) {
            // With this behaviour, only the page on screen reaches the resumed state, and the
            // other pages stay started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance for a position each time, rather than creating a
            // new fragment.
            return this.fragments.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_xposed;
    }

    @Override
    public TitleBar initTitle() {
        return null;
    }

    @Override
    public void initListeners() {
        for (String title : titles) {
            this.mEasyIndicator.addTab(new TabSegment.Tab(title));
        }
        this.mEasyIndicator.setDefaultNormalColor(getResources().getColor(R.color.textColor));

        // This is set to false here and back to true further down, so the later call is the one in
        // effect.
        this.mEasyIndicator.setIndicatorWidthAdjustContent(false);

        List<PreferenceFragmentCompat> fragments = new ArrayList<PreferenceFragmentCompat>();
        fragments.add(new Settings_Soul());//Soul
        fragments.add(new Settings_Ppx());//皮皮虾
        fragments.add(new Settings_Douyin());//抖音
        fragments.add(new Settings_Douyin());//抖音极速版: no page of its own, the Douyin page
        fragments.add(new Settings_Zy());//最右
        fragments.add(new Settings_Momo());//陌陌
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        // The limit is the size minus one, which is 5 for six pages. This keeps every page alive
        // once created, so switching tabs does not rebuild a settings page.
        this.mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        this.mViewPager.setAdapter(pagerAdapter);
        // The true argument draws pages from last to first while the transformer scales and fades
        // them.
        this.mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Sixteen dp converted to pixels for this device, used both as the side padding and as the
        // gap between tabs.
        final int padding = CommonUtils.dipToPx(requireContext(), 16);
        this.mEasyIndicator.setHasIndicator(true);
        this.mEasyIndicator.setMode(TabSegment.MODE_SCROLLABLE);
        this.mEasyIndicator.setPadding(padding, 0, padding, 0);
        this.mEasyIndicator.setItemSpaceInScrollMode(padding);
        this.mEasyIndicator.setIndicatorWidthAdjustContent(true);
        // The false argument keeps the tabs added from titles instead of naming them from the
        // adapter, which defines no page titles.
        this.mEasyIndicator.setupWithViewPager(mViewPager, false);
        // The handler adds no behaviour of its own on tab clicks.
        this.mEasyIndicator.setOnTabClickListener(new TabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {

            }
        });
    }


    @Override
    public void initViews() {
    }
}
