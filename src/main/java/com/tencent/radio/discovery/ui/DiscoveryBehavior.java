/*
 * Positions a view by following a sibling that is either an AppBarLayout or driven by
 * DiscoveryHeaderBehavior. Whenever that sibling moves, this view's translationY is set to the
 * sibling's Y. The behavior also measures the view itself, adding heightOffset pixels to a
 * MATCH_PARENT height.
 */
package com.tencent.radio.discovery.ui;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

public class DiscoveryBehavior extends CoordinatorLayout.Behavior<View>
{
    /**
     * Extra pixels given to a MATCH_PARENT height in onMeasureChild; set once by the constructor.
     */
    private int heightOffset;

    public DiscoveryBehavior(int offset)
    {
        this.heightOffset = offset;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        if (dependency instanceof AppBarLayout)
        {
            return true;
        }
        // A dependency with no layout params yet is not treated as one.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) dependency
                .getLayoutParams();
        if (lp == null)
        {
            return false;
        }

        return lp.getBehavior() instanceof DiscoveryHeaderBehavior;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        // getY() already includes the dependency's own translationY, so a header shifted by nested
        // scrolling shifts this view to the same position.
        child.setTranslationY(dependency.getY());
        return true;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed)
    {
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

        final int childWidthSpec;
        // A MATCH_PARENT width is floored at 0, so padding and margins larger than the parent
        // cannot give a negative size.
        if (lp.width == CoordinatorLayout.LayoutParams.MATCH_PARENT)
        {
            final int availableWidth = View.MeasureSpec.getSize(parentWidthMeasureSpec)
                    - parent.getPaddingLeft()
                    - parent.getPaddingRight()
                    - lp.leftMargin
                    - lp.rightMargin - widthUsed;
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, availableWidth),
                    View.MeasureSpec.EXACTLY);
        }
        else
        {
            final int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight()
                    + lp.leftMargin + lp.rightMargin;
            childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
                    horizontalPadding, lp.width);
        }

        // A MATCH_PARENT height is extended by the configured offset
        final int childHeightSpec;
        if (lp.height == CoordinatorLayout.LayoutParams.MATCH_PARENT)
        {
            final int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
                    - parent.getPaddingTop()
                    - parent.getPaddingBottom()
                    - lp.topMargin
                    - lp.bottomMargin - heightUsed;
            // Example: a parent spec of 1000 with no padding, margins or heightUsed and a
            // heightOffset of 200 gives an EXACTLY spec of 1200; the floor at 0 is applied before
            // the offset.
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, availableHeight) + heightOffset,
                    View.MeasureSpec.EXACTLY);
        }
        else
        {
            final int verticalPadding = parent.getPaddingTop() + parent.getPaddingBottom()
                    + lp.topMargin + lp.bottomMargin;
            childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec,
                    verticalPadding, lp.height);
        }

        child.measure(childWidthSpec, childHeightSpec);
        // Returning true tells CoordinatorLayout the child is measured, so its default measurement
        // is skipped.
        return true;
    }
}
