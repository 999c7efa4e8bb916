package g.k.b.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.page.core.ClipboardUtils;
import app.ui.page.model.CommentAdapter;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.base.XPageActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for XPage's page base (XPageFragment, obfuscated as g.k.b.a.c): inflates the page's
 * layout (G0), binds its views, sets up its title (J0), views (I0) and listeners (K0); opens other
 * pages in its container activity (openPage).
 */
public abstract class c extends Fragment {
    public Unbinder unbinder;
    /** The container activity, set when the page's view is made. */
    public Activity activity;

    public abstract int G0();

    public abstract g.k.b.f.b J0();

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
        CommentAdapter info = PageConfig.getPageInfo(pageClass);
        return ((XPageActivity) getActivity()).OoOoO0O0o0oOoO0O(new ClipboardUtils(info.getName(), bundle,
                ClipboardUtils.toAnimArray(info.getAnim()), true, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
