/*
 * Binds an anchor's profile header views to an AnchorProfileHeaderViewModel using one long of
 * dirty bits. Each of thirteen observables on the view model is registered under a local id from 0
 * to 12. A change flips that id's bit through onFieldChange, setViewModel flips 0x2000, and
 * invalidateAll sets 0x4000. requestRebind then leads to executeBindings, which takes and clears
 * the bits, re-reads and re-registers only the observables whose masks match, and writes the
 * values into the views.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.ExtendTextView;

public class ProfileHeaderBindingImpl extends AnchorHeaderBinding {

    /**
     * With no included layouts, mapBindings finds views only by binding tag and by the ids in
     * sIncludesViewsMap.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 11 to 14 of the bindings array, for views that are looked up by id
     * rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sIncludesViewsMap = new SparseIntArray();
    /**
     * Bits 0x1 to 0x1000 stand for local observable ids 0 to 12, 0x2000 for a new view model and
     * 0x4000 for a full invalidate. Bits from 0x8000 upward live only inside one executeBindings
     * pass. The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout headerContainer2;
    /**
     * Slot 6 of the bindings array; it shows the vipBadge drawable and takes vipBadgeVisibility as
     * its visibility.
     */
    @NonNull
    private final ImageView avatarView;
    /**
     * Slot 7; it gets the fansText value as its text and a formatted profile_fans_num_desc as its
     * content description.
     */
    @NonNull
    private final TextView fansCountView;
    /**
     * Slot 8; it gets the giftText value as its text, and allowGift controls its visibility.
     */
    @NonNull
    private final TextView giftCountView;

    static {
        // The constructor passes slots 12, 14 and 13 as the first three super arguments and slot
        // 11 as the fifth.
        sIncludesViewsMap.put(R.id.profile_cover_container, 11);
        sIncludesViewsMap.put(R.id.anchor_profile_header_container, 12);
        sIncludesViewsMap.put(R.id.ll_name_info, 13);
        sIncludesViewsMap.put(R.id.anchor_profile_header_subtitle, 14);
    }

    /**
     * mapBindings walks the inflated view tree into a 15-slot array, which the private constructor
     * then casts into fields.
     */
    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, includedLayouts, sIncludesViewsMap));
    }

    private ProfileHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 13 is the number of observable slots, one for each onFieldChange case 0 to 12. The slots
        // are passed in the order of the super constructor's parameters, not in index order.
        super(dataBindingComponent, view, 13
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[13]
                , (AsyncImageView) bindings[10]
                , (AsyncImageView) bindings[11]
                , (ExtendTextView) bindings[9]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
        );
        // Clearing each tag removes the binding tag that mapBindings used to locate the view.
        this.headerContainer2 = (LinearLayout) bindings[1];
        this.headerContainer2.setTag(null);
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.fansCountView = (TextView) bindings[7];
        this.fansCountView.setTag(null);
        this.giftCountView = (TextView) bindings[8];
        this.giftCountView.setTag(null);
        // The inherited view fields, set by the super constructor, have their tags cleared the
        // same way.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.headerContainer.setTag(null);
        this.arrowIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.levelIcon.setTag(null);
        this.countText.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then sets 0x4000, so the
        // first executeBindings runs every block, including the one-time avatar clip size.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4000 alone is enough because every mask in
            // executeBindings contains it; for example, 0x6001 & 0x4000 is non-zero.
            mDirtyFlags = 0x4000L;
        }
        // Schedules a binding pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so a bit set by an onChange method on another thread is seen. Any
        // non-zero value counts as pending, including the -1 start value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the same id this binding passes to notifyPropertyChanged for its view model. Any
        // other id returns false and changes nothing. A non-null object of another type passed
        // with id 24 throws ClassCastException at the cast.
        if (24 == variableId) {
            setViewModel((AnchorProfileHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AnchorProfileHeaderViewModel viewModel) {
        // Assigned before the bit is set so the next pass reads the new object. Null is accepted
        // and makes every observable read come back empty or false.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2000 is in every mask except the clip-size one (0x4000 alone). A new view model
            // therefore re-reads all thirteen observables and both listener getters.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 nicknameText,
        // 1 isFollowed, 2 giftText, 3 showFollowButton, 4 fansText, 5 showMessageButton, 6
        // vipBadgeVisibility, 7 headerDecoration, 8 vipBadge, 9 introduction, 10 avatarUrl, 11
        // allowGift, 12 shrinkMaxLine. The casts depend on this pairing, and an id outside 0 to 12
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFollowState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeGiftCount((ObservableField<Spannable>) object, fieldId);
            case 3:
                return onChangeStatsVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFansCount((ObservableField<Spannable>) object, fieldId);
            case 5:
                return onChangeLevelIconVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 7:
                return onChangeAvatar((ObservableField<DrawableTransformation>) object, fieldId);
            case 8:
                return onChangeBackground((ObservableField<Drawable>) object, fieldId);
            case 9:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeMaxLine((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method marks bit 1 << localFieldId, here 0x1, and returns true so the runtime
     * requests a rebind. fieldId 0 is what ObservableField, ObservableBoolean and ObservableInt
     * report on set, so any other fieldId is ignored.
     */
    private boolean onChangeNameField(ObservableField<String> nameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowState(ObservableBoolean followState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftCount(ObservableField<Spannable> gifts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatsVisible(ObservableBoolean statsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFansCount(ObservableField<Spannable> fans, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLevelIconVisible(ObservableBoolean levelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40; slot 6 is vipBadgeVisibility, which drives avatarView's visibility.
     */
    private boolean onChangeVisibility(ObservableInt nameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatar(ObservableField<DrawableTransformation> avatarDecorator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackground(ObservableField<Drawable> backgroundImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x400; slot 10 is avatarUrl, so a change here reloads avatarImage.
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x800; slot 11 is allowGift, which sets the visibility of both giftCountView and
     * badgeIcon.
     */
    private boolean onChangeEnabled(ObservableBoolean isGift, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1000, the only bit besides 0x6000 in the 0x7000 mask that updates nameText's shrink
     * max line.
     */
    private boolean onChangeMaxLine(ObservableInt shrinkMaxLine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a change arriving mid-pass sets a fresh bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelNameField = null;
        String viewModelNameFieldGet = null;
        boolean viewModelFollowState = false;
        ObservableBoolean viewModelFollowStateObservableBoolean = null;
        String viewModelFollowStateDescription = null;
        ExtendTextView.StateChangeListener viewModelNameListener = null;
        int viewModelGiftCountVisibility = 0;
        boolean viewModelIsGift = false;
        ObservableBoolean viewModelIsGiftObservableBoolean = null;
        boolean viewModelStatsVisible = false;
        ObservableField<Spannable> viewModelGiftCount = null;
        ObservableBoolean viewModelStatsVisibleObservableBoolean = null;
        Spannable viewModelGiftCountGet = null;
        String viewModelFansCountResourcesGetStringProfileFansNumDescViewModelFansCountGet = null;
        Spannable viewModelFansCountGet = null;
        DrawableTransformation viewModelAvatarGet = null;
        String viewModelGiftCountResourcesGetStringProfileGiftNumDescViewModelGiftCountGet = null;
        ObservableBoolean viewModelLevelIconVisibleObservableBoolean = null;
        int viewModelVisibilityGet = 0;
        ObservableField<Spannable> viewModelFansCount = null;
        ObservableField<DrawableTransformation> viewModelAvatar = null;
        boolean viewModelLevelIconVisible = false;
        View.OnClickListener viewModelAvatarListener = null;
        String viewModelDescriptionGet = null;
        int viewModelLevelIconVisibility = 0;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelDescription = null;
        int viewModelStatsVisibility = 0;
        int viewModelShrinkMaxLine = 0;
        ObservableInt viewModelShrinkMaxLineObservableInt = null;
        Drawable viewModelBackgroundGet = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile; it may be null.
        AnchorProfileHeaderViewModel viewModel = this.viewModel;
        ObservableInt viewModelVisibility = null;
        String viewModelTitleGet = null;
        ObservableField<Drawable> viewModelBackground = null;

        // 0x7fff covers the fifteen bits 0x1 to 0x4000. Each inner mask is a field's bit plus
        // 0x6000, so every block also runs on a new view model or a full invalidate.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Example: a set on nicknameText leaves dirtyFlags at 0x1. Since 0x1 & 0x6001 is
            // non-zero, only this block and the countText step at the end run.
            if ((dirtyFlags & 0x6001L) != 0) {

                // read viewModel.nameField
                viewModelNameField = viewModel != null ? viewModel.nicknameText : null;
                // Moves slot 0's listener to this observable. With a null view model it receives
                // null, which drops the earlier listener so the old model no longer triggers
                // passes.
                updateRegistration(0, viewModelNameField);

                if (viewModelNameField != null) {
                    // read viewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                // read viewModel.followState
                viewModelFollowStateObservableBoolean = viewModel != null ? viewModel.isFollowed : null;
                updateRegistration(1, viewModelFollowStateObservableBoolean);

                if (viewModelFollowStateObservableBoolean != null) {
                    // read viewModel.followState.get()
                    viewModelFollowState = viewModelFollowStateObservableBoolean.get();
                }
                // Records 0x10000 or 0x8000 so that, after the blocks, only the matching icon
                // getter runs: getFollowedIcon when followed, getFollowIcon otherwise.
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModelFollowState) {
                        dirtyFlags |= 0x10000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x200000L;
                    }
                }

                // read viewModel.followState ? @string/followed : @string/follow
                viewModelFollowStateDescription = viewModelFollowState ? this.arrowIcon.getResources().getString(R.string.followed) : this.arrowIcon.getResources().getString(R.string.follow);
            }
            // The gift value is also passed as the format argument of profile_gift_num_desc for
            // the content description, even when it is null because the view model or observable
            // is missing.
            if ((dirtyFlags & 0x6004L) != 0) {

                // read viewModel.giftCount
                viewModelGiftCount = viewModel != null ? viewModel.giftText : null;
                updateRegistration(2, viewModelGiftCount);

                if (viewModelGiftCount != null) {
                    // read viewModel.giftCount.get()
                    viewModelGiftCountGet = viewModelGiftCount.get();
                }

                // read @string/profile_gift_num_desc
                viewModelGiftCountResourcesGetStringProfileGiftNumDescViewModelGiftCountGet = giftCountView.getResources().getString(R.string.profile_gift_num_desc, viewModelGiftCountGet);
            }
            // showFollowButton drives headerContainer2. False, or a missing view model, yields
            // View.INVISIBLE, which keeps the space, unlike the GONE used for showMessageButton
            // and allowGift.
            if ((dirtyFlags & 0x6008L) != 0) {

                // read viewModel.statsVisible
                viewModelStatsVisibleObservableBoolean = viewModel != null ? viewModel.showFollowButton : null;
                updateRegistration(3, viewModelStatsVisibleObservableBoolean);

                if (viewModelStatsVisibleObservableBoolean != null) {
                    // read viewModel.statsVisible.get()
                    viewModelStatsVisible = viewModelStatsVisibleObservableBoolean.get();
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModelStatsVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.statsVisible ? View.VISIBLE : View.INVISIBLE
                viewModelStatsVisibility = viewModelStatsVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                // read viewModel.fansCount
                viewModelFansCount = viewModel != null ? viewModel.fansText : null;
                updateRegistration(4, viewModelFansCount);

                if (viewModelFansCount != null) {
                    // read viewModel.fansCount.get()
                    viewModelFansCountGet = viewModelFansCount.get();
                }

                // read @string/profile_fans_num_desc
                viewModelFansCountResourcesGetStringProfileFansNumDescViewModelFansCountGet = this.fansCountView.getResources().getString(R.string.profile_fans_num_desc, viewModelFansCountGet);
            }
            // showMessageButton controls levelIcon; false or a missing view model gives View.GONE.
            if ((dirtyFlags & 0x6020L) != 0) {

                // read viewModel.levelIconVisible
                viewModelLevelIconVisibleObservableBoolean = viewModel != null ? viewModel.showMessageButton : null;
                updateRegistration(5, viewModelLevelIconVisibleObservableBoolean);

                if (viewModelLevelIconVisibleObservableBoolean != null) {
                    // read viewModel.levelIconVisible.get()
                    viewModelLevelIconVisible = viewModelLevelIconVisibleObservableBoolean.get();
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModelLevelIconVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // read viewModel.levelIconVisible ? View.VISIBLE : View.GONE
                viewModelLevelIconVisibility = viewModelLevelIconVisible ? View.VISIBLE : View.GONE;
            }
            // There is no fallback branch. With a null view model or observable the int stays 0,
            // which equals View.VISIBLE, so avatarView is shown.
            if ((dirtyFlags & 0x6040L) != 0) {

                // read viewModel.visibility
                viewModelVisibility = viewModel != null ? viewModel.vipBadgeVisibility : null;
                updateRegistration(6, viewModelVisibility);

                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }
            // The two listener getters are plain methods with no observable to watch, so they are
            // re-read only on 0x2000 or 0x4000. A null view model passes null to both setters.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel::getNameListener
                    viewModelNameListener = viewModel.getReportClickListener();
                    // read viewModel::getAvatarListener
                    viewModelAvatarListener = viewModel.getAvatarClickListener();
                }
            }
            // headerDecoration's value is later handed to the avatarImage decorator adapters.
            if ((dirtyFlags & 0x6080L) != 0) {

                // read viewModel.avatar
                viewModelAvatar = viewModel != null ? viewModel.headerDecoration : null;
                updateRegistration(7, viewModelAvatar);

                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            // vipBadge's drawable is later set on avatarView.
            if ((dirtyFlags & 0x6100L) != 0) {

                // read viewModel.background
                viewModelBackground = viewModel != null ? viewModel.vipBadge : null;
                updateRegistration(8, viewModelBackground);

                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                // read viewModel.description
                viewModelDescription = viewModel != null ? viewModel.introduction : null;
                updateRegistration(9, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            // avatarUrl's string is later used to load avatarImage.
            if ((dirtyFlags & 0x6400L) != 0) {

                // read viewModel.title
                viewModelTitle = viewModel != null ? viewModel.avatarUrl : null;
                updateRegistration(10, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // allowGift yields VISIBLE or GONE, shared by giftCountView and badgeIcon.
            if ((dirtyFlags & 0x6800L) != 0) {

                // read viewModel.isGift
                viewModelIsGiftObservableBoolean = viewModel != null ? viewModel.allowGift : null;
                updateRegistration(11, viewModelIsGiftObservableBoolean);

                if (viewModelIsGiftObservableBoolean != null) {
                    // read viewModel.isGift.get()
                    viewModelIsGift = viewModelIsGiftObservableBoolean.get();
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModelIsGift) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.isGift ? View.VISIBLE : View.GONE
                viewModelGiftCountVisibility = viewModelIsGift ? View.VISIBLE : View.GONE;
            }
            // With no view model or observable, shrinkMaxLine stays 0 and 0 is still passed on to
            // nameText.
            if ((dirtyFlags & 0x7000L) != 0) {

                // read viewModel.shrinkMaxLine
                viewModelShrinkMaxLineObservableInt = viewModel != null ? viewModel.shrinkMaxLine : null;
                updateRegistration(12, viewModelShrinkMaxLineObservableInt);

                if (viewModelShrinkMaxLineObservableInt != null) {
                    // read viewModel.shrinkMaxLine.get()
                    viewModelShrinkMaxLine = viewModelShrinkMaxLineObservableInt.get();
                }
            }
        }

        // read viewModel.followState ? viewModel.getFollowedIcon() : viewModel.getFollowIcon()
        Drawable viewModelFollowedIcon = (dirtyFlags & 0x10000L) != 0 && viewModel != null ? viewModel.getFollowedIcon() : null;
        Drawable viewModelFollowIcon = (dirtyFlags & 0x8000L) != 0 && viewModel != null ? viewModel.getFollowIcon() : null;
        Drawable viewModelFollowedIconFollowIcon;
        // When 0x6002 is clear, neither branch bit was set, so neither icon getter ran; the null
        // chosen here is then never applied.
        if ((dirtyFlags & 0x6002L) != 0) {
            viewModelFollowedIconFollowIcon = viewModelFollowState ? viewModelFollowedIcon : viewModelFollowIcon;
        } else {
            viewModelFollowedIconFollowIcon = null;
        }

        // Each view update repeats the mask of the block that produced its value, so a view is
        // written only when its input was re-read in this pass.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.headerContainer2.setVisibility(viewModelStatsVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.avatarView.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // The content description is written only on API level 4 and above; the text is set
            // regardless.
            if (getBuildSdkInt() >= 4) {
                this.fansCountView.setContentDescription(viewModelFansCountResourcesGetStringProfileFansNumDescViewModelFansCountGet);
            }
            TextViewBindingAdapter.setText(this.fansCountView, viewModelFansCountGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.giftCountView.setContentDescription(viewModelGiftCountResourcesGetStringProfileGiftNumDescViewModelGiftCountGet);
            }
            TextViewBindingAdapter.setText(this.giftCountView, viewModelGiftCountGet);
        }
        // One visibility value feeds two views, so allowGift shows or hides giftCountView and
        // badgeIcon together.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.giftCountView.setVisibility(viewModelGiftCountVisibility);
            this.badgeIcon.setVisibility(viewModelGiftCountVisibility);
        }
        // arrowIcon, badgeIcon and levelIcon receive the view model itself as their click
        // listener, so AnchorProfileHeaderViewModel must be a View.OnClickListener; a null model
        // passes null.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.avatarImage.setOnClickListener(viewModelAvatarListener);
            this.nameText.setOnStateChangeListener(viewModelNameListener);
            this.arrowIcon.setOnClickListener(viewModel);
            this.badgeIcon.setOnClickListener(viewModel);
            this.levelIcon.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // The same headerDecoration value goes to both decorator adapters.
            ImageBindingAdapter.bindDecorator(this.avatarImage, viewModelAvatarGet);
            ImageBindingAdapter.bindDefaultDecorator(this.avatarImage, viewModelAvatarGet);
        }
        // Only 0x4000 triggers this, so the clip size is applied on the first pass and after
        // invalidateAll, never on a plain view-model swap. Width and height both come from
        // anchor_page_avatar_size.
        if ((dirtyFlags & 0x4000L) != 0) {
            ImageBindingAdapter.bindClipSize(this.avatarImage, this.avatarImage.getResources().getDimension(R.dimen.anchor_page_avatar_size), this.avatarImage.getResources().getDimension(R.dimen.anchor_page_avatar_size));
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The avatarUrl string is passed with radio_default_avatar_big as the default drawable
            // resource.
            ImageBindingAdapter.bindLoadWithDefault(this.avatarImage, viewModelTitleGet, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.nameText.setShrinkMaxLine(viewModelShrinkMaxLine);
        }
        // nameText gets the introduction value; nicknameText goes to countText below.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.nameText.setText(viewModelDescriptionGet);
        }
        // arrowIcon gets the chosen follow icon and its selected state from isFollowed. On API 4
        // and above it also gets the followed or follow string as its content description.
        if ((dirtyFlags & 0x6002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, viewModelFollowedIconFollowIcon);
            ViewBindings.bindSelected(this.arrowIcon, viewModelFollowState);
            if (getBuildSdkInt() >= 4) {
                this.arrowIcon.setContentDescription(viewModelFollowStateDescription);
            }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.levelIcon.setVisibility(viewModelLevelIconVisibility);
        }
        // countText shows the nicknameText value, or null when the view model is missing.
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelNameFieldGet);
        }
    }

}
