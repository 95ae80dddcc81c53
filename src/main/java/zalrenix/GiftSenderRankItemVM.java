/*
 * Binds one row of a gift-sender ranking. renderView copies a GiftSender into observable fields
 * for data binding, replacing name, score, avatar and remark for anonymous senders, then bindRank
 * chooses a top-three icon or a numeric rank from the list position. openProfile opens the
 * sender's profile only for named senders with a uid and records a report event.
 */
package zalrenix;

import EVBEBEX.GiftSender;
import EVBEBEX.User;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.AnchorProfileActivity;
import com.tencent.radio.profile.ui.AnchorProfileFragment;

public class GiftSenderRankItemVM extends FragmentViewModel {
    /**
     * Starts true, so openProfile does nothing until renderView has bound a named sender.
     */
    private boolean anonymous = true;
    private User user;
    /**
     * Initial colour only; bindRank overwrites it on every render.
     */
    private ObservableInt nameColor = new ObservableInt(RadioUtil.getColor2(R.color.text_primary));
    private ObservableField<String> nickname = new ObservableField<>();
    private ObservableField<String> vipIcon = new ObservableField<>();
    private ObservableField<String> avatarUrl = new ObservableField<>();
    private ObservableField<String> score = new ObservableField<>();
    private ObservableField<String> rankText = new ObservableField<>();
    private ObservableField<Drawable> rankIcon = new ObservableField<>();
    private ObservableField<Drawable> topIcon = new ObservableField<>();
    private ObservableField<String> remark = new ObservableField<>();
    /**
     * Holds the bgColor argument of renderView; openProfile compares it with 1 to pick the report
     * record.
     */
    private int rank;

    private DrawableTransformation clickHandler = new CircleTransformation();

    public GiftSenderRankItemVM(RadioBaseFragment radioBaseFragment) {
        super(radioBaseFragment);
    }

    public ObservableField<String> getNickname() {
        return this.nickname;
    }

    public ObservableField<String> getVipIcon() {
        return this.vipIcon;
    }

    public ObservableField<String> getAvatarUrl() {
        return this.avatarUrl;
    }

    public DrawableTransformation getClickHandler() {
        return clickHandler;
    }

    public ObservableField<String> getScore() {
        return this.score;
    }

    public ObservableInt getNameColor() {
        return nameColor;
    }

    public ObservableField<String> getRankText() {
        return this.rankText;
    }

    public ObservableField<Drawable> getRankIcon() {
        return this.rankIcon;
    }

    public ObservableField<Drawable> getTopIcon() {
        return this.topIcon;
    }

    public ObservableField<String> getRemark() {
        return this.remark;
    }

    public void renderView(GiftSender sender, int position, int bgColor) {
        boolean z = false;
        // A null sender or user only logs and returns, leaving every field from the previous
        // render as it was.
        if (sender == null || sender.user == null) {
            Logger3.error("GiftSenderRankItemViewModel", "renderView error, gift sender is null");
            return;
        }
        this.rank = bgColor;
        this.user = sender.user;
        // Only is_anonymous == 1 counts as anonymous; any other value shows the real data.
        if (sender.is_anonymous == 1) {
            z = true;
        }
        this.anonymous = z;
        if (this.anonymous) {
            // Anonymous rows take nickname and remark from RankCountFormatter, use its logo URL
            // and show a literal "**" as score.
            this.nickname.set(RankCountFormatter.INSTANCE.maskAllButLastChar(this.user.nickname));
            this.score.set("**");
            this.avatarUrl.set(RankCountFormatter.INSTANCE.getLogoUrl());
            this.remark.set(RankCountFormatter.INSTANCE.maskDigitRuns(sender.remark));
        } else {
            this.nickname.set(this.user.nickname);
            this.score.set(RadioUtil.formatCount(sender.score));
            this.avatarUrl.set(RadioUtil.getPictureUrlByType(this.user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            this.remark.set(sender.remark);
        }
        // vipIcon is only written when VIP info exists. Otherwise it is cleared.
        if (!(this.user == null || this.user.qqVipInfo == null)) {
            this.vipIcon.set(this.user.qqVipInfo.icon);
        } else {
            this.vipIcon.set(null);
        }
        bindRank(position);
    }

    /**
     * position is zero-based, so count = position + 1. Counts 1 to 3 keep the gold rankIcon, clear
     * rankText and set a top icon; others clear rankIcon and show the count as text, so position 4
     * shows "5". Top-three names use skinT1, the rest skinT2.
     */
    private void bindRank(int position) {
        Drawable topIcon2 = null;
        // Reset first so values from a previous render do not carry over into this one.
        this.rankText.set(null);
        this.rankIcon.set(RadioContext.getInstance().getResources().getDrawable(R.drawable.radio_gift_avatar_gold));
        int count = position + 1;
        switch (count) {
            case 1:
                topIcon2 = RadioContext.getInstance().getResources().getDrawable(R.drawable.ic_top1_big);
                break;
            case 2:
                topIcon2 = RadioContext.getInstance().getResources().getDrawable(R.drawable.ic_top2_big);
                break;
            case 3:
                topIcon2 = RadioContext.getInstance().getResources().getDrawable(R.drawable.ic_top3_big);
                break;
            default:
                this.rankIcon.set(null);
                this.rankText.set(String.valueOf(count));
                break;
        }
        this.topIcon.set(topIcon2);
        if (topIcon2 != null) {
            this.nameColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT1));
        } else {
            this.nameColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT2));
        }
    }

    public void openProfile() {
        if (!this.anonymous && RadioAccountManager.hasUid(this.user)) {
            Bundle bundle = new Bundle();
            // The user travels as a byte array under "extra_user", and the intent names the
            // fragment class the activity should host.
            bundle.putByteArray("extra_user", WupCodec.encode(this.user));
            Activity activity = this.fragment.getActivity();
            Intent intent = new Intent(activity, AnchorProfileActivity.class);
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AnchorProfileFragment.class.getName());
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // The two branches add different report records depending on rank.
            if (this.rank == 1) {
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("28", "6"));
            } else {
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("341", "1"));
            }
        }
    }
}
