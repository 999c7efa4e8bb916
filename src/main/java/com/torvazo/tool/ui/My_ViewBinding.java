/*
 * Binds thirteen SuperTextView fields of the My fragment to views found by id. Seven of them also
 * get a debounced click listener that forwards to My.onClick. The binding keeps its own references
 * to those seven views, so that unbind can remove their listeners after it has set the fragment's
 * fields to null. A second unbind throws.
 */
package com.torvazo.tool.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class My_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null on unbind, and that null doubles as the marker
     * that the binding was already cleared.
     */
    public My target;
    /**
     * These are the views that carry click listeners. They are held here so unbind can detach
     * those listeners even after the fragment's own fields are null.
     */
    public View soulView;
    public View ppxView;
    public View douyinView;
    public View douyinJsView;
    public View zuiyouView;
    public View momoView;
    public View wukongView;

    public My_ViewBinding(My target, View source) {
        this.target = target;
        // One lookup serves both the field and the listener. The description names both, so an
        // error for a missing id says which binding failed.
        View view = Utils.findRequiredView(source, R.id.all_soul, "field 'mSoul' and method 'onClick'");
        target.mSoul = Utils.castView(view, R.id.all_soul, "field 'mSoul'", SuperTextView.class);
        soulView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven views share one handler, which tells them apart by the view passed in.
                target.onClick(v);
            }
        });
        // The same local variable is reused for each view in turn. Each listener captures target,
        // not view, so later reassignment does not affect earlier listeners.
        view = Utils.findRequiredView(source, R.id.all_ppx, "field 'mPPx' and method 'onClick'");
        target.mPPx = Utils.castView(view, R.id.all_ppx, "field 'mPPx'", SuperTextView.class);
        ppxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_douyin, "field 'mDy' and method 'onClick'");
        target.mDy = Utils.castView(view, R.id.all_douyin, "field 'mDy'", SuperTextView.class);
        douyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_douyinjs, "field 'mDyjs' and method 'onClick'");
        target.mDyjs = Utils.castView(view, R.id.all_douyinjs, "field 'mDyjs'", SuperTextView.class);
        douyinJsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_zuiyou, "field 'mZy' and method 'onClick'");
        target.mZy = Utils.castView(view, R.id.all_zuiyou, "field 'mZy'", SuperTextView.class);
        zuiyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_MoMo, "field 'mMOMO' and method 'onClick'");
        target.mMOMO = Utils.castView(view, R.id.all_MoMo, "field 'mMOMO'", SuperTextView.class);
        momoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_wukong, "field 'mWk' and method 'onClick'");
        target.mWk = Utils.castView(view, R.id.all_wukong, "field 'mWk'", SuperTextView.class);
        wukongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These six views are bound as fields only, with no click listener, so unbind only sets
        // them to null.
        target.mLogin = Utils.castView(Utils.findRequiredView(source, R.id.login, "field 'mLogin'"), R.id.login, "field 'mLogin'", SuperTextView.class);
        target.mOpen = Utils.castView(Utils.findRequiredView(source, R.id.all_open, "field 'mOpen'"), R.id.all_open, "field 'mOpen'", SuperTextView.class);
        target.mBaidu = Utils.castView(Utils.findRequiredView(source, R.id.baidu, "field 'mBaidu'"), R.id.baidu, "field 'mBaidu'", SuperTextView.class);
        target.mAppinfo = Utils.castView(Utils.findRequiredView(source, R.id.appInfo, "field 'mAppinfo'"), R.id.appInfo, "field 'mAppinfo'", SuperTextView.class);
        target.mPay = Utils.castView(Utils.findRequiredView(source, R.id.pay, "field 'mPay'"), R.id.pay, "field 'mPay'", SuperTextView.class);
        target.mProblem = Utils.castView(Utils.findRequiredView(source, R.id.problem, "field 'mProblem'"), R.id.problem, "field 'mProblem'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        My target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this to null first marks the binding as released for any later call.
        this.target = null;
        target.mSoul = null;
        target.mPPx = null;
        target.mDy = null;
        target.mDyjs = null;
        target.mZy = null;
        target.mMOMO = null;
        target.mWk = null;
        target.mLogin = null;
        target.mOpen = null;
        target.mBaidu = null;
        target.mAppinfo = null;
        target.mPay = null;
        target.mProblem = null;
        // The listeners are detached because each anonymous listener holds the fragment through
        // target.
        soulView.setOnClickListener(null);
        soulView = null;
        ppxView.setOnClickListener(null);
        ppxView = null;
        douyinView.setOnClickListener(null);
        douyinView = null;
        douyinJsView.setOnClickListener(null);
        douyinJsView = null;
        zuiyouView.setOnClickListener(null);
        zuiyouView = null;
        momoView.setOnClickListener(null);
        momoView = null;
        wukongView.setOnClickListener(null);
        wukongView = null;
    }
}
