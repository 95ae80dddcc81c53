/*
 * Holds the bound state for one gift cell: title, price or stock text, discount flags, picture,
 * checked state and a countdown for free gifts. bindGift picks one of three displays: limited
 * stock, discount (with a free sub-case), or plain price. For free gifts that need a countdown,
 * the picture is loaded here and refreshCountdown then switches between the colour icon and a
 * cached grey copy. The countdown is also refreshed when the adapter reports a position selection.
 */
package zalrenix;

import EVBEBEX.Gift;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftItemViewModel extends BaseViewModel implements GiftListAdapter.PositionListener, GiftListAdapter.PresenterProvider {

    private ObservableBoolean discountFlag = new ObservableBoolean(false);
    private ObservableBoolean priceVisible = new ObservableBoolean(false);
    private ObservableBoolean countingDown = new ObservableBoolean(false);
    private ObservableBoolean checked = new ObservableBoolean(false);
    private ObservableBoolean countdownVisible = new ObservableBoolean(false);
    private ObservableInt progress = new ObservableInt(0);
    private ObservableInt countdownSeconds = new ObservableInt(0);
    private ObservableInt progressMax = new ObservableInt(100);

    private ObservableField<String> stockText = new ObservableField<>();
    private ObservableField<String> priceOriginText = new ObservableField<>();
    private ObservableField<String> pictureUrl = new ObservableField<>();
    private ObservableField<String> countdownText = new ObservableField<>();
    private ObservableField<Drawable> iconDrawable = new ObservableField<Drawable>();
    private ObservableField<String> titleText = new ObservableField<>();

    /**
     * Quantity given at bind time. getViewModel compares against it to decide the checked state.
     */
    private int quantity;
    private Gift gift;
    /**
     * Value 2 marks cells whose free gifts are shown without a countdown.
     */
    private int viewType;

    /**
     * Colour drawable from the image loader. It stays null until the load finishes.
     */
    private Drawable originalIcon;
    /**
     * Cached grey copy of originalIcon. It is cleared on every bind, so a new gift builds its own.
     */
    private Drawable grayIcon;

    public GiftItemViewModel(RadioBaseFragment fragment, int viewType) {
        super(fragment);
        this.viewType = viewType;
    }

    public ObservableBoolean getDiscountFlag() {
        return discountFlag;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public ObservableField<String> getStockText() {
        return stockText;
    }

    public ObservableBoolean getCheckedState() {
        return checked;
    }

    public ObservableBoolean getCountdownFlag() {
        return countingDown;
    }

    public ObservableField<Drawable> getIconDrawable() {
        return iconDrawable;
    }

    public ObservableInt getCountdownSeconds() {
        return countdownSeconds;
    }

    public ObservableBoolean getCountdownVisible() { return countdownVisible; }

    public ObservableInt getProgressMax() {
        return progressMax;
    }

    public ObservableField<String> getCountdownText() {
        return countdownText;
    }

    public ObservableField<String> getPriceOriginText() {
        return priceOriginText;
    }

    public ObservableBoolean getPriceFlag() {
        return priceVisible;
    }

    public ObservableField<String> getPictureUrl() {
        return pictureUrl;
    }

    public Gift getGift() { return gift; }

    /**
     * A null gift is ignored and the previous binding stays. Example: stocknum 3 shows the "left"
     * text with 3 and the original price, and turns on both flags.
     */
    public void bindGift(Gift gift, int quantity) {
        if (gift == null) {
            return;
        }

        this.quantity = quantity;
        this.gift = gift;
        titleText.set(gift.name);
        if (gift.stocknum > 0) {
            // 限购礼物，显示限购数量
            stockText.set(String.format(RadioUtil.getString3(R.string.how_many_left), gift.stocknum));
            priceOriginText.set(String.format(RadioUtil.getString3(R.string.gift_price), gift.priceOrigin));
            pictureUrl.set(gift.picture);

            discountFlag.set(true);
            priceVisible.set(true);
        } else if (gift.priceOrigin > gift.price) {
            // 没有限购数量但是有折扣，显示折扣
            if (gift.price == 0) {
                // 免费礼物
                stockText.set(RadioUtil.getString3(R.string.gift_free));

                // For countdown cells, progressMax becomes the wait time and the picture is
                // fetched through a weak-proxied listener. pictureUrl is not set here; the icon is
                // filled in when the load finishes.
                if (viewType != 2) {
                    progressMax.set(gift.waitTime);
    
                    // 下载图片
                    AppContext.getInstance().getImageLoader().loadImage(gift.picture, new WeakListenerProxy(imageListener), null);
                } else {
                    // 该类型的礼物不需要倒计时，直接显示图片
                    pictureUrl.set(gift.picture);
                }
            } else {
                stockText.set(String.format(RadioUtil.getString3(R.string.gift_price), gift.price));
                pictureUrl.set(gift.picture);
            }
            priceOriginText.set(String.format(RadioUtil.getString3(R.string.gift_price), gift.priceOrigin));

            discountFlag.set(true);
            priceVisible.set(true);
        } else {
            // 无限购数量和折扣，显示原价
            stockText.set(String.format(RadioUtil.getString3(R.string.gift_price), gift.price));
            pictureUrl.set(gift.picture);

            discountFlag.set(false);
            priceVisible.set(false);
        }

        // Clears the grey copy so it is rebuilt from the new gift's picture.
        grayIcon = null;
    }

    /**
     * Used only when the fragment is still active. The drawable is saved right away, but the icon
     * and the countdown are updated on the main thread.
     */
    private final RequestListener imageListener = new NoOpRequestListener() {
        @Override
        public void onRequestLoaded(ImageRequest request, boolean fromNetwork) {
            // 图片加载完毕，需要根据计时显示倒计时状态的图片和进度条
            if (fragment.isActive()) {
                originalIcon = request.getDrawable();
                MainThreadUtils.runOnMain(() -> {
                    iconDrawable.set(originalIcon);
                    refreshCountdown();
                });
            }
        }
    };

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }

    /**
     * Applies only to free gifts with a positive wait time and no stock. Example: waitTime 60 with
     * 20 seconds elapsed leaves 40, so the cell shows 40 seconds, the progress is 20 and the icon
     * is grey. With no mark, a negative elapsed time or more than 60 seconds elapsed, the mark is
     * cleared and colour comes back. Exactly 60 seconds elapsed still counts as counting down,
     * with 0 left.
     */
    private void refreshCountdown() {
        if (gift == null || gift.price != 0 || gift.waitTime <= 0 || gift.stocknum > 0) {
            return;
        }

        boolean quotaExist = GiftQuotaManager.getInstance().hasMark(gift.giftID);
        int usedSeconds = GiftQuotaManager.getInstance().getElapsed(gift.giftID);
        int leftSeconds = gift.waitTime - usedSeconds;
        if (!quotaExist || usedSeconds < 0 || leftSeconds < 0 || gift.waitTime <= 0) {
            // 已经有可以使用的免费额度，需要清掉倒计时相关内容
            GiftQuotaManager.getInstance().clearMark(gift.giftID);

            countingDown.set(false);
            countdownText.set(null);
            iconDrawable.set(originalIcon);
            pictureUrl.set(gift.picture);

            countdownVisible.set(false);
        } else {
            // 倒计时中
            countingDown.set(true);
            countdownSeconds.set(usedSeconds); // progress拉动方向与计时相反
            countdownText.set(TimeFormatUtils.formatShortDuration(leftSeconds));
            if (grayIcon == null) {
                // 礼物还在cd中，需要把图片变灰
                grayIcon = toGrayscale(originalIcon);
            }
            iconDrawable.set(grayIcon);

            countdownVisible.set(true);
        }
    }

    /**
     * Saturation 0 renders the colours in gray. The filter is set on a mutated copy, so the passed
     * drawable keeps its colours. A null input, or one without a constant state, returns null.
     */
    private static Drawable toGrayscale(Drawable bmpOriginal)
    {
        Drawable bmpGrayscale = null;
        if (bmpOriginal != null) {
            bmpOriginal.mutate();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            Drawable.ConstantState state = bmpOriginal.getConstantState();
            if (state != null) {
                bmpGrayscale = state.newDrawable().mutate();
                bmpGrayscale.setColorFilter(f);
            }
        }

        return bmpGrayscale;
    }

    @Override
    public GiftItemViewModel getViewModel(int quantity) {
        if (quantity == this.quantity) {
            checked.set(true);
            return this;
        } else {
            checked.set(false);
            return null;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        refreshCountdown();
    }
}
