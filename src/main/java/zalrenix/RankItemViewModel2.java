/*
 * View model for one rank list row. Layout bindings read the observable fields, reset restores
 * their defaults before reuse, and applyRankStyle adds the top-three background and rank label.
 * onItemClick reads the row's RankListItem and, by its type, opens album detail, plays a list
 * built from every rank item with show info, or opens a user profile, reporting each case with
 * RankReportHelper. Clicks do nothing while rankItem is null.
 */
package zalrenix;

import EVBEBEX.RankListItem;
import EVBEBEX.ShowInfo;
import EVBEBEX.UserInfo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜Item基类
 */
public class RankItemViewModel2 extends FragmentViewModel {
    /**
     * Read from resources once, when the class loads, and shared by defaultCorners and
     * cornerRadii.
     */
    public static final float CORNER_RADIUS = ResourceUtils.getDimensionPixelSize2(R.dimen.pic_corner);
    // UI
    public final ObservableField<Drawable> topBackground = new ObservableField<>();
    public final ObservableField<Drawable> coverDrawable = new ObservableField<>();
    public final ObservableField<String> primaryText = new ObservableField<>();
    public final ObservableField<String> secondaryText = new ObservableField<>();
    public final ObservableField<String> tertiaryText = new ObservableField<>();
    public final ObservableField<String> extraText = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    /**
     * Rows start hidden, and reset sets GONE again.
     */
    public final ObservableInt visibility = new ObservableInt(View.GONE);
    public final ObservableField<DrawableTransformation> cornerInfo = new ObservableField<>();
    public final ObservableBoolean rankVisible = new ObservableBoolean();
    public final ObservableField<String> rankText = new ObservableField<>();
    /**
     * Applied to cornerInfo on every reset.
     */
    protected RoundedCornerTransformation defaultCorners = new RoundedCornerTransformation(
            0, CORNER_RADIUS, CORNER_RADIUS, 0);
    private CircleTransformation tracker = new CircleTransformation();
    /**
     * Static, so the same array is handed to each MaskDrawable created in applyRankStyle.
     */
    private static final float[] cornerRadii =
            new float[]{CORNER_RADIUS, CORNER_RADIUS, 0, 0, 0, 0, CORNER_RADIUS, CORNER_RADIUS};
    private RankListItem rankItem;
    private ArrayList<RankListItem> rankItems;

    public RankItemViewModel2(@NonNull RadioBaseFragment ownerFragment) {
        super(ownerFragment);
    }

    /**
     * Only 1, 2 and 3 change anything; any other index leaves topBackground and rankText as they
     * were. For index 2 the background is bg_top_2 and rankText is book_rank formatted with 2.
     */
    protected void applyRankStyle(@IntRange(from = 1, to = 3) int index) {
        switch (index) {
            case 1:
                topBackground.set(new MaskDrawable(ResourceUtils.getDrawable2(R.drawable.bg_top_1), cornerRadii));
                rankText.set(ResourceUtils.getFormattedString(R.string.book_rank, 1));
                break;
            case 2:
                topBackground.set(new MaskDrawable(ResourceUtils.getDrawable2(R.drawable.bg_top_2), cornerRadii));
                rankText.set(ResourceUtils.getFormattedString(R.string.book_rank, 2));
                break;
            case 3:
                topBackground.set(new MaskDrawable(ResourceUtils.getDrawable2(R.drawable.bg_top_3), cornerRadii));
                rankText.set(ResourceUtils.getFormattedString(R.string.book_rank, 3));
                break;
        }
    }

    public void onItemClick(View view) {
        if (rankItem == null) {
            return;
        }

        // Type 1 serializes the album with WupCodec into KEY_ALBUM and starts AlbumDetailFragment;
        // types other than 1 to 3 do nothing.
        switch (rankItem.type) {
            case 1:// 专辑
                RankReportHelper.reportEvent94WithArgs("1", rankItem.rankAlbumInfo.albumInfo.album.albumID);
                Bundle extras = new Bundle();
                extras.putByteArray("KEY_ALBUM", WupCodec.encode(rankItem.rankAlbumInfo.albumInfo.album));
                fragment.startFragment(AlbumDetailFragment.class, extras);
                break;
            case 2:// 单个节目
                // The report goes out before the play list is checked, so it is sent even if
                // nothing plays.
                RankReportHelper.reportEvent94WithArgs("2", rankItem.rankShowInfo.showInfo.show.showID);
                ShowInfo showInfo = rankItem.rankShowInfo.showInfo;
                List<ShowInfo> showInfoList = getShowInfoList();
                if (!ResourceUtils.isCollectionEmpty(showInfoList)) {
                    // The clicked show is passed along with the full list built from all rank
                    // items.
                    AudioPlayManager.getInstance().launchLocalList(showInfoList, showInfo, true, false);
                }
                break;
            case 3:// 主播
                UserInfo userInfo = rankItem.rankAnchorInfo.userInfo;
                // Both the report and the navigation need the uid, so a user without one is
                // neither reported nor opened.
                if (userInfo != null && userInfo.user != null && userInfo.user.uid != null) {
                    RankReportHelper.reportEvent94WithArgs("3", userInfo.user.uid);
                    UserProfileActivity.startProfileFragment(fragment, userInfo.user);
                }
                break;
        }
    }

    private List<ShowInfo> getShowInfoList() {
        // Returns null when rankItems is empty, and otherwise a list of only the items passing
        // RankItemChecker.hasShowInfo, which may itself be empty; onItemClick treats both cases as
        // nothing to play.
        List<ShowInfo> showInfoList = ResourceUtils.isCollectionEmpty(rankItems) ? null : new ArrayList<>();
        if (showInfoList != null) {
            for (RankListItem listItem : rankItems) {
                if (RankItemChecker.hasShowInfo(listItem)) {
                    showInfoList.add(listItem.rankShowInfo.showInfo);
                }
            }
        }
        return showInfoList;
    }

    /**
     * Returns the bound fields to their starting state so a recycled row doesn't show the previous
     * item; cornerInfo goes back to defaultCorners rather than null.
     */
    public void reset() {
        visibility.set(View.GONE);
        cornerInfo.set(defaultCorners);
        topBackground.set(null);
        coverDrawable.set(null);
        primaryText.set(null);
        secondaryText.set(null);
        tertiaryText.set(null);
        extraText.set(null);
        rankVisible.set(false);
    }
}
