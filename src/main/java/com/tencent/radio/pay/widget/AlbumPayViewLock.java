/*
 * Overlays a lock icon and a price label on a show item, inflated from a layout in both
 * constructors. Unpaid items show the price, using the discount price when PayUtils reports the
 * item status as discounted. Locked and purchased items hide the whole view, free items keep the
 * lock icon with the price slot left invisible, and clearMask shows a message that pay info could
 * not be found.
 */
package com.tencent.radio.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.radio.R;
import zalrenix.PayUtils;
import zalrenix.RadioUtil;

public class AlbumPayViewLock extends PayMarkView
{
    private TextView priceText;
    private View lockIcon;

    public AlbumPayViewLock(Context context)
    {
        super(context);
        initViews();
    }

    public AlbumPayViewLock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private void initViews()
    {
        inflate(getContext(), R.layout.radio_show_item_pay_lock, this);
        lockIcon = this.findViewById(R.id.radio_item_lock);
        priceText = (TextView) this.findViewById(R.id.radio_item_lock_text);
    }

    @Override
    public void showPayMask()
    {
        this.setVisibility(View.VISIBLE);
        // The int price is widened to float before formatting, so a price of 3 is written into the
        // format string as "3.0".
        float price = PayUtils.isDiscounted(getItemStatus()) ? getDiscountPrice() : getOriginPrice();
        String formatPrice = String.format(RadioUtil.getString(R.string.pay_info_format_price), String.valueOf(price));
        priceText.setText(formatPrice);
        priceText.setVisibility(View.VISIBLE);
        lockIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLockMask()
    {
        this.setVisibility(View.GONE);
    }

    @Override
    public void showPurchaseMask()
    {
        this.setVisibility(View.GONE);
    }

    @Override
    public void showFreeMask()
    {
        this.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the label's space, so the lock icon stays where it is
        // in the pay state.
        priceText.setVisibility(View.INVISIBLE);
        lockIcon.setVisibility(View.VISIBLE);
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
        this.setVisibility(View.VISIBLE);
        priceText.setText(R.string.pay_error_cant_find_payinfo);
        priceText.setVisibility(View.VISIBLE);
        lockIcon.setVisibility(View.VISIBLE);
    }
}
