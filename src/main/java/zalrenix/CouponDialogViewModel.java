/*
 * Backs a dialog-style screen with bindable title, content and tip text, a visibility flag that
 * starts true, a background transformation built from a dimension resource, and a slot for a close
 * listener. onCloseClick hides the content and finishes the hosting activity.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;

public class CouponDialogViewModel extends BaseActivityViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> tip = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(true);
    /**
     * Field initializers run after the super constructor returns, so getContext() is already
     * usable here.
     */
    private final float bottomRadius =
            getContext().getResources().getDimension(R.dimen.radio_dialog_bottom_bg_bottom_radius);
    public final RoundedCornerTransformation backgroundDrawable =
            new RoundedCornerTransformation(bottomRadius, bottomRadius, 0, 0);
    public final ObservableField<View.OnClickListener> closeClickListener = new ObservableField<>();

    public CouponDialogViewModel(@NonNull final AppBaseActivity activity) {
        super(activity);
    }

    public void onCloseClick(View view) {
        visible.set(false);
        activity.finish();
    }
}
