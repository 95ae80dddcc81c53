/*
 * Binds an album header layout to an AlbumExtraViewModel. The constructor maps twelve views and
 * schedules a first pass. Each of the model's fifteen observable fields is registered under a
 * local id from 0 to 14; a change notification makes onFieldChange set that id's bit in
 * mDirtyFlags, and setViewModel sets bit 15. executeBindings then takes and clears the bits under
 * the lock, reads only the fields whose bits are set, derives text, visibility and click
 * listeners, and writes them to the matching views. mDirtyFlags, guarded by synchronized(this),
 * links the callers that mark changes to the pass that applies them.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class DescBindingImpl extends DescBindingBase  {

    /**
     * Both are null, so mapBindings gets no included-layout data and no id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * One listener of each kind is built on first need and then kept; each pass only re-points it
     * at the current model, so the views keep the same listener object across rebinds.
     */
    private OwnerClickListener mViewModelOnAnchorImageClickAndroidViewViewOnClickListener;
    private ItemClickListener mViewModelOnFollowClickAndroidViewViewOnClickListener;
    // Bits 0-14: observable fields of the view model, bit 15: the view model itself, bit 16: first bind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;

    /**
     * Asks mapBindings for the layout's twelve bound views, indexed 0 to 11, and hands the array
     * to the private constructor.
     */
    public DescBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, VIEWS_WITH_IDS));
    }
    private DescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 15 as the count of observed local fields, one per registration id 0 to 14, and
        // casts the mapped views by index; a view of another type at an index fails here with
        // ClassCastException.
        super(bindingComponent, root, 15
            , (AsyncImageView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (Button) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view, so the tag is
        // free again for other code.
        this.avatarContainer.setTag(null);
        this.captionText.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.tagsView.setTag(null);
        this.followButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.labelText.setTag(null);
        this.actionLayout.setTag(null);
        this.iconView.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Overwrites the initial -1 with bit 16 alone; every block in executeBindings that writes
        // to a view tests a mask containing 0x10000, so this one bit makes the first pass fill all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: bit 16 already selects every update, so other pending bits
        // would add nothing.
        synchronized(this) {
                mDirtyFlags = 65536L;
        }
        // Schedules executeBindings instead of running it, so several changes made before it runs
        // share one pass.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bit 16 before the first pass; executeBindings
     * clears them all at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id that setViewModel also reports through notifyPropertyChanged. For any other
        // id nothing is stored, and false tells the caller this binding has no such variable. A
        // non-null object of another type under id 24 throws ClassCastException at the cast.
        if (24 == variableId) {
            setViewModel((AlbumExtraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbumExtraViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 15 marks the model itself as replaced; it selects every field block and the
            // listener block in executeBindings, but not the one-time clip size.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies listeners on this binding, then schedules a pass rather than binding at once.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local id N to the handler that sets bit N, so ids 0 to 14 map to
        // bits 0x1 to 0x4000; any other id returns false and schedules nothing. The ids match the
        // updateRegistration calls in executeBindings, for example 0 is ownerName and 14 is
        // updateState.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onFollowChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onInfoChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTagsChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onAvatarChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onAltVisibleChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onDescriptionChanged((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onLabelChanged((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onCaptionChanged((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onTextChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<java.lang.String> viewModelTitile, int fieldId) {
        // Only fieldId 0, the whole-object notice that an ObservableField or ObservableBoolean
        // sends when set, marks the bit, and returning true makes ViewDataBinding schedule a
        // rebind. Each handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is hasSecondaryCategory, so bit 0x2 drives actionLayout's visibility.
     */
    private boolean onVisibleChanged(ObservableBoolean viewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is isFollowed; bit 0x4 refreshes followButton's label and selected state.
     */
    private boolean onFollowChanged(ObservableBoolean viewModelFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfoChanged(ObservableField<java.lang.String> viewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagsChanged(ObservableField<java.lang.String> viewModelTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<java.lang.String> viewModelSubtitile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is ownerLogo; bit 0x40 reloads the avatar image.
     */
    private boolean onAvatarChanged(ObservableField<java.lang.String> viewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onAltVisibleChanged(ObservableBoolean viewModelAltVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean viewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is isUploaded, which is only read in a pass where hasCopyright is false.
     */
    private boolean onPlayingChanged(ObservableBoolean viewModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<java.lang.String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is registered to secondaryCategory, so bit 0x800 updates actionLayout's text and
     * content description.
     */
    private boolean onNameChanged(ObservableField<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is ownerNickname; bit 0x1000 refreshes labelText's text and, through mask 0x19100, its
     * visibility.
     */
    private boolean onLabelChanged(ObservableField<java.lang.String> viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCaptionChanged(ObservableField<java.lang.String> viewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is updateState; bit 0x4000 sets only iconView's text.
     */
    private boolean onTextChanged(ObservableField<java.lang.String> viewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock; a change that arrives
        // during the pass sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelTitle = null;
        OwnerClickListener viewModelOnAnchorImageClick = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelFollowGet = false;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelInfoGet = null;
        DrawableTransformation viewModelAvatarDecorator = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelFansGet = null;
        int viewModelAltVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCaptionGet = null;
        int viewModelSelectedViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSecDescGet = null;
        ItemClickListener viewModelOnFollowClick = null;
        java.lang.String viewModelFollowFollowedFollow = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        View.OnClickListener viewModelTagClickListener = null;
        // The model is read once for the whole pass, so a concurrent setViewModel cannot mix two
        // models in one update; its own bit brings a later pass.
        AlbumExtraViewModel viewModel = this.viewModel;
        java.lang.String viewModelTagsGet;
        java.lang.String secDescContentDescription;
        java.lang.String tagsContentDescription;
        java.lang.String viewModelLabelGet;
        boolean viewModelSelectedGet;
        ObservableField<java.lang.String> viewModelName;
        java.lang.String viewModelNameGet;

        // 0x1ffff covers bits 0 to 16; with none of them set, the else branch leaves every derived
        // value at its default and no view is written.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask combines a field bit with 0x18000, which is bits 15 and 16, so a field is
            // re-read when it changes, when the model is replaced, or on the first pass; 0x18001
            // is ownerName for titleView.
            if ((dirtyFlags & 0x18001L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.ownerName;
                }
                // Re-points local id 0 at the current ownerName field, or at none when the model
                // is null, so only the live field's changes reach onFieldChange.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableBoolean viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.hasSecondaryCategory;
                }
                else {
                    viewModelVisible = null;
                }
                updateRegistration(1, viewModelVisible);
                boolean viewModelVisibleGet;
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
                else {
                    viewModelVisibleGet = false;
                }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The listeners and the avatar decorator depend only on the model, so they are rebuilt
            // only for bit 15 or 16; with a null model they stay null and the views lose their
            // click listeners.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                OwnerClickListener ownerClickListener;
                if (mViewModelOnAnchorImageClickAndroidViewViewOnClickListener == null) {
                    ownerClickListener = new OwnerClickListener();
                    mViewModelOnAnchorImageClickAndroidViewViewOnClickListener = ownerClickListener;
                }
                else {
                    ownerClickListener = mViewModelOnAnchorImageClickAndroidViewViewOnClickListener;
                }
                // setValue returns the cached listener itself, because the model is non-null here.
                viewModelOnAnchorImageClick = ownerClickListener.setValue(viewModel);
                viewModelAvatarDecorator = viewModel.extraItem;
                ItemClickListener itemClickListener;
                if (this.mViewModelOnFollowClickAndroidViewViewOnClickListener == null) {
                    itemClickListener = new ItemClickListener();
                    this.mViewModelOnFollowClickAndroidViewViewOnClickListener = itemClickListener;
                }
                else {
                    itemClickListener = this.mViewModelOnFollowClickAndroidViewViewOnClickListener;
                }
                viewModelOnFollowClick = itemClickListener.setValue(viewModel);
                viewModelTagClickListener = viewModel.createCategoryClickListener();
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableBoolean viewModelFollow;
                if (viewModel != null) {
                    viewModelFollow = viewModel.isFollowed;
                }
                else {
                    viewModelFollow = null;
                }
                updateRegistration(2, viewModelFollow);
                if (viewModelFollow != null) {
                    viewModelFollowGet = viewModelFollow.get();
                }
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelFollowGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // The label comes from the followed or follow string resource, looked up through
                // the button's Resources; a null isFollowed reads as false and gives follow.
                viewModelFollowFollowedFollow = ((viewModelFollowGet) ? (this.followButton.getResources().getString(R.string.followed)) : (this.followButton.getResources().getString(R.string.follow)));
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<java.lang.String> viewModelInfo;
                if (viewModel != null) {
                    viewModelInfo = viewModel.copyrightText;
                }
                else {
                    viewModelInfo = null;
                }
                updateRegistration(3, viewModelInfo);
                if (viewModelInfo != null) {
                    viewModelInfoGet = viewModelInfo.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<java.lang.String> viewModelTags;
                if (viewModel != null) {
                    viewModelTags = viewModel.primaryCategory;
                }
                else {
                    viewModelTags = null;
                }
                updateRegistration(4, viewModelTags);
                if (viewModelTags != null) {
                    viewModelTagsGet = viewModelTags.get();
                }
                else {
                    viewModelTagsGet = null;
                }
                // Formats album_detail_tags_desc with the tag text for the content description.
                // When bit 4 is clear, the else branch leaves text and description null, but they
                // are only applied under the same mask.
                tagsContentDescription = this.tagsView.getResources().getString(R.string.album_detail_tags_desc, viewModelTagsGet);
            }
            else {
                tagsContentDescription = null;
                viewModelTagsGet = null;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<java.lang.String> viewModelFans;
                if (viewModel != null) {
                    viewModelFans = viewModel.fansText;
                }
                else {
                    viewModelFans = null;
                }
                updateRegistration(5, viewModelFans);
                if (viewModelFans != null) {
                    viewModelFansGet = viewModelFans.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<java.lang.String> viewModelAvatar;
                if (viewModel != null) {
                    viewModelAvatar = viewModel.ownerLogo;
                }
                else {
                    viewModelAvatar = null;
                }
                updateRegistration(6, viewModelAvatar);
                if (viewModelAvatar != null) {
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableBoolean viewModelAltVisible;
                if (viewModel != null) {
                    viewModelAltVisible = viewModel.hasPrimaryCategory;
                }
                else {
                    viewModelAltVisible = null;
                }
                updateRegistration(7, viewModelAltVisible);
                boolean viewModelAltVisibleGet;
                if (viewModelAltVisible != null) {
                    viewModelAltVisibleGet = viewModelAltVisible.get();
                }
                else {
                    viewModelAltVisibleGet = false;
                }
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelAltVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                viewModelAltVisibleViewVISIBLEViewGONE = ((viewModelAltVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x19300L) != 0) {
                ObservableBoolean viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.hasCopyright;
                }
                else {
                    viewModelSelected = null;
                }
                updateRegistration(8, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
                else {
                    viewModelSelectedGet = false;
                }
                // Bit 0x20000 is set only when hasCopyright is false, which later tells the pass
                // it must read isUploaded; bit 0x40000 marks the true case.
                if((dirtyFlags & 0x18300L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Bit 0x100000 is set only when hasCopyright is true, so ownerNickname is tested
                // for emptiness only when the name could be shown.
                if((dirtyFlags & 0x19100L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // The caption and the view at index 4 are GONE while hasCopyright is true and
                // VISIBLE otherwise, including when the model is null.
                if((dirtyFlags & 0x18100L) != 0) {
                    viewModelSelectedViewGONEViewVISIBLE = ((viewModelSelectedGet) ? (View.GONE) : (View.VISIBLE));
                }
                else {
                    viewModelSelectedViewGONEViewVISIBLE = 0;
                }
            }
            else {
                viewModelSelectedGet = false;
                viewModelSelectedViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<java.lang.String> viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.extraDescription;
                }
                else {
                    viewModelDescription = null;
                }
                updateRegistration(10, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
                else {
                    viewModelDescriptionGet = null;
                }
            }
            else {
                viewModelDescriptionGet = null;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<java.lang.String> viewModelSecDesc;
                if (viewModel != null) {
                    viewModelSecDesc = viewModel.secondaryCategory;
                }
                else {
                    viewModelSecDesc = null;
                }
                updateRegistration(11, viewModelSecDesc);
                if (viewModelSecDesc != null) {
                    viewModelSecDescGet = viewModelSecDesc.get();
                }
                else {
                    viewModelSecDescGet = null;
                }
                // Uses the same format string as the tags, filled with secondaryCategory and read
                // through actionLayout's Resources.
                secDescContentDescription = this.actionLayout.getResources().getString(R.string.album_detail_tags_desc, viewModelSecDescGet);
            }
            else {
                secDescContentDescription = null;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.ownerNickname;
                }
                else {
                    viewModelName = null;
                }
                updateRegistration(12, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
                else {
                    viewModelNameGet = null;
                }
            }
            else {
                viewModelName = null;
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<java.lang.String> viewModelCaption;
                if (viewModel != null) {
                    viewModelCaption = viewModel.ownerDesc;
                }
                else {
                    viewModelCaption = null;
                }
                updateRegistration(13, viewModelCaption);
                if (viewModelCaption != null) {
                    viewModelCaptionGet = viewModelCaption.get();
                }
                else {
                    viewModelCaptionGet = null;
                }
            }
            else {
                viewModelCaptionGet = null;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField<java.lang.String> viewModelLabel;
                if (viewModel != null) {
                    viewModelLabel = viewModel.updateState;
                }
                else {
                    viewModelLabel = null;
                }
                updateRegistration(14, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
                else {
                    viewModelLabelGet = null;
                }
            }
            else {
                viewModelLabelGet = null;
            }
        }
        else {
            secDescContentDescription = null;
            viewModelTagClickListener = null;
            viewModelVisibleViewVISIBLEViewGONE = 0;
            viewModelName = null;
            tagsContentDescription = null;
            viewModelLabelGet = null;
            viewModelSelectedGet = false;
            viewModelTagsGet = null;
            viewModelNameGet = null;
        }
        boolean viewModelPlayingGet;
        // isUploaded is read and registered under id 9 only when hasCopyright was false in this
        // pass; when hasCopyright is true its value cannot change the outcome, so it is skipped.
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableBoolean viewModelPlaying;
            if (viewModel != null) {
                viewModelPlaying = viewModel.isUploaded;
            }
            else {
                viewModelPlaying = null;
            }
            updateRegistration(9, viewModelPlaying);
            if (viewModelPlaying != null) {
                viewModelPlayingGet = viewModelPlaying.get();
            }
            else {
                viewModelPlayingGet = false;
            }
        }
        else {
            viewModelPlayingGet = false;
        }
        boolean viewModelNameNotEmpty;
        // Runs only when hasCopyright is true and bit 8, 12, 15 or 16 was set. It re-registers id
        // 12 and tests the nickname with TextUtils.isEmpty, so null and "" both count as empty.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.ownerNickname;
            }
            updateRegistration(12, viewModelName);
            if (viewModelName != null) {
                viewModelNameGet = viewModelName.get();
            }
            viewModelNameNotEmpty = !TextUtils.isEmpty(viewModelNameGet);
        }
        else {
            viewModelNameNotEmpty = false;
        }
        int viewModelSelectedOrPlayingViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x18300L) != 0) {
            if (viewModelSelectedGet) {
                viewModelPlayingGet = true;
            }
            if((dirtyFlags & 0x18300L) != 0) {
                if(viewModelPlayingGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            viewModelSelectedOrPlayingViewVISIBLEViewGONE = ((viewModelPlayingGet) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            viewModelSelectedOrPlayingViewVISIBLEViewGONE = 0;
        }
        int viewModelNameViewVISIBLEViewGONE;
        // Example: hasCopyright true with an empty nickname gives GONE, true with a name gives
        // VISIBLE, and false gives GONE without reading the nickname.
        if ((dirtyFlags & 0x19100L) != 0) {
            // the name is only shown while selected
            if (!viewModelSelectedGet) {
                viewModelNameNotEmpty = false;
            }
            if((dirtyFlags & 0x19100L) != 0) {
                if(viewModelNameNotEmpty) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            viewModelNameViewVISIBLEViewGONE = ((viewModelNameNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            viewModelNameViewVISIBLEViewGONE = 0;
        }
        // Applied only on model replacement or on the first pass; tagsView and actionLayout share
        // the one listener from createCategoryClickListener, and both decorator adapters receive
        // the same value.
        if ((dirtyFlags & 0x18000L) != 0) {
            ImageBindingAdapter.bindDecorator(this.avatarContainer, viewModelAvatarDecorator);
            ImageBindingAdapter.bindDefaultDecorator(this.avatarContainer, viewModelAvatarDecorator);
            this.avatarContainer.setOnClickListener(viewModelOnAnchorImageClick);
            this.tagsView.setOnClickListener(viewModelTagClickListener);
            this.followButton.setOnClickListener(viewModelOnFollowClick);
            this.actionLayout.setOnClickListener(viewModelTagClickListener);
        }
        // Bit 16 alone gates this: the clip size comes from one fixed dimension used for both
        // arguments, so it is set on the first pass and after invalidateAll, not on model changes.
        if ((dirtyFlags & 0x10000L) != 0) {
            ImageBindingAdapter.setClipSize(this.avatarContainer, this.avatarContainer.getResources().getDimension(R.dimen.album_detail_desc_anchor_avatar_size), this.avatarContainer.getResources().getDimension(R.dimen.album_detail_desc_anchor_avatar_size));
        }
        // Passes the ownerLogo string, which may be null, together with radio_default_avatar_big
        // to the image adapter.
        if ((dirtyFlags & 0x18040L) != 0) {
            ImageBindingAdapter.loadWithDefault(this.avatarContainer, viewModelAvatarGet, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelCaptionGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.captionText.setVisibility(viewModelSelectedViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelSelectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelFansGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.tagsView, viewModelTagsGet);
            // Content descriptions are set only when getBuildSdkInt() returns 4 or more; the text
            // is set regardless.
            if(getBuildSdkInt() >= 4) {
                this.tagsView.setContentDescription(tagsContentDescription);
            }
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.tagsView.setVisibility(viewModelAltVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.followButton, viewModelFollowFollowedFollow);
            // The same isFollowed value drives both the label and the selected state.
            ViewBindings.bindSelected(this.followButton, viewModelFollowGet);
        }
        // The root layout at index 0 takes extraDescription as its content description, under the
        // same SDK check.
        if ((dirtyFlags & 0x18400L) != 0 && getBuildSdkInt() >= 4) {
            this.mboundView0.setContentDescription(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoGet);
        }
        if ((dirtyFlags & 0x18300L) != 0) {
            this.mboundView3.setVisibility(viewModelSelectedOrPlayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x19100L) != 0) {
            this.labelText.setVisibility(viewModelNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // actionLayout shows secondaryCategory, and its visibility follows
            // hasSecondaryCategory; its click listener is the category listener set above.
            TextViewBindingAdapter.setText(this.actionLayout, viewModelSecDescGet);
            if(getBuildSdkInt() >= 4) {
                this.actionLayout.setContentDescription(secDescContentDescription);
            }
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.actionLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, viewModelLabelGet);
        }
    }
    /**
     * Forwards clicks to the model's onAnchorImageClick. setValue returns null for a null model,
     * so the caller installs no listener rather than one whose onClick would dereference a null
     * model.
     */
    public static class OwnerClickListener implements android.view.View.OnClickListener{
        private AlbumExtraViewModel value;
        public OwnerClickListener setValue(AlbumExtraViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAnchorImageClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OwnerClickListener but forwards to onFollowClick; one instance
     * is cached per binding and re-pointed at each new model.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private AlbumExtraViewModel value;
        public ItemClickListener setValue(AlbumExtraViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowClick(arg0); 
        }
    }
}
