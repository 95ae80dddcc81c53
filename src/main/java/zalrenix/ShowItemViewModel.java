/*
 * Row model for one show in a selectable list that also tracks downloads. bindShow fills the
 * title, size text and download state, then subscribes this object to ShowObserverManager so the
 * ShowDownloadListener callbacks feed status codes into updateDownloadState. Checkbox state lives
 * in checked and checkIcon and is flipped by onCheckClick, which forwards each change to an
 * optional SelectionListener. The pay callbacks write priceText and the purchase marker.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

public class ShowItemViewModel extends PayItemViewModel implements ShowDownloadListener {
    /**
     * Used for themed drawables and tips.
     */
    private Context context2;
    private int sourceIndex;
    private String sourceTag;
    private ShowInfo showInfo;
    private SelectionListener selectionListener;
    public final ObservableField<String> titleText = new ObservableField();
    public final ObservableField<String> timeText = new ObservableField();
    public final ObservableField<String> priceText = new ObservableField();
    public final ObservableField<String> statusText = new ObservableField();
    public final ObservableBoolean isDownloading = new ObservableBoolean();
    public final ObservableBoolean checkVisible = new ObservableBoolean();
    public final ObservableBoolean checkEnabled = new ObservableBoolean();
    public final ObservableField<Drawable> downloadIcon = new ObservableField();
    public final ObservableField<Drawable> checkIcon = new ObservableField();
    public final ObservableBoolean checked = new ObservableBoolean();
    public final ObservableField<IProgram> program = new ObservableField();
    public final ObservableField<PayStatus> payStatus = new ObservableField();
    public final ObservableField<Drawable> purchaseIcon = new ObservableField();
    public final ObservableField<String> purchaseText = new ObservableField();
    /**
     * True while subscribed, so a rebind unsubscribes first.
     */
    private boolean registered = false;
    /**
     * Set only by onPaySuccess and passed along with every selection callback.
     */
    protected boolean priceReady = false;
    /**
     * Passed to ShowInfoUtil.getShowFileId when timeText is built, so it must be set before
     * bindShow to take effect.
     */
    private boolean showDuration = true;
    /**
     * When false, rows without a download status get a hidden, disabled checkbox.
     */
    private boolean selectable = true;

    public ShowItemViewModel(@NonNull Context context) {
        super(context);
        this.context2 = context;
    }

    /**
     * A null show still stores showInfo, index and tag, but leaves every observable unchanged and
     * does not subscribe. checked is set before updateDownloadState so that the default branch
     * picks the matching icon. The downloading and downloaded branches clear it again when a
     * selection listener is set.
     */
    public void bindShow(@NonNull ShowInfo showInfo, boolean checked, int sourceIndex, String sourceTag, int totalSize) {
        this.showInfo = showInfo;
        this.sourceIndex = sourceIndex;
        this.sourceTag = sourceTag;
        Show show = showInfo.show;
        if(show != null) {
            this.checked.set(checked);
            this.titleText.set(show.name);
            this.timeText.set(DataSizeFormatter.formatSize(ShowInfoUtil.getShowFileId(showInfo, this.showDuration)));
            // getPlayCount returns DownloadManager2's display status, which selects the download
            // state.
            this.updateDownloadState(showInfo, getPlayCount(show));
            this.subscribeShow(show);
            this.program.set(new ProgramShow(showInfo));
            // The private marker is only updated for the signed-in user's own shows; for other
            // shows purchaseIcon and purchaseText keep their previous values.
            if(RadioContext.getInstance().getAccountContext().isCurrentUser(show.owner)) {
                this.updatePrivateState(show.authorityType == 1);
            }

            super.loadItemWithStatus(null, show, 1, null);
        }

    }

    @Override
    public void onBalanceChanged() {
        // The price is formatted from getPayType before the base class handles the change.
        this.priceText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price, new Object[]{Integer.valueOf(this.getPayType())}));
        super.onBalanceChanged();
    }

    @Override
    public void onLoadEnd() {
        // Shows a fixed literal text once loading ends.
        this.priceText.set("No Data");
    }

    @Override
    public void onPaySuccess() {
        this.priceText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price, new Object[]{Integer.valueOf(this.getPayType())}));
        this.priceReady = true;
    }

    @Override
    public void onPayFailed() {
        // Sets the purchased icon and the bought text; priceText is left as it is.
        Drawable icon = ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_btn_purchased_whitesmall);
        this.purchaseIcon.set(icon);
        this.purchaseText.set(RadioUtil.getString(R.string.bought));
    }

    @Override
    public void onPayCancel() {
        // Cancel, timeout and showLoading all clear the price text.
        this.priceText.set(null);
    }

    @Override
    public void onOrderChanged() {
        this.priceText.set(RadioUtil.getString(R.string.gift_free));
    }

    @Override
    public void onPayTimeout() {
        this.priceText.set(null);
    }

    @Override
    public void showLoading() {
        this.priceText.set(null);
    }

    @Override
    public void hideLoading() {
        // Debug builds show a literal marker; other builds clear the price.
        if(RadioAppDelegate.getInstance().getAppConfig().isDebug()) {
            this.priceText.set("error status");
        } else {
            this.priceText.set(null);
        }

    }

    /**
     * false clears both fields, which also removes a purchased marker set earlier.
     */
    private void updatePrivateState(boolean isPrivate) {
        if(isPrivate) {
            Drawable icon = ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_btn_private_whitesmall);
            this.purchaseIcon.set(icon);
            this.purchaseText.set(RadioUtil.getString(R.string.accessibility_private));
        } else {
            this.purchaseIcon.set(null);
            this.purchaseText.set("");
        }

    }

    /**
     * Maps a status code to the checkbox and download UI: 0, 1 and 2 show downloading, 3, 5, 257
     * and 258 show downloaded, and any other code, such as the 4 sent by onCancel, falls to the
     * selectable state. In the first two groups checked is cleared only when a selection listener
     * is set, and the listener is not notified. The default branch hides the checkbox when
     * selection is off or control bit 1 is set, and otherwise shows the icon that matches checked.
     */
    private void updateDownloadState(@NonNull ShowInfo showInfo, int recordStatus) {
        Show show = showInfo.show;
        switch(recordStatus) {
            case 0:
            case 1:
            case 2:
                this.checkVisible.set(false);
                this.checkEnabled.set(false);
                this.checkIcon.set(ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_ic_checkbox_disable_white));
                this.isDownloading.set(true);
                this.statusText.set(RadioUtil.getString(R.string.album_detail_downloading));
                this.downloadIcon.set(ThemeUtils.getDrawable(this.context2, R.drawable.ic_download_white24));
                if(null != this.selectionListener) {
                    this.checked.set(false);
                }
                break;
            case 3:
            case 5:
            case 257:
            case 258:
                this.checkVisible.set(false);
                this.checkEnabled.set(false);
                this.checkIcon.set(ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_ic_checkbox_disable_white));
                this.isDownloading.set(true);
                this.statusText.set(RadioUtil.getString(R.string.album_detail_downloaded));
                this.downloadIcon.set(ThemeUtils.getDrawable(this.context2, R.drawable.ic_downloaded_small));
                if(null != this.selectionListener) {
                    this.checked.set(false);
                }
                break;
            default:
                if(!this.selectable || RadioUtil.hasControlBit1Show(show)) {
                    this.checkVisible.set(false);
                    this.checkEnabled.set(false);
                    this.checkIcon.set(ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_ic_checkbox_disable_white));
                    this.isDownloading.set(false);
                } else {
                    this.checkVisible.set(true);
                    this.checkEnabled.set(true);
                    if(this.checked.get()) {
                        this.checkIcon.set(ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_ic_checkbox_selected));
                    } else {
                        this.checkIcon.set(ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_ic_checkbox_normal));
                    }

                    this.isDownloading.set(false);
                }
        }

    }

    public void onCheckClick(View v) {
        if(!this.checkVisible.get()) {
            if(RadioUtil.hasControlBit2(this.showInfo)) {
                BannerTips.showInfoTip(this.context2, R.string.warning_no_copyright_for_download);
            } else if(RadioUtil.hasControlBit1(this.showInfo)) {
                BannerTips.showInfoTip(v.getContext(), R.string.download_forbidden);
            }

        } else {
            if(this.checked.get()) {
                this.checked.set(false);
                this.checkIcon.set(ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_ic_checkbox_normal));
            } else {
                this.checked.set(true);
                this.checkIcon.set(ThemeUtils.getAttrDrawable(this.context2, R.attr.skin_ic_checkbox_selected));
            }

            if(null != this.selectionListener) {
                this.selectionListener.onSelectionChanged(this.checked.get(), this.sourceIndex, this.sourceTag, RadioUtil.getShowId(this.showInfo), this.getPayType(), this.priceReady);
            }

        }
    }

    /**
     * Any earlier registration is dropped first; a null show then leaves the row unsubscribed.
     */
    private void subscribeShow(@Nullable Show show) {
        if(this.registered) {
            this.unsubscribeShow();
        }

        if(show != null) {
            ShowObserverManager.getInstance().fetchShow(show, this);
            this.registered = true;
        }

    }

    /**
     * Calls fetchAllShows with this listener and clears registered, so subscribeShow skips it
     * until the next registration.
     */
    private void unsubscribeShow() {
        ShowObserverManager.getInstance().fetchAllShows(this);
        this.registered = false;
    }

    private static int getPlayCount(Show show) {
        return DownloadManager2.getInstance().getDisplayStatus(show.showID);
    }

    /**
     * Each download callback ignores showID and maps to a fixed status code; before the first
     * bindShow sets showInfo they do nothing.
     */
    @Override
    public void onPrepare(String showID) {
        if(this.showInfo != null) {
            this.updateDownloadState(this.showInfo, 0);
        }

    }

    @Override
    public void onRun(String showID) {
        if(this.showInfo != null) {
            this.updateDownloadState(this.showInfo, 1);
        }

    }

    @Override
    public void onProgress(String showID, long value, long max) {
    }

    @Override
    public void onSuccess(String showID, String filePath) {
        if(this.showInfo != null) {
            this.updateDownloadState(this.showInfo, 3);
        }

    }

    @Override
    public void onFailed(String showID, String errMsg) {
        if(this.showInfo != null) {
            this.updateDownloadState(this.showInfo, 5);
        }

    }

    @Override
    public void onCancel(String showID, String reason) {
        if(this.showInfo != null) {
            this.updateDownloadState(this.showInfo, 4);
        }

    }

    /**
     * With a listener set, updateDownloadState also clears checked on downloading and downloaded
     * rows.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Only read on the next updateDownloadState call; the current row is not refreshed.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setShowDuration(boolean showDuration) {
        this.showDuration = showDuration;
    }

    /**
     * Receives every checkbox flip made through onCheckClick.
     */
    public interface SelectionListener
    {
        void onSelectionChanged(boolean checked, int sourceIndex, String sourceTag, String showId, int payType, boolean priceReady);
    }
}
