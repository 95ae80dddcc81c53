/*
 * Corner badge for an album item. The PayMarkView pay-state callbacks set the badge image's
 * background to a pay, purchase or free drawable and show the view, while clear and reset hide it.
 * bindAlbum passes the album to the base bindItem with no show and a 0 argument. Both price
 * getters return 0, and checkPrice accepts any price of zero or more.
 */
package com.tencent.radio.discovery.viewholder.cellviewholder;

import EVBEBEX.Album;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.pay.widget.PayMarkView;

public class AlbumItemCornerMark extends PayMarkView
{
    public AsyncImageView markImage;

    public AlbumItemCornerMark(Context context) {
        super(context);
        initView();
    }

    public AlbumItemCornerMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        // Inflates the shared corner-mark layout into this view, so markImage is found among its
        // own children.
        inflate(getContext(), R.layout.radio_item_corner_mark, this);
        markImage = (AsyncImageView) findViewById(R.id.item_corner_mark);
        // Transparent placeholder image; the pay-state drawables are set as the background behind
        // it.
        markImage.setImageDrawable(new ColorDrawable(0));
    }

    public void bindAlbum(Album album) {
        super.bindItem(album, null, 0, null);
    }

    protected boolean checkPrice(int price) {
        // Same as price >= 0: 0 and 5 pass, -1 fails.
        return price == 0 ? true : price > 0;
    }

    @Override
    public int getOriginPrice() {
        // Always 0, as is the discount price below.
        return 0;
    }

    @Override
    public int getDiscountPrice() {
        return 0;
    }

    @Override
    public void showPayMask()
    {
        // Sets the background rather than the image, so the transparent image from initView stays
        // on top.
        markImage.setBackgroundResource(R.drawable.mask_pay);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMask()
    {
        markImage.setBackgroundResource(R.drawable.mask_pay);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showPurchaseMask()
    {
        markImage.setBackgroundResource(R.drawable.mask_purchase);
        setVisibility(View.VISIBLE);

    }

    @Override
    public void showFreeMask()
    {
        markImage.setBackgroundResource(R.drawable.mask_free);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void clearMask()
    {
        // Clear and reset both hide the whole view and leave the last background in place.
        setVisibility(View.GONE);
    }

    @Override
    public void reset()
    {
        setVisibility(View.GONE);
    }

    @Override
    public void showLockMask()
    {
        // The lock state uses the same drawable as the pay state.
        markImage.setBackgroundResource(R.drawable.mask_pay);
        setVisibility(View.VISIBLE);
    }
}
