/*
 * Keeps a CoordinatorLayout child positioned and sized against a header. layoutDependsOn ties the
 * child to any AppBarLayout, or to any sibling whose behavior is MainTabHeaderBehavior. Whenever
 * such a dependency moves, onDependentViewChanged copies its y into the child's translationY, so
 * the child follows the header. onMeasureChild measures the child from the parent's spec, padding,
 * margins and used space, and adds extraHeight to a MATCH_PARENT height.
 */
package com.tencent.radio.main.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MainTabBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Pixels added after the clamp to zero, so a MATCH_PARENT child can be taller than the
     * parent's free space.
     */
    private int extraHeight;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            return true;
        }
        // Children of a CoordinatorLayout carry CoordinatorLayout.LayoutParams, so the cast holds;
        // null params mean no dependency.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        return lp != null && lp.getBehavior() instanceof MainTabHeaderBehavior;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: header at y = -120 gives child translationY -120; returning true reports that
        // the child's position changed.
        child.setTranslationY(dependency.getY());
        return true;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

        int childWidthMeasureSpec;
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Example: spec size 1080, padding 0 and 0, margins 16 and 16, widthUsed 0 gives an
            // exact width of 1048; Math.max stops a negative size.
            final int width = Math.max(0, View.MeasureSpec.getSize(parentWidthMeasureSpec)
                    - parent.getPaddingLeft() - parent.getPaddingRight()
                    - lp.leftMargin - lp.rightMargin - widthUsed);
            childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        } else {
            final int horizPadding = parent.getPaddingLeft() + parent.getPaddingRight()
                    + lp.leftMargin + lp.rightMargin;
            // For WRAP_CONTENT or fixed widths, the ViewGroup helper derives the spec from padding
            // and margins only, without widthUsed.
            childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
                    horizPadding, lp.width);
        }

        int childHeightMeasureSpec;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Example: spec size 1920, padding and margins 0, heightUsed 200, extraHeight 150
            // gives max(0, 1720) + 150 = 1870 exact.
            final int height = Math.max(0, View.MeasureSpec.getSize(parentHeightMeasureSpec)
                    - parent.getPaddingTop() - parent.getPaddingBottom()
                    - lp.topMargin - lp.bottomMargin - heightUsed) + extraHeight;
            childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            final int vertPadding = parent.getPaddingTop() + parent.getPaddingBottom()
                    + lp.topMargin + lp.bottomMargin;
            childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec,
                    vertPadding, lp.height);
        }

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        // Returning true tells CoordinatorLayout the child is already measured, so it skips its
        // own measuring of this child.
        return true;
    }
}
