/*
 * Moves a header view through translationY in response to vertical nested scrolling inside a
 * CoordinatorLayout, keeping it between minTranslationY and maxTranslationY. Touch scrolls are
 * accepted, and non-touch (fling) scrolls only when scrollAlways is set, and only while the header
 * is within that range. Downward pulls (negative dy) are handled before the target scrolls, with a
 * consumed amount reported back. Upward scrolls move the header afterwards, using the target's
 * consumed plus unconsumed distance.
 */
package com.tencent.radio.main.behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

public class MainTabHeaderBehavior extends CoordinatorLayout.Behavior<View> {
    private int minTranslationY;
    private int maxTranslationY;
    private boolean scrollAlways;

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, @ViewCompat.ScrollAxis int axes, int type) {
        // Example: min -200, max 0, a vertical touch scroll at translation -50 is accepted; at
        // -250 it is refused.
        return scrollAlways || type != ViewCompat.TYPE_NON_TOUCH ?
                (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                        && child.getTranslationY() >= minTranslationY
                        && child.getTranslationY() <= maxTranslationY :
                false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Only downward pulls are taken before the target scrolls; negating dy gives a positive
        // delta that moves the header down.
        if (dy < 0) {
            consumed[1] = clampTranslation(child, -dy, minTranslationY, maxTranslationY);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Runs only for upward movement; the combined distance is negated so the header moves up.
        if (dyConsumed + dyUnconsumed > 0) {
            clampTranslation(child, -(dyConsumed + dyUnconsumed),
                    minTranslationY, maxTranslationY);
        }
    }

    private int clampTranslation(View view, int delta, int min, int max) {
        final float curTranslationY = view.getTranslationY();
        // Applies about 0.9 of delta, then clamps. Example: current 0, delta -40, range -200 to 0
        // gives (int)(-36 + 0.9) = -35.
        view.setTranslationY(MathUtils.clamp(
                (int) (delta * 0.9f + 0.9f) + curTranslationY, min, max));
        // Uses the full delta, not the 0.9 share. Example: current -100, delta 40, range -200 to 0
        // gives -100 - (-60) = -40.
        return Math.round(curTranslationY - MathUtils.clamp(curTranslationY + delta,
                min, max));
    }
}
