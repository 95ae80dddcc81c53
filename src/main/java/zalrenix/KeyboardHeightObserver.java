/*
 * Infers soft-keyboard visibility from changes in a view's height on each global layout. The first
 * non-zero height becomes the keyboard-hidden baseline. Later changes are reported to the listener
 * as shown with the shrink amount, or as hidden with zero.
 */
package zalrenix;

import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private  View view;
    private OnKeyboardVisibilityListener listener;
    private int lastHeight;
    private int initialHeight;

    public void setListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean show, int keyboardHeight);
    }

    public KeyboardHeightObserver(View view) {
        // A null view leaves the observer unregistered, so no callbacks ever fire.
        if(view!=null){
            this.view = view;
            this.registerListener();
        }
    }

    private void registerListener() {
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Re-registering on attach follows the view tree observer that the window
                // provides, and removing first avoids a duplicate registration.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardHeightObserver.this);
                v.getViewTreeObserver().addOnGlobalLayoutListener(KeyboardHeightObserver.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardHeightObserver.this);
            }
        });
    }

    @Override
    public void onGlobalLayout() {
        boolean flag = false;
        int height = this.view.getHeight();
        if (height != 0) {
            int heightChanged = 0;
            if (this.lastHeight == 0) {
                this.lastHeight = height;
                this.initialHeight = height;
            }
            else if (this.lastHeight != height) {
                this.lastHeight = height;
                heightChanged = 1;
            }

            if (heightChanged != 0) {
                int keyboardHeight;
                // With a baseline of 1800, a height of 1000 reports (true, 800), and returning to
                // 1800 reports (false, 0). A height above the baseline gives a negative keyboard
                // height that is still reported as shown.
                if (this.initialHeight == height) {
                    keyboardHeight = 0;
                }
                else {
                    keyboardHeight = this.initialHeight - height;
                    flag = true;
                }

                if (this.listener != null) {
                    this.listener.onKeyboardVisibilityChanged(flag, keyboardHeight);
                }
            }
        }
    }
}
