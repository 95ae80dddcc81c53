/*
 * Drives one picture-over-title item that shows gold-bean prices, a discount split into number and
 * suffix, an optional play button and a charge-status tag. bind fills these fields from a style
 * object and remembers it; with null it only hides the picture and clears the tag. Title and
 * button taps both go through performAction, which an optional predicate can veto. It then
 * launches the player for the bound button, appends click parameters and finally runs the style's
 * Action. A parent view model installs the reporter through setReporter and reads it back through
 * getCallback for exposure reporting.
 */
package zalrenix;

import EVBEBEX.AlbumChargeStatusIcon;
import EVBEBEX.Button;
import EVBEBEX.PictureUponTextBelowGoldbeanStyle;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.logic.PayStatus;

public class PictureUponTextBelowVM extends FragmentViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> originalPrice = new ObservableField<>();
    public final ObservableField<String> discount = new ObservableField<>();
    public final ObservableField<String> discountSuffix = new ObservableField<>();
    public final ObservableField<String> picture = new ObservableField<>();
    public final ObservableInt pictureVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableBoolean buttonVisible = new ObservableBoolean(true);
    public final ObservableInt itemMargin = new ObservableInt();
    public final ObservableInt width = new ObservableInt();
    public final ObservableBoolean discountVisible = new ObservableBoolean(true);
    public final ObservableBoolean showChargeIcon = new ObservableBoolean();

    public final ObservableInt maxLines = new ObservableInt(2);
    public final ObservableField<DrawableTransformation> imageTransformation = new ObservableField<>();

    public final TagViewModel tagViewModel = new TagViewModel();

    private Button button;
    private PictureUponTextBelowGoldbeanStyle style;
    private PayStatus payStatus = PayStatus.STATE_UNINIT;

    private StyleReporter reporter = new EmptyStyleReporter();

    private ReportPredicates.ValuePredicate<PictureUponTextBelowVM> valuePredicate;
    private ReportPredicates.ButtonPredicate buttonPredicate;

    private PayStatusListener payStatusListener = payStatus -> this.payStatus = payStatus;

    public PictureUponTextBelowVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        imageTransformation.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));
    }

    public void onTitleClick(View v) {
        performAction();
    }

    public void onButtonClick(View v) {
        // A button predicate that returns true consumes the tap, so neither the player nor the
        // Action runs.
        if (buttonPredicate != null && buttonPredicate.test(button)) {
            return;
        }
        performAction();
    }

    public void bind(PictureUponTextBelowGoldbeanStyle data) {
        if (null == data) {
            Logger3.warn("StylePictureUponTextBelow", "data is null");
            // INVISIBLE hides the picture but keeps the item's space in the layout.
            pictureVisibility.set(View.INVISIBLE);
            bindChargeIcon(null);
            return;
        }
        style = data;
        pictureVisibility.set(View.VISIBLE);
        picture.set(RadioUtil.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        title.set(data.strTitle);
        this.originalPrice.set(data.goldBeanOriginalPrice);
        if (!TextUtils.isEmpty(data.goldBeanDiscount)) {
            // 折扣文案拆成数字部分和其后的文字
            String discountStr = data.goldBeanDiscount.replaceAll("[^\\d]", "");
            discount.set(discountStr);
            // Example: "50%" yields discount "50" and suffix "%", while text with no digits yields
            // an empty discount and the whole text as suffix. The cut falls at the digit count, so
            // the suffix is everything after that many leading characters.
            int nextIndex = TextUtils.isEmpty(discountStr) ? 0 : discountStr.length();
            discountSuffix.set(data.goldBeanDiscount.substring(nextIndex));
        } else {
            discount.set(null);
            discountSuffix.set(null);
        }
        // buttonVisible follows whether a playable button was found in vecButton.
        button = CommonViewUtils.findPlayableButton(data.vecButton);
        buttonVisible.set(button != null);

        bindChargeIcon(data.chargeIcon);

    }

    public void bindChargeIcon(@Nullable AlbumChargeStatusIcon chargeIcon) {
        tagViewModel.bindIcon(chargeIcon, false);
    }

    private void performAction() {
        if (valuePredicate != null && valuePredicate.test(this)) {
            return;
        }

        // Guards taps that arrive before any non-null bind.
        if (null == style) {
            Logger3.warn("StylePictureUponTextBelow", "data is error");
            return;
        }
        // The player is launched before the Action, and click parameters are appended even when
        // the style has no Action.
        PlayButtonUtils.launchPlayer(button);

        if (reporter != null) {
            reporter.appendClickParam();
        }

        if (null == style.stAction) {
            return;
        }
        RadioContext.getInstance().getFileManager().handleAction(getContext2(), style.stAction);
    }

    public void setReporter(StyleReporter reporter) {
        this.reporter = reporter;
    }

    public StyleReporter getCallback() {
        return reporter;
    }
}
