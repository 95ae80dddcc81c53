/*
 * Hands an item's payment work to a PayLogic built with this object as both its callback and its
 * view delegate. loadItem and loadItemWithStatus pass the album, show, page and status to
 * PayLogic.setup, and the getters read state back from it. PayLogic reports back through the
 * callback methods. showLoading, hideLoading and onLoadEnd drive isLoading, status changes go to
 * the optional PayStatusListener, and the pay-result callbacks are left empty for subclasses to
 * override.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ItemStatus;
import EVBEBEX.Show;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.model.PayItemInfo;

public class PayItemViewModel extends ContextViewModel implements ItemStatusListener, PayActionCallback, PayActionCallback.PayViewDelegate
{
    /**
     * Bound to the view: showLoading sets it to true, and hideLoading or onLoadEnd set it to
     * false.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    private final PayLogic payLogic;
    private PayStatusListener payStatusListener;

    public PayItemViewModel(@NonNull Context context)
    {
        super(context);
        // Passing this twice makes one object receive both the pay callbacks and the view requests
        // from PayLogic.
        this.payLogic = new PayLogic(this, this);
    }

    public void loadItem(Album album, Show show, int page)
    {
        // Behaves like loadItemWithStatus with a null status.
        loadItemWithStatus(album, show, page, null);
    }

    public void loadItemWithStatus(Album album, Show show, int page, ItemStatus status)
    {
        this.payLogic.setup(album, show, page, status);
    }

    public PayStatus getPayStatus()
    {
        return this.payLogic.getPayStatus();
    }

    PayItemInfo getPayItemInfo()
    {
        return this.payLogic.getPayItemInfo();
    }

    @Override
    public boolean isStatusChanged(PayStatus payStatus)
    {
        // Compares by reference with the current status, so any other value counts as a change.
        return payStatus != getPayStatus();
    }

    @Override
    public void onPayStatusChanged(PayStatus payStatus, boolean isEnough)
    {
        // isEnough is not forwarded, so the listener receives only the status, and nothing happens
        // when no listener is set.
        if (this.payStatusListener != null)
        {
            this.payStatusListener.onPayStatusChanged(payStatus);
        }
    }

    @Override
    public void onRefresh()
    {
        this.payLogic.needLoad();
    }

    public void reloadPayState()
    {
        this.payLogic.unsubscribe();
    }

    @Override
    public void onLoadEnd()
    {
        this.isLoading.set(false);
    }

    @Override
    public void onPaySuccess()
    {
    }

    @Override
    public void onPayFailed()
    {
    }

    @Override
    public void onBalanceChanged()
    {
    }

    @Override
    public void onPayCancel()
    {
    }

    @Override
    public void onOrderChanged()
    {
    }

    @Override
    public void onPayTimeout()
    {
    }

    public void releasePayResources()
    {
        this.payLogic.refreshPayStatus();
    }

    @Override
    public void showLoading()
    {
        this.isLoading.set(true);
    }

    @Override
    public void hideLoading()
    {
        this.isLoading.set(false);
    }

    @Override
    public void onItemStatusChanged(String albumId, String showId, int price, ItemStatus status)
    {
        this.payLogic.onItemStatusUpdate(albumId, showId, price, status);
    }

    public void setPayStatusListener(PayStatusListener payStatusListener)
    {
        this.payStatusListener = payStatusListener;
    }

    protected int getPayType()
    {
        // Returns the value PayLogic reports as the price.
        return this.payLogic.getPrice();
    }

    protected ItemStatus getItemStatus()
    {
        return this.payLogic.getItemStatus();
    }

    protected Album getAlbum()
    {
        return this.payLogic.getAlbum();
    }
}
