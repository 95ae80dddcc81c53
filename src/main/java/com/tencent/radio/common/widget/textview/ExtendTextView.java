/*
 * Wraps an inflated TextView in a LinearLayout and switches it between a shrunk view of
 * shrinkMaxLine lines and the full text on each tap. StateChangeListener is told about every
 * switch. Font, colour, gravity, line spacing, line limit and the expand option come from
 * styleable indices in init. A global-layout listener does the ellipsis work. With expand enabled
 * it rebuilds an ellipsis-plus-arrow suffix after every layout. Otherwise it shrinks once if the
 * text overflows and then removes itself. setText must be used, so fullText stays available for
 * both views.
 */
package com.tencent.radio.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.ThemeUtils;

public class ExtendTextView extends LinearLayout {
    StateChangeListener expandListener;

    private TextView textView;
    private int shrinkMaxLine = 2;
    private boolean expandEnabled = false;
    /**
     * Holds 0 until showShrunkText in init sets STATE_SHRINK. The tap handler acts only on
     * STATE_EXPAND or STATE_SHRINK.
     */
    private int expandState;
    private CharSequence fullText;
    private int highlightStart;
    private int highlightEnd;
    private int highlightColor;

    public ExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        View root = View.inflate(context, R.layout.radio_extend_text_view, this);
        RelativeLayout parent = (RelativeLayout) root.findViewById(R.id.radio_extend_text_parent);
        textView = (TextView) root.findViewById(R.id.radio_extend_text_content);
        // Tapping the text toggles the state: expanded shrinks, shrunk expands.
        textView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (expandState) {
                    case STATE_EXPAND:
                        showShrunkText();
                        break;
                    case STATE_SHRINK:
                        showFullText();
                    default:
                        break;
                }
            }
        });

        // With expandEnabled the listener stays registered, so the suffix is rebuilt on every
        // layout pass. Without it, the listener runs once and is removed; the API check picks the
        // non-deprecated removal call on Jelly Bean and later.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (expandEnabled) {
                    appendEllipsisSuffix();
                } else {
                    if (textView.getLineCount() > shrinkMaxLine) {
                        showShrunkText();
                    }

                    ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    } else {
                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });

        // Raw pixel fallback, because getDimension returns pixels and setTextSize is called with
        // COMPLEX_UNIT_PX.
        final int DEFAULT_FONT_SIZE = 30;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, zalrenix.AsmrResIds.StyleableAttrs.ExtendTextView);
        float fontSize = typedArray.getDimension(6, DEFAULT_FONT_SIZE);
        int fontColor = typedArray.getColor(2, Color.WHITE);
        int gravity = typedArray.getInt(3, Gravity.CENTER_VERTICAL);
        // Extra spacing in pixels, added with a multiplier of 1, so 5 px are added between lines
        // when unset.
        float lineSpacing = typedArray.getDimension(4, 5);

        int contentGravity = typedArray.getInt(0, Gravity.LEFT);

        parent.setGravity(contentGravity);
        textView.setGravity(gravity);
        textView.setLineSpacing(lineSpacing, 1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setTextColor(fontColor);

        shrinkMaxLine = typedArray.getInt(5, 2);
        expandEnabled = typedArray.getBoolean(1, false);
        // Starts shrunk so the first layout is limited to shrinkMaxLine lines.
        showShrunkText();
        typedArray.recycle();
    }

    public void setText(CharSequence fullText) {
        this.fullText = fullText;
        textView.setText(fullText);
    }

    private static final int STATE_SHRINK = 2;

    private static final int STATE_EXPAND = 1;

    /**
     * The setText call here undoes the spannable suffix built by appendEllipsisSuffix.
     */
    private void showFullText() {
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(fullText);
        expandState = STATE_EXPAND;
        if (expandListener != null) {
            expandListener.onStateChanged(true);
        }
    }

    private void showShrunkText() {
        textView.setMaxLines(shrinkMaxLine);
        expandState = STATE_SHRINK;
        if (expandListener != null) {
            expandListener.onStateChanged(false);
        }
    }

    /**
     * Does nothing until a layout exists and the last allowed line (index shrinkMaxLine - 1) has
     * been ellipsized.
     */
    private void appendEllipsisSuffix() {
        Layout layout = textView.getLayout();
        if (layout == null || layout.getEllipsisCount(shrinkMaxLine - 1) <= 0) {
            return;
        }
        // Counts the characters shown before the ellipsis. For example a visible end of 80 with 5
        // ellipsized characters gives 75, and the rebuilt text keeps fullText[0, 74) followed by
        // "... *".
        int visibleLastIndex = layout.getLineVisibleEnd(shrinkMaxLine - 1) - layout.getEllipsisCount(shrinkMaxLine - 1);
        CharSequence ellipsis = fullText.subSequence(0, visibleLastIndex - 1) + "... *";
        SpannableString spannable = new SpannableString(ellipsis);
        // The highlight is applied only when the range is non-empty and ends before the cut, so it
        // never spans past the shown text.
        if (highlightEnd - highlightStart > 0 && highlightEnd < visibleLastIndex) {
            spannable.setSpan(new ForegroundColorSpan(highlightColor), highlightStart, highlightEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        Drawable drawable = ThemeUtils.getSkinDrawable(getContext(), R.attr.skin_arrow_anchor_pulldown);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The trailing "*" is replaced by the arrow drawable, aligned to the text baseline.
            // Without a drawable the "*" stays as text.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), ellipsis.length() - 1, ellipsis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * Also collapses the view at once with the new limit.
     */
    public void setShrinkMaxLine(int shrinkMaxLine) {
        this.shrinkMaxLine = shrinkMaxLine;
        showShrunkText();
    }

    public void setOnStateChangeListener(StateChangeListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Only stores the range; it takes effect the next time appendEllipsisSuffix rebuilds the text.
     */
    public void setHighlightRange(int start, int end, int highlightColor) {
        this.highlightStart = start;
        this.highlightEnd = end;
        this.highlightColor = highlightColor;
    }

    public interface StateChangeListener {
        void onStateChanged(boolean expand);
    }
}
