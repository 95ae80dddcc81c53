package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Category;
import EVBEBEX.User;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

import zalrenix.RadioEventModels.AlbumHolder.NameFlag;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AlbumExtraViewModel extends FragmentViewModel
{
    public final ObservableField<String> ownerName = new ObservableField<>("");
    public final ObservableField<String> updateState = new ObservableField<>("");
    public final ObservableField<String> secondaryCategory = new ObservableField<>();
    public final ObservableField<String> primaryCategory = new ObservableField<>();
    public final ObservableBoolean hasSecondaryCategory = new ObservableBoolean();
    public final ObservableBoolean hasPrimaryCategory = new ObservableBoolean();
    public final ObservableBoolean isUploaded = new ObservableBoolean();
    public final ObservableField<String> copyrightText = new ObservableField<>("");
    public final ObservableBoolean hasCopyright = new ObservableBoolean();
    public final ObservableField<String> ownerLogo = new ObservableField<>("");
    public final ObservableField<String> fansText = new ObservableField<>("");
    public final ObservableField<String> ownerDesc = new ObservableField<>("");
    public final DrawableTransformation extraItem = new CircleTransformation();
    public final ObservableBoolean isFollowed = new ObservableBoolean(false);
    public final ObservableField<String> ownerNickname = new ObservableField<>("");
    public final ObservableField<String> extraDescription = new ObservableField<>("");
    /**
     * The owner from the last bindAlbum that had a non-null owner; the follow and profile clicks
     * check it for null before using it.
     */
    private User anchor;
    private Category firstCategory;
    private Context context;
    private Category secondCategory;

    public AlbumExtraViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        this.context = fragment.getContext();
        // The registration is what lets the @Subscribe method handleFollowAnchor receive NameFlag
        // events.
        EventBus.getInstance().registerWeak(this);
    }

    public void bindAlbum(@NonNull Album album)
    {
        String updateTime;
        // Followable albums show their last update time, and other albums show the end text.
        // updateTime is in seconds and is widened to long before the multiply, since 3,000,000 s
        // times 1000 would overflow an int.
        if (album.isAllowFollowed == 1)
        {
            updateTime = RadioUtil.formatDateKey(((long) album.updateTime) * 1000);
            this.updateState.set(RadioUtil.getFormattedString(R.string.album_detail_update_state, new Object[]{RadioUtil.getFormattedString(R.string.album_detail_update_time, new Object[]{updateTime})}));
        }
        else
        {
            this.updateState.set(RadioUtil.getFormattedString(R.string.album_detail_update_state, new Object[]{RadioUtil.getString3(R.string.album_detail_end)}));
        }
        boolean isUpload = album.uploadFlag == 1;
        this.isUploaded.set(isUpload);
        updateTime = RadioUtil.getString3(isUpload ? R.string.album_detail_upload_copy_right_content : R.string.album_detail_copy_right_content);
        ObservableField<String> observableField = this.copyrightText;
        if (!TextUtils.isEmpty(album.copyrightTip))
        {
            updateTime = album.copyrightTip;
        }
        observableField.set(updateTime);
        bindOwner(album.owner, isUpload);
        if (1 == album.copyrightFlag)
        {
            this.hasCopyright.set(true);
        }
        else
        {
            this.hasCopyright.set(false);
        }
        // Must stay last, because it reads ownerNickname, fansText and ownerDesc from bindOwner
        // and the updateState set above. For uploaded albums, ownerNickname is not set here, so it
        // keeps its earlier value, which is empty on the first bind.
        this.extraDescription.set(RadioUtil.getFormattedString(R.string.album_detail_extra_desc, new Object[]{this.ownerNickname.get(), this.fansText.get(), this.ownerDesc.get(), this.updateState.get()}));
    }

    private void bindOwner(User owner, boolean isUpload)
    {
        // A null owner leaves the previous anchor and all owner fields in place.
        if (owner != null)
        {
            this.anchor = owner;
            this.ownerLogo.set(RadioUtil.getPictureUrlByType(this.anchor.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            this.ownerDesc.set(this.anchor.desc);
            this.fansText.set(formatFansCount(this.anchor.fansNum));
            this.isFollowed.set(1 == this.anchor.isFollowed);
            this.ownerName.set(RadioUtil.getFormattedString(isUpload ? R.string.album_detail_uploader_name : R.string.album_detail_anchor_name, new Object[]{this.anchor.nickname}));
            if (!isUpload)
            {
                this.ownerNickname.set(this.anchor.nickname);
            }
        }
    }

    public void bindCategories(@Nullable ArrayList<Category> categories)
    {
        RadioUtil.removeNullElements(categories);
        int categoryCount = RadioUtil.getCollectionSize(categories);
        // Example: two categories set both names and both flags, while a single category turns
        // only the secondary flag off. The stored Category fields are overwritten but never
        // cleared.
        if (categoryCount >= 1)
        {
            this.firstCategory = categories.get(0);
            this.primaryCategory.set(this.firstCategory.categoryName);
            this.hasPrimaryCategory.set(true);
        }
        else
        {
            this.hasPrimaryCategory.set(false);
        }
        if (categoryCount >= 2)
        {
            this.secondCategory = categories.get(1);
            this.secondaryCategory.set(this.secondCategory.categoryName);
            this.hasSecondaryCategory.set(true);
        }
        else
        {
            this.hasSecondaryCategory.set(false);
        }
    }

    public View.OnClickListener createCategoryClickListener()
    {
        // One listener serves both category views and picks the stored category by view id; any
        // other id is ignored.
        return v ->
        {
            switch (v.getId())
            {
                case R.id.first_category:
                    openCategory(this.fragment, this.firstCategory);
                    return;
                case R.id.secondary_category:
                    openCategory(this.fragment, this.secondCategory);
                    return;
                default:
                    return;
            }
        };
    }

    private static void openCategory(@NonNull RadioBaseFragment fragment, @Nullable Category category)
    {
        // A dead fragment, a missing category or a category without an action only logs a warning.
        if (!fragment.isAlive())
        {
            Logger3.warn("AlbumDetailExtraViewModel", "fragment is not alive");
        }
        else if (category == null || category.action == null)
        {
            Logger3.warn("AlbumDetailExtraViewModel", "action is empty");
        }
        else
        {
            RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), category.action);
        }
    }

    private static String formatFansCount(int fansNum)
    {
        return RadioUtil.getFormattedString(R.string.album_detail_desc_fan_num, new Object[]{RadioUtil.formatCount(fansNum)});
    }

    /**
     * The follow state is flipped optimistically before the request. handleFollowResult reverts it
     * on failure. Does nothing when no anchor is bound.
     */
    public void onFollowClick(View v)
    {
        if (this.anchor != null && RadioUtil.startActivityWithLoginCheck(this.fragment.getActivity()))
        {
            // Example: isFollowed 0 becomes 1 and a follow request is sent, while 1 becomes 0 and
            // an unfollow request is sent. The fan count is not touched on this path.
            setFollowed(this.anchor.isFollowed == 0);
            doFollow2(this.isFollowed.get());
            ReportUtils2.reportWithCount("307", "21", 100);
        }
    }

    public void onAnchorImageClick(View v)
    {
        if (this.anchor != null)
        {
            UserProfileActivity.startProfileFragment(this.fragment, this.anchor);
            ReportUtils2.reportWithCount("307", "20", 100);
            return;
        }
        Logger3.warn("AlbumDetailExtraViewModel", "onClickAnchorImage() mUser is null");
    }

    private void doFollow2(boolean isFollowed)
    {
        // Without the service, only an error is logged, and the state flipped by onFollowClick
        // stays.
        FollowService ugcService = RadioContext.getInstance().getService(FollowService.class);
        if (ugcService != null)
        {
            if (isFollowed)
            {
                ugcService.follow(this.context, null, this.anchor.uid, this, this.anchor.sourceInfo);
                return;
            }
            ugcService.unfollow(this.context, null, this.anchor.uid, this, this.anchor.sourceInfo);
            return;
        }
        Logger3.error("AlbumDetailExtraViewModel", "doFollow() service is null");
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        super.handleResult(result);
        switch (result.getId())
        {
            // Only id 3002 is handled here; the base class has already seen the result.
            case 3002:
                handleFollowResult(result);
                return;
            default:
        }
    }

    private void handleFollowResult(@NonNull BizResult result)
    {
        // On failure, z becomes the opposite of the requested state. A failed follow
        // (KEY_IS_TICKED true, which is also the default) sets followed to false, and a failed
        // unfollow sets it to true.
        boolean z = true;
        if (result.getSucceed())
        {
            if (result.getBoolean("KEY_IS_TICKED", true))
            {
                BannerTips.showTip(this.context, 0, RadioUtil.getAppResources().getString(R.string.profile_follow_succeed), 1000);
            }
            else
            {
                BannerTips.showTip(this.context, 0, RadioUtil.getAppResources().getString(R.string.profile_follow_cancel_success), 1000);
            }
        }
        else
        {
            // revert the optimistic follow state
            if (result.getBoolean("KEY_IS_TICKED", true))
            {
                z = false;
            }
            setFollowed(z);
            BannerTips.showWarningTip(this.context, result.getResultMsg());
        }
        // Every result, success or failure, sets RESULT_OK on the fragment.
        this.fragment.setResult(Activity.RESULT_OK);
    }

    private void setFollowed(boolean isFollowed)
    {
        if (isFollowed)
        {
            // anchor.isFollowed is kept at 1 or 0 so that the next onFollowClick reads the current
            // state.
            this.anchor.isFollowed = 1;
        }
        else
        {
            this.anchor.isFollowed = 0;
        }
        this.isFollowed.set(isFollowed);
    }

    private void updateFansCount(boolean isFollowed)
    {
        if (isFollowed)
        {
            // Example: fansNum 99 becomes 100 on a follow, and the fan text is then reformatted.
            this.anchor.fansNum++;
        }
        else
        {
            this.anchor.fansNum--;
        }
        this.fansText.set(formatFansCount(this.anchor.fansNum));
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleFollowAnchor(NameFlag event)
    {
        // Only events whose name equals the bound anchor's uid apply. Unlike the click path, they
        // update the fan count as well as the follow flag.
        if (this.anchor != null && TextUtils.equals(event.name, this.anchor.uid))
        {
            boolean follow = event.enabled;
            setFollowed(follow);
            updateFansCount(follow);
        }
    }
}
