/*
 * Base view for pay-state marks, which passes binding and state queries to a PayMarkDelegate built
 * with this view as both its mask and its status holder. Status changes come in through
 * onPayStatusChanged and go out to an optional listener. The mask methods here are empty or only
 * toggle visibility, and subclasses such as PayCornerMark override them.
 */
package com.tencent.radio.pay.widget;

import EVBEBEX.Album;
import EVBEBEX.ItemStatus;
import EVBEBEX.Show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.radio.pay.logic.PayStatus;

import zalrenix.PayMarkDelegate;
import zalrenix.PayMarkMask;
import zalrenix.PayStatusHolder;
import zalrenix.PayStatusListener;

public class PayMarkView extends FrameLayout implements PayMarkMask, PayStatusHolder, PayStatusHolder.ItemListener {

    @Nullable
    private PayStatusListener payStatusCallback;
    /**
     * Built during field initialization, before any constructor body runs, with this view passed
     * in both roles.
     */
    private final PayMarkDelegate delegate = new PayMarkDelegate(this, this);

    public PayMarkView(Context context) {
        super(context);
    }

    public PayMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both bindItem overloads only hand their arguments to the delegate; this album-and-show form
     * is not an interface override.
     */
    public void bindItem(Album album, Show show, int downloadMillID, ItemStatus itemStatus) {
        delegate.bind(album, show, downloadMillID, itemStatus);
    }

    @Override
    public void bindItem(String albumId, String showId, int downloadMillID, ItemStatus itemStatus) {
        delegate.bind(albumId, showId, downloadMillID, itemStatus);
    }

    @Override
    public boolean isStateChanged(PayStatus status) {
        // Any state different from the delegate's current state counts as a change; an equal state
        // does not.
        return status != getState();
    }

    @Override
    public void onPayStatusChanged(PayStatus status, boolean force) {
        if (payStatusCallback != null) {
            payStatusCallback.onPayStatusChanged(status);
        }
    }

    @Override
    public void showPayMask() {

    }

    @Override
    public void showLockMask() {

    }

    @Override
    public void showPurchaseMask() {

    }

    @Override
    public void showFreeMask() {

    }

    @Override
    public void clearMask() {

    }

    @Override
    public void refreshMask() {
        delegate.refresh();
    }

    @Override
    public void reset() {
        // Only hides the view; the binding and the listener are kept.
        setVisibility(View.GONE);
    }

    @Nullable
    public PayStatusListener getPayStatusCallback() {
        return payStatusCallback;
    }

    public void setPayStatusCallback(@Nullable PayStatusListener payStatusCallback) {
        this.payStatusCallback = payStatusCallback;
    }

    @Override
    public void hideMask() {

    }

    public boolean isMarkVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void showMask() {
        // showMask shows the view and updateMask hides it; neither changes any image.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMask() {
        setVisibility(View.GONE);
    }

    protected ItemStatus getItemStatus() {
        return delegate.getItemStatus();
    }

    protected Album getAlbum() {
        return delegate.getAlbum();
    }

    /**
     * State and prices are read from the delegate on every call, not cached here.
     */
    public PayStatus getState() {
        return delegate.getState();
    }

    protected int getRealPrice() {
        return delegate.getRealPrice();
    }

    protected int getOriginPrice() {
        return delegate.getOriginPrice();
    }

    protected int getDiscountPrice() {
        return delegate.getDiscountPrice();
    }
}
