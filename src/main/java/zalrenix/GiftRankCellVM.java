/*
 * Holds the bindable state of one gift ranking cell: the sender's avatar URL, a rank medal
 * drawable, a circle transformation for the avatar and the cell's visibility. bind fills these
 * from a GiftSender and its rank, and uses a shared logo for anonymous senders.
 */
package zalrenix;

import EVBEBEX.GiftSender;
import EVBEBEX.User;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;

public class GiftRankCellVM
{
    private ObservableField<String> avatarUrl = new ObservableField<>();

    private ObservableField<Drawable> rankIcon = new ObservableField<>();

    private DrawableTransformation extra = new CircleTransformation();

    /**
     * Starts GONE and is set VISIBLE by the first bind with a non-null sender; nothing in this
     * class hides it again.
     */
    private ObservableInt rankVisibility = new ObservableInt(View.GONE);

    public void bind(GiftSender giftSender, int rank)
    {
        if (giftSender != null)
        {
            User user = giftSender.user;
            // With no user the avatar keeps its previous URL, but the rank icon and visibility
            // below are still updated.
            if (user != null)
            {
                // An anonymous sender (is_anonymous == 1) shows the shared logo from
                // RankCountFormatter instead of their own picture.
                if (giftSender.is_anonymous == 1)
                {
                    avatarUrl.set(RankCountFormatter.INSTANCE.getLogoUrl());
                }
                else
                {
                    avatarUrl.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
                }
            }
            updateRankIcon(rank);
            rankVisibility.set(View.VISIBLE);
        }
    }

    private void updateRankIcon(int rank)
    {
        Drawable drawable = null;
        // Ranks 1 to 3 map to their medal drawables; any other rank, such as 4, leaves drawable
        // null and clears the icon.
        switch (rank)
        {
            case 1:
                drawable = RadioContext.getInstance().getResources().getDrawable(R.drawable.live_gift_rank_1);
                break;
            case 2:
                drawable = RadioContext.getInstance().getResources().getDrawable(R.drawable.live_gift_rank_2);
                break;
            case 3:
                drawable = RadioContext.getInstance().getResources().getDrawable(R.drawable.live_gift_rank_3);
                break;
            default:
                rankIcon.set(null);
                break;
        }
        rankIcon.set(drawable);
    }

    public ObservableField<Drawable> getRankIcon()
    {
        return rankIcon;
    }

    public ObservableField<String> getAvatarUrl()
    {
        return avatarUrl;
    }

    public DrawableTransformation getExtra()
    {
        return extra;
    }

    public ObservableInt getRankVisibility()
    {
        return rankVisibility;
    }
}
