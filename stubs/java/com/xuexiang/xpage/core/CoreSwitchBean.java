package com.xuexiang.xpage.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.xuexiang.xpage.enums.CoreAnim;

/**
 * Stand-in for XPage's page-switch request: which page to open, its arguments (bundle), its
 * animations, whether it joins the back stack or opens in a new activity (containActivityClassName:
 * the container activity's class name).
 */
public class CoreSwitchBean implements Parcelable {
    public String pageName;
    public Bundle bundle;
    public int[] anim;
    public boolean addToBackStack;
    public boolean newActivity;
    public int requestCode;
    public String containActivityClassName;

    public CoreSwitchBean(String pageName, Bundle bundle, int[] anim, boolean addToBackStack, boolean newActivity) {
        this.pageName = pageName;
        this.bundle = bundle;
        this.anim = anim;
        this.addToBackStack = addToBackStack;
        this.newActivity = newActivity;
    }

    /**
     * Enter, exit, pop-enter and pop-exit animations of a switch; all 0 for none.
     */
    public static int[] convertAnimations(CoreAnim anim) {
        switch (anim) {
            case slide:
                return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right};
            case fade:
                return new int[]{android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out};
            default:
                // In this stub zoom also lands here and gets no animation, unlike XPage, which
                // gives zoom its own enter and exit animations.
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
        dest.writeBundle(bundle);
        dest.writeIntArray(anim);
        dest.writeInt(addToBackStack ? 1 : 0);
        dest.writeInt(newActivity ? 1 : 0);
        dest.writeInt(requestCode);
        dest.writeString(containActivityClassName);
    }

    public static final Creator<CoreSwitchBean> CREATOR = new Creator<CoreSwitchBean>() {
        @Override
        public CoreSwitchBean createFromParcel(Parcel in) {
            CoreSwitchBean bean = new CoreSwitchBean(in.readString(), in.readBundle(CoreSwitchBean.class.getClassLoader()),
                    in.createIntArray(), in.readInt() == 1, in.readInt() == 1);
            bean.requestCode = in.readInt();
            bean.containActivityClassName = in.readString();
            return bean;
        }

        @Override
        public CoreSwitchBean[] newArray(int size) {
            return new CoreSwitchBean[size];
        }
    };
}
