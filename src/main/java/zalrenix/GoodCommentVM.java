/*
 * Backs a dismissible card with observable title, subtitle and content text and a stored action,
 * all copied from a GoodCommentStyle model by bind. bind asks the callback, keyed by the model's
 * hashCode, whether that style was already shown, and that answer decides whether the card starts
 * dismissed. dismiss and onActionClick use what bind stored, so bind must run first; both also
 * notify the dismiss listener.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.GoodCommentStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class GoodCommentVM extends BaseViewModel {

    public final ObservableBoolean expanded = new ObservableBoolean();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> subTitleText = new ObservableField<>();
    public final ObservableField<String> contentText = new ObservableField<>();
    /**
     * 3 is the not-dismissed state and Integer.MAX_VALUE the dismissed one; bind and dismiss are
     * the only methods here that change it.
     */
    public final ObservableInt dismissState = new ObservableInt(3);

    public final ObservableBoolean hasBeenShown = new ObservableBoolean(false);
    /**
     * Starts as a non-null default, but setDismissListener can store null, so dismiss and
     * onActionClick check it before calling.
     */
    protected StyleReporter dismissListener = new EmptyStyleReporter();
    private GoodCommentCallback callback;
    private Action action;
    /**
     * Hash of the last bound model, passed to onDismissed so it matches the value bind gave to
     * isShown.
     */
    private int styleHash;

    public GoodCommentVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setDismissListener(StyleReporter listener) {
        dismissListener = listener;
    }

    public void bind(GoodCommentStyle model, GoodCommentCallback callback) {
        if (model == null) {
            return;
        }

        this.callback = callback;
        this.styleHash = model.hashCode();
        titleText.set(model.title);
        subTitleText.set(model.subTitle);
        contentText.set(model.content);
        action = model.stAction;

        if (this.callback != null && this.callback.isShown(model.hashCode())) {
            dismissState.set(Integer.MAX_VALUE);
        } else {
            dismissState.set(3);
        }
    }

    public void dismiss() {
        // Repeated calls return here, so the callback and listener fire once until a later bind
        // resets the state to 3.
        if (dismissState.get() == Integer.MAX_VALUE) {
            return;
        }

        hasBeenShown.set(false);
        dismissState.set(Integer.MAX_VALUE);
        if (callback != null) {
            callback.onDismissed(styleHash);
        }

        if (dismissListener != null) {
            dismissListener.appendClickParam();
        }
    }

    public void onActionClick(View view) {
        if (action != null) {
            AppRuntime.getInstance().getFileManager().handleAction(getContext2(), action);
        }

        if (dismissListener != null) {
            dismissListener.appendClickParam();
        }
    }

    public static interface GoodCommentCallback {
        boolean isShown(int styleHashCode);
        void onDismissed(int styleHashCode);
    }
}
