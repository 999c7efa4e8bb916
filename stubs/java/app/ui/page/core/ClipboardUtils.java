package app.ui.page.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.xuexiang.xpage.enums.CoreAnim;

/**
 * Stand-in for XPage's page-switch request (CoreSwitchBean, renamed in the decompiled code): which
 * page to open, its arguments (appContext), its animations, whether it joins the back stack or
 * opens in a new activity (action: the container activity's class name).
 */
public class ClipboardUtils implements Parcelable {
    public String pageName;
    public Bundle appContext;
    public int[] anim;
    public boolean addToBackStack;
    public boolean newActivity;
    public int flags;
    public String action;

    public ClipboardUtils(String pageName, Bundle bundle, int[] anim, boolean addToBackStack, boolean newActivity) {
        this.pageName = pageName;
        this.appContext = bundle;
        this.anim = anim;
        this.addToBackStack = addToBackStack;
        this.newActivity = newActivity;
    }

    /**
     * Enter, exit, pop-enter and pop-exit animations of a switch; all 0 for none.
     */
    public static int[] toAnimArray(CoreAnim anim) {
        switch (anim) {
            case slide:
                return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right};
            case fade:
                return new int[]{android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out};
            default:
                return new int[]{0, 0, 0, 0};
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageName);
        dest.writeBundle(appContext);
        dest.writeIntArray(anim);
        dest.writeInt(addToBackStack ? 1 : 0);
        dest.writeInt(newActivity ? 1 : 0);
        dest.writeInt(this.flags);
        dest.writeString(action);
    }

    public static final Creator<ClipboardUtils> CREATOR = new Creator<ClipboardUtils>() {
        @Override
        public ClipboardUtils createFromParcel(Parcel in) {
            ClipboardUtils bean = new ClipboardUtils(in.readString(), in.readBundle(ClipboardUtils.class.getClassLoader()),
                    in.createIntArray(), in.readInt() == 1, in.readInt() == 1);
            bean.flags = in.readInt();
            bean.action = in.readString();
            return bean;
        }

        @Override
        public ClipboardUtils[] newArray(int size) {
            return new ClipboardUtils[size];
        }
    };
}
