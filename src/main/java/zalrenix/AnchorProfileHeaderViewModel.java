/*
 * Fills the header of a profile page: cover, avatar, nickname, introduction, fan and gift counts,
 * badges, and the follow, gift, message and edit buttons, all as observable fields bound by the
 * layout. bindBasicInfo sets the basic user fields. bindMine then takes the full GetMineRsp and
 * chooses one of two paths, depending on whether the profile belongs to the signed-in account.
 * Following works optimistically: toggleFollow changes anchorUser's follow flag and fan count
 * right away, and onFollowResult, reached through handleResult, undoes the change if the request
 * fails. onResume and onPause register and remove a local receiver that adds the scores of sent
 * gifts to the shown gift count.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.AnchorInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetMineRsp;
import EVBEBEX.GroupUpInfo;
import EVBEBEX.SpecialPageData;
import EVBEBEX.User;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.textview.ExtendTextView;
import com.tencent.radio.gift.RadioSendGiftFragment;
import com.tencent.radio.message.ui.MessageChatFragment;
import com.tencent.radio.profile.ui.AnchorProfileFragment;
import com.tencent.radio.profile.ui.UserProfileEditFragment;

import java.util.ArrayList;

/**
 * 个人资料页列表中的头部信息部分View，包括封面图，个人信息，个人指标等.
 */
public class AnchorProfileHeaderViewModel extends BaseViewModel implements View.OnClickListener
{
    /**
     * Set only in updateFansAndGift, and only when the response carries anchor info.
     */
    public final ObservableInt headerHeight = new ObservableInt();
    public final ObservableField<String> coverUrl = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<Spannable> fansText = new ObservableField<>();
    public final ObservableField<Spannable> giftText = new ObservableField<>();
    public final ObservableField<String> nicknameText = new ObservableField<>();
    public final ObservableField<Drawable> vstarIcon = new ObservableField<>();
    public final ObservableBoolean isFollowed = new ObservableBoolean(false);
    public final ObservableBoolean allowGift = new ObservableBoolean(false);

    public final ObservableBoolean showMessageButton = new ObservableBoolean(true);
    public final ObservableBoolean showFollowButton = new ObservableBoolean(false);
    public final ObservableBoolean showGiftButton = new ObservableBoolean(false);

    public final ObservableField<Drawable> vipBadge = new ObservableField<>();
    public final ObservableInt vipBadgeVisibility = new ObservableInt(View.GONE);
    /**
     * Avatars are shown through a circle transformation by default.
     */
    public final ObservableField<DrawableTransformation> headerDecoration = new ObservableField<>(new
            CircleTransformation());

    /**
     * hasPrompt, promptText and promptIcon are filled by updateEffect from the group-up effect's
     * prompt.
     */
    public final ObservableBoolean hasPrompt = new ObservableBoolean();
    public final ObservableField<String> promptText = new ObservableField<>();
    public final ObservableField<Drawable> promptIcon = new ObservableField<>();

    public final ObservableBoolean isFreeUser = new ObservableBoolean(false);

    public final ObservableBoolean dynamicLabelVisible = new ObservableBoolean(false);
    public final ObservableBoolean showEditButton = new ObservableBoolean(true);

    public final ObservableField<String> qqVipIcon = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>(ResourceUtils.getString3(R.string
            .profile_introduction_none));
    public ObservableInt selectedTab = new ObservableInt(2);
    public final ObservableInt shrinkMaxLine = new ObservableInt(2);

    /**
     * Shared by the bind methods, click listeners, follow logic and receiver. toggleFollow and
     * onFollowResult change its follow flag and fan count in place.
     */
    private User anchorUser;
    private AsyncImageView coverImage;
    /**
     * Starts from anchorInfo.giftNum (negative values become 0) and then grows with each gift
     * broadcast.
     */
    private int giftCount;
    private GroupUpViewModel groupUpVm;
    private LevelBadgeViewModel levelVm;
    /**
     * The last effect seen by updateEffect. showEffectDetail opens it for the profile owner.
     */
    private Action effect;
    /**
     * The last cover URL handed to coverImage, so the same URL is not loaded twice.
     */
    private String cachedCoverUrl;


    public AnchorProfileHeaderViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        groupUpVm = new GroupUpViewModel(fragment);
        levelVm = new LevelBadgeViewModel(fragment);
    }

    public void setCoverView(@NonNull AsyncImageView coverView)
    {
        this.coverImage = coverView;
    }

    /**
     * Does nothing unless both arguments are non-null. Everything else reads anchorUser, so it is
     * set first. updateFansAndGift runs last because the header height depends on hasPrompt, which
     * updateEffect sets.
     */
    public void bindMine(@Nullable User anchor, @Nullable GetMineRsp mineRsp)
    {
        if (anchor == null || mineRsp == null)
        {
            return;
        }

        anchorUser = anchor;

        nicknameText.set(anchor.nickname);

        introduction.set(anchor.desc);

        dynamicLabelVisible.set(ThemeManager.getInstance().isDarkTheme());

        if (RadioContext.getInstance().getAccountContext().isCurrentUser(anchor))
        {
            showFollowButton.set(false);
            showEditButton.set(true);
            showGiftButton.set(true);

            // 群升层级信息
            GroupUpInfo groupUpInfo = mineRsp.groupUpInfo;
            groupUpVm.bindGroupUp(groupUpInfo);
            updateEffect(groupUpInfo);
            // This path never sets vipBadge itself, so the badge shows only if an earlier call
            // already left a drawable there.
            if (groupUpInfo != null && vipBadge.get() != null)
            {
                vipBadgeVisibility.set(View.VISIBLE);
            } else
            {
                vipBadgeVisibility.set(View.GONE);
            }

            levelVm.badgeVisible.set(true);
            isFreeUser.set(FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser());
            // Without group-up info, the level badge shows 1.
            levelVm.setNumber(groupUpInfo != null ? groupUpInfo.level : 1);
        } else
        {
            updateVipBadge(anchor, mineRsp.groupUpInfo);

            showEditButton.set(false);
            showGiftButton.set(false);
            showFollowButton.set(true);
            levelVm.badgeVisible.set(false);
            isFreeUser.set(false);
        }

        updateFansAndGift(anchor, mineRsp);
    }

    /**
     * The prompt counts as present only when strPrompt is non-empty. A null effect or an empty
     * string clears it. The arrow icon is shown only on the signed-in user's own profile.
     */
    private void updateEffect(@Nullable GroupUpInfo groupUpInfo)
    {
        effect = groupUpInfo == null ? null : groupUpInfo.effect;
        if (effect != null)
        {
            promptText.set(effect.strPrompt);
            hasPrompt.set(!TextUtils.isEmpty(effect.strPrompt));
        } else
        {
            hasPrompt.set(false);
            promptText.set("");
        }
        if (RadioContext.getInstance().getAccountContext().isCurrentUser(anchorUser))
        {
            promptIcon.set(ThemeUtils.getSkinDrawable(getContext2(), R.attr.skin_arrow_anchor_skip));
        } else
        {
            promptIcon.set(null);
        }
    }

    /**
     * For enumType 1, level 1 sets the yellow badge and updates the effect, while level 2 sets the
     * other badge and leaves the prompt as it was. Any other level leaves the previous drawable in
     * place. Other types hide the badge and update the effect.
     */
    private void updateVipBadge(@NonNull User anchor, GroupUpInfo groupUpInfo)
    {
        if (anchor.enumType == 1)
        {
            vipBadgeVisibility.set(View.VISIBLE);
            if (anchor.level == 1)
            {
                vipBadge.set(ResourceUtils.getDrawable2(R.drawable.bg_vip_yellow26));
                updateEffect(groupUpInfo);
            } else if (anchor.level == 2)
            {
                vipBadge.set(ResourceUtils.getDrawable2(R.drawable.bg_king_yellow25));
            }
        } else
        {
            vipBadgeVisibility.set(View.GONE);
            updateEffect(groupUpInfo);
        }
    }

    /**
     * Worked height: on a 1080 px wide screen at density 3, int(1080 × 0.786) = 848 plus 330 for
     * 110 dp gives 1178. The own profile adds 10 dp (30 px) for 1208, and a prompt adds 30 dp (90
     * px) more.
     */
    private void updateFansAndGift(User anchor, GetMineRsp mineRsp)
    {
        int offset = 0;
        //fans
        fansText.set(buildCountText(ResourceUtils.formatCountPair(anchor.fansNum >= 0 ? anchor.fansNum : 0)));
        isFollowed.set(1 == anchorUser.isFollowed);
        vstarIcon.set(2 == anchor.specialType ? ResourceUtils.getDrawable2(R.drawable.btn_vstar_small) : null);
        if (RadioAccountManager.isVipUser(anchor))
        {
            qqVipIcon.set(anchor.qqVipInfo.icon);
        } else
        {
            qqVipIcon.set(null);
        }
        // Shown only when ResourceUtils.hasUserUid returns false. The message click handler checks
        // the same condition again.
        showMessageButton.set(!ResourceUtils.hasUserUid(anchorUser));

        AnchorInfo anchorInfo = mineRsp.anchorInfo;
        updateCover(anchor, mineRsp);

        if (anchorInfo != null)
        {
            //gift
            allowGift.set(anchorInfo.allowGift == 1);
            giftCount = anchorInfo.giftNum >= 0 ? anchorInfo.giftNum : 0;
            giftText.set(buildCountText(ResourceUtils.formatCountPair(giftCount)));
            if (hasPrompt.get())
            {
                offset = DisplayUtils.dpToPx(30);
            }
            if (!RadioContext.getInstance().getAccountContext().isCurrentUser(anchorUser))
            {
                headerHeight.set(offset + ((int) (DisplayUtils.getScreenWidth() * 0.786f) +
                                        DisplayUtils.dpToPx(110)));
            } else
            {
                headerHeight.set(offset + ((int) (DisplayUtils.getScreenWidth() * 0.786f) + DisplayUtils.dpToPx(110) + DisplayUtils
                        .dpToPx(10)));
            }
        }
    }

    /**
     * The number part of the pair is always bold. If the second part is empty, the bold style
     * covers the whole text. Otherwise the second part, from first.length() to the end, is set to
     * the textSizeListSecondary size.
     */
    private SpannableString buildCountText(Pair<String, String> countPair)
    {
        String total = countPair.first + countPair.second;
        SpannableString spannableString = new SpannableString(total);
        if (TextUtils.isEmpty(countPair.second))
        {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, total.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else
        {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, countPair.first.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new AbsoluteSizeSpan(getContext2().getResources().getDimensionPixelSize(R.dimen
                            .textSizeListSecondary)), countPair.first.length(),
                    total.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The avatar falls back to anchor.logo only when the full-screen URL is null, not when it is
     * empty. A null anchor leaves every field unchanged.
     */
    public void bindBasicInfo(@Nullable User anchor)
    {
        if (anchor != null)
        {
            anchorUser = anchor;
            String avatar = ResourceUtils.getPictureUrlByType(anchorUser.logoPic, ImageChooseStrategy.ImageType
                    .TYPE_FULL_SCREEN);
            if (avatar == null && !TextUtils.isEmpty(anchor.logo))
            {
                avatar = anchor.logo;
            }
            avatarUrl.set(avatar);
            nicknameText.set(anchor.nickname);
            introduction.set(anchor.desc);
        }
    }

    /**
     * The cover URL is always picked, but coverUrl and the thumbnail avatar are set only when
     * specialPageData is present. On the signed-in user's own profile, the avatar can also fall
     * back to anchor.logo. The cover view itself is loaded only when specialType is not 0.
     */
    private void updateCover(User anchor, GetMineRsp mineRsp)
    {
        SpecialPageData specialPageData = mineRsp.specialPageData;
        String cover = pickCoverUrl(specialPageData);
        String mineAvatar = ResourceUtils.getPictureUrlByType(anchorUser.logoPic, ImageChooseStrategy.ImageType
                .TYPE_THUMB_NAIL);
        if (specialPageData != null)
        {
            coverUrl.set(cover);
            if (!TextUtils.isEmpty(mineAvatar))
            {
                avatarUrl.set(mineAvatar);
            }
        }

        if (RadioContext.getInstance().getAccountContext().isCurrentUser(anchorUser))
        {
            if (mineAvatar == null && !TextUtils.isEmpty(anchor.logo))
            {
                mineAvatar = anchor.logo;
            }
            Logger3.debug("AnchorProfileHeaderVM", "updateMineAvatar=" + mineAvatar);
            if (!TextUtils.isEmpty(mineAvatar))
            {
                avatarUrl.set(mineAvatar);
            }
        }

        boolean isVStarOrOrg = anchor.specialType != 0;
        if (isVStarOrOrg)
        {
            updateCoverImage(anchor, cover);
        }
    }

    /**
     * cachedCoverUrl is updated even if no cover view has been set yet. A view set later therefore
     * gets nothing until the URL changes.
     */
    private void updateCoverImage(User anchor, String cover)
    {
        if (!TextUtils.equals(cover, cachedCoverUrl))
        {
            cachedCoverUrl = cover;
            if (coverImage != null)
            {
                coverImage.loadImage(cachedCoverUrl);
            }
        }
    }

    private String pickCoverUrl(SpecialPageData specialPageData)
    {
        String cover;
        if (specialPageData == null || ResourceUtils.isCollectionEmpty(specialPageData.covers))
        {
            //如果还没有封面图，则取用户头像当做封面图
            cover = ResourceUtils.getPictureUrlByType(anchorUser.logoPic, ImageChooseStrategy.ImageType
                    .TYPE_FULL_SCREEN);
        } else
        {
            // Only the first of the listed covers is used.
            cover = ResourceUtils.getPictureUrlByType(specialPageData.covers.get(0), ImageChooseStrategy.ImageType
                    .TYPE_FULL_SCREEN);
        }
        return cover;
    }

    public User getAnchorUser()
    {
        return anchorUser;
    }

    public GroupUpViewModel getGroupUpVm()
    {
        return groupUpVm;
    }

    public LevelBadgeViewModel getLevelVm()
    {
        return levelVm;
    }

    public View.OnClickListener getAvatarClickListener()
    {
        return avatarClickListener;
    }

    /**
     * On the signed-in user's own profile, a tap reports the event and opens the profile editor.
     * On anyone else's, it opens a one-image photo viewer with the full-screen avatar, or
     * anchor.logo when that URL is empty.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (anchorUser == null)
            {
                Logger3.warn("AnchorProfileHeaderVM", "User not initialized!");
                return;
            }

            if (RadioContext.getInstance().getAccountContext().isCurrentUser(anchorUser))
            {
                ReportUtils2.report("33", "1");
                UserProfileEditFragment.open(fragment, anchorUser);
            } else
            {
                ArrayList<String> images = new ArrayList<>(1);
                String anchorLogo = ResourceUtils.getPictureUrlByType(anchorUser.logoPic,
                        ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
                images.add(TextUtils.isEmpty(anchorLogo) ? anchorUser.logo : anchorLogo);
                fragment.getActivity().startActivity(RadioIntents.getPhotoViewerIntent(fragment.getActivity(), images,
                        true));
            }
        }
    };

    public Drawable getFollowedIcon()
    {
        return ThemeUtils.getSkinDrawable(getContext2(), R.attr.skin_ic_anchor_followed);
    }

    public Drawable getFollowIcon()
    {
        return ThemeUtils.getSkinDrawable(getContext2(), R.attr.skin_ic_anchor_follow);
    }

    public ExtendTextView.StateChangeListener getReportClickListener()
    {
        return reportClickListener;
    }

    /**
     * The report is sent on every expand or collapse, but only after a user has been bound.
     */
    private ExtendTextView.StateChangeListener reportClickListener = isExpand -> {
        if (anchorUser != null)
        {
            DoReportV2Record record = AnchorProfileFragment.ReportHelper.buildReport("1101", "2", null,
                    null, anchorUser.uid);
            BizReportManager.getInstance().reportV2(record);
        }
    };

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.radio_anchor_profile_header_follow:
                // Follow checks the network before the login check, so an offline user sees the
                // tip without any login prompt.
                if (!NetworkUtils2.isNetworkAvailable(fragment.getActivity()))
                {
                    BannerTips.showInfoTip(fragment.getActivity(), ResourceUtils.getString3(R.string.common_network_unavailable));
                    return;
                }

                if (ResourceUtils.startActivityWithLoginCheck(fragment.getActivity()))
                {
                    toggleFollow();
                }
                break;
            case R.id.radio_anchor_profile_header_gift:
                if (ResourceUtils.startActivityWithLoginCheck(fragment.getActivity()))
                {
                    Bundle args = new Bundle();
                    args.putInt("key_gift_type", 1);
                    args.putString("key_uid", anchorUser.uid);
                    args.putBoolean("key_is_show_panel_after_send", true);
                    fragment.startHostActivity(RadioSendGiftFragment.class, args);
                    DoReportV2Record record = AnchorProfileFragment.ReportHelper.buildReport("28", "1", null, null, anchorUser.uid);
                    BizReportManager.getInstance().reportV2(record);
                }
                break;
            case R.id.radio_anchor_profile_header_message:
                if (ResourceUtils.startActivityWithLoginCheck(fragment.getActivity()))
                {
                    // The message screen opens only for a bound user for whom hasUserUid returns
                    // false, the same condition that shows the button.
                    if (anchorUser != null && !ResourceUtils.hasUserUid(anchorUser))
                    {
                        Bundle args = new Bundle();
                        args.putString("CONVERSATION_PEER_ID_KEY", anchorUser.uid);
                        fragment.startHostActivity(MessageChatFragment.class, args);
                        ReportUtils.reportEvent("28", "4");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example: isFollowed 0 with 10 fans becomes 1 with 11 fans, the UI updates, and then the
     * request goes out. Unlike updateFansAndGift, this count is not clamped at 0.
     */
    private void toggleFollow()
    {
        if (anchorUser.isFollowed == 0)
        {
            anchorUser.isFollowed = 1;
            anchorUser.fansNum += 1;
        } else
        {
            anchorUser.isFollowed = 0;
            anchorUser.fansNum -= 1;
        }

        fansText.set(buildCountText(ResourceUtils.formatCountPair(anchorUser.fansNum)));

        isFollowed.set(1 == anchorUser.isFollowed);
        doFollow(1 == anchorUser.isFollowed);
    }

    /**
     * This view model is passed as the listener, so the outcome comes back through handleResult.
     */
    private void doFollow(boolean follow)
    {
        FollowService ugcService = RadioContext.getInstance().getService(FollowService.class);
        if (ugcService != null)
        {
            if (follow)
            {
                ugcService.follow(fragment.getActivity(), null, anchorUser.uid, AnchorProfileHeaderViewModel.this,
                        anchorUser.sourceInfo);
            } else
            {
                ugcService.unfollow(fragment.getActivity(), null, anchorUser.uid, AnchorProfileHeaderViewModel.this,
                        anchorUser.sourceInfo);
            }
        } else
        {
            Logger3.error("AnchorProfileHeaderVM", "doFollow() service is null");
        }
    }

    /**
     * KEY_IS_TICKED tells which action was tried: true, the default, means follow. If a follow
     * fails, 1 with 11 fans goes back to 0 with 10; if an unfollow fails, the flag and one fan are
     * restored. The host result code is set to OK whether the request succeeded or failed.
     */
    private void onFollowResult(BizResult result)
    {
        if (!result.getSucceed())
        {
            // the request failed, so roll back the optimistic follow state
            if (!result.getBoolean("KEY_IS_TICKED", true))
            {
                anchorUser.isFollowed = 1;
                anchorUser.fansNum++;
            } else
            {
                anchorUser.isFollowed = 0;
                anchorUser.fansNum--;
            }

            isFollowed.set(1 == anchorUser.isFollowed);
            fansText.set(buildCountText(ResourceUtils.formatCountPair(anchorUser.fansNum)));
            BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
        } else
        {
            boolean isFollow = result.getBoolean("KEY_IS_TICKED", true);
            if (isFollow)
            {
                BannerTips.showTip(fragment.getActivity(), 0, ResourceUtils.getAppResources
                        ().getString(R.string.profile_follow_succeed), 1000);
            } else
            {
                BannerTips.showTip(fragment.getActivity(), 0, ResourceUtils.getAppResources
                        ().getString(R.string.profile_follow_cancel_success), 1000);
            }
        }
        fragment.setHostResultCode(Activity.RESULT_OK);
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        super.handleResult(result);
        switch (result.getId())
        {
            // follow / unfollow result
            case 3002:
                onFollowResult(result);
                break;
            default:
                break;
        }
    }

    /**
     * Registers the gift receiver on each resume; onPause removes it, so the two must stay paired.
     */
    public void onResume()
    {
        registerGiftReceiver();
        if (groupUpVm != null)
        {
            groupUpVm.onStop();
        }
    }

    private void registerGiftReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift");
        LocalBroadcastManager.getInstance(fragment.getActivity()).registerReceiver(giftReceiver, filter);
    }

    private void unregisterGiftReceiver()
    {
        LocalBroadcastManager.getInstance(fragment.getActivity()).unregisterReceiver(giftReceiver);
    }

    public void onPause()
    {
        unregisterGiftReceiver();
        if (groupUpVm != null)
        {
            groupUpVm.onStart();
        }
    }

    /**
     * The score defaults to -1 when the extra is missing, so only positive scores for the bound
     * user count. For example, a giftCount of 20 with a score of 5 shows 25.
     */
    private BroadcastReceiver giftReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift".equals(intent.getAction()))
            {
                Logger3.info("AnchorProfileHeaderVM", "onReceive");
                String userId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_user_id");
                int score = intent.getIntExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_score", -1);
                if (anchorUser != null && TextUtils.equals(userId, anchorUser.uid) && score > 0)
                {
                    giftCount += score;
                    giftText.set(buildCountText(ResourceUtils.formatCountPair(giftCount)));
                }
            }
        }
    };

    public void showEffectDetail()
    {
        // Works only on the signed-in user's own profile with an effect set. Before handing the
        // effect to the file manager, it sends a sampled report with a rate argument of 10.
        if (effect != null && RadioContext.getInstance().getAccountContext().isCurrentUser(anchorUser))
        {
            BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory2.buildRecord("33", "6"), 10);
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), effect);
        }
    }
}
