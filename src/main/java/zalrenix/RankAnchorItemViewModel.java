/*
 * Presents one anchor entry of a rank list (avatar, nickname, hot album, category, a count text
 * and one action button) and handles clicks on the profile and on that button. The item's integer
 * rank type (1, 2 or 3) drives three things together: the label updateButtons shows, the count
 * bindItem formats, and whether onActionClick runs the gift, album-play or follow action. Follow
 * and unfollow go through a FollowService with this object as the result listener. handleResult
 * then updates the cached user's followed flag, shows a banner and redraws the button. bindItem
 * sets userInfo and albumInfo, and every click path reads them.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.RankInfo;
import EVBEBEX.RankListItem;
import EVBEBEX.User;
import EVBEBEX.UserInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.gift.RadioSendGiftFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

public class RankAnchorItemViewModel extends FragmentViewModel
{
    /**
     * Holds the circle transformation set in the constructor; it is not replaced on bind.
     */
    public final ObservableField<DrawableTransformation> avatarViewModel = new ObservableField();
    public final ObservableField<String> avatarUrl = new ObservableField();
    public final ObservableField<String> nickname = new ObservableField();
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<String> categoryName = new ObservableField();
    public final ObservableField<String> playCountText = new ObservableField();
    public final ObservableInt rankType = new ObservableInt();
    public final ObservableBoolean buttonVisible = new ObservableBoolean();
    public final ObservableBoolean followed = new ObservableBoolean();
    public final ObservableField<CharSequence> buttonText = new ObservableField();
    /**
     * List position set on every bind, unlike rankIndex, which is fixed at construction.
     */
    public final ObservableInt rankPosition = new ObservableInt();
    public final ObservableField<RankInfo> rankInfo = new ObservableField();
    public final ObservableInt rankIndex = new ObservableInt();
    public final ObservableBoolean highlighted = new ObservableBoolean();
    /**
     * Starts hidden.
     */
    public final ObservableInt rankBadgeVisibility = new ObservableInt(View.GONE);
    private AlbumInfo albumInfo;
    private UserInfo userInfo;
    private RankDetailTabFragment.EnumRankType rankListType;
    /**
     * Computed once in the constructor and passed to the follow and unfollow reports in
     * handleResult.
     */
    private String sourcePage;

    public RankAnchorItemViewModel(RadioBaseFragment fragment, RankDetailTabFragment.EnumRankType rankListType, int rankIndex, int rankingType)
    {
        super(fragment);
        this.rankIndex.set(rankIndex);
        this.avatarViewModel.set(new CircleTransformation());
        // Must be assigned before mapSourcePage runs on the next line, since that method reads it.
        this.rankListType = rankListType;
        this.sourcePage = mapSourcePage(rankingType);
    }

    /**
     * Operation lists always map to "7". Otherwise ranking type 1, 2 and 3 give "4", "5" and "6",
     * and any other value gives null, which is then passed to the follow reports unchanged.
     */
    private String mapSourcePage(int rankingType)
    {
        if (this.rankListType == RankDetailTabFragment.EnumRankType.Operation) {
            return "7";
        }
        switch (rankingType)
        {
        case 1:
            return "4";
        case 2:
            return "5";
        case 3:
            return "6";
        default:
            return null;
        }
    }

    public void onProfileClick(View view)
    {
        // The report is sent before the user check, so profile clicks without a user are still
        // counted.
        RankReportHelper.reportEvent311("1");
        if (hasUser()) {
            UserProfileActivity.startProfileFragment(this.fragment, this.userInfo.user);
        }
    }

    private boolean hasUser()
    {
        // Checks the whole chain down to uid, so it is false when bindItem has not yet run.
        return (this.userInfo != null) && (this.userInfo.user != null) && (this.userInfo.user.uid != null);
    }

    public void bindItem(int position, RankListItem item, boolean highlighted)
    {
        // A failed check only logs; fields from an earlier bind stay as they were.
        if (!RankItemChecker.hasAnchorAlbum(item))
        {
            Logger3.debug("RankDetailAnchorItemViewModel", "RankListItem is null");
            return;
        }
        RankReportHelper.reportEvent311Default();
        this.albumInfo = item.rankAnchorInfo.albumInfo;
        this.userInfo = item.rankAnchorInfo.userInfo;
        this.rankPosition.set(position);
        this.rankInfo.set(item.rankAnchorInfo.rankInfo);
        this.avatarUrl.set(RadioUtil.getPictureUrlByCode(this.userInfo.user.logoPic, 2));
        this.nickname.set(this.userInfo.user.nickname);
        // The title joins the localized hot-album label, one space and the album name.
        this.title.set(RadioUtil.getAppResources().getString(R.string.rank_hot_album) + " " + this.albumInfo.album.name);
        this.categoryName.set(this.albumInfo.album.categoryName);
        this.rankType.set(item.rankAnchorInfo.type);
        this.highlighted.set(highlighted);
        // The button is updated before the count branches, because those branches return early.
        updateButtons(true, item.rankAnchorInfo.type);
        // isDisplay 1 shows a count and any other value clears it. Types 2 and 3 format playNum as
        // a duration, and type 1 formats goldCoin as a count. Any other type leaves playCountText
        // as the previous bind left it.
        if (item.rankAnchorInfo.isDisplay == 1)
        {
            if (this.rankType.get() == 2)
            {
                RadioUtil.setDurationField(this.playCountText, item.rankAnchorInfo.playNum);
                return;
            }
            if (this.rankType.get() == 1)
            {
                this.playCountText.set(RadioUtil.formatCount(item.rankAnchorInfo.goldCoin));
                return;
            }
            if (this.rankType.get() == 3)
            {
                RadioUtil.setDurationField(this.playCountText, item.rankAnchorInfo.playNum);
                return;
            }
        }
        else
        {
            this.playCountText.set(null);
        }
    }

    /**
     * Empties the text fields and hides the button, but keeps rankType, userInfo and albumInfo, so
     * the button label is recomputed for the same type.
     */
    public void clear()
    {
        this.avatarUrl.set(null);
        this.nickname.set(null);
        this.title.set(null);
        this.categoryName.set(null);
        this.playCountText.set(null);
        updateButtons(false, this.rankType.get());
    }

    /**
     * Type 1 shows the gift label and type 2 the listen label. Type 3 shows followed only when a
     * user exists and isFollowed is exactly 1, and shows follow otherwise. Other types give a null
     * label. Example: type 3 with isFollowed 1 sets followed to true and uses the followed string;
     * with isFollowed 0 it sets followed to false and uses the follow string.
     */
    private void updateButtons(boolean visible, int type)
    {
        boolean isFollowed = false;
        String text = null;
        switch (type)
        {
        case 1:
            text = RadioUtil.getString3(R.string.send_gift);
            break;
        case 2:
            text = RadioUtil.getString3(R.string.listen);
            break;
        case 3:
            if ((hasUser()) && (this.userInfo.user.isFollowed == 1))
            {
                isFollowed = true;
                text = RadioUtil.getString3(R.string.followed);
            }
            else
            {
                text = RadioUtil.getString3(R.string.follow);
            }
            break;
        default:
            break;
        }
        this.buttonVisible.set(visible);
        this.followed.set(isFollowed);
        this.buttonText.set(text);
    }

    public void onActionClick(View view)
    {
        // Rank types other than 1, 2 and 3 make the button click do nothing.
        switch (this.rankType.get())
        {
        default:
            return;
        case 1:
            onGiftClick();
            return;
        case 2:
            onAlbumClick();
            return;
        case 3:
            onFollowClick();
            return;
        }
    }

    private void onAlbumClick()
    {
        // Reported before the null check, so a click without an album is still counted.
        RankReportHelper.reportEvent311("3");
        if ((this.albumInfo == null) || (this.albumInfo.album == null))
        {
            Logger3.warn("RankDetailAnchorItemViewModel", "AlbumInfo is null!");
            return;
        }
        AudioPlayManager.getInstance().playAlbum(this.albumInfo, true);
    }

    private void onGiftClick()
    {
        RankReportHelper.reportEvent311("2");
        if ((this.userInfo == null) || (this.userInfo.user == null))
        {
            Logger3.debug("RankDetailAnchorItemViewModel", "userInfo is null");
            return;
        }
        // A false result from the login-checked start stops here, and no gift page opens.
        if (!RadioUtil.startActivityWithLoginCheck(this.fragment.getActivity())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_gift_type", 1);
        bundle.putString("key_uid", this.userInfo.user.uid);
        bundle.putString("key_anchor_name", this.userInfo.user.nickname);
        bundle.putBoolean("key_is_show_tips", true);
        bundle.putInt("key_gift_anim_margintop", 230);
        this.fragment.startHostActivity(RadioSendGiftFragment.class, bundle);
    }

    private void onFollowClick()
    {
        if (!hasUser())
        {
            Logger3.debug("RankDetailAnchorItemViewModel", "userInfo is null");
            return;
        }
        doFollow4(this.userInfo.user);
    }

    /**
     * isFollowed 0 sends a follow; any other value sends an unfollow.
     */
    private void doFollow4(User user)
    {
        FollowService service = RadioContext.getInstance().getService(FollowService.class);
        if (service == null)
        {
            Logger3.error("RankDetailAnchorItemViewModel", "doFollow() service is null");
            return;
        }
        if (user.isFollowed == 0) {
            // Passing this as the listener routes the outcome to handleResult below.
            service.follow(this.fragment.getActivity(), null, user.uid, this, user.sourceInfo);
        } else {
            service.unfollow(this.fragment.getActivity(), null, user.uid, this, user.sourceInfo);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // The base class handles the result first; only id 3002 is acted on here.
        super.handleResult(result);
        switch (result.getId())
        {
        case 3002:
            if (result.getSucceed())
            {
                // A successful result without the key counts as ticked, i.e. as a follow.
                boolean ticked = result.getBoolean("KEY_IS_TICKED", true);
                if (!hasUser())
                {
                    Logger3.debug("RankDetailAnchorItemViewModel", "userInfo is null");
                    break;
                }
                if (ticked)
                {
                    RankReportHelper.reportEvent10(this.sourcePage, this.userInfo.user.uid);
                    // The local flag is updated so that the redrawn button and the next click
                    // reflect the new state without reloading the item.
                    this.userInfo.user.isFollowed = 1;
                    BannerTips.showTip(this.fragment.getActivity(), 0, RadioUtil.getAppResources().getString(R.string.profile_follow_succeed), 1000);
                }
                else
                {
                    RankReportHelper.reportEvent11(this.sourcePage, this.userInfo.user.uid);
                    this.userInfo.user.isFollowed = 0;
                    BannerTips.showTip(this.fragment.getActivity(), 0, RadioUtil.getAppResources().getString(R.string.profile_follow_cancel_success), 1000);
                }
            }
            else
            {
                // On failure the server message is shown and isFollowed is left unchanged.
                BannerTips.showWarningTip(this.fragment.getActivity(), result.getResultMsg());
            }
            // Reached on failure and on success with a user; the missing-user branch breaks before
            // it and leaves the button as it was.
            updateButtons(true, this.rankType.get());
            break;
        default:
            break;
        }
    }
}
