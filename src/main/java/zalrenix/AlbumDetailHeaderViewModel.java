/*
 * Fills the album detail header's observable fields from an album-and-shows response and routes
 * the header's clicks. bindAlbum sets the text, cover and rank fields and picks one of two pay
 * view models from the pay status. It then decides the tip slot. For a followed album not updated
 * in over a day, the play history is scanned on a background executor: a played album gets the
 * update tip, and any other gets the advert. bindAlbum and that scan both synchronize on the
 * instance and share tipBindSeq, so only the latest bind writes the tip. The active pay view model
 * also receives header alpha changes and, when it is a PayInfo, unlock counts.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumAdvInfo;
import EVBEBEX.AlbumChargeStatusIcon;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetAlbumUnlockTimesRsp;
import EVBEBEX.PictureURL;
import EVBEBEX.User;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.local.albumdetail.LocalAlbumDetailFragment;
import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.profile.ui.UserProfileActivity;
import com.tencent.radio.ranking.ranklist.RankDetailActiveTabFragment;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AlbumDetailHeaderViewModel extends BaseViewModel
{
    private final String sourcePage;
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<DrawableTransformation> coverImage = new ObservableField(new ScaleTransformation(ScaleDrawable.ScaleType.CROP_START));
    public final ObservableField<BitmapTransform> coverBadge = new ObservableField();
    public final ObservableField<DrawableTransformation> coverCorner = new ObservableField(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));
    public final ObservableField<String> albumName = new ObservableField();
    public final ObservableField<String> score = new ObservableField();
    public final ObservableField<String> iconUrl = new ObservableField();
    public final ObservableBoolean isPaid = new ObservableBoolean();
    public final ObservableBoolean isPayRequired = new ObservableBoolean();
    public final ObservableField<String> anchorName = new ObservableField();
    public final ObservableField<String> creatorName = new ObservableField();
    public final ObservableField<String> playCount = new ObservableField();
    public final ObservableField<String> updateTime = new ObservableField();
    public final ObservableField<String> description = new ObservableField();
    public final ObservableField<String> updateTipText = new ObservableField();
    /**
     * Set to 1 for the update tip, 2 for an advert and 0 otherwise; onAdvClick branches on it.
     */
    public final ObservableInt tipType = new ObservableInt(0);
    public final ObservableField<String> tipTag = new ObservableField();
    public final ObservableBoolean followable = new ObservableBoolean();
    public final ObservableFloat headerAlpha = new ObservableFloat(1.0F);
    public final ObservableField<String> rankText = new ObservableField();
    /**
     * Created lazily by switchPayViewModel and then kept, like payHeaderViewModel, so switching
     * back reuses the same instance.
     */
    public ObservableField<PayInfo> normalHeaderViewModel = new ObservableField();
    public final ObservableField<AlbumVipPayViewModel> payHeaderViewModel = new ObservableField();
    public final TagViewModel chargeIconHolder = new TagViewModel();
    /**
     * Only onDrawableSet acts. For a tinted album it pushes a white-tinted copy to the target; in
     * any other case this callback leaves the target as it is.
     */
    public final DrawableLoader.Callback coverLoadListener = new DrawableLoader.Callback()
    {
        @Override
        public void onLoadStart(DrawableLoader paramTask) {}

        @Override
        public void onProgress(DrawableLoader paramTask, float paramFloat) {}

        @Override
        public void onDrawableSet(DrawableLoader paramTask, Drawable paramDrawable)
        {
            // tinted albums get the loaded image recolored white
            if ((AlbumDetailHeaderViewModel.this.album != null) && (AlbumDetailHeaderViewModel.this.album.isTinted == 1) && (paramDrawable != null))
            {
                Drawable localDrawable = ThemeUtils.tintDrawable(paramDrawable, RadioUtil.getColor(R.color.white), true);
                paramTask.getTarget().onDrawableReady(localDrawable, true);
            }
        }

        @Override
        public void onLoadCancelled(DrawableLoader paramTask) {}
    };
    private Album album;
    private AlbumAdvInfo advInfo;
    private User owner;
    private View.OnClickListener playClickListener;
    private View.OnClickListener followClickListener;
    private View.OnClickListener shareClickListener;
    private View.OnClickListener advClickListener;
    /**
     * The pay view model last selected by bindPayStatus; null until a response with an album pay
     * status arrives.
     */
    private AlbumDataCallback payViewModel;
    /**
     * Last cover URL applied; a bind with the same URL leaves the cover fields untouched.
     */
    private String coverUrl;
    /**
     * Incremented by each bind that passes the null check. A background history scan writes the
     * tip only if the value it captured is still the current one.
     */
    private int tipBindSeq;

    public AlbumDetailHeaderViewModel(@NonNull RadioBaseFragment paramRadioBaseFragment, String paramString)
    {
        super(paramRadioBaseFragment);
        this.sourcePage = paramString;
    }

    /**
     * Unlock counts only reach a PayInfo. While the pay view model is active, the
     * response is dropped.
     */
    public void bindUnlockTimes(@NonNull GetAlbumUnlockTimesRsp paramGetAlbumUnlockTimesRsp)
    {
        PayInfo localFreeHeaderViewModel = getFreeViewModel();
        if (localFreeHeaderViewModel != null)
            localFreeHeaderViewModel.setUnlockCount(paramGetAlbumUnlockTimesRsp.num);
    }

    public void bindChargeIcon(@Nullable AlbumChargeStatusIcon paramAlbumChargeStatusIcon)
    {
        this.chargeIconHolder.setIcon(paramAlbumChargeStatusIcon, false);
    }

    /**
     * Synchronized so it cannot interleave with the background tip check. A null album logs and
     * returns before anything changes. A null response is accepted: it skips pay status, keeps the
     * previous advInfo and clears the rank text. title receives the cover URL itself, and only
     * when that URL changes.
     */
    public synchronized void bindAlbum(GetAlbumAndShowRsp paramGetAlbumAndShowRsp, Album paramAlbum, String paramString)
    {
        if (paramAlbum == null)
        {
            Logger3.error("AlbumDetailHeaderViewModel", "the album is null");
            return;
        }
        if (paramGetAlbumAndShowRsp != null)
            this.advInfo = paramGetAlbumAndShowRsp.albumAdvInfo;
        bindPayStatus(paramGetAlbumAndShowRsp);
        this.album = paramAlbum;
        this.owner = paramAlbum.owner;
        this.albumName.set(paramAlbum.name);
        // A missing owner and an empty nickname both clear anchorName.
        String str = this.owner != null ? this.owner.nickname : "";
        this.anchorName.set(TextUtils.isEmpty(str) ? null : RadioUtil.getFormattedString(R.string.album_anchor_name, new Object[] { str }));
        this.creatorName.set(TextUtils.isEmpty(paramString) ? null : RadioUtil.getFormattedString(R.string.album_creater_name, new Object[] { paramString }));
        String str1 = RadioUtil.getPictureUrlByType(paramAlbum.cover, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);
        if (!TextUtils.equals(str1, this.coverUrl))
        {
            this.coverUrl = str1;
            this.coverBadge.set(new BlurTransformation(20, 100));
            this.title.set(this.coverUrl);
        }
        this.score.set(RadioUtil.formatScore(paramAlbum.score));
        // Shown only when positive; 0 or a negative count clears it.
        if (paramAlbum.lPlayNum > 0L)
            this.playCount.set(RadioUtil.getFormattedString(R.string.album_detail_play_count, new Object[] { RadioUtil.formatCount(paramAlbum.lPlayNum) }));
        else
            this.playCount.set(null);
        // updateTime is in seconds and is scaled to milliseconds for formatting. When it is above
        // 0, a followable album shows the update date and any other album shows the finished text;
        // 0 or less gives an empty string rather than null.
        String str2 = paramAlbum.updateTime > 0
                ? (paramAlbum.isAllowFollowed == 1
                ? String.format(RadioUtil.getString(R.string.album_detail_update_time), RadioUtil.formatDateKey(1000L * paramAlbum.updateTime))
                : RadioUtil.getString(R.string.album_detail_end)) : "";
        this.updateTime.set(str2);
        String str3 = paramAlbum.desc;
        if (!TextUtils.isEmpty(str3))
            this.description.set(str3);
        else
            this.description.set(null);
        Map<Integer, PictureURL> localMap = paramAlbum.mapIconUrl;
        // When the album has no icon map, iconUrl keeps the value from an earlier bind; otherwise
        // the entry under key 1 decides it.
        if (localMap != null)
        {
            PictureURL localPictureURL = localMap.get(1);
            if ((localPictureURL != null) && (!TextUtils.isEmpty(localPictureURL.url)))
                this.iconUrl.set(localPictureURL.url);
            else
                this.iconUrl.set(null);
        }
        // True when either the album or the show pay status counts as free or discount; a null
        // response passes null for both.
        this.isPaid.set(ItemStatusUtil.isFreeOrDiscount(paramGetAlbumAndShowRsp != null ? paramGetAlbumAndShowRsp.payAlbumStatus : null)
                || ItemStatusUtil.isFreeOrDiscount(paramGetAlbumAndShowRsp != null ? paramGetAlbumAndShowRsp.payShowStatus : null));
        bindRankInfo(paramGetAlbumAndShowRsp);
        // Captured before the async work so the scan can tell whether a newer bind came after it.
        final int i = ++this.tipBindSeq;
        // a followed album without updates for more than a day may show the update tip instead of the advert
        if ((paramAlbum.isAllowFollowed == 1) && (TimeCheckManager.getInstance().getServerTimeMillis() - 1000L * paramAlbum.updateTime > TimeUnit.DAYS.toMillis(1L)))
        {
            // Worked case for the condition above: an updateTime of 1,000 s is 1,000,000 ms. With
            // a server time of 90,000,000 ms the gap is 89,000,000, which exceeds one day
            // (86,400,000 ms), so the history is scanned.
            String str4 = paramAlbum.albumID;
            RadioContext.getInstance().getExecutor().submit(() -> {
                boolean bool1 = false;
                for (ShowHistoryBiz.HistoryEntry localEntry : PlayControllerImpl.getInstance().getShowHistory())
                {
                    if (TextUtils.equals(localEntry.containerId, str4))
                    {
                        bool1 = true;
                        break;
                    }
                }
                synchronized (this)
                {
                    // a scan from an earlier bind leaves the tip alone
                    if (i != this.tipBindSeq)
                        return;
                    // A matching history entry shows the update tip and adds an exposure record;
                    // with no match, the advert is decided instead.
                    if (bool1)
                    {
                        this.updateTipText.set(RadioUtil.getString(R.string.album_update_tip));
                        this.tipType.set(1);
                        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildExposureRecord("307", "24"));
                        return;
                    }
                    bindAdvert();
                }
            });
        }
        else
        {
            // A not-followable album, or one updated within a day, gets its advert decided at once
            // on the calling thread.
            bindAdvert();
        }
        bindChargeIcon(paramAlbum.chargeIcon);
    }

    /**
     * Returns early, keeping the current pay view model, when there is no response or no album pay
     * status. bool is true when the album status is free or discount, or when the show status is
     * discount and the album can be bought by show. true selects AlbumVipPayViewModel and false
     * selects PayInfo, and the selected model then receives the response.
     */
    private void bindPayStatus(GetAlbumAndShowRsp paramGetAlbumAndShowRsp)
    {
        if ((paramGetAlbumAndShowRsp == null) || (paramGetAlbumAndShowRsp.payAlbumStatus == null))
        {
            Logger3.error("AlbumDetailHeaderViewModel", "bindPayViewModel: rsp == null || rsp.payAlbumStatus == null");
            return;
        }
        boolean bool = (ItemStatusUtil.isFree(paramGetAlbumAndShowRsp.payAlbumStatus)) || (ItemStatusUtil.isDiscountType(paramGetAlbumAndShowRsp.payAlbumStatus))
                || ((ItemStatusUtil.isDiscountType(paramGetAlbumAndShowRsp.payShowStatus)) && (AlbumPurchaseTypeUtil.canBuyByShow(paramGetAlbumAndShowRsp.payAlbumStatus)));
        this.isPayRequired.set(bool);
        switchPayViewModel(bool);
        this.payViewModel.onAlbumLoaded(paramGetAlbumAndShowRsp);
    }

    /**
     * Each kind is created at most once and then reused, and when the selection changes the
     * outgoing model gets onRefreshComplete. Example: a first bind with false creates PayInfo. A
     * later bind with true creates AlbumVipPayViewModel and completes PayInfo, and from then on
     * getFreeViewModel returns null.
     */
    private void switchPayViewModel(boolean paramBoolean)
    {
        AlbumDataCallback localAlbumDataCallback;
        if (paramBoolean)
        {
            if (this.payHeaderViewModel.get() == null)
                this.payHeaderViewModel.set(new AlbumVipPayViewModel(getContext(), this.sourcePage));
            localAlbumDataCallback = this.payHeaderViewModel.get();
        }
        else
        {
            if (this.normalHeaderViewModel.get() == null)
                this.normalHeaderViewModel.set(new PayInfo(getContext(), this.sourcePage));
            localAlbumDataCallback = this.normalHeaderViewModel.get();
        }
        if (this.payViewModel != localAlbumDataCallback)
        {
            if (this.payViewModel != null)
                this.payViewModel.onRefreshComplete();
            this.payViewModel = localAlbumDataCallback;
        }
    }

    private void bindRankInfo(GetAlbumAndShowRsp paramGetAlbumAndShowRsp)
    {
        // The rank line needs rank info in the response and bit 128 set in albumMask; otherwise it
        // is cleared. It reads this.album, which bindAlbum assigns before calling this.
        if ((paramGetAlbumAndShowRsp != null) && (paramGetAlbumAndShowRsp.activeRankInfo != null) && (BitFlagUtils.hasFlag(this.album.albumMask, 128)))
            this.rankText.set(RadioUtil.getFormattedString(R.string.rank_number_format, new Object[] { RankCountFormatter.INSTANCE.formatCountCapped500(paramGetAlbumAndShowRsp.activeRankInfo.rankNumOfMon) }));
        else
            this.rankText.set(null);
    }

    /**
     * Also forwards the alpha to the active pay view model, if there is one.
     */
    public void setHeaderAlpha(float paramFloat)
    {
        Logger3.debug("AlbumDetailHeaderViewModel", "alpha=" + paramFloat);
        this.headerAlpha.set(paramFloat);
        if (this.payViewModel != null)
            this.payViewModel.onOffsetChanged(paramFloat);
    }

    /**
     * An advert with text sets the tip text, tag and exposure report. Anything else sets tipType 0
     * but leaves updateTipText from an earlier bind.
     */
    private void bindAdvert()
    {
        // adverts pointing at the current album are not shown
        if ((this.advInfo != null) && (this.advInfo.advText != null) && (!TextUtils.equals(this.album.albumID, getAlbumIdFromAdv(this.advInfo))))
        {
            this.updateTipText.set(this.advInfo.advText);
            this.tipType.set(2);
            this.tipTag.set(this.advInfo.tagText);
            AdvertiseReporter.INSTANCE.reportExposure("307", "26", this.advInfo.advertiseReportInfo);
        }
        else
        {
            this.tipType.set(0);
        }
    }

    /**
     * Returns null when the advert has no action or scheme; bindAdvert then treats the advert as
     * pointing elsewhere.
     */
    @Nullable
    private String getAlbumIdFromAdv(@NonNull AlbumAdvInfo paramAlbumAdvInfo)
    {
        if ((paramAlbumAdvInfo.action == null) || (paramAlbumAdvInfo.action.scheme == null))
            return null;
        return RadioUtil.extractRegexGroup(paramAlbumAdvInfo.action.scheme.schemeURL, "albumid=");
    }

    /**
     * Ends the active pay view model's refresh but keeps the reference, so later alpha changes
     * still reach it.
     */
    public void releaseCurrentViewModel()
    {
        if (this.payViewModel != null)
            this.payViewModel.onRefreshComplete();
    }

    /**
     * Null when the active model is AlbumVipPayViewModel or none has been set.
     */
    public PayInfo getFreeViewModel()
    {
        return this.payViewModel instanceof PayInfo ? (PayInfo) this.payViewModel : null;
    }

    /**
     * Needs a live fragment, an owner and an album. The report builder depends on the fragment
     * type; other fragment types only open the profile.
     */
    public void onOwnerClick(View paramView)
    {
        if (!RadioUtil.isAlive(this.fragment))
        {
            Logger3.error("AlbumDetailHeaderViewModel", "fragment is not alive or null");
        }
        else if ((this.owner != null) && (this.album != null))
        {
            UserProfileActivity.startProfileFragment(this.fragment, this.owner);
            if ((this.fragment instanceof AlbumDetailFragment))
                BizReportManager.getInstance().addRecord(StatReporter.buildAlbumRecord("3", this.album.albumID, null));
            else if ((this.fragment instanceof LocalAlbumDetailFragment))
                BizReportManager.getInstance().addRecord(StatReporter.buildLocalAlbumRecord("3", this.album.albumID, null));
        }
        else
        {
            Logger3.error("AlbumDetailHeaderViewModel", "owner is null or album is null");
        }
    }

    public void onPlayClick(View paramView)
    {
        if (this.playClickListener != null)
            this.playClickListener.onClick(paramView);
    }

    public void onFollowClick(View paramView)
    {
        if (this.followClickListener != null)
            this.followClickListener.onClick(paramView);
    }

    public void onShareClick(View paramView)
    {
        if (this.shareClickListener != null)
            this.shareClickListener.onClick(paramView);
    }

    /**
     * tipType 1 goes to advClickListener and does nothing when none is set. tipType 2 runs the
     * advert action when a context and an action exist, and reports the click whenever advInfo is
     * set. tipType 0 does nothing.
     */
    public void onAdvClick(View paramView)
    {
        if ((this.advClickListener != null) && (this.tipType.get() == 1))
        {
            this.advClickListener.onClick(paramView);
        }
        else if (this.tipType.get() == 2)
        {
            Context localContext = getContext();
            if ((localContext != null) && (this.advInfo != null) && (this.advInfo.action != null))
                RadioContext.getInstance().getFileManager().handleAction(localContext, this.advInfo.action);
            if (this.advInfo != null)
                AdvertiseReporter.INSTANCE.reportClick("307", "26", this.advInfo.advertiseReportInfo);
        }
    }

    /**
     * Needs an album with a non-empty ID. The ID is passed to the rank page under KEY_ALBUM_ID and
     * recorded with item type 1.
     */
    public void onRankClick(View paramView)
    {
        if ((this.album == null) || (TextUtils.isEmpty(this.album.albumID)))
            return;
        Bundle localBundle = new Bundle();
        localBundle.putString("KEY_ALBUM_ID", this.album.albumID);
        this.fragment.startFragment(RankDetailActiveTabFragment.class, localBundle);
        DoReportV2Record localDoReportV2Record = ReportRecordFactory2.buildRecord("307", "27");
        ReportFieldUtil.putItemType(localDoReportV2Record, "1", this.album.albumID);
        BizReportManager.getInstance().addRecord(localDoReportV2Record);
    }

    public void setPlayClickListener(View.OnClickListener paramOnClickListener)
    {
        this.playClickListener = paramOnClickListener;
    }

    public void setFollowClickListener(View.OnClickListener paramOnClickListener)
    {
        this.followClickListener = paramOnClickListener;
    }

    public void setShareClickListener(View.OnClickListener paramOnClickListener)
    {
        this.shareClickListener = paramOnClickListener;
    }

    public void setAdvClickListener(View.OnClickListener paramOnClickListener)
    {
        this.advClickListener = paramOnClickListener;
    }
}
