/*
 * Frame layout that, on demand, calls onLinkage on Linkable views near it in the hierarchy but
 * never on itself; its own onLinkage does nothing.
 */
package com.tencent.radio.pay.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import zalrenix.Linkable;

public class LinkageView extends FrameLayout implements Linkable {

    public LinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Notifies linkable views among the siblings and the parent's siblings, walking from last to first.
    protected void notifyParentLinkage() {
        ViewParent parent = getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        int count = ((ViewGroup) parent).getChildCount();
        int index = count;
        // The loop starts from count and tests before decrementing, so with 2 children it visits
        // 1, 0 and -1; getChildAt(-1) returns null, which notifyLinkedViews ignores.
        while (index-- >= 0) {
            notifyLinkedViews(((ViewGroup) parent).getChildAt(index));
        }
        // Linkable siblings are reached again through the parent group during the next pass, so
        // they can get onLinkage twice.
        parent = parent.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        count = ((ViewGroup) parent).getChildCount();
        index = count;
        while (index-- >= 0) {
            notifyLinkedViews(((ViewGroup) parent).getChildAt(index));
        }
    }

    private void notifyLinkedViews(View view) {
        if (view instanceof Linkable && view != this) {
            Linkable linkable = (Linkable) view;
            linkable.onLinkage();
        } else if (view != null && view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            int index = count;
            while (index-- >= 0) {
                View child = ((ViewGroup) view).getChildAt(index);
                if (child instanceof Linkable) {
                    if (child == this) {
                        continue;
                    }
                    ((Linkable) child).onLinkage();
                }
            }
        }
    }

    @Override
    public void onLinkage() {
    }
}
