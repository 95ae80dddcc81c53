/*
 * Binds a PictureUponTextBelowStyle into observable fields for a picture-above-text item and
 * handles taps on its picture and button. bindStyle stores the style and picks its playable
 * button; both tap handlers end in performClick, which launches the player with that button,
 * reports, and runs the style's action. Two optional interceptors can claim a tap first: one tests
 * the button, the other tests this view model. Pay status changes are only recorded here, for
 * callers of getPayStatus.
 */
package zalrenix;

import EVBEBEX.AlbumChargeStatusIcon;
import EVBEBEX.Button;
import EVBEBEX.PictureUponTextBelowStyle;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.roundtextmark.RoundTextMark;
import com.tencent.radio.pay.logic.PayStatus;
import zalrenix.ReportPredicates.ButtonPredicate;
import zalrenix.ReportPredicates.ValuePredicate;

public class StylePictureUponTextBelowViewModel extends FragmentViewModel {

    private Button button;
    private PictureUponTextBelowStyle style;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> titleLower = new ObservableField<>();
    public final ObservableField<String> picture = new ObservableField<>();

    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);

    public final ObservableBoolean hasButton = new ObservableBoolean(true);

    /**
     * Returning true from test consumes the tap before performClick does anything;
     * setItemClickListener installs into this same field.
     */
    private ValuePredicate<StylePictureUponTextBelowViewModel> viewInterceptor;
    /**
     * Consulted only by onButtonClick, with the bound button, which may be null.
     */
    private ButtonPredicate buttonInterceptor;
    private StyleReporter clickHandler;
    /**
     * pictureWidth and pictureSize start at the same dimension; bindStyle with needMarging
     * requests a picture by the larger of the two, and bindChargeIcon reads pictureSize.
     */
    public final ObservableInt pictureWidth = new ObservableInt(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_upon_text_below_item_width));
    public final ObservableInt pictureSize = new ObservableInt(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_upon_text_below_item_width));
    public final ObservableBoolean isPictureVisible = new ObservableBoolean(true);
    public final ObservableInt titleVisibility = new ObservableInt(View.GONE);
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableInt maxLines = new ObservableInt(1);
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableInt descLines = new ObservableInt(2);
    public final ObservableField<DrawableTransformation> pictureCorner = new ObservableField<>();
    public final ObservableField<Drawable> placeholder = new ObservableField<>();
    public final TagViewModel chargeIconMark = new TagViewModel();

    private PayStatus payStatus;
    private final PayStatusListener payStatusListener = new PayStatusListener() {  // 付费状态

        @Override
        public void onPayStatusChanged(PayStatus payStatus) {
            StylePictureUponTextBelowViewModel.this.payStatus = payStatus;
        }
    };

    /**
     * Clicks report to EmptyStyleReporter until setClickHandler replaces it.
     */
    public StylePictureUponTextBelowViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        payStatus = PayStatus.STATE_UNINIT;
        clickHandler = new EmptyStyleReporter();

        pictureCorner.set(new RoundedTransformation(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_corner)));
    }

    public void onPictureClick(View v) {
        performClick();
    }

    public void onButtonClick(View v) {
        // A button tap the interceptor declines still goes through performClick, so the view
        // interceptor also gets a chance.
        if (buttonInterceptor == null || !buttonInterceptor.test(button)) {
            performClick();
        }
    }

    public void bindStyle(PictureUponTextBelowStyle data) {
        bindStyle(data, false);
    }

    /*
     * needMarging 为 true 时按较大的宽高取图
     */
    public void bindStyle(PictureUponTextBelowStyle data, boolean needMarging) {
        if (data == null) {
            Logger3.warn("StylePictureUponTextBelow", "data is null");
            // INVISIBLE hides the item while keeping its space in the layout.
            visibility.set(View.INVISIBLE);
            picture.set(null);
            bindChargeIcon(null);
            return;
        }

        // Clears the loading flag once real data arrives.
        isLoading.set(false);

        this.style = data;

        visibility.set(View.VISIBLE);
        // needMarging requests an image sized to the larger of the two dimensions instead of the
        // fixed three-in-a-row type.
        if (needMarging) {
            picture.set(ResourceUtils.getPictureUrlByQuality(data.stPicture,
                    Math.max(pictureSize.get(),pictureWidth.get())
            ));
        } else {
            picture.set(ResourceUtils.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        }
        title.set(data.strTitle);
        if (data.stTitleLowerData != null) {
            titleLower.set(data.stTitleLowerData.strText);
        } else {
            // A missing lower title becomes an empty string rather than null.
            titleLower.set("");
        }
        button = CommonViewUtils.findPlayableButton(data.vecButton);
        // The button is shown only when a playable button exists.
        hasButton.set(button != null);

        bindChargeIcon(data.chargeIcon);

    }

    public void bindChargeIcon(@Nullable AlbumChargeStatusIcon data) {
        boolean shouldShowImageMark = RoundTextMark.isTextWithinLimit(pictureSize.get());
        chargeIconMark.bind(data, shouldShowImageMark);
    }

    private void performClick() {
        if (viewInterceptor != null && viewInterceptor.test(this)) {

            return;
        }

        if (style == null) {
            Logger3.warn("StylePictureUponTextBelow", "data is error");
            return;
        }

        // The player is launched before reporting and before the action runs.
        PlayButtonUtils.launchPlayer(button);

        // clickHandler can be set to null through setClickHandler, hence the check.
        if (clickHandler != null) {
            clickHandler.appendClickParam();
        }
        if (style.stAction != null) {
            AppRuntime.getInstance().getFileManager().handleAction(getContext2(), style.stAction);
        }
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public void setButtonInterceptor(ButtonPredicate interceptor) {
        buttonInterceptor = interceptor;
    }

    public void setViewInterceptor(ValuePredicate<StylePictureUponTextBelowViewModel> interceptor) {
        viewInterceptor = interceptor;
    }

    /**
     * Alias for setViewInterceptor, so an item listener returning true suppresses the default
     * click.
     */
    public void setItemClickListener(ValuePredicate<StylePictureUponTextBelowViewModel> listener) {
        setViewInterceptor(listener);
    }

    public void setClickHandler(StyleReporter clickhandler) {
        this.clickHandler = clickhandler;
    }

    public StyleReporter getClickHandler() {
        return clickHandler;
    }
}
