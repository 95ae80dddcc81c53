/*
 * Holds the observable fields behind the signed-in user's own row in the gift sender rank: name,
 * avatar, score, rank text, badge, icon, text style and flags. The constructor fills the name and
 * avatar from the current account. bindSender then overwrites the fields from a GiftSender, and
 * updateRank, which bindSender calls last, picks the badge, icon, rank text, text color and size
 * from the rank number. Views bind to the getters, while the owning screen drives setVisible and
 * setClickListener.
 */
package zalrenix;

import EVBEBEX.GiftSender;
import EVBEBEX.User;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftSenderRankItemViewModel extends FragmentViewModel {

    //样式
    private ObservableInt textColor = new ObservableInt(RadioUtil.getColor2(R.color.text_primary));
    /**
     * Normal size until updateRank gives ranks 1 to 3 the larger top size.
     */
    private ObservableFloat textSize = new ObservableFloat(RadioUtil.getAppResources().getDimension(R.dimen.fans_rank_normal_size));


    private ObservableBoolean anonymous = new ObservableBoolean(false);

    private ObservableBoolean highlighted = new ObservableBoolean(false);

    private ObservableBoolean visible = new ObservableBoolean(false);

    private ObservableField<String> nickname = new ObservableField<>();
    private ObservableField<String> avatarUrl = new ObservableField<>();
    private ObservableField<String> score = new ObservableField<>();
    /**
     * "-" is the text for no rank, the same value updateRank(0) writes.
     */
    private ObservableField<String> rankText = new ObservableField<>("-");
    private ObservableField<String> remark = new ObservableField<>();
    private ObservableField<Drawable> rankBadge = new ObservableField<>();
    private ObservableField<Drawable> rankIcon = new ObservableField<>();
    private View.OnClickListener clickListener;
    private DrawableTransformation imageOptions;

    /**
     * Pre-fills name and avatar, at thumbnail size, from the current account if there is one, so
     * the row has content before the first bindSender.
     */
    public GiftSenderRankItemViewModel(RadioBaseFragment fragment) {
        super(fragment);
        imageOptions = new CircleTransformation();
        textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT2));

        User myInfo = RadioContext.getInstance().getAccountContext().getCurrentUser();
        if (null != myInfo) {
            nickname.set(myInfo.nickname);
            avatarUrl.set(RadioUtil.getPictureUrlByType(myInfo.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        }
    }

    public ObservableField<String> getNickname() {
        return nickname;
    }

    public ObservableField<String> getAvatarUrl() {
        return avatarUrl;
    }

    public GiftSenderRankItemViewModel setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public DrawableTransformation getImageOptions() {
        return imageOptions;
    }

    public ObservableField<String> getScore() {
        return score;
    }

    public ObservableInt getTextColor() {
        return textColor;
    }

    public ObservableFloat getTextSize() {
        return textSize;
    }

    public ObservableField<String> getRankText() {
        return rankText;
    }

    public ObservableField<Drawable> getRankBadge() {
        return rankBadge;
    }

    public ObservableField<Drawable> getRankIcon() {
        return rankIcon;
    }

    public ObservableBoolean getAnonymous() {
        return anonymous;
    }

    public ObservableBoolean getHighlighted() {
        return highlighted;
    }


    public ObservableField<String> getRemark() {
        return remark;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }

    /**
     * Three cases. When not logged in, it shows the anonymous label, clears score and avatar and
     * uses rank 0. When logged in with a sender and user, it shows either the sender's score or
     * the never-sent label, then the user's avatar and the sender's rank. Anything else only logs
     * an error and leaves every field as it was.
     */
    public void bindSender(GiftSender sender) {
        boolean loggedIn = RadioContext.getInstance().getAccountContext().isLoggedIn();
        if (!loggedIn) {
            nickname.set(RadioUtil.getString3(R.string.gift_rank_mine_anonymous));
            textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT3));
            highlighted.set(false);
            score.set("");
            anonymous.set(true);
            avatarUrl.set(null);
            updateRank(0);
        } else if (sender != null && sender.user != null) {
            User user = sender.user;

            // Only a positive score is formatted; the else branch writes neither score nor remark,
            // so both keep whatever an earlier bind set.
            if (sender.score > 0) {
                score.set(RadioUtil.formatCount(sender.score));
                nickname.set(user.nickname);
                textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT2));
                remark.set(sender.remark);
                highlighted.set(true);
                anonymous.set(true);
            } else {
                nickname.set(RadioUtil.getString3(R.string.gift_send_never));
                textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT3));
                anonymous.set(false);
                highlighted.set(false);
            }
            avatarUrl.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            updateRank(sender.rank);
        } else {
            Logger3.error("GiftSenderRankItemViewModel", "renderView error, showComment is null");
        }
    }

    /**
     * The gold badge is set first and kept only for ranks 1 to 3, which also get the matching top
     * icon. Rank 0 shows "-", and any other value shows its number, or the 100-plus label above
     * 100. For example, rank 2 gives badge, top-2 icon and no text; rank 57 gives text "57"; rank
     * 101 gives the 100-plus label.
     */
    private void updateRank(int rank) {
        // Cleared first so that ranks 1 to 3, whose cases set no text, end with no rank text.
        rankText.set(null);
        rankBadge.set(RadioContext.getInstance().getAppContext().getDrawable(R.drawable.radio_gift_avatar_gold));
        Drawable icon = null;

        switch (rank) {
            case 0:
                rankBadge.set(null);
                rankText.set("-");
                break;
            case 1:
                icon = RadioContext.getInstance().getAppContext().getDrawable(R.drawable.ic_top1_big);
                break;
            case 2:
                icon = RadioContext.getInstance().getAppContext().getDrawable(R.drawable.ic_top2_big);
                break;
            case 3:
                icon = RadioContext.getInstance().getAppContext().getDrawable(R.drawable.ic_top3_big);
                break;
            default:
                rankBadge.set(null);
                // Negative ranks also land here and print as their number.
                rankText.set(rank > 100 ? RadioUtil.getString3(R.string.gift_rank_100_plus) : String.valueOf(rank));
                break;
        }

        rankIcon.set(icon);

        // The icon decides the style: top ranks get skinT1 and the top size, all others skinT2 and
        // the normal size, replacing the color bindSender chose earlier.
        if (icon != null) {
            textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT1));
            textSize.set(RadioUtil.getAppResources().getDimension(R.dimen.fans_rank_top_size));
        } else {
            textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT2));
            textSize.set(RadioUtil.getAppResources().getDimension(R.dimen.fans_rank_normal_size));
        }
    }

    /**
     * The owning screen toggles this from the show's allowGift flag.
     */
    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }
}
