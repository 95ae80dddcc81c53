/*
 * Holds the observable fields for one followed-user feed row and turns clicks on it into
 * navigation, reports or playback. bindFeed copies the user, summary and time from a feed, then
 * passes the first album entry to bindAlbum; when parts are missing it clears the text or album
 * fields instead. Clicks act on the user, album and cellAlbum fields that binding left behind.
 * Opening the album detail clears the badge count and asks the shared retry task to re-cache the
 * list. A cover click plays the latest show, or opens the detail page when payStatus says payment
 * is needed.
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

public class MineFollowFeedViewModel
{

    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> summary = new ObservableField<>();
    /**
     * The avatar is drawn through a circle transform, and the cover through rounded corners sized
     * by pic_corner.
     */
    public final ObservableField<DrawableTransformation> avatarStyle = new ObservableField<>(new CircleTransformation());
    public final ObservableField<String> tipCount = new ObservableField<>();
    public final ObservableField<String> albumCoverUrl = new ObservableField<>();
    public final ObservableField<String> albumName = new ObservableField<>();
    public final ObservableField<String> albumDisplayText = new ObservableField<>();
    /**
     * Starts true, but every bindAlbum or clear sets it from the album's tip count.
     */
    public final ObservableBoolean showTip = new ObservableBoolean(true);
    public final ObservableBoolean actionEnabled = new ObservableBoolean(true);
    public final ObservableField<Album> albumObservable = new ObservableField<>();
    public final ObservableBoolean showDivider = new ObservableBoolean();
    public final ObservableInt imageRadius = new ObservableInt(20);
    public final ObservableField<DrawableTransformation> coverStyle = new ObservableField<>(
            new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));

    /**
     * Only records the latest status. onCoverClick reads it later to choose between playing and
     * opening the detail page; it stays STATE_UNINIT until a change arrives.
     */
    public PayStatusListener payStatusListener = new PayStatusListener()
    {
        @Override
        public void onPayStatusChanged(PayStatus payStatus)
        {
            MineFollowFeedViewModel.this.payStatus = payStatus;
        }
    };

    private PayStatus payStatus = PayStatus.STATE_UNINIT;
    private RadioBaseFragment fragment;
    private Album album;
    private User user;
    private CellUpdateAlbum cellAlbum;
    /**
     * Shared with the list view model, whose retry writes its current feed list to the cache again
     * after a badge is cleared.
     */
    private MineFollowListViewModel.FeedRetryTask feedRetryTask;
    private boolean fromMineTab;

    public MineFollowFeedViewModel(RadioBaseFragment fragment, boolean fromMineTab)
    {
        this.fragment = fragment;
        // This default summary shows until bindFeed overwrites it with the feed's text, or clears
        // it.
        summary.set(RadioUtil.getString(R.string.mine_follow_feed_update));
        this.fromMineTab = fromMineTab;

    }

    public void setFeedRetryTask(MineFollowListViewModel.FeedRetryTask task)
    {
        feedRetryTask = task;
    }

    public void bindFeed(FollowFeed followFeed, boolean isLastFeed)
    {
        // A feed counts only when feed, feed.user, feed.user.user and feed.summary are all
        // non-null. Anything less resets user to null, so a later onUserClick only logs.
        if (isFeedValid(followFeed))
        {
            user = followFeed.user.user;
            avatarUrl.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            nickname.set(user.nickname);
            summary.set(followFeed.summary.text);
            createTime.set(followFeed.createTimeText);
            // The last feed in the list hides its divider.
            showDivider.set(!isLastFeed);

            // Only the first entry of itemLists is shown; the other entries are ignored.
            if (!RadioUtil.isCollectionEmpty(followFeed.itemLists))
            {
                bindAlbum(followFeed.itemLists.get(0));
            } else
            {
                clearAlbumFields();
                Logger3.debug("MineFollowFeedViewModel", "followFeed.itemlist is null");

            }
        } else
        {
            Logger3.debug("MineFollowFeedViewModel", "followFeed is null");
            resetFields();
        }
    }

    private void resetFields()
    {
        user = null;
        clearTextFields();
        clearAlbumFields();
    }

    private void clearTextFields()
    {
        avatarUrl.set(null);
        nickname.set("");
        summary.set("");
        createTime.set("");
    }

    private void clearAlbumFields()
    {
        albumDisplayText.set("");
        albumCoverUrl.set(null);
        albumName.set("");
        albumObservable.set(null);
        showTip.set(false);
        album = null;
        cellAlbum = null;
    }

    private void bindAlbum(CellUpdateAlbum cellAlbum)
    {
        if (isValidAlbum(cellAlbum))
        {
            this.cellAlbum = cellAlbum;
            album = cellAlbum.updateAlbum;
            albumDisplayText.set(album.displayText);
            albumCoverUrl.set(RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            albumName.set(album.name);
            albumObservable.set(album);

            // Example: a tipnum of 150 shows "99+" and 7 shows "7". A tipnum of 0 or below still
            // sets the text, but the next check hides the badge.
            if (cellAlbum.tipnum > 99)
            {
                tipCount.set("99+");
            } else
            {
                tipCount.set(cellAlbum.tipnum + "");
            }

            if (cellAlbum.tipnum <= 0)
            {
                showTip.set(false);
            } else
            {
                showTip.set(true);
            }
        } else
        {
            clearAlbumFields();
        }
    }

    /**
     * A cell whose updateAlbum is null counts as no album, so bindAlbum clears every album field.
     */
    private static boolean isValidAlbum(CellUpdateAlbum cellAlbum)
    {
        return cellAlbum != null && cellAlbum.updateAlbum != null;
    }

    private static boolean isFeedValid(FollowFeed feed)
    {
        return null != feed && null != feed.user && null != feed.user.user && null != feed.summary;
    }

    /**
     * 打开专辑详情
     */
    private void openAlbumDetail()
    {
        // The badge is hidden and its count cleared even when the album has no id and navigation
        // is skipped.
        showTip.set(false);
        clearTip();
        if (null != album && null != album.albumID)
        {
            CommonReportHelper.reportReserve("345", "1", album.albumID,
                    album.sourceInfo);
            Bundle args = new Bundle();
            // The album travels as WUP-encoded bytes under KEY_ALBUM. KEY_SOURCE carries the
            // simple name of MineFollowFragment.
            args.putByteArray("KEY_ALBUM", WupCodec.encode(album));
            args.putString("KEY_SOURCE", MineFollowFragment.class.getSimpleName());
            fragment.startHostActivity(AlbumDetailFragment.class, args);
        } else
        {
            Logger3.debug("MineFollowFeedViewModel", "mAlbum is null");
        }
    }

    public void onAlbumClick(View v)
    {
        openAlbumDetail();

        if (fromMineTab)
        {
            ReportUtils2.report("345", "2");
        }

    }

    /**
     * 清除专辑显示的角标
     */
    private void clearTip()
    {
        // Only a positive count triggers re-caching. Zeroing tipnum on this cellAlbum object means
        // a later bindAlbum of the same object keeps the badge hidden.
        if (cellAlbum != null && cellAlbum.tipnum > 0)
        {
            cellAlbum.tipnum = 0;
            if (null != feedRetryTask)
            {
                feedRetryTask.retry();
            }
        }
    }

    /**
     * 进入个人页面
     */
    public void onUserClick(View v)
    {
        if (user != null && user.uid != null)
        {
            RedPointManager.INSTANCE.reportRemoveRedPointWithAlbum(23, null,
                    user.uid);
            UserProfileActivity.startProfileFragment(fragment, user);
        } else
        {
            Logger3.debug("MineFollowFeedViewModel", "mUser is null");
        }

        // This report is sent whether or not navigation happened.
        if (fromMineTab)
        {
            ReportUtils2.report("345", "3");
        }else{
            ReportUtils2.reportWithCount("113", "2", 10);
        }
    }

    public void onCoverClick(View v)
    {
        // Playback needs cellAlbum and its feedShowInfo, and RadioUtil.hasShow must accept that
        // info. Otherwise the click only logs.
        if (cellAlbum != null && cellAlbum.feedShowInfo != null && RadioUtil.hasShow(cellAlbum.feedShowInfo))
        {
            // When payment is needed the detail page opens instead, and the play report in the
            // else branch is not sent.
            if (PayUtils.needsPayment(payStatus))
            {
                openAlbumDetail();
            } else
            {
                playShow(cellAlbum.feedShowInfo);

                if (fromMineTab)
                {
                    ReportUtils2.report("345", "2");
                }
            }
        } else
        {
            Logger3.error("MineFollowFeedViewModel", " onCoverClick error, mFeed.feedShowInfo is null");
        }
    }

    private void playShow(final ShowInfo showInfo)
    {
        // Checked before the async lookup, so no request goes out for a fragment that is gone.
        if (!RadioUtil.isFragmentAlive(fragment))
        {
            Logger3.error("MineFollowFeedViewModel", "fragment isn't alive or null");
            return;
        }

        if (showInfo != null && showInfo.album != null)
        {
            AlbumDetailLoader.getLatestShowInfo(showInfo.album.albumID, info -> {
                // The freshly fetched show is preferred. If the loader hands back null, the show
                // carried by the feed is played.
                ShowInfo usedInfo = (info != null) ? info : showInfo;
                Logger3.debug("MineFollowFeedViewModel", "start PlayerFragment showID=" + usedInfo.show.showID);
                AudioPlayManager.getInstance().launchProgram(new ProgramShow(usedInfo), true);
            });
        } else
        {
            Logger3.error("MineFollowFeedViewModel", "feedShowInfo is null");
        }
    }
}
