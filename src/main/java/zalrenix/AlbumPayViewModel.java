/*
 * Keeps the pay state of an album shown in the detail action bar. bindAlbum installs a status
 * listener that posts a BoolData event saying whether payment is needed, then loads the album's
 * pay status through the base class. The buy click hands the current status to PayUtils, which
 * calls back into the report, buy, retry, status-aware buy or info-error handler. Pay outcomes
 * toggle payButtonVisible: it is hidden after success or timeout and shown after failure.
 */
package zalrenix;

import EVBEBEX.Album;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.R;

public class AlbumPayViewModel extends PayItemViewModel
{
    public ObservableBoolean payButtonVisible = new ObservableBoolean(false);
    public ObservableBoolean payEnabled = new ObservableBoolean(false);
    // True while the action bar shows the album title (header collapsed).
    public ObservableBoolean visible = new ObservableBoolean(false);
    private Album album;
    private String sourceInfo;

    public AlbumPayViewModel(@NonNull Context context, String sourceInfo)
    {
        super(context);
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void onPayCancel()
    {
        // Cancelling only ends the loading state and skips the base class handling.
        this.isLoading.set(false);
    }

    @Override
    public void onPaySuccess()
    {
        super.onPaySuccess();
        this.payButtonVisible.set(false);
    }

    @Override
    public void onPayFailed()
    {
        super.onPayFailed();
        this.payButtonVisible.set(true);
    }

    @Override
    public void onPayTimeout()
    {
        super.onPayTimeout();
        // After the base timeout handling, the success path runs as well, so the pay button is
        // hidden.
        onPaySuccess();
    }

    public void bindAlbum(@NonNull Album album)
    {
        this.album = album;
        // The listener is installed before the load starts, so any status the load reports is
        // posted.
        setPayStatusListener(payStatus ->
                EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.BoolData(PayUtils.needsPayment(payStatus))));

        super.loadItemWithStatus(this.album, null, 0, null);
    }

    public void onBuyClick(View view)
    {
        PayUtils.handlePayAction(getContext(), getPayStatus(), new PayActionCallback.Listener()
        {
            @Override
            public void onReport()
            {
                AlbumPurchaseHelper.reportPurchaseClick(album, getItemStatus());
            }

            @Override
            public void onBuy()
            {
                AlbumPurchaseHelper.showBuyDialog(getContext(), album, getItemStatus(), sourceInfo);
            }

            @Override
            public void onRetry()
            {
                // A retry opens the same buy dialog as onBuy.
                onBuy();
            }

            @Override
            public void onBuyWithStatus()
            {
                AlbumPurchaseHelper.showBuyDialogWithStatus(getContext(), album, getItemStatus(), sourceInfo);
            }

            @Override
            public void onInfoError()
            {
                BannerTips.showWarningTip(getContext(), R.string.pay_album_btn_info_error);
            }
        });
    }
}
