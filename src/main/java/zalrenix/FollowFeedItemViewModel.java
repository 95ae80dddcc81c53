/*
 * Holds the observable fields for one entry of a follow feed: who posted, when, a summary, and an
 * updated album taken from the entry's first item, with its cover and an unread-count badge.
 * bindFeed fills or clears these fields and keeps the user, album and cell for the click handlers.
 * Clicking the album opens the album detail page. Clicking a cover whose show needs payment also
 * opens that page. Opening the page zeroes the badge count on the bound cell and asks the shared
 * FeedRefreshHelper to save the feed list again. Clicking a cover that needs no payment plays the
 * latest show, and clicking the user opens the profile.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.CellUpdateAlbum;
import EVBEBEX.FollowFeed;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.ui.MineFollowFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class FollowFeedItemViewModel
{
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<String> nickname = new ObservableField();
    public final ObservableField<String> createTime = new ObservableField();
    public final ObservableField<String> summary = new ObservableField();
    public final ObservableField<DrawableTransformation> thumbnailStyle = new ObservableField(new RoundedCornerTransformation());
    public final ObservableField<String> tipText = new ObservableField();
    public final ObservableField<String> coverUrl = new ObservableField();
    public final ObservableField<String> albumName = new ObservableField();
    public final ObservableField<String> albumDisplayText = new ObservableField();
    /**
     * Starts true, but bindCellUpdate recomputes it from tipnum, and it is set to false whenever
     * the album info is cleared.
     */
    public final ObservableBoolean tipVisible = new ObservableBoolean(true);
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    public final ObservableField<Album> boundAlbum = new ObservableField();
    /**
     * Bound as the inverse of the disableOperation flag passed to bindFeed.
     */
    public final ObservableBoolean actionEnabled = new ObservableBoolean();
    /**
     * Chooses which report codes are sent in onAlbumClick, onUserClick and onCoverClick. The
     * navigation itself is the same either way.
     */
    private boolean isFollowPage;
    public final ObservableInt avatarSize = new ObservableInt(20);
    public final ObservableField<DrawableTransformation> coverStyle = new ObservableField(new RoundedTransformation(ResourceUtils.getDimension(R.dimen.pic_corner)));
    /**
     * Set from outside through setFeedRefresher. While it is null, clearing the badge count saves
     * nothing.
     */
    private FollowFeedViewModel.FeedRefreshHelper feedRefresher;
    private RadioBaseFragment fragment;
    private Album album;
    private User user;
    private CellUpdateAlbum cellUpdate;

    /**
     * Only records the last status. onCoverClick reads it to choose between playing the show and
     * opening the album page.
     */
    public PayStatusListener payStatusListener = new PayStatusListener()
    {
        @Override
        public void onPayStatusChanged(PayStatus status)
        {
            FollowFeedItemViewModel.this.payStatus = status;
        }
    };
    /**
     * Until the listener fires, the item carries STATE_UNINIT, and PayUtils.needsPayment decides
     * what that means for a cover click.
     */
    private PayStatus payStatus = PayStatus.STATE_UNINIT;

    public FollowFeedItemViewModel(RadioBaseFragment fragment, boolean isFollowPage)
    {
        this.fragment = fragment;
        // Default summary text. A successful bind replaces it with the feed's own summary, and a
        // reset sets it to an empty string.
        this.summary.set(ResourceUtils.getString(R.string.mine_follow_feed_update));
        this.isFollowPage = isFollowPage;
    }

    public void setFeedRefresher(FollowFeedViewModel.FeedRefreshHelper feedRefresher)
    {
        this.feedRefresher = feedRefresher;
    }

    public void bindFeed(FollowFeed followFeed, boolean disableOperation)
    {
        // A valid feed needs the user wrapper, its user and a summary. If any of these is missing,
        // both the user fields and the album fields are reset.
        if (isFeedValid(followFeed))
        {
            this.user = followFeed.user.user;
            // title receives the URL of the user's logo thumbnail, not a text title.
            this.title.set(ResourceUtils.chooseImageUrl(this.user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            this.nickname.set(this.user.nickname);
            this.summary.set(followFeed.summary.text);
            this.createTime.set(followFeed.createTimeText);
            // XOR with true negates the flag, so disableOperation true gives actionEnabled false.
            this.actionEnabled.set(disableOperation ^ true);
            if (!ResourceUtils.isEmpty(followFeed.itemLists))
            {
                // Only the first item of itemLists is shown; any further items are ignored.
                bindCellUpdate(followFeed.itemLists.get(0));
            }
            else
            {
                clearAlbumInfo();
                Logger.debug("MineFollowFeedViewModel", "followFeed.itemlist is null");
            }
        }
        else
        {
            Logger.debug("MineFollowFeedViewModel", "followFeed is null");
            resetViews();
        }
    }

    private void resetViews()
    {
        clearUserInfo();
        clearAlbumInfo();
    }

    private void clearUserInfo()
    {
        this.title.set(null);
        this.nickname.set("");
        this.summary.set("");
        this.createTime.set("");
        this.user = null;
    }

    private void clearAlbumInfo()
    {
        this.albumDisplayText.set("");
        this.coverUrl.set(null);
        this.albumName.set("");
        this.boundAlbum.set(null);
        this.tipVisible.set(false);
        this.album = null;
        this.cellUpdate = null;
    }

    private void bindCellUpdate(CellUpdateAlbum cellUpdate)
    {
        // An invalid cell clears the album fields, album and cellUpdate.
        if (isValidCellUpdate(cellUpdate))
        {
            this.cellUpdate = cellUpdate;
            this.album = this.cellUpdate.updateAlbum;
            this.albumDisplayText.set(this.album.displayText);
            this.coverUrl.set(ResourceUtils.chooseImageUrl(this.album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            this.albumName.set(this.album.name);
            this.boundAlbum.set(this.album);
            // Badge example: tipnum 150 shows "99+" and 5 shows "5". A value of 0 or below still
            // sets the text to its number, but the badge is hidden.
            if (cellUpdate.tipnum > 99)
            {
                this.tipText.set("99+");
            }
            else
            {
                this.tipText.set(cellUpdate.tipnum+"");
            }
            if (cellUpdate.tipnum <= 0)
            {
                this.tipVisible.set(false);
            }
            else
            {
                this.tipVisible.set(true);
            }
        }
        else
        {
            clearAlbumInfo();
        }
    }

    private static boolean isValidCellUpdate(CellUpdateAlbum cellUpdate)
    {
        return (cellUpdate != null) && (cellUpdate.updateAlbum != null);
    }

    private void openAlbumDetail()
    {
        // The badge is hidden before the album check, so it disappears even when no page opens.
        this.tipVisible.set(false);
        clearTipCount();
        if ((this.album != null) && (this.album.albumID != null))
        {
            CommonReportHelper.reportReserve("345", "1", this.album.albumID, this.album.sourceInfo);
            Bundle bundle = new Bundle();
            // The album goes to the detail page as encoded bytes under KEY_ALBUM, with the follow
            // fragment's class name as the source.
            bundle.putByteArray("KEY_ALBUM", WupCodec.encode(this.album));
            bundle.putString("KEY_SOURCE", MineFollowFragment.class.getSimpleName());
            this.fragment.startFragment(AlbumDetailFragment.class, bundle);
        }
        else
        {
            Logger.debug("MineFollowFeedViewModel", "mAlbum is null");
        }
    }

    public void onAlbumClick(View view)
    {
        openAlbumDetail();
        if (this.isFollowPage)
        {
            ReportUtils2.report("345", "2");
        }
    }

    private void clearTipCount()
    {
        // The count is zeroed in place on the cell object, so any list that holds the same object
        // sees 0. The feed list is saved again only when a count was actually cleared.
        if ((this.cellUpdate != null) && (this.cellUpdate.tipnum > 0))
        {
            this.cellUpdate.tipnum = 0;
            if (this.feedRefresher != null)
            {
                this.feedRefresher.refresh();
            }
        }
    }

    public void onUserClick(View view)
    {
        if ((this.user != null) && (this.user.uid != null))
        {
            ClickReporter.INSTANCE.report(23, null, this.user.uid);
            UserProfileActivity.startProfileFragment(this.fragment, this.user);
        }
        else
        {
            Logger.debug("MineFollowFeedViewModel", "mUser is null");
        }
        // This report is sent whether or not the profile opened.
        if (this.isFollowPage)
        {
            ReportUtils2.report("345", "3");
        }
        else
        {
            ReportUtils2.reportWithCount("113", "2", 10);
        }
    }

    private static boolean isFeedValid(FollowFeed followFeed)
    {
        return (followFeed != null) && (followFeed.user != null) && (followFeed.user.user != null) && (followFeed.summary != null);
    }

    public void onCoverClick(View c)
    {
        // Needs a bound cell whose show ResourceUtils.isShowValid accepts; otherwise only an error
        // is logged.
        if ((this.cellUpdate != null) && (this.cellUpdate.feedShowInfo != null) && (ResourceUtils.isShowValid(this.cellUpdate.feedShowInfo)))
        {
            // A show that still needs payment is not played. The user is sent to the album page
            // instead, which also clears the badge.
            if (PayUtils.needsPayment(this.payStatus))
            {
                openAlbumDetail();
            }
            else
            {
                playShow(this.cellUpdate.feedShowInfo);
                if (this.isFollowPage)
                {
                    ReportUtils2.report("345", "2");
                }
            }
        }
        else
        {
            Logger.error("MineFollowFeedViewModel", " onCoverClick error, mFeed.feedShowInfo is null");
        }
    }

    private void playShow(ShowInfo info)
    {
        // Nothing is requested once the fragment is no longer alive, so no playback starts from a
        // closed screen.
        if (!ResourceUtils.isAlive(this.fragment))
        {
            Logger.error("MineFollowFeedViewModel", "fragment isn't alive or null");
        }
        else if ((info != null) && (info.album != null))
        {
            // Asks for the album's latest show. When the callback gets null, the show from the
            // feed cell is played instead.
            FollowFeedService.requestLatestShow(info.album.albumID, (FollowFeedService.ShowCallback) (realInfo) -> {
                ShowInfo showInfo = info;
                if (realInfo != null)
                {
                    showInfo = realInfo;
                }
                Logger.debug("MineFollowFeedViewModel", "start PlayerFragment showID=" + showInfo.show.showID);
                PlayControllerImpl.getInstance().play(new ProgramShow(showInfo), true);
            });
        }
        else
        {
            Logger.error("MineFollowFeedViewModel", "feedShowInfo is null");
        }
    }
}
