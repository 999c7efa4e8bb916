package g.k.c.d.g.a;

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
 * Stand-in for XUI's MaterialDialog (obfuscated as g.k.c.d.g.a.h_2; h.k.c.d.e.a.h_2 is the same
 * class): a title, an icon, a message or a custom view, a single-choice list or a text input,
 * and a positive and a negative button, on a plain AlertDialog. Built by {@link a}.
 */
public class h_2 extends AlertDialog {

    /** The positive button's callback. */
    public interface SingleButtonCallback {
        void onClick(h_2 dialog, int which);
    }

    /** Each change of the input. */
    public interface InputCallback {
        void onInput(h_2 dialog, CharSequence input);
    }

    /** The choice, when the positive button is pressed. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(h_2 dialog, View itemView, int which, CharSequence text);
    }

    /** The builder (MaterialDialog.Builder). */
    public static class a {
        public final Context context;
        /** Title, positive and negative texts. */
        public CharSequence b_3;
        public CharSequence m;
        public CharSequence n;
        /** Items and the chosen one, and what is told of the choice. */
        public CharSequence[] items;
        public int C = -1;
        public ListCallbackSingleChoice w;
        /** Input: hint, first text, empty allowed, length range, input type, its callback. */
        public CharSequence inputHint;
        public CharSequence inputPrefill;
        public boolean inputAllowEmpty = true;
        public int inputMin;
        public int inputMax = -1;
        public int W = -1;
        public InputCallback inputCallback;
        public SingleButtonCallback u;
        /** Cancelable by Back, and by a touch outside. */
        public boolean z = true;
        public boolean A = true;
        public int backgroundColor;
        public int icon;
        public int customView;

        public a(Context context) {
            this.context = context;
        }

        public a a(int colorRes) {
            backgroundColor = colorRes;
            return this;
        }

        public a d(int iconRes) {
            icon = iconRes;
            return this;
        }

        public a g(int itemsRes) {
            items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public a c(int layoutRes, boolean wrapInScrollView) {
            customView = layoutRes;
            return this;
        }

        public a e(CharSequence hint, CharSequence prefill, boolean allowEmpty, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputAllowEmpty = allowEmpty;
            inputCallback = callback;
            return this;
        }

        public a f(int min, int max) {
            inputMin = min;
            inputMax = max;
            return this;
        }

        /** Builds the dialog and shows it. */
        public h_2 h() {
            h_2 dialog = new h_2(this);
            dialog.show();
            return dialog;
        }
    }

    public final a builder;
    public EditText input;
    public ListView list;
    public View customView;
    public final TextView content;

    public h_2(a builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.b_3);
        if (builder.icon != 0) {
            setIcon(builder.icon);
        }
        setCancelable(builder.z);
        setCanceledOnTouchOutside(builder.A);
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
            if (builder.C >= 0) {
                list.setItemChecked(builder.C, true);
            }
            view = list;
        } else if (builder.inputCallback != null) {
            input = new EditText(builder.context);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            if (builder.W != -1) {
                input.setInputType(builder.W);
            }
            if (builder.inputMax > 0) {
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.inputMax)});
            }
            view = input;
        }
        setView(view);
        if (builder.m != null || builder.u != null) {
            setButton(BUTTON_POSITIVE, builder.m != null ? builder.m : "确定", (d, which) -> onPositive());
        }
        if (builder.n != null) {
            setButton(BUTTON_NEGATIVE, builder.n, (DialogInterface.OnClickListener) null);
        }
    }

    private void onPositive() {
        if (list != null && builder.w != null) {
            int which = list.getCheckedItemPosition();
            builder.w.onSelection(this, null, which, which < 0 ? null : builder.items[which]);
        }
        if (builder.u != null) {
            builder.u.onClick(this, BUTTON_POSITIVE);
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
                    builder.inputCallback.onInput(h_2.this, s);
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
    public void h(CharSequence text) {
        content.setText(text);
    }
}
