/*
 * Shows an item's pay state on album list rows as a background badge. Unpaid, locked and cleared
 * states all use the same pay badge, purchased and free items each get their own badge, and
 * hideMask removes the view from layout. Prices are not displayed here, so both price getters
 * return 0.
 */
package com.tencent.radio.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.radio.R;

public class AlbumListPayMask extends PayMarkView
{
    public AlbumListPayMask(Context context)
    {
        super(context);
    }

    public AlbumListPayMask(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public int getOriginPrice()
    {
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
        this.setBackgroundResource(R.drawable.radio_mask_superscript_pay50);
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLockMask()
    {
        this.setBackgroundResource(R.drawable.radio_mask_superscript_pay50);
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPurchaseMask()
    {
        this.setBackgroundResource(R.drawable.radio_mask_superscript_purchased50);
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFreeMask()
    {
        this.setBackgroundResource(R.drawable.radio_mask_superscript_free50);
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMask()
    {
        this.setVisibility(View.GONE);
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public void clearMask()
    {
        // Clearing shows the pay badge again rather than hiding the view.
        this.setBackgroundResource(R.drawable.radio_mask_superscript_pay50);
        this.setVisibility(View.VISIBLE);
    }
}
