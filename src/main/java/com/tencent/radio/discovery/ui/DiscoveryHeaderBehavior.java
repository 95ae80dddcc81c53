/*
 * Moves a header view vertically through its translationY in response to nested scrolling, keeping
 * it between minTranslation and maxTranslation. Scrolling toward the top (negative dy) is taken
 * before the scrolling view and moves the header down. Scrolling the other way moves it up after
 * the scrolling view has scrolled. Every move goes through scrollHeaderBy, which damps and clamps
 * the step.
 */
package com.tencent.radio.discovery.ui;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import android.view.View;

public class DiscoveryHeaderBehavior extends CoordinatorLayout.Behavior<View>
{
    private int minTranslation;
    private int maxTranslation;
    /**
     * While false, TYPE_NON_TOUCH nested scrolls such as flings are refused at the start.
     */
    private boolean alwaysScroll;

    public DiscoveryHeaderBehavior(int minTranslationY, int maxTranslationY)
    {
        minTranslation = minTranslationY;
        maxTranslation = maxTranslationY;
    }

    public void setAlwaysScroll(boolean alwaysScroll)
    {
        this.alwaysScroll = alwaysScroll;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type)
    {
        boolean handled = false;
        if (!alwaysScroll && type == ViewCompat.TYPE_NON_TOUCH)
        {
            return false;
        }
        float translationY = child.getTranslationY();
        // The header must already be inside its range; outside it the whole scroll is refused.
        if ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                && translationY >= minTranslation
                && translationY <= maxTranslation)
        {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type)
    {
        if (dy < 0)
        {
            // The negative consumed value is the part of dy the header absorbed: dy -30 from 0
            // consumes -27 and leaves -3 for the scrolling view. At maxTranslation nothing is
            // consumed.
            consumed[1] = scrollHeaderBy(child, -dy, minTranslation, maxTranslation);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type)
    {
        // Uses the total upward scroll, consumed or not, and ignores the amount moved.
        if (dyUnconsumed + dyConsumed > 0)
        {
            scrollHeaderBy(child, -(dyUnconsumed + dyConsumed), minTranslation, maxTranslation);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                   @NonNull View target, int type)
    {
        // do nothing
    }

    // Moves the header by a damped amount within [min, max] and returns the scroll consumed
    private int scrollHeaderBy(View view, int dy, int min, int max)
    {
        float translationY = view.getTranslationY();
        // The damped step rounds to nearest: dy 30 gives 27, -30 gives -27, -1 gives -1.
        float newTranslationY = MathUtils.clamp(Math.round(dy * 0.9F) + translationY, min, max);
        view.setTranslationY(newTranslationY);
        // Reports the actual header movement: from 0 with max 100 and dy 30, the header moves 27
        // and -27 is returned.
        int consumed = Math.round(translationY - newTranslationY);
        // The result is 0 when the header already sits at the bound that dy pushes toward.
        return consumed;
    }
}
