/*
 * A frame layout whose notifySiblingLinkage calls onLinkageReset on other Linkable views near it.
 * PayUnitButton uses this to deselect its sibling options. Its own onLinkageReset does nothing, so
 * subclasses decide what a reset means.
 */
package com.tencent.radio.pay.widget;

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

    /**
     * Scans the parent's children and then the grandparent's children, each from last to first.
     * Every Linkable found, other than this view, is reset; a Linkable parent itself is reached
     * through the grandparent scan.
     */
    protected void notifySiblingLinkage() {
        ViewParent parent = getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        for (int i = ((ViewGroup) parent).getChildCount() - 1; i >= 0; --i) {
            notifyLinkedViews(((ViewGroup) parent).getChildAt(i));
        }
        parent = parent.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            for (int i = ((ViewGroup) parent).getChildCount() - 1; i >= 0; --i) {
                notifyLinkedViews(((ViewGroup) parent).getChildAt(i));
            }
        }
    }

    /**
     * A Linkable view is reset and not searched further. A non-Linkable ViewGroup has only its
     * direct children checked, one level deep, so Linkables nested deeper are never reached.
     */
    private void notifyLinkedViews(View view) {
        if (view instanceof Linkable && view != this) {
            ((Linkable) view).onLinkageReset();
            return;
        }
        if (view != null && view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; --i) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(child instanceof Linkable)) {
                    continue;
                }
                if (child == this) {
                    continue;
                }
                ((Linkable) child).onLinkageReset();
            }
        }
    }

    @Override
    public void onLinkageReset() {

    }
}
