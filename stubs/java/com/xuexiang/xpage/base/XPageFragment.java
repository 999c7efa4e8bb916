package com.xuexiang.xpage.base;

import android.app.Activity;
import android.content.Context;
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
 * Stand-in for XPage's page base: inflates the page's
 * layout (G0), binds its views, sets up its title (J0), views (I0) and listeners (K0); opens other
 * pages in its container activity (openPage, N0); a page opened by N0 hands its result (Q0) to its
 * opener's L0 when it closes (P0).
 */
public abstract class XPageFragment extends Fragment {
    public Unbinder unbinder;
    /** The container activity, set when the page's view is made. */
    public Activity activity;
    /** The page that opened this one by N0, and the result set by Q0 (0: none). */
    public XPageFragment opener;
    public int resultCode;
    public Intent resultData;

    public abstract int G0();

    /** The title bar; the older pages have none. */
    public TitleBar J0() {
        return null;
    }

    public abstract void I0();

    public abstract void K0();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(G0(), container, false);
        unbinder = ButterKnife.bind(this, view);
        J0();
        I0();
        K0();
        return view;
    }

    /** Opens the registered page of this class with its arguments; Back comes back here. */
    public Fragment openPage(Class<?> pageClass, Bundle bundle) {
        PageInfo info = PageConfig.getPageInfo(pageClass);
        return ((XPageActivity) getActivity()).OoOoO0O0o0oOoO0O(new CoreSwitchBean(info.getName(), bundle,
                CoreSwitchBean.convertAnimations(info.getAnim()), true, false));
    }

    /** Opens the page; its result comes back to L0. */
    public void N0(Class<?> pageClass) {
        Fragment page = openPage(pageClass, null);
        if (page instanceof XPageFragment) {
            ((XPageFragment) page).opener = this;
        }
    }

    /** Sets the result that the opener receives once this page closes. */
    public void Q0(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /** Closes this page (one step back) and hands its result to the opener. */
    public void P0() {
        ((XPageActivity) getActivity()).oOoOoOoOoOoOoO0o();
        if (opener != null && resultCode != 0) {
            opener.L0(0, resultCode, resultData);
        }
    }

    /** The result of a page that this one opened. */
    public void L0(int requestCode, int resultCode, Intent data) {
    }

    /** Runs when the page resumes. */
    public void i0() {
    }

    @Override
    public void onResume() {
        super.onResume();
        i0();
    }

    public Context p() {
        return getContext();
    }

    public Context r0() {
        return requireContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
