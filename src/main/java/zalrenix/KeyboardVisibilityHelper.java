/*
 * Reports the soft keyboard showing and hiding by watching global layout of the activity's content
 * view. It compares the root view height with the visible window frame. Call it only after the
 * content view is set, since it attaches to the first child of android.R.id.content, which is null
 * before that. The listener stays registered for the life of that view tree.
 */
package zalrenix;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * This utility class helps you tell apart the visibility of keyboard when
 * your main layout have resized.
 */
public class KeyboardVisibilityHelper
{
    public static void watchKeyboard(Activity activity, final KeyboardVisibilityListener listener)
    {
        if (activity == null)
        {
            throw new NullPointerException("Parameter:activity must not be null");
        }
        if (listener == null)
        {
            throw new NullPointerException("Parameter:listener must not be null");
        }
        final View contentView = findContentView(activity);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            private final Rect frame = new Rect();

            private final int threshold = DisplayUtils.dpToPx(100);

            private boolean keyboardShown = false;

            @Override
            public void onGlobalLayout()
            {
                contentView.getWindowVisibleDisplayFrame(frame);
                // A gap above 100dp counts as the keyboard. Root height 1920 and a visible frame
                // of 1100 give 820, above the 275px threshold at density 2.75.
                int heightDiff = contentView.getRootView().getHeight() - frame.height();
                final boolean isVisible = (heightDiff > threshold);
                // Fires only on a change. Since keyboardShown starts false, nothing is reported
                // until the keyboard first appears.
                if (isVisible != keyboardShown)
                {
                    keyboardShown = isVisible;
                    listener.onVisibilityChanged(isVisible);
                }
            }
        });
    }

    private static View findContentView(Activity activity)
    {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static interface KeyboardVisibilityListener
    {
        public void onVisibilityChanged(boolean isVisible);
    }
}
