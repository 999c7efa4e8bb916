package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for XUI's MaterialDialog: a title, an icon, a message or a custom view, a single-choice
 * list or a text input, and a positive and a negative button, on a plain AlertDialog. Built by
 * {@link Builder}.
 */
public class MaterialDialog extends AlertDialog {

    /** The positive button's callback. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, int which);
    }

    /** Each change of the input. */
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    /** The choice, when the positive button is pressed. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** The builder. */
    public static class Builder {
        public final Context context;
        /** Title, positive and negative texts. */
        public CharSequence title;
        public CharSequence positiveText;
        public CharSequence negativeText;
        /** Items and the chosen one, and what is told of the choice. */
        public CharSequence[] items;
        public int selectedIndex = -1;
        public ListCallbackSingleChoice listCallbackSingleChoice;
        /** Input: hint, first text, empty allowed, length range, input type, its callback. */
        public CharSequence inputHint;
        public CharSequence inputPrefill;
        public boolean inputAllowEmpty = true;
        public int inputMin;
        public int inputMax = -1;
        public int inputType = -1;
        public InputCallback inputCallback;
        public SingleButtonCallback onPositiveCallback;
        /** Cancelable by Back, and by a touch outside. */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public int backgroundColor;
        public int icon;
        public int customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColorRes(int colorRes) {
            backgroundColor = colorRes;
            return this;
        }

        public Builder iconRes(int iconRes) {
            icon = iconRes;
            return this;
        }

        public Builder items(int itemsRes) {
            items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // wrapInScrollView is ignored here, so a tall custom view is not put in a ScrollView,
            // unlike XUI's dialog, which wraps it when this is true.
            customView = layoutRes;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmpty, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputAllowEmpty = allowEmpty;
            inputCallback = callback;
            return this;
        }

        public Builder inputRange(int min, int max) {
            inputMin = min;
            inputMax = max;
            return this;
        }

        /** Builds the dialog and shows it. */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }

    public final Builder builder;
    public EditText input;
    public ListView list;
    public View customView;
    public final TextView content;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        if (builder.icon != 0) {
            setIcon(builder.icon);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        content = new TextView(builder.context);
        content.setPadding(48, 24, 48, 0);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        View view = content;
        if (builder.customView != 0) {
            view = customView = LayoutInflater.from(builder.context).inflate(builder.customView, null);
        } else if (builder.items != null) {
            list = new ListView(builder.context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, builder.items));
            if (builder.selectedIndex >= 0) {
                list.setItemChecked(builder.selectedIndex, true);
            }
            view = list;
        } else if (builder.inputCallback != null) {
            input = new EditText(builder.context);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                input.setInputType(builder.inputType);
            }
            if (builder.inputMax > 0) {
                // The maximum is a hard limit here, so text past it cannot be typed, unlike XUI's
                // dialog, which lets it be typed and turns the positive button off instead.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.inputMax)});
            }
            view = input;
        }
        // Only one view is set, so the message from setContent shows only when there is no custom
        // view, list or input, unlike XUI's dialog, which shows it above them.
        setView(view);
        if (builder.positiveText != null || builder.onPositiveCallback != null) {
            // A positive callback alone adds a button with a default text in this stub; XUI's
            // dialog shows the positive button only when a positive text is given.
            setButton(BUTTON_POSITIVE, builder.positiveText != null ? builder.positiveText : "确定", (d, which) -> onPositive());
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        }
    }

    private void onPositive() {
        if (list != null && builder.listCallbackSingleChoice != null) {
            int which = list.getCheckedItemPosition();
            builder.listCallbackSingleChoice.onSelection(this, null, which, which < 0 ? null : builder.items[which]);
        }
        if (builder.onPositiveCallback != null) {
            builder.onPositiveCallback.onClick(this, BUTTON_POSITIVE);
        }
    }

    @Override
    public void show() {
        super.show();
        if (builder.backgroundColor != 0) {
            getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), builder.backgroundColor)));
        }
        if (input != null) {
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkInput();
                    // The input callback runs on every change and never on the positive press,
                    // unlike XUI's dialog, which by default calls it when the positive button is
                    // pressed.
                    builder.inputCallback.onInput(MaterialDialog.this, s);
                }
            });
            checkInput();
        }
    }

    /** The positive button is on only while the input's length is in range. */
    private void checkInput() {
        int length = input.length();
        boolean valid = (builder.inputAllowEmpty || length > 0) && length >= builder.inputMin;
        if (getButton(BUTTON_POSITIVE) != null) {
            getButton(BUTTON_POSITIVE).setEnabled(valid);
        }
    }

    public EditText getInputEditText() {
        return input;
    }

    /** Sets the message. */
    public void setContent(CharSequence text) {
        content.setText(text);
    }
}
