/*
 * Dismiss callback that asks the owning fragment to refresh its navigation visibility when a popup
 * closes; instances come only from create, since the constructor is private.
 */
package zalrenix;

import android.widget.PopupWindow;

import com.tencent.radio.common.ui.RadioBaseFragment;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final RadioBaseFragment fragment;

    private PopupDismissListener(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    static PopupWindow.OnDismissListener create(RadioBaseFragment fragment) {
        return new PopupDismissListener(fragment);
    }

    @Override
    public void onDismiss() {
        fragment.updateNavigateVisible();
    }
}
