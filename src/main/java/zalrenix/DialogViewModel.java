/*
 * Wraps a lazily created Dialog in a fragment view model that can be used as a DialogInterface.
 * show() builds the dialog once through the subclass's createDialog and reuses it afterward, while
 * dismiss() and cancel() do nothing before the first show().
 */
package zalrenix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

public abstract class DialogViewModel extends BaseViewModel implements DialogInterface {
    protected Dialog dialog;
    private int themeResId;

    @NonNull
    protected abstract Dialog createDialog();

    public DialogViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    protected final Context getThemedContext() {
        // A theme id of 0 means the fragment context is used as it is; any other id wraps that
        // context in a ContextThemeWrapper.
        return this.themeResId == 0 ? getContext2() : new ContextThemeWrapper(getContext2(), this.themeResId);
    }

    public void show() {
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        this.dialog.show();
    }

    @Override
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void cancel() {
        if (this.dialog != null) {
            this.dialog.cancel();
        }
    }
}
