/*
 * Models the dialog shown when the balance is too low, filling the inherited text fields from
 * string resources and recording a report entry when it is created. The buy button notifies the
 * action listener, opens BuyJinDouDialogActivity and records another report entry.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.pay.ui.BuyJinDouDialogActivity;

public class BalanceNotEnoughViewModel extends AutoPurchaseDialogViewModel
{
    public BalanceNotEnoughViewModel(@NonNull Context context)
    {
        super(context);
        this.title.set(RadioUtil.getString3(R.string.auto_purchase_balance_not_enough_title));
        this.description.set(RadioUtil.getString3(R.string.auto_purchase_balance_not_enough_desc));
        this.buttonText.set(RadioUtil.getString3(R.string.auto_purchase_balance_not_enough_button));
        this.subtitle.set(null);
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1("367", null));
    }

    public void setAlbumCover(ShowInfo showInfo)
    {
        // Leaves cover unchanged when showInfo or its album is null; otherwise it picks the cover
        // URL variant for the three-in-a-row image type.
        if (showInfo != null && showInfo.album != null)
        {
            this.cover.set(RadioUtil.getPictureUrlByType(showInfo.album.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        }
    }

    @Override
    public void onConfirmClick(View v)
    {
        super.onConfirmClick(v);
        if (this.actionListener != null)
        {
            this.actionListener.onActionTriggered();
        }
    }

    @Override
    public void onBuyClick(View v)
    {
        // Calls the parent's onCancelClick, not onBuyClick, before notifying the listener.
        super.onCancelClick(v);
        if (this.actionListener != null)
        {
            this.actionListener.onActionTriggered();
        }

        // The cast requires getContext to return an Activity; any other Context makes it throw
        // ClassCastException.
        BuyJinDouDialogActivity.gotoBuyJinDouDialogActivity((Activity) getContext(), 0);
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("367", "1"));
    }
}
