/*
 * An edit text that passes each selection change to one optional listener after the base class has
 * handled it, so callers can follow the caret or the selected range.
 */
package com.tencent.radio.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.widget.ExtendEditText;

public class CustomEditText extends ExtendEditText
{
    private OnSelectionChangedListener selectionListener;
    
    public CustomEditText(Context context)
    {
        super(context);
    }
    
    public CustomEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public CustomEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onSelectionChanged(int selStart, int selEnd)
    {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged2(selStart, selEnd);
        }
    }
    
    /**
     * Holds a single listener; a new call replaces the previous one, and passing null stops the
     * callbacks.
     */
    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        selectionListener = listener;
    }
    
    public interface OnSelectionChangedListener {
        void onSelectionChanged2(int selStart, int selEnd);
    }
}
