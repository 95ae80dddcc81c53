/*
 * Keeps the views of the anchor profile header in step with an AnchorProfileHeaderViewModel,
 * through a data binding built over a 23-slot view array. The constructor takes views out of that
 * array and schedules a full bind. setViewModel, invalidateAll and the onChange handlers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits
 * and clears them under the instance lock. It then re-registers and reads each observable field
 * whose own bit, the view-model bit or the full-rebind bit is set, and pushes the derived values
 * onto the views. The included bindings nameInfo and mineLevelLayout are invalidated, queried and
 * executed together with this binding.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.ExtendTextView;

/**
 * Implements ClickHandler.ClickCallback so this binding can be handed to the ClickHandler created
 * in the constructor; onItemClick is that callback method.
 */
public class RadioAnchorProfileHeaderNormalBinding extends ProfileHeaderBinding2
        implements ClickHandler.ClickCallback
{

    /**
     * Tells mapBindings which slots hold included layouts rather than plain views; filled in the
     * static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to slots 20 to 22 so mapBindings
     * can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The RelativeLayout from slot 1, which shadows the inherited avatarView. executeBindings
     * reaches the inherited image view through super.avatarView and uses this one only for
     * visibility driven by dynamicLabelVisible.
     */
    @NonNull
    private final RelativeLayout avatarView;
    /**
     * Included binding from slot 19. It is registered with setContainedBinding, is invalidated,
     * checked and executed together with this binding, and receives groupUpVm as its item view
     * model.
     */
    @Nullable
    private final MineProgressBinding mineLevelLayout;
    /**
     * Slot 2. It is VISIBLE or INVISIBLE (not GONE) from showFollowButton, so it keeps its layout
     * space when hidden.
     */
    @NonNull
    private final LinearLayout levelContainer;
    /**
     * Slot 8. It displays the vipBadge drawable, and its visibility is taken unchanged from the
     * vipBadgeVisibility int.
     */
    @NonNull
    private final ImageView genderIcon2;
    /**
     * Slot 10. It is VISIBLE while isFreeUser is true and GONE otherwise, including when there is
     * no view model.
     */
    @NonNull
    private final ImageView profileCoverView;
    /**
     * Slot 12. Its visibility follows allowGift.
     */
    @NonNull
    private final TextView fansLabelText;
    /**
     * Slot 11. It shows fansText and gets the formatted profile_fans_num_desc string as its
     * content description.
     */
    @NonNull
    private final TextView fansNumText;
    /**
     * Slot 15. It shows promptText with promptIcon on its right side, and it is visible and
     * clickable only while hasPrompt is true.
     */
    @NonNull
    private final TextView giftText;
    /**
     * Slot 13. It shows the giftText spannable with a profile_gift_num_desc description, and its
     * visibility follows allowGift.
     */
    @NonNull
    private final TextView giftNumText;
    /**
     * Slot 16, the view hosting the included radio_mine_info_level_layout. It is VISIBLE or GONE
     * from showGiftButton.
     */
    @NonNull
    private final LinearLayout infoLevelContainer;
    /**
     * Slot 9. It loads a string from the view model, and its visibility is derived from that same
     * string.
     */
    @NonNull
    private final AsyncImageView avatarView2;
    /**
     * Created once in the constructor. executeBindings attaches it to giftText whenever hasPrompt
     * is rebound.
     */
    @Nullable
    private final View.OnClickListener followClickListener;
    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 0 to 20 match
     * local field ids 0 to 20 (id n sets 1L << n), 0x200000 means the view model was replaced, and
     * 0x400000 means a full rebind. Every field mask in executeBindings includes 0x600000, so
     * either high bit refreshes every field. Example: a change on local id 4 sets 0x10, and only
     * the blocks that test 0x600010 run.
     */
    private long mDirtyFlags;

    static
    {
        // The 23 matches the slot count passed to mapBindings. Each setIncludes gives the index of
        // the hosting view, the include tag, the slot for the included binding and its layout
        // resource; for example, the view at index 6 puts radio_mine_level_layout's binding into
        // slot 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(6, new String[]{"radio_mine_level_layout"}, new int[]{18}, new int[]{R.layout.radio_mine_level_layout});
        sIncludes.setIncludes(16, new String[]{"radio_mine_info_level_layout"}, new int[]{19}, new int[]{R.layout.radio_mine_info_level_layout});
        // These three views are located by id rather than by tag. Slots 21 and 22 are passed to
        // the superclass as plain LinearLayouts, and slot 20 as an AsyncImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_cover_container, 20);
        sViewsWithIds.put(R.id.anchor_profile_header_container, 21);
        sViewsWithIds.put(R.id.anchor_profile_header_subtitle, 22);
    }

    /**
     * mapBindings walks root once and fills a 23-entry array indexed by the slot numbers above.
     * The private constructor then casts each entry to the type it expects, so a layout whose
     * views differ in type fails here with ClassCastException.
     */
    public RadioAnchorProfileHeaderNormalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private RadioAnchorProfileHeaderNormalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 21 is the number of local observable field ids (0 to 20) that the superclass tracks
        // for updateRegistration and onFieldChange. The remaining arguments are views and the
        // slot-18 included binding, stored in inherited fields.
        super(bindingComponent, root, 21, (LinearLayout) bindings[21], (LinearLayout) bindings[22], (MineHeaderBinding) bindings[18], (LinearLayout) bindings[6], (AsyncImageView) bindings[17], (AsyncImageView) bindings[20], (ExtendTextView) bindings[14], (RelativeLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[7]);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces the value
        // with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared after mapBindings has used it to place the view in the
        // array.
        this.followContainer.setTag(null);
        this.avatarView = (RelativeLayout) bindings[1];
        this.avatarView.setTag(null);
        this.profileCoverView = (ImageView) bindings[10];
        this.profileCoverView.setTag(null);
        this.fansNumText = (TextView) bindings[11];
        this.fansNumText.setTag(null);
        this.fansLabelText = (TextView) bindings[12];
        this.fansLabelText.setTag(null);
        this.giftNumText = (TextView) bindings[13];
        this.giftNumText.setTag(null);
        this.giftText = (TextView) bindings[15];
        this.giftText.setTag(null);
        this.infoLevelContainer = (LinearLayout) bindings[16];
        this.infoLevelContainer.setTag(null);
        this.mineLevelLayout = (MineProgressBinding) bindings[19];
        // Makes this binding the container of the included one, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.mineLevelLayout);
        this.levelContainer = (LinearLayout) bindings[2];
        this.levelContainer.setTag(null);
        this.genderIcon2 = (ImageView) bindings[8];
        this.genderIcon2.setTag(null);
        this.avatarView2 = (AsyncImageView) bindings[9];
        this.avatarView2.setTag(null);
        super.avatarView.setTag(null);
        this.descriptionView.setTag(null);
        this.followContainer.setTag(null);
        this.genderIcon.setTag(null);
        this.followIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.giftCountView.setTag(null);
        // Stores this binding on the root view, which is how the data binding library finds the
        // binding again from the view.
        setRootTag(root);
        // This binding is passed as the callback; onItemClick is the ClickCallback method it
        // implements.
        this.followClickListener = new ClickHandler(this, 1);
        // Must come after every view field is assigned, because it touches nameInfo and
        // mineLevelLayout and requests a rebind.
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit instead of ORing it in, which drops any finer pending bits. This
     * is enough because 0x400000 alone reruns every field block. Both included bindings are
     * invalidated as well, and then one rebind is requested.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 4194304L;
        }
        this.nameInfo.invalidateAll();
        this.mineLevelLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any pending bit or if either included binding still has
     * work. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return (this.nameInfo.hasPendingBindings()) || (this.mineLevelLayout.hasPendingBindings());
    }

    /**
     * Only variable id 24, the view model, is accepted. Any other id returns false, so the caller
     * can tell that the variable does not belong to this layout. A value of the wrong type throws
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AnchorProfileHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any value, null included, sets the view-model bit. executeBindings then re-registers every
     * observable on the new model, or drops every registration for null, and refreshes every view.
     * notifyPropertyChanged lets observers of this binding see id 24 change.
     */
    public void setViewModel(@Nullable AnchorProfileHeaderViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so they observe with the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nameInfo.setLifecycleOwner(lifecycleOwner);
        mineLevelLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The library calls this when an observable registered under localFieldId reports a change;
     * the id is the one given to updateRegistration in executeBindings. Each handler ORs bit 1L <<
     * localFieldId and returns true only for fieldId 0, the whole-object change id that
     * ObservableField, ObservableBoolean and ObservableInt report from set. Unknown ids return
     * false, and nothing is scheduled for them.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId) {
            case 0:
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelFollowed((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelAvatarDrawable((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onChangeModelVipVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelFansText((ObservableField<Spannable>) object, fieldId);
            case 5:
                return onChangeModelPhotoCount((ObservableInt) object, fieldId);
            case 6:
                return onChangeModelLevelVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeModelTheme((ObservableField<DrawableTransformation>) object, fieldId);
            case 8:
                return onChangeModelFlagA((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeLevelLayout((MineHeaderBinding) object, fieldId);
            case 11:
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeModelDescText((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeModelGiftVisible((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeModelGiftNum((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeModelGiftDesc((ObservableField<Spannable>) object, fieldId);
            case 16:
                return onChangeModelInfoVisible((ObservableBoolean) object, fieldId);
            case 17:
                return onChangeModelCertified((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeModelIcon((ObservableField<Drawable>) object, fieldId);
            case 19:
                return onChangeModelIntro((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeModelMaxLine((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 0, bit 0x1. executeBindings tests it with 0x600001 to refresh the nickname text on
     * giftCountView.
     */
    private boolean onChangeModelName(ObservableField<String> modelName, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives genderIcon's drawable, selected state and content description together.
     */
    private boolean onChangeModelFollowed(ObservableBoolean modelFollowed, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAvatarDrawable(ObservableField<Drawable> modelAvatarDrawable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVipVisible(ObservableBoolean modelVipVisible, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFansText(ObservableField<Spannable> modelFansText, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPhotoCount(ObservableInt modelPhotoCount, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLevelVisible(ObservableBoolean modelLevelVisible, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTheme(ObservableField<DrawableTransformation> modelTheme, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFlagA(ObservableBoolean modelFlagA, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> modelSubtitle, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is left out of the 0x7ffbff test in executeBindings, and no field block checks it.
     * On its own it leads only to the included bindings being executed at the end.
     */
    private boolean onChangeLevelLayout(MineHeaderBinding levelLayout, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 is the bit the allowGift block tests, because allowGift is registered under local
     * id 11.
     */
    private boolean onChangeModelLoading(ObservableBoolean modelLoading, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is the bit tested by the block that loads avatarView2, whose string is registered
     * under local id 12.
     */
    private boolean onChangeModelDescText(ObservableField<String> modelDescText, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGiftVisible(ObservableBoolean modelGiftVisible, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGiftNum(ObservableField<String> modelGiftNum, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGiftDesc(ObservableField<Spannable> modelGiftDesc, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelInfoVisible(ObservableBoolean modelInfoVisible, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCertified(ObservableBoolean modelCertified, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIcon(ObservableField<Drawable> modelIcon, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIntro(ObservableField<String> modelIntro, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 is the highest field bit. The selectedTab block tests it together with the two
     * high bits as 0x700000.
     */
    private boolean onChangeModelMaxLine(ObservableInt modelMaxLine, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Take a snapshot of the bits and clear them under the lock. A change that arrives while
        // the views are being updated sets new bits in mDirtyFlags and gets its own pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Defaults used when a block is skipped or there is no view model: null for objects, 0
        // (View.VISIBLE) for ints and false for booleans.
        ObservableField<String> nicknameField = null;
        Drawable promptIcon = null;
        String promptText = null;
        String nickname = null;
        int followButtonVisibility = 0;
        String introduction = null;
        Drawable vipBadge = null;
        String fansDescription = null;
        ExtendTextView.StateChangeListener stateChangeListener = null;
        View.OnClickListener avatarClickListener = null;
        DrawableTransformation headerDecoration = null;
        String followDescription = null;
        GroupUpViewModel groupUpVm = null;
        AnchorProfileHeaderViewModel viewModel = this.viewModel;
        Spannable giftSpannable = null;
        int vipBadgeVisibility = 0;
        boolean followed = false;
        String qqVipIcon = null;
        Spannable fansText;
        int giftButtonVisibility;
        int allowGiftVisibility;
        float descriptionPaddingBottom;
        boolean hasPrompt;
        int promptVisibility;
        int messageButtonVisibility;
        int freeUserVisibility;
        LevelBadgeViewModel levelVm;
        int qqVipIconVisibility;
        int selectedTab;
        int dynamicLabelVisibility;
        String avatarUrl;
        String giftDescription;
        // 0x7ffbff covers bits 0 to 22 except 0x400. If none of these bits is set, every derived
        // value takes its default from the else branch further down.
        if ((dirtyFlags & 0x7ffbffL) != 0L) {
            // Each block below follows one pattern. It tests its field bit together with 0x600000
            // and fetches the observable from the view model, or null when there is none.
            // updateRegistration then moves the listener for that local id onto the observable, or
            // removes it for null, and the value is read with a default for null.
            if ((dirtyFlags & 0x600001L) != 0L) {
                if (viewModel != null) {
                    nicknameField = viewModel.nicknameText;
                }
                updateRegistration(0, nicknameField);
                if (nicknameField != null) {
                    nickname = nicknameField.get();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0L) {
                ObservableBoolean isFollowedField;
                if (viewModel != null) {
                    isFollowedField = viewModel.isFollowed;
                } else {
                    isFollowedField = null;
                }
                updateRegistration(1, isFollowedField);
                if (isFollowedField != null) {
                    followed = isFollowedField.get();
                }
                // Bits above 22 exist only in this local copy and are never written back.
                // 0x1000000 (followed) or 0x800000 (not followed) decides which of getFollowedIcon
                // and getFollowIcon is called after the blocks.
                if ((dirtyFlags & 0x600002L) != 0L) {
                    if (followed) {
                        dirtyFlags = 0x10000000L | (0x1000000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x8000000L | (0x800000L | dirtyFlags);
                    }
                }
                // Reads the strings through genderIcon's resources: "followed" when true, and
                // "follow" when false or when there is no view model.
                followDescription = followed ? this.genderIcon.getResources().getString(R.string.followed)
                        : this.genderIcon.getResources().getString(R.string.follow);
            }
            if ((dirtyFlags & 0x600004L) != 0L) {
                ObservableField<Drawable> vipBadgeField;
                if (viewModel != null) {
                    vipBadgeField = viewModel.vipBadge;
                } else {
                    vipBadgeField = null;
                }
                updateRegistration(2, vipBadgeField);
                if (vipBadgeField != null) {
                    vipBadge = vipBadgeField.get();
                }
            }
            if ((dirtyFlags & 0x600008L) != 0L) {
                ObservableBoolean showFollowButtonField;
                if (viewModel != null) {
                    showFollowButtonField = viewModel.showFollowButton;
                } else {
                    showFollowButtonField = null;
                }
                updateRegistration(3, showFollowButtonField);
                boolean visible;
                if (showFollowButtonField != null) {
                    visible = showFollowButtonField.get();
                } else {
                    visible = false;
                }
                if ((dirtyFlags & 0x600008L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // 4 is View.INVISIBLE, so levelContainer keeps its space when hidden, unlike the 8
                // (View.GONE) used by the other flags. Example: showFollowButton false gives 4 and
                // hides the container without collapsing the layout.
                followButtonVisibility = visible ? 0 : 4;
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                ObservableField<Spannable> fansTextField;
                if (viewModel != null) {
                    fansTextField = viewModel.fansText;
                } else {
                    fansTextField = null;
                }
                updateRegistration(4, fansTextField);
                if (fansTextField != null) {
                    fansText = fansTextField.get();
                } else {
                    fansText = null;
                }
                // The Spannable is passed as the format argument of profile_fans_num_desc, and the
                // result becomes the content description of fansNumText.
                fansDescription = this.fansNumText.getResources().getString(R.string.profile_fans_num_desc, fansText);
            } else {
                fansText = null;
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                ObservableInt vipBadgeVisibilityField;
                if (viewModel != null) {
                    vipBadgeVisibilityField = viewModel.vipBadgeVisibility;
                } else {
                    vipBadgeVisibilityField = null;
                }
                updateRegistration(5, vipBadgeVisibilityField);
                if (vipBadgeVisibilityField != null) {
                    vipBadgeVisibility = vipBadgeVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x600040L) != 0L) {
                ObservableBoolean showGiftButtonField;
                if (viewModel != null) {
                    showGiftButtonField = viewModel.showGiftButton;
                } else {
                    showGiftButtonField = null;
                }
                updateRegistration(6, showGiftButtonField);
                boolean visible;
                if (showGiftButtonField != null) {
                    visible = showGiftButtonField.get();
                } else {
                    visible = false;
                }
                if ((dirtyFlags & 0x600040L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // GONE when showGiftButton is false or when the view model is absent.
                giftButtonVisibility = visible ? 0 : 8;
            } else {
                giftButtonVisibility = 0;
            }
            // Listeners and the two child view models are plain getters, not observables, so they
            // are fetched only on a new view model or a full rebind. A later change inside the
            // view model reaches the views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x600000L) != 0L && viewModel != null) {
                stateChangeListener = viewModel.getReportClickListener();
                avatarClickListener = viewModel.getAvatarClickListener();
                groupUpVm = viewModel.getGroupUpVm();
                levelVm = viewModel.getLevelVm();
            } else {
                levelVm = null;
            }
            if ((dirtyFlags & 0x600080L) != 0L) {
                ObservableField<DrawableTransformation> headerDecorationField;
                if (viewModel != null) {
                    headerDecorationField = viewModel.headerDecoration;
                } else {
                    headerDecorationField = null;
                }
                updateRegistration(7, headerDecorationField);
                if (headerDecorationField != null) {
                    headerDecoration = headerDecorationField.get();
                }
            }
            if ((dirtyFlags & 0x600100L) != 0L) {
                ObservableBoolean dynamicLabelVisibleField;
                if (viewModel != null) {
                    dynamicLabelVisibleField = viewModel.dynamicLabelVisible;
                } else {
                    dynamicLabelVisibleField = null;
                }
                updateRegistration(8, dynamicLabelVisibleField);
                boolean visible;
                if (dynamicLabelVisibleField != null) {
                    visible = dynamicLabelVisibleField.get();
                } else {
                    visible = false;
                }
                if ((dirtyFlags & 0x600100L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // GONE hides avatarView whenever dynamicLabelVisible is false or missing.
                dynamicLabelVisibility = visible ? 0 : 8;
            } else {
                dynamicLabelVisibility = 0;
            }
            if ((dirtyFlags & 0x600200L) != 0L) {
                ObservableField<String> avatarUrlField;
                if (viewModel != null) {
                    avatarUrlField = viewModel.avatarUrl;
                } else {
                    avatarUrlField = null;
                }
                updateRegistration(9, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrl = avatarUrlField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x600800L) != 0L) {
                ObservableBoolean allowGiftField;
                if (viewModel != null) {
                    allowGiftField = viewModel.allowGift;
                } else {
                    allowGiftField = null;
                }
                updateRegistration(11, allowGiftField);
                boolean visible;
                if (allowGiftField != null) {
                    visible = allowGiftField.get();
                } else {
                    visible = false;
                }
                if ((dirtyFlags & 0x600800L) != 0L) {
                    if (visible) {
                        dirtyFlags = 0x400000000L | dirtyFlags | 0x1000000000L;
                    } else {
                        dirtyFlags = 0x200000000L | dirtyFlags | 0x800000000L;
                    }
                }
                if (visible) {
                    allowGiftVisibility = 0;
                } else {
                    allowGiftVisibility = 8;
                }
                // allowGift true gives no extra bottom padding; false gives the
                // common_dialog_with_padding_bottom dimension, which is applied to
                // descriptionView. The same flag gives 0 or 8 for fansLabelText, giftNumText and
                // followIcon.
                descriptionPaddingBottom = visible ? 0.0F : this.descriptionView.getResources().getDimension(R.dimen.common_dialog_with_padding_bottom);
            } else {
                descriptionPaddingBottom = 0.0F;
                allowGiftVisibility = 0;
            }
            if ((dirtyFlags & 0x601000L) != 0L) {
                ObservableField<String> qqVipIconField;
                if (viewModel != null) {
                    qqVipIconField = viewModel.qqVipIcon;
                } else {
                    qqVipIconField = null;
                }
                updateRegistration(12, qqVipIconField);
                if (qqVipIconField != null) {
                    qqVipIcon = qqVipIconField.get();
                } else {
                    qqVipIcon = null;
                }
                // avatarView2's visibility comes from BindingUtils.emptyToGone on the same string
                // that is then loaded into it.
                qqVipIconVisibility = BindingUtils.emptyToGone(qqVipIcon);
            } else {
                qqVipIconVisibility = 0;
            }
            if ((dirtyFlags & 0x602000L) != 0L) {
                ObservableBoolean hasPromptField;
                if (viewModel != null) {
                    hasPromptField = viewModel.hasPrompt;
                } else {
                    hasPromptField = null;
                }
                updateRegistration(13, hasPromptField);
                if (hasPromptField != null) {
                    hasPrompt = hasPromptField.get();
                } else {
                    hasPrompt = false;
                }
                if ((dirtyFlags & 0x602000L) != 0L) {
                    if (hasPrompt) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // hasPrompt also becomes giftText's clickable flag further down, so a hidden
                // prompt does not react to clicks either.
                promptVisibility = hasPrompt ? 0 : 8;
            } else {
                hasPrompt = false;
                promptVisibility = 0;
            }
            if ((dirtyFlags & 0x604000L) != 0L) {
                ObservableField<String> promptTextField;
                if (viewModel != null) {
                    promptTextField = viewModel.promptText;
                } else {
                    promptTextField = null;
                }
                updateRegistration(14, promptTextField);
                if (promptTextField != null) {
                    promptText = promptTextField.get();
                } else {
                    promptText = null;
                }
            } else {
                promptText = null;
            }
            if ((dirtyFlags & 0x608000L) != 0L) {
                ObservableField<Spannable> giftTextField;
                if (viewModel != null) {
                    giftTextField = viewModel.giftText;
                } else {
                    giftTextField = null;
                }
                updateRegistration(15, giftTextField);
                if (giftTextField != null) {
                    giftSpannable = giftTextField.get();
                } else {
                    giftSpannable = null;
                }
                // Formatted like the fans description: the gift Spannable is the argument of
                // profile_gift_num_desc and becomes giftNumText's content description.
                giftDescription = this.giftNumText.getResources().getString(R.string.profile_gift_num_desc, giftSpannable);
            } else {
                giftDescription = null;
            }
            if ((dirtyFlags & 0x610000L) != 0L) {
                ObservableBoolean showMessageButtonField;
                if (viewModel != null) {
                    showMessageButtonField = viewModel.showMessageButton;
                } else {
                    showMessageButtonField = null;
                }
                updateRegistration(16, showMessageButtonField);
                boolean visible;
                if (showMessageButtonField != null) {
                    visible = showMessageButtonField.get();
                } else {
                    visible = false;
                }
                if ((dirtyFlags & 0x610000L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                messageButtonVisibility = visible ? 0 : 8;
            } else {
                messageButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x620000L) != 0L) {
                ObservableBoolean isFreeUserField;
                if (viewModel != null) {
                    isFreeUserField = viewModel.isFreeUser;
                } else {
                    isFreeUserField = null;
                }
                updateRegistration(17, isFreeUserField);
                boolean visible;
                if (isFreeUserField != null) {
                    visible = isFreeUserField.get();
                } else {
                    visible = false;
                }
                if ((dirtyFlags & 0x620000L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                freeUserVisibility = visible ? 0 : 8;
            } else {
                freeUserVisibility = 0;
            }
            if ((dirtyFlags & 0x640000L) != 0L) {
                ObservableField<Drawable> promptIconField;
                if (viewModel != null) {
                    promptIconField = viewModel.promptIcon;
                } else {
                    promptIconField = null;
                }
                updateRegistration(18, promptIconField);
                if (promptIconField != null) {
                    promptIcon = promptIconField.get();
                } else {
                    promptIcon = null;
                }
            } else {
                promptIcon = null;
            }
            if ((dirtyFlags & 0x680000L) != 0L) {
                ObservableField<String> introductionField;
                if (viewModel != null) {
                    introductionField = viewModel.introduction;
                } else {
                    introductionField = null;
                }
                updateRegistration(19, introductionField);
                if (introductionField != null) {
                    introduction = introductionField.get();
                } else {
                    introduction = null;
                }
            } else {
                introduction = null;
            }
            if ((dirtyFlags & 0x700000L) != 0L) {
                ObservableInt selectedTabField;
                if (viewModel != null) {
                    selectedTabField = viewModel.selectedTab;
                } else {
                    selectedTabField = null;
                }
                updateRegistration(20, selectedTabField);
                if (selectedTabField != null) {
                    selectedTab = selectedTabField.get();
                } else {
                    // Defaults to 0 when there is no view model. The value becomes the shrink
                    // max-line count of descriptionView.
                    selectedTab = 0;
                }
            } else {
                selectedTab = 0;
            }
        } else {
            // At most bit 0x400 is set. Every value is reset, and each view write below is guarded
            // by a mask that is not set, so only the included bindings are executed.
            freeUserVisibility = 0;
            messageButtonVisibility = 0;
            giftButtonVisibility = 0;
            levelVm = null;
            descriptionPaddingBottom = 0.0F;
            hasPrompt = false;
            followed = false;
            vipBadgeVisibility = 0;
            allowGiftVisibility = 0;
            promptVisibility = 0;
            qqVipIconVisibility = 0;
            selectedTab = 0;
            groupUpVm = null;
            dynamicLabelVisibility = 0;
            followDescription = null;
            headerDecoration = null;
            avatarUrl = null;
            giftDescription = null;
            fansText = null;
        }
        // At most one of the two getters runs, because exactly one of 0x1000000 and 0x800000 was
        // set when the follow block ran, and neither was set when it did not run. Example:
        // followed false sets 0x800000, so unfollowedIcon = getFollowIcon() and the branch below
        // copies it into followStateIcon. Followed true keeps the result of getFollowedIcon().
        Drawable followStateIcon = (dirtyFlags & 0x1000000L) != 0L && viewModel != null ? viewModel.getFollowedIcon() : null;
        Drawable unfollowedIcon = (dirtyFlags & 0x800000L) != 0L && viewModel != null ? viewModel.getFollowIcon() : null;
        if ((dirtyFlags & 0x600002L) != 0L) {
            if (!followed) {
                followStateIcon = unfollowedIcon;
            }
        } else {
            followStateIcon = null;
        }
        // The view model itself is the click listener for genderIcon, followIcon and moreIcon, so
        // it must implement View.OnClickListener. A null model clears those three listeners.
        if ((dirtyFlags & 0x600000L) != 0L) {
            this.nameInfo.setItemModel(levelVm);
            this.mineLevelLayout.setItemViewModel(groupUpVm);
            super.avatarView.setOnClickListener(avatarClickListener);
            this.descriptionView.setOnStateChangeListener(stateChangeListener);
            this.genderIcon.setOnClickListener(viewModel);
            this.followIcon.setOnClickListener(viewModel);
            this.moreIcon.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0x600100L) != 0L) {
            this.avatarView.setVisibility(dynamicLabelVisibility);
        }
        if ((dirtyFlags & 0x620000L) != 0L) {
            this.profileCoverView.setVisibility(freeUserVisibility);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            // setContentDescription is called only on API level 4 or later, where the method
            // exists.
            if (getBuildSdkInt() >= 4) {
                this.fansNumText.setContentDescription(fansDescription);
            }
            TextViewBindingAdapter.setText(this.fansNumText, fansText);
        }
        // One flag drives three visibilities and the description padding together.
        if ((dirtyFlags & 0x600800L) != 0L) {
            this.fansLabelText.setVisibility(allowGiftVisibility);
            this.giftNumText.setVisibility(allowGiftVisibility);
            ViewBindingAdapter.setPaddingBottom(this.descriptionView, descriptionPaddingBottom);
            this.followIcon.setVisibility(allowGiftVisibility);
        }
        if ((dirtyFlags & 0x608000L) != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.giftNumText.setContentDescription(giftDescription);
            }
            TextViewBindingAdapter.setText(this.giftNumText, giftSpannable);
        }
        if ((dirtyFlags & 0x640000L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.giftText, promptIcon);
        }
        if ((dirtyFlags & 0x604000L) != 0L) {
            TextViewBindingAdapter.setText(this.giftText, promptText);
        }
        if ((dirtyFlags & 0x602000L) != 0L) {
            this.giftText.setVisibility(promptVisibility);
            // setOnClick installs followClickListener and sets clickable to hasPrompt. The
            // listener is set on every pass, but the view reacts only while a prompt exists.
            ViewBindingAdapter.setOnClick(this.giftText, followClickListener, hasPrompt);
        }
        if ((dirtyFlags & 0x600040L) != 0L) {
            this.infoLevelContainer.setVisibility(giftButtonVisibility);
        }
        if ((dirtyFlags & 0x600008L) != 0L) {
            this.levelContainer.setVisibility(followButtonVisibility);
        }
        if ((dirtyFlags & 0x600004L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon2, vipBadge);
        }
        if ((dirtyFlags & 0x600020L) != 0L) {
            this.genderIcon2.setVisibility(vipBadgeVisibility);
        }
        if ((dirtyFlags & 0x601000L) != 0L) {
            this.avatarView2.setVisibility(qqVipIconVisibility);
            ImageBindingAdapter.bindLoad(this.avatarView2, qqVipIcon);
        }
        if ((dirtyFlags & 0x600080L) != 0L) {
            // The inherited avatar image gets both its decorator and its default decorator from
            // headerDecoration, and both become null without a view model.
            ImageBindingAdapter.bindDecorator(super.avatarView, headerDecoration);
            ImageBindingAdapter.bindDefaultDecorator(super.avatarView, headerDecoration);
        }
        // Only the full-rebind bit sets the clip size, so it is applied after construction and
        // after each invalidateAll. Width and height are both the anchor_page_avatar_size
        // dimension.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ImageBindingAdapter.bindClipSize(super.avatarView, super.avatarView.getResources().getDimension(R.dimen.anchor_page_avatar_size), super.avatarView.getResources().getDimension(R.dimen.anchor_page_avatar_size));
        }
        if ((dirtyFlags & 0x600200L) != 0L) {
            // Passes radio_default_avatar_big together with the URL. A null avatarUrl, from a
            // missing model or field, is passed on unchanged.
            ImageBindingAdapter.bindLoadWithDefault(super.avatarView, avatarUrl, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0x700000L) != 0L) {
            this.descriptionView.setShrinkMaxLine(selectedTab);
        }
        if ((dirtyFlags & 0x680000L) != 0L) {
            this.descriptionView.setText(introduction);
        }
        // genderIcon's drawable, selected state and description all come from isFollowed, so they
        // always change together.
        if ((dirtyFlags & 0x600002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, followStateIcon);
            ViewBindings.bindSelected(this.genderIcon, followed);
            if (getBuildSdkInt() >= 4) {
                this.genderIcon.setContentDescription(followDescription);
            }
        }
        if ((dirtyFlags & 0x610000L) != 0L) {
            this.moreIcon.setVisibility(messageButtonVisibility);
        }
        if ((dirtyFlags & 0x600001L) != 0L) {
            TextViewBindingAdapter.setText(this.giftCountView, nickname);
        }
        // The included bindings run their own pending work on every pass, even when no bit of this
        // binding was set.
        executeBindingsOn(this.nameInfo);
        executeBindingsOn(this.mineLevelLayout);
    }

    /**
     * Ignores both arguments. With a view model present it calls showEffectDetail; otherwise the
     * click does nothing. The field is copied to a local first, so the null check and the call use
     * the same object even if setViewModel runs in between.
     */
    @Override
    public final void onItemClick(int position, View view)
    {
        AnchorProfileHeaderViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.showEffectDetail();
        }
    }
}
