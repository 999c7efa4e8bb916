package com.xuexiang.xui;

import com.xuexiang.xui.R;

/**
 * Stand-in for XUI's UIConfig: only the state layout's empty-state settings that the comment
 * screen reads.
 */
public final class UIConfig {
    private static final UIConfig INSTANCE = new UIConfig();
    private final StateLayoutConfig stateLayoutConfig = new StateLayoutConfig();

    public static UIConfig getInstance() {
        return INSTANCE;
    }

    public StateLayoutConfig getStateLayoutConfig() {
        return stateLayoutConfig;
    }

    public static final class StateLayoutConfig {
        /** The empty state's message (a string resource). */
        public int emptyMessageRes = R.string.stf_empty_message;
        /** The empty state's image (a drawable resource). */
        public int emptyImageRes = R.drawable.stf_ic_empty;
    }
}
