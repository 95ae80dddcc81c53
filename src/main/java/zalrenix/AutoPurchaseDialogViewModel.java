/*
 * Serves as the base view model for auto-purchase dialogs, exposing observable text, image,
 * visibility and loading fields for data binding plus corner radii for the dialog's shapes. The
 * click handlers are empty hooks for subclasses, which report back through the optional
 * ActionListener. Construction creates an AdvertImageViewModel and starts its load with this
 * object as listener, and onBizResult hands every result on to it.
 */
package zalrenix;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;

public class AutoPurchaseDialogViewModel extends PayItemViewModel implements BizResultListener
{
    public CountdownTipViewModel dialogHelper;
    public AutoPurchaseSwitchViewModel switchViewModel;
    public ActionListener actionListener;
    public final ObservableField<String> backgroundImage;
    public final ObservableField<String> cover;
    public final ObservableField<String> title;
    public final ObservableField<String> description;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> hint;
    public final ObservableField<String> buttonText;
    public final ObservableBoolean isVisible;
    public final ObservableBoolean isLoading2;
    /**
     * Read once from a dimension resource. topCornerRadii uses it for its first two values and 0
     * for the last two.
     */
    private final float bottomRadius;
    public final CornerRadii topCornerRadii;
    public final CornerRadii cornerRadii;
    public final AdvertImageViewModel bizResultHandler;

    public AutoPurchaseDialogViewModel(@NonNull Context context)
    {
        super(context);
        this.backgroundImage = new ObservableField(ResourceUtils.getResourceName(R.drawable.bg_popupbanner_yellow));
        this.cover = new ObservableField();
        this.title = new ObservableField();
        this.description = new ObservableField();
        this.subtitle = new ObservableField();
        this.hint = new ObservableField();
        this.buttonText = new ObservableField();
        this.isVisible = new ObservableBoolean();
        this.isLoading2 = new ObservableBoolean(false);
        this.bottomRadius = getContext().getResources().getDimension(R.dimen.radio_dialog_bottom_bg_bottom_radius);
        this.topCornerRadii = new CornerRadii(this.bottomRadius, this.bottomRadius, 0.0F, 0.0F);
        // Converts 20dp to pixels for the current display density, and only the first radius is
        // non-zero.
        this.cornerRadii = new CornerRadii(DisplayUtils.dpToPx(20.0F), 0.0F, 0.0F, 0.0F);
        this.bizResultHandler = new AdvertImageViewModel(context, 429L);
        // Passing this as listener routes the reply through onBizResult to bizResultHandler. The
        // field is assigned on the line above, so a reply that arrives early still finds it set.
        this.bizResultHandler.loadAd(this);
    }

    /**
     * The button handlers do nothing here; subclasses override them to react to the dialog's
     * buttons.
     */
    public void onConfirmClick(View v) {
    }

    public void onCancelClick(View v) {
    }

    public void onBuyClick(View v) {
    }

    @Override
    public void onBizResult(BizResult result)
    {
        this.bizResultHandler.onBusinessResult(result);
    }

    /**
     * Subclasses check for null before calling it, so passing null stops notifications.
     */
    public void setActionListener(ActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    public interface ActionListener
    {
        void onActionTriggered();
    }
}
