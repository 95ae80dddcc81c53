/*
 * Corner badge for a show row. It handles pay states the same way as the album badge, but falls
 * back to the show's own corner mark. bindAlbumAndShow keeps the show in a field and binds album
 * and show with 1. clearMask and reset read that field rather than anything from the base class,
 * so the fallback follows the last bindAlbumAndShow call.
 */
package com.tencent.radio.discovery.viewholder.cellviewholder;

import EVBEBEX.Album;
import EVBEBEX.Show;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.pay.widget.PayMarkView;

public class ShowRowItemConrnetMark extends PayMarkView
{
    public AsyncImageView markImage;
    /**
     * Set only by bindAlbumAndShow; while null, clear and reset hide the badge.
     */
    private Show show;

    public ShowRowItemConrnetMark(Context context) {
        super(context);
        initView();
    }

    public ShowRowItemConrnetMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        inflate(getContext(), R.layout.radio_item_corner_mark, this);
        markImage = (AsyncImageView) findViewById(R.id.item_corner_mark);
        markImage.setImageDrawable(new ColorDrawable(0));
    }

    public void bindAlbumAndShow(Album album, Show show) {
        // Stored before bindItem, so any clearMask or reset reached during that call already sees
        // the new show.
        this.show = show;
        super.bindItem(album, show, 1, null);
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
        // Sets the image itself, replacing the transparent placeholder.
        markImage.setImageResource(R.drawable.mask_pay);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMask()
    {
        markImage.setImageResource(R.drawable.mask_pay);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showPurchaseMask()
    {
        markImage.setImageResource(R.drawable.mask_purchase);
        setVisibility(View.VISIBLE);

    }

    @Override
    public void showFreeMask()
    {
        markImage.setImageResource(R.drawable.mask_free);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void clearMask()
    {
        // Clearing the pay state falls back to the show's corner mark instead of hiding the badge.
        loadCornerMark();
    }

    @Override
    public void reset()
    {
        loadCornerMark();
    }

    @Override
    public void showLockMask()
    {
        markImage.setImageResource(R.drawable.mask_pay);
        setVisibility(View.VISIBLE);
    }

    private void loadCornerMark()
    {
        // No bound show, or a null or empty cornerMarkUrl, hides the badge; any other URL is
        // loaded and shown.
        if (show == null || TextUtils.isEmpty(show.cornerMarkUrl)) {
            // 没有角标地址时隐藏
            setVisibility(GONE);
        } else {
            markImage.setImageUrl(show.cornerMarkUrl);
            setVisibility(VISIBLE);
        }
    }

    public AsyncImageView getInnerImageView()
    {
        // Returns the same view as the public markImage field.
        return markImage;
    }
}
