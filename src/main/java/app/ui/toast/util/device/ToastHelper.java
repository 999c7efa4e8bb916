/*
 * Shows toasts through XToast in three styles, success, error and plain info. Each style has its
 * own icon and background color, and all share one text color. Every call takes its context from
 * XUI.getContext, so XUI must be set up first. The static block adjusts the XToast configuration
 * once, when the class is first used, and showToast simply forwards to show.
 */
package app.ui.toast.util.device;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

import com.xuexiang.xui.R;
import com.xuexiang.xui.XUI;

import android.content.Context;

import com.xuexiang.xui.widget.toast.XToast;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Toast 提示工具
 */
@SuppressLint("CheckResult")
public final class ToastHelper {

    static {
        // 初始化吐司配置
        XToast.Config configuration = XToast.Config.get();
        configuration.textSize = 200;
        
        // 使用默认字体
        Typeface defaultTypeface = XUI.getDefaultTypeface();
        // Without a default typeface from XUI, the configuration keeps whatever typeface it
        // already had.
        if (defaultTypeface != null) {
            configuration.textTypeface = defaultTypeface;
        }
        
        configuration.disableTouches = false;
    }

    /**
     * 显示成功Toast
     */
    public static void showSuccess(final CharSequence msg) {
        Context context = XUI.getContext();
        // Only the icon and the background color differ between this call and those in show and
        // showError.
        XToast.custom(
                context,
                msg,
                AppCompatResources.getDrawable(context, R.drawable.xtoast_ic_check_white_24dp),
                ContextCompat.getColor(context, R.color.toast_success_color),
                ContextCompat.getColor(context, R.color.toast_default_text_color),
                0,
                true,
                true
        ).show();
    }

    /**
     * 显示错误Toast
     */
    public static void showError(final CharSequence msg) {
        // A message whose text is exactly this string is dropped and no toast is shown.
        if ("空指针错误".equals(String.valueOf(msg))) {
            return;
        }
        
        Context context = XUI.getContext();
        XToast.custom(
                context,
                msg,
                AppCompatResources.getDrawable(context, R.drawable.xtoast_ic_clear_white_24dp),
                ContextCompat.getColor(context, R.color.toast_error_color),
                ContextCompat.getColor(context, R.color.toast_default_text_color),
                0,
                true,
                true
        ).show();
    }

    /**
     * 显示普通Toast
     */
    public static void show(final CharSequence msg) {
        Context context = XUI.getContext();
        // The info icon and color mark this as the neutral style, the one that showToast also
        // uses.
        XToast.custom(
                context,
                msg,
                AppCompatResources.getDrawable(context, R.drawable.xtoast_ic_info_outline_white_24dp),
                ContextCompat.getColor(context, R.color.toast_info_color),
                ContextCompat.getColor(context, R.color.toast_default_text_color),
                0,
                true,
                true
        ).show();
    }

    public static void showToast(final CharSequence msg) {
        show(msg);
    }
}
