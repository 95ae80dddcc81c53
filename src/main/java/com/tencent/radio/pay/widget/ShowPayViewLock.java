package com.tencent.radio.pay.widget;

import EVBEBEX.ItemStatus;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.model.program.RichProgramShow;

/**
 * 单集付费锁：按节目（单集）维度显示锁和价格，已购买、免费或无付费信息时隐藏。
 */
public class ShowPayViewLock extends PayMarkView {

    private TextView priceText;
    private View lockIcon;

    public ShowPayViewLock(Context context) {
        super(context);
        initViews();
    }

    public ShowPayViewLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.radio_show_item_pay_lock, this);
        lockIcon = findViewById(R.id.radio_item_lock);
        priceText = (TextView) findViewById(R.id.radio_item_lock_text);
    }

    /**
     * Only an album show carries pay info: its show and album are bound by show (pay mode 1),
     * with the show's ItemStatus when the program already has it. Other programs get no lock.
     */
    public void bindProgram(IProgram program) {
        ShowInfo showInfo = program instanceof ProgramShow ? ((ProgramShow) program).getShowInfo() : null;
        if (showInfo == null || showInfo.show == null) {
            reset();
            return;
        }
        ItemStatus itemStatus = program instanceof RichProgramShow ? ((RichProgramShow) program).getShowPayStatus() : null;
        bindItem(showInfo.album, showInfo.show, 1, itemStatus);
    }

    public void setProgram(IProgram program) {
        bindProgram(program);
    }

    /**
     * 需要购买（任一维度）或可广告解锁时为锁定。
     */
    public boolean isLocked() {
        PayStatus state = getState();
        return state == PayStatus.STATE_NEED_PAY || state == PayStatus.STATE_OTHER_PAY_TYPE
                || state == PayStatus.STATE_ADV_UNLOCK;
    }

    @Override
    public void showPayMask() {
        showLock(true);
    }

    @Override
    public void showLockMask() {
        showLock(false);
    }

    @Override
    public void showPurchaseMask() {
        setVisibility(View.GONE);
    }

    @Override
    public void showFreeMask() {
        setVisibility(View.GONE);
    }

    @Override
    public void hideMask() {
        setVisibility(View.GONE);
    }

    @Override
    public void clearMask() {
        setVisibility(View.GONE);
    }

    private void showLock(boolean withPrice) {
        setVisibility(View.VISIBLE);
        lockIcon.setVisibility(View.VISIBLE);
        if (withPrice) {
            priceText.setText(getContext().getString(R.string.pay_info_format_price, String.valueOf(getRealPrice())));
            priceText.setVisibility(View.VISIBLE);
        } else {
            priceText.setVisibility(View.GONE);
        }
    }
}
