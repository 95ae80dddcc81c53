/*
 * Holds the observable fields bound to a topic's header, namely cover, title, description, play
 * count and a combined description, and passes share and charge data on to shareHelper.
 * renderBanner fills all of them from the banner and issue info. When either is missing it returns
 * without touching anything, so the fields keep their earlier values.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.IssueCharge;
import EVBEBEX.IssueInfo;
import EVBEBEX.OutShare;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class IssueHeaderViewModel extends FragmentViewModel
{
    public final ObservableField<String> coverPic = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> playCount = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableInt titleMaxLines = new ObservableInt(2);
    public final ObservableField<String> headerDesc = new ObservableField<>("");
    /**
     * Rounds the cover's corners with a radius taken from the pic_corner dimension.
     */
    public final ObservableField<DrawableTransformation> coverStrategy =
            new ObservableField<>(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));

    public final BuyPanelViewModel shareHelper;

    public IssueHeaderViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        shareHelper = new BuyPanelViewModel(getContext2());
    }

    public void renderBanner(@Nullable Banner banner, @Nullable IssueInfo issueInfo, String sourceInfo,
            @Nullable OutShare outShare, @Nullable IssueCharge issueCharge)
    {
        if (banner == null || issueInfo == null)
        {
            Logger3.debug("IssueHeaderVM", "renderView() banner is null");
            return;
        }

        shareHelper.bindData(issueInfo.issueID, outShare, issueCharge, sourceInfo);
        // Only a value of exactly 1 counts as charged.
        shareHelper.isCharge.set(issueInfo.isCharge == 1);

        coverPic.set(RadioUtil.getPictureUrlByType(banner.pic, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
        String mTitle = banner.title;
        String mShortDesc = banner.desc;
        title.set(mTitle);
        desc.set(mShortDesc);

        // setDurationField writes into playCount and reports whether it managed to. Only on
        // success is the play-count prefix added.
        boolean isReadSuccess = RadioUtil.setDurationField(playCount, banner.lPlayNum);
        if (isReadSuccess)
        {
            playCount.set(RadioUtil.getFormattedString(R.string.prefix_play_count, playCount.get()));
        }

        // Reads playCount after the prefix step, so the combined description holds the prefixed
        // count whenever formatting succeeded.
        headerDesc.set(RadioUtil.getFormattedString(R.string.issue_header_desc, mTitle, playCount.get(), mShortDesc));
    }
}
