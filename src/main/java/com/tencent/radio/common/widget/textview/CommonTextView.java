/*
 * Adds link handling and a line-spacing default to a text view. Two span click listeners handle
 * taps on link text: one opens web addresses through the app's file manager, the other opens the
 * dialer for phone numbers. Each span listener sets clickConsumed. The wrapped view
 * OnClickListener then skips the whole-view click that follows a link tap, so one tap does not
 * fire both. Styled attributes can replace the computed line spacing and switch off url, link or
 * phone parsing.
 */
package com.tencent.radio.common.widget.textview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import zalrenix.DisplayUtils;
import zalrenix.LinkSpan;
import zalrenix.LinkTarget;
import zalrenix.RadioContext;
import zalrenix.UrlUtils;

import java.util.ArrayList;

public class CommonTextView extends AppCompatTextView {
    private double lineSpacing;
    /**
     * Set by either span listener and cleared after every wrapped view click, so at most one
     * following view click is swallowed.
     */
    private boolean clickConsumed = false;
    private boolean doParseUrl = true;
    private boolean doParseLink = true;
    private boolean doParsePhone = true;

    /**
     * Exposed as the field itself by getParseDataList, so callers see and change this same list.
     */
    private ArrayList<LinkTarget> parseDataList = new ArrayList<>();


    private LinkSpan.SpanClickListener urlClickListener = new LinkSpan.SpanClickListener() {

        @Override
        public void onSpanClick(LinkTarget target) {
            CommonTextView.this.clickConsumed = true;
            if (target != null) {
                String url = target.getText();
                if (!UrlUtils.isUrl(url)) {
                    url = "http://" + url;
                }
                // 打开网页
                RadioContext.getInstance().getFileManager().openUrl(CommonTextView.this.getContext(), url);
            }
        }
    };

    /**
     * ACTION_DIAL only fills the number into the dialer and does not place the call. The intent is
     * started from the view's own context.
     */
    private LinkSpan.SpanClickListener phoneClickListener = new LinkSpan.SpanClickListener() {

        @Override
        public void onSpanClick(LinkTarget target) {
            CommonTextView.this.clickConsumed = true;
            if (target != null) {
                Uri uri = Uri.parse("tel:" + target.getText());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                CommonTextView.this.getContext().startActivity(intent);
            }
        }
    };

    public CommonTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // Runs before the attributes are read, so a line-spacing attribute found below replaces
        // this computed default.
        adjustLineSpacing();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, zalrenix.AsmrResIds.StyleableAttrs.CommonTextView);
            final int N = typedArray.getIndexCount();
            for (int i = 0; i < N; ++i) {
                int attr = typedArray.getIndex(i);
                switch (attr) {
                    // Styleable index 1 holds a line spacing; -1 is the "absent" default and
                    // leaves the computed value in place.
                    case 1: {
                        int days = typedArray.getInteger(attr, -1);
                        if (days != -1) {
                            lineSpacing = days;
                        }
                    }
                    break;
                    case 0: {
                        // Every keyword missing from the attribute string disables that parser.
                        // For example "url|phone" keeps URL and phone parsing but turns off link
                        // parsing.
                        String autoParseTpye = typedArray.getString(attr);
                        if (autoParseTpye.indexOf("url") == -1) {
                            doParseUrl = false;
                        }
                        if (autoParseTpye.indexOf("link") == -1) {
                            doParseLink = false;
                        }
                        if (autoParseTpye.indexOf("phone") == -1) {
                            doParsePhone = false;
                        }
                    }
                    break;

                }
            }
            // Recycled only when attrs were given, since no TypedArray exists otherwise.
            typedArray.recycle();
        }
    }

    /**
     * Fills lineSpacing only while it is still 0, as 1.2 times the pixel text size divided by the
     * screen density. For example 30 px at density 2.0 gives 30 * 1.2 / 2 = 18. Skipped in the
     * layout editor.
     */
    private void adjustLineSpacing() {
        if (!isInEditMode()) {
            float textSize = getTextSize(); //in pixel
            if (lineSpacing == 0) {
                lineSpacing = (textSize * 1.2) / DisplayUtils.getDensity();
            }
        }
    }

    /**
     * Wraps the caller's listener so a click arriving right after a span click is dropped.
     * clickConsumed is reset either way. Passing null clears the listener on the superclass.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        OnClickListener newListener = null;
        if (l != null) {
            newListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonTextView.this.clickConsumed) {
                        l.onClick(v);
                    }
                    CommonTextView.this.clickConsumed = false;
                }
            };
        }
        super.setOnClickListener(newListener);
    }

    public ArrayList<LinkTarget> getParseDataList() {
        return this.parseDataList;
    }

    public void setDoParseUrl(final boolean doParseUrl) {
        this.doParseUrl = doParseUrl;
    }

    public void setDoParsePhone(final boolean doParsePhone) {
        this.doParsePhone = doParsePhone;
    }
}
