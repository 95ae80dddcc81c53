/*
 * A PayMarkView variant that shows one corner image for an album, choosing the pay, purchase or
 * free drawable for each mask call and hiding itself otherwise. Both prices are fixed at zero.
 * isStateChanged reports the free state as changed even when it is already current.
 */
package com.tencent.radio.pay.widget;

import EVBEBEX.Album;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.pay.logic.PayStatus;

public class PayCornerMark extends PayMarkView {

    public AsyncImageView cornerImage;

    public PayCornerMark(Context context) {
        super(context);
        initLayout();
    }

    public PayCornerMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.radio_item_corner_mark, this);
        cornerImage = (AsyncImageView) findViewById(R.id.item_corner_mark);
        // Starts with a fully transparent colour drawable, so nothing shows until a mask image is
        // set.
        cornerImage.setImageDrawable(new ColorDrawable(0));
    }

    /**
     * A null album hides the mark. Otherwise the album is bound with no show, download ID 0 and no
     * item status.
     */
    public void bindAlbum(Album album) {
        if (album == null) {
            setVisibility(GONE);
        } else {
            super.bindItem(album, null, 0, null);
        }
    }

    @Override
    public boolean isStateChanged(PayStatus status) {
        // Free always counts as a change; other states fall back to the base comparison with
        // getState.
        if (status == PayStatus.STATE_FREE) {
            return true;
        }
        return super.isStateChanged(status);
    }

    @Override
    public int getOriginPrice() {
        return 0;
    }

    @Override
    public int getDiscountPrice() {
        return 0;
    }

    @Override
    public void showPayMask() {
        cornerImage.setImageResource(R.drawable.mask_pay);
        setVisibility(VISIBLE);
    }

    /**
     * The lock mask reuses the pay image.
     */
    @Override
    public void showLockMask() {
        cornerImage.setImageResource(R.drawable.mask_pay);
        setVisibility(VISIBLE);
    }

    @Override
    public void showPurchaseMask() {
        cornerImage.setImageResource(R.drawable.mask_purchase);
        setVisibility(VISIBLE);
    }

    @Override
    public void showFreeMask() {
        cornerImage.setImageResource(R.drawable.mask_free);
        setVisibility(VISIBLE);
    }

    @Override
    public void hideMask() {
        setVisibility(GONE);
    }

    /**
     * Unlike the base class, showMask hides this mark; only the specific mask calls make it
     * visible.
     */
    @Override
    public void showMask() {
        setVisibility(GONE);
    }

    @Override
    public void updateMask() {
        cornerImage.setImageResource(R.drawable.mask_pay);
        setVisibility(VISIBLE);
    }
}
