package g.k.b.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for XPage's page base (XPageFragment, obfuscated as g.k.b.a.c): inflates the page's
 * layout (G0), binds its views, sets up its title (J0), views (I0) and listeners (K0).
 */
public abstract class c extends Fragment {
    public Unbinder unbinder;

    public abstract int G0();

    public abstract g.k.b.f.b J0();

    public abstract void I0();

    public abstract void K0();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(G0(), container, false);
        unbinder = ButterKnife.bind(this, view);
        J0();
        I0();
        K0();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
