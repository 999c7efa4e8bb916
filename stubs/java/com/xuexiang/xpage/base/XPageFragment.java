package com.xuexiang.xpage.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.model.PageInfo;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.utils.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for XPage's page base: inflates the page's layout (getLayoutId), binds its views, sets
 * up its title (initTitle), views (initViews) and listeners (initListeners); opens other pages in
 * its container activity (openPage, openPageForResult); a page opened by openPageForResult hands
 * its result (setFragmentResult) to its opener's onFragmentResult when it closes (popToBack).
 */
public abstract class XPageFragment extends Fragment {
    public Unbinder unbinder;
    /** The container activity, set when the page's view is made. */
    public Activity activity;
    /** The page that opened this one by openPageForResult, and the result set by setFragmentResult
     * (0: none). */
    public XPageFragment opener;
    public int resultCode;
    public Intent resultData;

    public abstract int getLayoutId();

    /** The title bar; the older pages have none. */
    public TitleBar initTitle() {
        return null;
    }

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        initViews();
        initListeners();
        return view;
    }

    /** Opens the registered page of this class with its arguments; Back comes back here. */
    public Fragment openPage(Class<?> pageClass, Bundle bundle) {
        PageInfo info = PageConfig.getPageInfo(pageClass);
        return ((XPageActivity) getActivity()).openPage(new CoreSwitchBean(info.getName(), bundle,
                CoreSwitchBean.convertAnimations(info.getAnim()), true, false));
    }

    /** Opens the page; its result comes back to onFragmentResult. */
    public void openPageForResult(Class<?> pageClass) {
        Fragment page = openPage(pageClass, null);
        if (page instanceof XPageFragment) {
            ((XPageFragment) page).opener = this;
        }
    }

    /** Sets the result that the opener receives once this page closes. */
    public void setFragmentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /** Closes this page (one step back) and hands its result to the opener. */
    public void popToBack() {
        ((XPageActivity) getActivity()).popPage();
        if (opener != null && resultCode != 0) {
            opener.onFragmentResult(0, resultCode, resultData);
        }
    }

    /** The result of a page that this one opened. */
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
