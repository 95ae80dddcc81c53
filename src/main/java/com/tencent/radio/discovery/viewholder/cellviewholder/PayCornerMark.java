/*
 * Corner badge that shows a pay-state drawable as its image when PayMarkView callbacks ask for
 * one. Otherwise it falls back to the album's own corner mark, loaded from its URL. bindMarkInfo
 * chooses what to bind: a show takes precedence and is bound with its album and 1, an album alone
 * is bound with no show and 0, and a null MarkInfo hides the badge. clearMask and reset both go
 * through loadCornerMark, which reads the album back through getAlbum.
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

public class PayCornerMark extends PayMarkView
{
    public AsyncImageView markImage;

    public PayCornerMark(Context context) {
        super(context);
        initView();
    }

    public PayCornerMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        inflate(getContext(), R.layout.radio_item_corner_mark, this);
        markImage = (AsyncImageView) findViewById(R.id.item_corner_mark);
        markImage.setImageDrawable(new ColorDrawable(0));
    }

    public void bindMarkInfo(MarkInfo markInfo)
    {
        // A MarkInfo whose show and album are both null matches no branch and leaves the badge as
        // it was.
        if (markInfo == null) {
            setVisibility(GONE);
        } else if (markInfo.show != null) {
            // 优先显示单集付费信息
            super.bindItem(markInfo.album, markInfo.show, 1, null);
        } else if (markInfo.album != null) {
            super.bindItem(markInfo.album, null, 0, null);
        }
    }

    protected boolean checkPrice(int price)
    {
        // Same as price >= 0: 0 and 5 pass, -1 fails.
        return price == 0 ? true : price > 0;
    }

    @Override
    public int getOriginPrice()
    {
        // Always 0, as is the discount price below.
        return 0;
    }

    @Override
    public int getDiscountPrice()
    {
        return 0;
    }

    @Override
    public void showPayMask()
    {
        // Replaces the transparent placeholder image set in initView.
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
        // Clearing the pay state shows the album's corner mark instead of hiding the badge.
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
        // No album, or a null or empty cornerMarkUrl, hides the badge; any other URL is loaded and
        // shown.
        if (getAlbum() == null || TextUtils.isEmpty(getAlbum().cornerMarkUrl)) {
            // 没有角标地址时隐藏
            setVisibility(GONE);
        } else {
            markImage.setImageUrl(getAlbum().cornerMarkUrl);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Plain holder for bindMarkInfo; either field may be null.
     */
    public static class MarkInfo
    {
        public Show show;
        public Album album;

        public MarkInfo(Album album, Show show) {
            this.album = album;
            this.show = show;
        }
    }
}
