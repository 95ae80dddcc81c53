/*
 * Inflates the pay-success dialog layout into a transparent FrameLayout and exposes setters that
 * attach click listeners to its share, listen and cancel controls. The controls are looked up once
 * during construction, so each setter only forwards its listener to the matching control.
 */
package com.tencent.radio.pay.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tencent.radio.R;

public class PayOutShareView extends FrameLayout
{
    private Button shareButton;
    private Button listenButton;
    private View cancelButton;

    public PayOutShareView(Context context)
    {
        super(context);
        this.setBackgroundResource(R.drawable.transparent);
        initViews(context);
    }

    private void initViews(Context context)
    {
        View dialogViewWrapper = LayoutInflater.from(context).inflate(R.layout.radio_pay_success_dialog, this);

        shareButton = (Button) dialogViewWrapper.findViewById(R.id.pay_success_dialog_share_btn);
        listenButton = (Button) dialogViewWrapper.findViewById(R.id.pay_success_dialog_listen_btn);
        // Cancel is held as a plain View, so the layout may use any view type for it.
        cancelButton = dialogViewWrapper.findViewById(R.id.pay_success_dialog_cancel);
    }

    public void setOnShareClickListenre(OnClickListener listener)
    {
        shareButton.setOnClickListener(listener);
    }

    public void setOnListenClickListenre(OnClickListener listener)
    {
        listenButton.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(OnClickListener listener)
    {
        cancelButton.setOnClickListener(listener);
    }
}
