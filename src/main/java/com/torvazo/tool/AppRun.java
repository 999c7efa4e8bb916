package com.torvazo.tool;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torvazo.tool.ui.Home;
import com.torvazo.tool.ui.Xposed;
import com.xuexiang.xpage.annotation.Page;

import me.ibrahimsn.lib.SmoothBottomBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The main page that MainActivity opens: its tabs in a pager, switched by the bottom bar.
 */
@Page(name = "运行")
public class AppRun extends g.k.b.a.c {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.bottomBar)
    public SmoothBottomBar bottomBar;
    @BindView(R.id.help)
    public ImageView mHelp;

    @Override
    public int G0() {
        return R.layout.run;
    }

    @Override
    public g.k.b.f.b J0() {
        return null;
    }

    @Override
    public void I0() {
        // 与底部栏的菜单一一对应
        final List<Fragment> pages = new ArrayList<>();
        pages.add(new Home());
        pages.add(new Xposed());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    @Override
    public void K0() {
        bottomBar.setOnItemSelectedListener(position -> {
            viewPager.setCurrentItem(position);
            return true;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomBar.setItemActiveIndex(position);
            }
        });
    }
}
