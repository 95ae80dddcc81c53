/*
 * Drives one album show row. bindShow checks a ShowInfo, fills the inherited observable text and
 * state fields, and then builds a ShowClickPayLogic whose callback runs loadAlbum and then
 * performPlayProgram. Three optional ShowInterceptor hooks can veto the stop, play and share paths
 * before any work is done. The click, lifecycle and result handlers later read state kept from the
 * last bind (intelliList, playIndex, sourceInfoTag, playHelper). playHelper stays null until a
 * bind gets past canShow, so onResume and onPause do nothing with it before then. handleResult
 * reacts to one result id, either playing after a purchase succeeds or opening the buy screen.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.ui.MineCollectAlbumFragment;
import com.tencent.radio.mine.ui.MineFollowFragment;
import com.tencent.radio.mine.ui.MineFragment;
import com.tencent.radio.pay.RadioBuyItemFragment;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.ProgramShow;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Set;

public class AlbumShowViewModel extends BaseShowViewModel
{
    /**
     * Checked by handleMoreClick; returning true stops the share dialog from opening.
     */
    public ShowInterceptor shareInterceptor;
    public ShowInterceptor playInterceptor;
    /**
     * Checked in onNextPlayIconClick; returning true returns before the report and before the base
     * class sees the click.
     */
    public ShowInterceptor stopInterceptor;
    /**
     * Compared in updateFavoriteState against the simple class names of three mine fragments; any
     * other value, null included, leaves insertable false.
     */
    private String sourceFragment;
    /**
     * When false, updateCreateTime leaves albumName and createTimeDesc untouched.
     */
    private boolean showTimeVisible;
    /**
     * A non-empty value makes reportShow, onNextPlayIconClick and onResume report with fixed page
     * ids; null or empty sends no page-id reports from the last two.
     */
    private String fromPageId;
    /**
     * Rebuilt on every bind that passes canShow.
     */
    private ShowClickPayLogic playHelper;
    /**
     * Kept across binds: a later bind with a null list keeps the earlier one.
     */
    private IntelliShowList intelliList;
    /**
     * -1 means no explicit order; performPlayProgram uses it only when intelliList is null.
     */
    private int playIndex;
    /**
     * When non-empty, it is written into the bound show's sourceInfo and handed to the pay helper
     * on resume and pause.
     */
    private String sourceInfoTag;
    /**
     * Created on the first share and reused afterwards, so attach runs only once per view model.
     */
    private ShareDialog shareDialog;
    /** The list hides the divider of its last row. */
    public final androidx.databinding.ObservableBoolean dividerVisible = new androidx.databinding.ObservableBoolean(true);
    /**
     * Set true by canShow for a named show and false by isLoggedIn.
     */
    public final androidx.databinding.ObservableBoolean albumVisible = new androidx.databinding.ObservableBoolean(false);
    /**
     * Turns true at the end of a bind that passes canShow; nothing here sets it back to false.
     */
    public final androidx.databinding.ObservableBoolean dataBound = new androidx.databinding.ObservableBoolean(false);

    /**
     * Chains with null fromPageId and sourceInfoTag, so neither page-id reporting nor the
     * sourceInfo override applies.
     */
    public AlbumShowViewModel(@NonNull RadioBaseFragment fragment, String sourceFragment, boolean showTimeVisible)
    {
        this(fragment, sourceFragment, null, showTimeVisible);
    }

    public AlbumShowViewModel(@NonNull RadioBaseFragment fragment, String sourceFragment, String fromPageId, boolean showTimeVisible)
    {
        this(fragment, sourceFragment, fromPageId, null, showTimeVisible);
    }

    public AlbumShowViewModel(@NonNull RadioBaseFragment fragment, String sourceFragment, String fromPageId, String sourceInfoTag, boolean showTimeVisible)
    {
        super(fragment);
        this.sourceFragment = sourceFragment;
        this.showTimeVisible = showTimeVisible;
        this.fromPageId = fromPageId;
        this.sourceInfoTag = sourceInfoTag;
    }

    /**
     * Shorthand for the full bind with playIndex -1, no description, play count shown and a short
     * description.
     */
    public void bindShow(ShowInfo showInfo, IntelliShowList intelliList, CurrentProgramHolder holder,
            boolean needBindIntelli, Set<String> myFollowList)
    {
        bindShow(showInfo, intelliList, holder, needBindIntelli, myFollowList, -1, false, true, false);
    }

    public void bindShow(ShowInfo showInfo, IntelliShowList intelliList, CurrentProgramHolder holder,
            boolean needBindIntelli, Set<String> myFollowList, boolean needShowDesc)
    {
        bindShow(showInfo, intelliList, holder, needBindIntelli, myFollowList, -1, needShowDesc, true, false);
    }

    public void bindShow(ShowInfo showInfo, IntelliShowList intelliList, CurrentProgramHolder holder,
            boolean needBindIntelli, Set<String> myFollowList, boolean needPlayCount, boolean needFullShowDesc)
    {
        bindShow(showInfo, intelliList, holder, needBindIntelli, myFollowList, -1, true, needPlayCount, needFullShowDesc);
    }

    public void bindShow(ShowInfo showInfo, IntelliShowList intelliList, CurrentProgramHolder holder,
            boolean needBindIntelli, Set<String> myFollowList, int playIndex)
    {
        bindShow(showInfo, intelliList, holder, needBindIntelli, myFollowList, playIndex, true, true, false);
    }

    /**
     * Full bind. It returns with every field untouched when the show is missing. It returns after
     * resetting the row to the loading state when canShow rejects a nameless show. Otherwise the
     * base bindShowFull runs before the texts, favourite state and program are updated, and the
     * show report runs last.
     */
    public void bindShow(ShowInfo showInfo, IntelliShowList intelliList, CurrentProgramHolder holder,
            boolean needBindIntelli, Set<String> myFollowList, int playIndex, boolean needShowDesc,
            boolean needPlayCount, boolean needFullShowDesc)
    {
        if (showInfo == null || showInfo.show == null)
        {
            Logger.debug("AlbumShowViewModel", "showInfo is null");
            return;
        }
        final Show show = showInfo.show;
        if (!canShow(show))
        {
            return;
        }
        super.bindShowFull(showInfo, holder, needBindIntelli, needShowDesc, needFullShowDesc);
        // A null list does not clear the one stored by an earlier bind.
        if (intelliList != null)
        {
            this.intelliList = intelliList;
        }

        updateShowTexts(show, needPlayCount);
        updateFavoriteState(showInfo, myFollowList);

        // The private marker is only updated for the signed-in user's own shows, with
        // authorityType 1 passed as true.
        if (RadioContext.getInstance().getAccountContext().isCurrentUser(show.owner))
        {
            showPrivate(show.authorityType == 1);
        }
        bindProgram(showInfo);
        dataBound.set(true);
        this.playIndex = playIndex;

        // The tag overwrites sourceInfo on the Show object reached through the bound showInfo.
        if (!TextUtils.isEmpty(sourceInfoTag) && RadioUtil.hasShow(super.showInfo))
        {
            super.showInfo.show.sourceInfo = sourceInfoTag;
        }
        // The callback ignores its argument and runs loadAlbum whenever ShowClickPayLogic invokes
        // it.
        playHelper = new ShowClickPayLogic((AppBaseActivity)fragment.getActivity(), info -> loadAlbum(), true, "1000002");
        // Each successful bind reports with true; handleMoreClick reports with false after the
        // share dialog is shown.
        reportShow(true);
    }

    /**
     * Only the page-id pair differs: an empty fromPageId sends two nulls, otherwise the fixed ids.
     */
    private void reportShow(boolean isShare)
    {
        if (TextUtils.isEmpty(fromPageId))
        {
            ShareReportUtil.reportShowShare(isShare, null, null, showInfo);
        }
        else
        {
            ShareReportUtil.reportShowShare(isShare, "337", "10116", showInfo);
        }
    }

    /**
     * With needPlayCount false only playCountDesc is cleared, and playCountDescShort keeps its
     * earlier value. An empty playCountText gives a null playCountDesc instead of a bare prefix.
     */
    private void updateShowTexts(@NonNull Show show, boolean needPlayCount)
    {
        if (needPlayCount)
        {
            playCountDesc.set(TextUtils.isEmpty(playCountText) ? null : RadioUtil.getFormattedString(R.string.prefix_play_count, playCountText));
            playCountDescShort.set(RadioUtil.getFormattedString(R.string.show_play_num_desc, playCountText));
        }
        else
        {
            playCountDesc.set("");
        }
        updateCreateTime(show);
    }

    @Override
    public void onNextPlayIconClick()
    {
        // A missing show or a vetoing stopInterceptor drops the click completely.
        if (!RadioUtil.hasShow(showInfo) || (stopInterceptor != null && stopInterceptor.shouldIntercept(showInfo)))
        {
            return;
        }
        if (!TextUtils.isEmpty(fromPageId))
        {
            CommonReportHelper.reportFields("337", "4", "2", showInfo.show.showID, RecentAdConfig.getAdPosition());
        }
        super.onNextPlayIconClick();
    }

    /**
     * A createTime of 0 or less, or showTimeVisible false, leaves both fields as they were.
     * albumName is reused to hold the update-time text. An empty formatted date makes albumName
     * null, while createTimeDesc is still formatted with it.
     */
    private void updateCreateTime(@NonNull Show show)
    {
        if (showTimeVisible && show.createTime > 0)
        {
            final String formattedDate = RadioUtil.formatUploadTime(show.createTime);
            albumName.set(TextUtils.isEmpty(formattedDate) ? null : RadioUtil.getFormattedString(R.string.prefix_update, formattedDate));
            createTimeDesc.set(RadioUtil.getFormattedString(R.string.show_create_time_desc, formattedDate));
        }
    }

    /**
     * insertable becomes true only when a follow set is given, the source is one of the three mine
     * fragments, and the set contains this showID. For example, sourceFragment "MineFragment" with
     * a set that holds the ID gives true, while any other source gives false even when the ID is
     * in the set.
     */
    private void updateFavoriteState(@NonNull ShowInfo showInfo, Set<String> myFollowList)
    {
        // 节目是否已经收藏
        if (myFollowList == null || (!MineCollectAlbumFragment.class.getSimpleName().equals(sourceFragment) &&
                !MineFollowFragment.class.getSimpleName().equals(sourceFragment) &&
                !MineFragment.class.getSimpleName().equals(sourceFragment)))
        {
            insertable.set(false);
            return;
        }

        final Show show = showInfo.show;
        if (show == null)
        {
            insertable.set(false);
        }
        else
        {
            insertable.set(myFollowList.contains(show.showID));
        }
    }

    @Override
    protected boolean canShow(@NonNull Show show)
    {
        // A show without a name is treated as not ready, so the row is reset to its placeholder
        // state and binding stops.
        if (TextUtils.isEmpty(show.name))
        {
            isLoggedIn();
            return false;
        }
        albumVisible.set(true);
        return true;
    }

    /**
     * Resets the row to a placeholder: a loading title, no program, not insertable, album hidden,
     * then the base normal state.
     */
    public void isLoggedIn()
    {
        title.set(RadioUtil.getString(R.string.loading_etc));
        bindProgram((ShowInfo) null);
        insertable.set(false);
        albumVisible.set(false);
        showNormal();
    }

    /**
     * Chooses one of three launch paths in priority order: the intelli list if given, then an
     * explicit order when playIndex is not -1, then a plain program launch. Each path wraps the
     * ShowInfo in a new ProgramShow.
     */
    protected void performPlayProgram(ShowInfo showInfo, IntelliShowList intelliList)
    {
        if (showInfo == null || showInfo.show == null)
        {
            Logger.error("AlbumShowViewModel", "performPlayProgram: showInfo is null, skip");
            return;
        }
        if (intelliList != null)
        {
            AudioPlayManager.getInstance().launchIntelliList(intelliList, new ProgramShow(showInfo), true);
        }
        else if (playIndex != -1)
        {
            AudioPlayManager.getInstance().launchPlayerAtOrder(new ProgramShow(showInfo), true, playIndex);
        }
        else
        {
            AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
        }
    }

    @Override
    public void onResume()
    {
        // Reports only when a page id is set and a show is bound.
        if (!TextUtils.isEmpty(fromPageId) && RadioUtil.hasShow(showInfo))
        {
            CommonReportHelper.reportReserve("337", "2", showInfo.show.showID, RecentAdConfig.getAdPosition());
        }
        // playHelper exists only after a bind has passed canShow.
        if (playHelper != null)
        {
            playHelper.onPlayClick(showInfo, sourceInfoTag, payStatus.get());
        }
    }

    @SuppressFBWarnings
    private void loadAlbum()
    {
        if (playInterceptor != null && playInterceptor.shouldIntercept(showInfo))
        {
            return;
        }
        // With control bit 2 set, a 1000 ms tip is shown in place of playback.
        if (RadioUtil.hasControlBit2(showInfo))
        {
            BannerTips.showTip(fragment.getContext(), 1, R.string.warning_no_copyright_for_play, 1000);
        }
        else
        {
            if (RadioUtil.hasShow(showInfo))
            {
                final Show show = showInfo.show;
                Logger.debug("AlbumShowViewModel", "playing show, showName=" + show.name + " showID=" + show.showID);
            }
            performPlayProgram(showInfo, intelliList);
        }
    }

    @Override
    public void onPause()
    {
        if (playHelper != null)
        {
            playHelper.purchaseShow(showInfo, sourceInfoTag, payStatus.get());
        }
    }

    /**
     * SingleClick sits on the public entry point and so covers the whole handler, the base
     * onMoreClick call included.
     */
    @SingleClick
    @Override
    public void onMoreClick()
    {
        handleMoreClick();
    }

    private void handleMoreClick()
    {
        // Base handling runs before every check below, so it still happens when sharing is
        // refused.
        super.onMoreClick();
        if (showInfo == null || showInfo.show == null || showInfo.show.owner == null)
        {
            return;
        }
        else if (shareInterceptor != null && shareInterceptor.shouldIntercept(showInfo))
        {
            return;
        }
        else if (RadioUtil.hasControlBit4(showInfo))
        {
            BannerTips.showInfoTip(getContext(), R.string.warning_no_copyright_for_share);
            return;
        }
        // The pending show is set before the bundle is built and stays set even when showHighlight
        // returns null.
        AudioPlayManager.getInstance().setPendingShow(new ProgramShow(showInfo));
        // A null bundle means no dialog and no share report.
        final Bundle bundle = showHighlight();
        if (bundle != null)
        {
            bundle.putBoolean("key_extra_from_album_detail", true);
            if (shareDialog == null)
            {
                shareDialog = new ShareDialog(fragment.getActivity());
                shareDialog.attach(fragment, shareDialog);
            }
            shareDialog.show(bundle);
            reportShow(false);
        }
    }

    /**
     * Overridable hook; the default builds an operation bundle from showInfo with the constant 17.
     */
    @Nullable
    protected Bundle showHighlight()
    {
        return UgcProfileUtils.buildOperationBundle(showInfo, 17);
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // Base handling runs for every result; only id 27014 gets extra handling here.
        super.handleResult(result);
        int id = result.getId();
        switch (id)
        {
            case 27014:
                // The extra show is read from the result under KEY_OTHER_EXTRA and may be null.
                final ShowInfo extraShowInfo = (ShowInfo)result.get("KEY_OTHER_EXTRA");
                if (result.getSucceed())
                {
                    Logger.info("AlbumShowViewModel", "auto purchase success, start play " + RadioUtil.getShowId(extraShowInfo));
                    // loadAlbum plays the currently bound showInfo, not extraShowInfo, and still
                    // honours the play interceptor.
                    loadAlbum();
                    BannerTips.broadcastTip(0, R.string.auto_purchase_success, 1000, null, null);
                }
                else
                {
                    Logger.warn("AlbumShowViewModel", "auto purchase fail: " + result.getResultMsg());
                    // If the extra show is usable, the buy screen opens for the bound show and
                    // takes only the share value from the extra one; otherwise the result message
                    // is shown as a tip.
                    if (RadioUtil.hasShow(extraShowInfo))
                    {
                        VipReportUtil.reportSource = "one";
                        RadioBuyItemFragment.startBuyShow((AppBaseActivity)fragment.getActivity(), showInfo, true, extraShowInfo.show.share, RadioUtil.getShowSourceInfo(showInfo), true);
                    }
                    else
                    {
                        BannerTips.showInfoTip(getContext(), result.getResultMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returning true stops the guarded action; the same type serves the share, play and stop
     * hooks.
     */
    public interface ShowInterceptor
    {
        boolean shouldIntercept(ShowInfo showInfo);
    }
}
