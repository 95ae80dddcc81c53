package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ItemStatus;
import EVBEBEX.Show;

import androidx.annotation.Nullable;

import com.tencent.radio.pay.logic.PayStatus;

/**
 * Keeps the pay state of the item a pay mark shows (through PayLogic) and turns each state into
 * the matching mask: need pay shows the pay mask, another pay type or advert unlock the lock mask,
 * purchased the purchase mask, free or limited-time free the free mask; any other state clears it.
 */
public class PayMarkDelegate implements PayActionListener, ItemStatusListener {

    private final PayMarkMask mask;
    private final PayStatusHolder.ItemListener listener;
    private final PayLogic payLogic;

    public PayMarkDelegate(PayMarkMask mask, PayStatusHolder.ItemListener listener) {
        this.mask = mask;
        this.listener = listener;
        this.payLogic = new PayLogic(this, this);
    }

    public void bind(@Nullable Album album, @Nullable Show show, int payMode, @Nullable ItemStatus itemStatus) {
        payLogic.setup(album, show, payMode, itemStatus);
    }

    /**
     * Binding by ids alone: the item is taken as charged, so its status is looked up (or the given
     * one applied).
     */
    public void bind(String albumId, String showId, int payMode, @Nullable ItemStatus itemStatus) {
        Album album = null;
        if (albumId != null) {
            album = new Album();
            album.albumID = albumId;
            album.isCharge = 1;
        }
        Show show = null;
        if (showId != null) {
            show = new Show();
            show.showID = showId;
            show.albumID = albumId;
            show.isCharge = 1;
        }
        bind(album, show, payMode, itemStatus);
    }

    public void refresh() {
        payLogic.refreshPayStatus();
    }

    public ItemStatus getItemStatus() {
        return payLogic.getItemStatus();
    }

    public Album getAlbum() {
        return payLogic.getAlbum();
    }

    public PayStatus getState() {
        return payLogic.getPayStatus();
    }

    public int getRealPrice() {
        return payLogic.getPrice();
    }

    public int getOriginPrice() {
        return payLogic.getOriginalPrice();
    }

    public int getDiscountPrice() {
        return payLogic.getDiscountPrice();
    }

    @Override
    public boolean isStatusChanged(PayStatus payStatus) {
        return listener == null || listener.isStateChanged(payStatus);
    }

    @Override
    public void onPayStatusChanged(PayStatus payStatus, boolean needUpdateUI) {
        switch (payStatus) {
            case STATE_NEED_PAY:
                mask.showPayMask();
                break;
            case STATE_OTHER_PAY_TYPE:
            case STATE_ADV_UNLOCK:
                mask.showLockMask();
                break;
            case STATE_HAS_PAY:
                mask.showPurchaseMask();
                break;
            case STATE_FREE:
            case STATE_LIMIT_TIME:
                mask.showFreeMask();
                break;
            default:
                mask.clearMask();
                break;
        }
        if (listener != null) {
            listener.onPayStatusChanged(payStatus, needUpdateUI);
        }
    }

    @Override
    public void onRefresh() {
        payLogic.refreshPayStatus();
    }

    @Override
    public void onItemStatusChanged(@Nullable String containerId, @Nullable String showId, int itemType, ItemStatus info) {
        if (info != null) {
            payLogic.onItemStatusUpdate(containerId, showId, itemType, info);
        }
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onOrderChanged() {
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPaySuccess() {
    }

    @Override
    public void onBalanceChanged() {
    }

    @Override
    public void onPayFailed() {
    }

    @Override
    public void onPayTimeout() {
    }
}
