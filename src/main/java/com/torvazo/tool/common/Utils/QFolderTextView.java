package com.torvazo.tool.common.Utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that folds its text to a number of lines, ending the last one with the ellipsis and
 * the unfold text in the fold colour; a tap unfolds it.
 */
public class QFolderTextView extends AppCompatTextView {
    private CharSequence fullText = "";
    private boolean forbidFold = true;
    private boolean unfolded;
    private boolean folding;
    private int foldLine = 1;
    private String ellipsize = "...";
    private String unfoldText = "展开";
    private int foldColor = Color.BLUE;

    public QFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            unfolded = true;
            setText(fullText);
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!folding) {
            fullText = text == null ? "" : text;
        }
        super.setText(text, type);
    }

    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
        requestLayout();
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        requestLayout();
    }

    public void setEllipsize(String ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setUnfoldText(String unfoldText) {
        this.unfoldText = unfoldText;
    }

    public void setFoldColor(int foldColor) {
        this.foldColor = foldColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (forbidFold || unfolded || folding || layout == null || layout.getLineCount() <= foldLine) {
            return;
        }
        int end = Math.max(0, layout.getLineEnd(foldLine - 1) - ellipsize.length() - unfoldText.length());
        SpannableStringBuilder folded = new SpannableStringBuilder(fullText.subSequence(0, end).toString().replaceAll("\\s+$", ""));
        folded.append(ellipsize);
        int start = folded.length();
        folded.append(unfoldText);
        folded.setSpan(new ForegroundColorSpan(foldColor), start, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        folding = true;
        setText(folded);
        folding = false;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
