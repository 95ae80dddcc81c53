/*
 * Binds a StyleSingerVerticalViewModel to the anchor card views, tracking changes as bits in
 * mDirtyFlags so that executeBindings touches only the affected views. Setting the model sets bit
 * 0x8000 and invalidateAll sets 0x10000, while each of fifteen observed fields sets one of bits
 * 0x1 to 0x4000 through onFieldChange. Every inner mask tested in executeBindings includes
 * 0x18000, so a new model or a full invalidation refreshes everything. executeBindings first reads
 * values and re-registers observables, then writes to views, and synchronized(this) guards the
 * shared flag word so that changes arriving mid-pass are kept for the next pass.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class AnchorCardBinding extends AnchorCardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the view with id common_line_anchor_name is located through this table, and it
        // lands in slot 8 of the mapped array, which the constructor hands over as infoLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_line_anchor_name, 8);
    }
    /**
     * Created lazily on the first pass that has a non-null model and reused after that; each such
     * pass rebinds it to the current model.
     */
    private ClickHandler mClickHandler;
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces that value with
     * the single full-refresh bit 0x10000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView nameView;

    public AnchorCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Maps the layout into nine slots, indices 0 to 8, before delegating, so every cast in the
        // private constructor reads a view that has already been found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AnchorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Fifteen observed fields, matching cases 0 to 14 of onFieldChange. Slot 0 becomes
        // followContainer and slot 8 becomes infoLayout, while slot 4 is kept here as nameView.
        super(bindingComponent, root, 15
                , (android.widget.TextView) bindings[7]
                , (com.tencent.component.widget.AsyncImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags on the mapped views; infoLayout, which was located through the id table,
        // is not cleared.
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.subtitleView.setTag(null);
        this.containerView.setTag(null);
        this.followContainer.setTag(null);
        this.followButton.setTag(null);
        this.nameView = (android.widget.TextView) bindings[4];
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10000 on its own already satisfies every
                // mask checked in executeBindings.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own flags, since no included layouts have bindings that would
        // also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
            // 24 is the same variable id that setViewModel passes to notifyPropertyChanged. Any
            // other id returns false, and its value is ignored.
            if (24 == variableId) {
                setViewModel((StyleSingerVerticalViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StyleSingerVerticalViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new model. Notifying id 24 informs listeners of the bindable property, and requestRebind
        // schedules the pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId )
    {
        // localFieldId is the id given to updateRegistration in executeBindings, whatever the
        // handler is named; for example, id 0 is registered with middleText and id 3 with title. A
        // true result lets the base class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFollowed((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSingerName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeButtonColor((ObservableInt) object, fieldId);
            case 5 :
                return onChangeLevel((ObservableInt) object, fieldId);
            case 6 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 7 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeLiked((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeAnchorVisibility((ObservableInt) object, fieldId);
            case 10 :
                return onChangeStatus((ObservableInt) object, fieldId);
            case 11 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 12 :
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeBadgeText((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * The observable types here report a change of their whole value with field id 0, and other
     * ids are ignored with false. Each handler sets the bit 1 << localFieldId: id 0 sets 0x1 and,
     * for example, id 14 sets 0x4000. Id 0 is registered with middleText, one of the four content
     * description inputs.
     */
    private boolean onChangeTitle(ObservableField<String> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered with isFollowed, and bit 0x2 refreshes the follow button's text and
     * selected state.
     */
    private boolean onChangeFollowed(ObservableBoolean observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is registered with desc, and bit 0x4 refreshes subtitleView's text and visibility.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is registered with title, and bit 0x8 feeds both the content description (mask 0x19089)
     * and nameView's text (mask 0x18008).
     */
    private boolean onChangeSingerName(ObservableField<String> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is registered with textMarginBottom, and bit 0x10 rewrites followContainer's bottom
     * margin.
     */
    private boolean onChangeButtonColor(ObservableInt observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is registered with textMarginTop, which is applied as avatarView's top margin under bit
     * 0x20.
     */
    private boolean onChangeLevel(ObservableInt observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is registered with textWidth, and bit 0x40 writes that value as followContainer's top
     * margin.
     */
    private boolean onChangeCount(ObservableInt observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is registered with rightText, which bit 0x80 feeds into the content description.
     */
    private boolean onChangeDescription(ObservableField<String> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is registered with isLoading, and bit 0x100 updates nameView's right margin and
     * descriptionView's visibility.
     */
    private boolean onChangeLiked(ObservableBoolean observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is registered with followVisibility, which bit 0x200 copies straight onto followButton.
     */
    private boolean onChangeAnchorVisibility(ObservableInt observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is registered with pictureWidth, and bit 0x400 resizes avatarView and its clip size.
     */
    private boolean onChangeStatus(ObservableInt observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is registered with placeholder, which bit 0x800 sets as nameView's right drawable.
     */
    private boolean onChangeIcon(ObservableField<Drawable> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is registered with leftText, the last of the four content description inputs.
     */
    private boolean onChangeAvatarUrl(ObservableField<String> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is registered with picture, the string that bit 0x2000 loads into avatarView.
     */
    private boolean onChangeBadgeText(ObservableField<String> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is registered with subDesc, and bit 0x4000 drives titleView's text and visibility.
     */
    private boolean onChangeLabel(ObservableField<String> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        // Snapshots and clears the flags under the lock, so a change notified while this pass runs
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or an observable is null: null
        // text, zero sizes and margins, and false flags.
        int viewModelFollowVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMiddleText = null;
        int viewModelTextMarginTop = 0;
        Drawable viewModelPlaceholder = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRightText = null;
        int viewModelTextMarginBottom = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLeftText = null;
        DrawableTransformation viewModelPictureCorner = null;
        ClickHandler viewModelClickHandler = null;
        androidx.databinding.ObservableBoolean viewModelIsFollowed = null;
        boolean viewModelIsFollowedGet = false;
        java.lang.String javaLangStringViewModelMiddleTextViewModelLeftTextViewModelTitleViewModelRightTextViewModelAnchorNameResources = null;
        java.lang.String viewModelIsFollowedGet3AnchorCardBindingFollowButtonGetResourcesGetStringViewModelIsFollowedGetFollowedAnchorCardBindingFollowButtonGetResourcesGetStringViewModelIsFollowedGetFollow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubDesc = null;
        java.lang.String viewModelSubDescGet = null;
        int viewModelSubDescVisibility = 0;
        int viewModelTextWidth = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPicture = null;
        java.lang.String viewModelPictureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelDescGet = null;
        int viewModelDescVisibility = 0;
        java.lang.String viewModelTitleGet = null;
        int viewModelPictureWidth = 0;
        StyleSingerVerticalViewModel viewModel = this.viewModel;
        float viewModelIsLoadingMarginRight = 0.0F;
        int viewModelIsLoadingVisibility = 0;
        boolean viewModelIsLoading = false;

        // The outer test covers bits 0 through 16. The block below only gathers values and
        // re-registers observables, and the writes to views come after it.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Mask 0x19089 joins middleText (0x1), title (0x8), rightText (0x80) and leftText
            // (0x1000) with the model and full-refresh bits, so a change to any one of the four
            // recomputes the whole description.
            if ((dirtyFlags & 0x19089L) != 0) {
                java.lang.String viewModelMiddleTextGet = null;
                java.lang.String viewModelRightTextGet = null;
                java.lang.String viewModelLeftTextGet = null;
                    if (viewModel != null) {
                        // read viewModel.middleText
                        viewModelMiddleText = viewModel.middleText;
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                        // read viewModel.rightText
                        viewModelRightText = viewModel.rightText;
                        // read viewModel.leftText
                        viewModelLeftText = viewModel.leftText;
                    }
                    // Registration runs even with a null model, passing null, which drops any
                    // listener left on the previous model's observables.
                    updateRegistration(0, viewModelMiddleText);
                    updateRegistration(3, viewModelTitle);
                    updateRegistration(7, viewModelRightText);
                    updateRegistration(12, viewModelLeftText);
                if (viewModelMiddleText != null) {
                    // read viewModel.middleText.get()
                    viewModelMiddleTextGet = viewModelMiddleText.get();
                }
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                if (viewModelRightText != null) {
                    // read viewModel.rightText.get()
                    viewModelRightTextGet = viewModelRightText.get();
                }
                if (viewModelLeftText != null) {
                    // read viewModel.leftText.get()
                    viewModelLeftTextGet = viewModelLeftText.get();
                }


                // content description formatted from the title, left, right and middle texts
                javaLangStringViewModelMiddleTextViewModelLeftTextViewModelTitleViewModelRightTextViewModelAnchorNameResources = AnchorCardBinding.this.containerView.getResources().getString(R.string.style_singer_vertical_view_model_description, viewModelTitleGet, viewModelLeftTextGet, viewModelRightTextGet, viewModelMiddleTextGet);
            }
            // With a null model or observable, isFollowed stays false, so the button gets the
            // follow string and is not selected.
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFollowed
                        viewModelIsFollowed = viewModel.isFollowed;
                    }
                    updateRegistration(1, viewModelIsFollowed);
                if (viewModelIsFollowed != null) {
                    // read viewModel.isFollowed.get()
                    viewModelIsFollowedGet = viewModelIsFollowed.get();
                }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelIsFollowedGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // For example, isFollowed true picks R.string.followed and false picks
                    // R.string.follow; both strings are read from followButton's resources.
                    viewModelIsFollowedGet3AnchorCardBindingFollowButtonGetResourcesGetStringViewModelIsFollowedGetFollowedAnchorCardBindingFollowButtonGetResourcesGetStringViewModelIsFollowedGetFollow = ((viewModelIsFollowedGet) ? (AnchorCardBinding.this.followButton.getResources().getString(R.string.followed)) : (AnchorCardBinding.this.followButton.getResources().getString(R.string.follow)));
            }
            // desc feeds subtitleView, whose visibility is derived from the same text by
            // BindingUtils.emptyToGone.
            if ((dirtyFlags & 0x18004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.desc;
                    }
                    updateRegistration(2, viewModelDesc);
                if (viewModelDesc != null) {
                    // read viewModel.desc.get()
                    viewModelDescGet = viewModelDesc.get();
                }
                viewModelDescVisibility = BindingUtils.emptyToGone(viewModelDescGet);
            }
            // The value is only read here; it is written to followContainer's bottom margin
            // further down.
            if ((dirtyFlags & 0x18010L) != 0) {
                    androidx.databinding.ObservableInt viewModelTextMarginBottomObservable = null;
                    if (viewModel != null) {
                        // read viewModel.textMarginBottom
                        viewModelTextMarginBottomObservable = viewModel.textMarginBottom;
                    }
                    updateRegistration(4, viewModelTextMarginBottomObservable);
                if (viewModelTextMarginBottomObservable != null) {
                    viewModelTextMarginBottom = viewModelTextMarginBottomObservable.get();
                }
            }
            // The value is read here and written later as avatarView's top margin, not as a text
            // margin.
            if ((dirtyFlags & 0x18020L) != 0) {
                    androidx.databinding.ObservableInt viewModelTextMarginTopObservable = null;
                    if (viewModel != null) {
                        // read viewModel.textMarginTop
                        viewModelTextMarginTopObservable = viewModel.textMarginTop;
                    }
                    updateRegistration(5, viewModelTextMarginTopObservable);
                if (viewModelTextMarginTopObservable != null) {
                    viewModelTextMarginTop = viewModelTextMarginTopObservable.get();
                }
            }
            // The value read here is written later as followContainer's top margin.
            if ((dirtyFlags & 0x18040L) != 0) {
                    androidx.databinding.ObservableInt viewModelTextWidthObservable = null;
                    if (viewModel != null) {
                        // read viewModel.textWidth
                        viewModelTextWidthObservable = viewModel.textWidth;
                    }
                    updateRegistration(6, viewModelTextWidthObservable);
                if (viewModelTextWidthObservable != null) {
                    viewModelTextWidth = viewModelTextWidthObservable.get();
                }
            }
            // Example: isLoading true gives a right margin of 55 dp converted to pixels and the
            // visibility from BindingUtils.booleanToVisibility(true). False, or a null observable,
            // gives 0 and booleanToVisibility(false).
            if ((dirtyFlags & 0x18100L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsLoadingObservable = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoadingObservable = viewModel.isLoading;
                    }
                    updateRegistration(8, viewModelIsLoadingObservable);
                if (viewModelIsLoadingObservable != null) {
                    viewModelIsLoading = viewModelIsLoadingObservable.get();
                }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                viewModelIsLoadingMarginRight = viewModelIsLoading ? DisplayUtils.dpToPxFloat(55.0F) : 0.0F;
                viewModelIsLoadingVisibility = BindingUtils.booleanToVisibility(viewModelIsLoading);
            }
            // pictureCorner and the click target are plain fields rather than observables, so only
            // a new model or a full invalidation refreshes them. With a null model both stay null,
            // which clears the follow button's listener and passes null to the decorators.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // read viewModel.pictureCorner
                viewModelPictureCorner = viewModel.pictureCorner;
                // One handler instance is reused across passes; bind swaps in the current model
                // before the handler is installed.
                if (mClickHandler == null) {
                    mClickHandler = new ClickHandler();
                }
                viewModelClickHandler = mClickHandler.bind(viewModel);
            }
            // followVisibility is already a visibility int and is copied to followButton without
            // conversion.
            if ((dirtyFlags & 0x18200L) != 0) {
                    androidx.databinding.ObservableInt viewModelFollowVisibilityObservable = null;
                    if (viewModel != null) {
                        // read viewModel.followVisibility
                        viewModelFollowVisibilityObservable = viewModel.followVisibility;
                    }
                    updateRegistration(9, viewModelFollowVisibilityObservable);
                if (viewModelFollowVisibilityObservable != null) {
                    viewModelFollowVisibility = viewModelFollowVisibilityObservable.get();
                }
            }
            // The single pictureWidth value later serves as both width and height; for example,
            // 120 gives a 120 by 120 avatar and clip size.
            if ((dirtyFlags & 0x18400L) != 0) {
                    androidx.databinding.ObservableInt viewModelPictureWidthObservable = null;
                    if (viewModel != null) {
                        // read viewModel.pictureWidth
                        viewModelPictureWidthObservable = viewModel.pictureWidth;
                    }
                    updateRegistration(10, viewModelPictureWidthObservable);
                if (viewModelPictureWidthObservable != null) {
                    viewModelPictureWidth = viewModelPictureWidthObservable.get();
                }
            }
            // The drawable read here becomes nameView's right compound drawable.
            if ((dirtyFlags & 0x18800L) != 0) {
                    androidx.databinding.ObservableField<Drawable> viewModelPlaceholderObservable = null;
                    if (viewModel != null) {
                        // read viewModel.placeholder
                        viewModelPlaceholderObservable = viewModel.placeholder;
                    }
                    updateRegistration(11, viewModelPlaceholderObservable);
                if (viewModelPlaceholderObservable != null) {
                    viewModelPlaceholder = viewModelPlaceholderObservable.get();
                }
            }
            // Mask 0x1a000 adds bit 0x2000 for picture, which avatarView loads together with the
            // R.drawable.radio_default_avatar_big resource.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.picture
                        viewModelPicture = viewModel.picture;
                    }
                    updateRegistration(13, viewModelPicture);
                if (viewModelPicture != null) {
                    // read viewModel.picture.get()
                    viewModelPictureGet = viewModelPicture.get();
                }
            }
            // subDesc fills titleView, and its visibility again comes from emptyToGone applied to
            // the text itself.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subDesc
                        viewModelSubDesc = viewModel.subDesc;
                    }
                    updateRegistration(14, viewModelSubDesc);
                if (viewModelSubDesc != null) {
                    // read viewModel.subDesc.get()
                    viewModelSubDescGet = viewModelSubDesc.get();
                }

                viewModelSubDescVisibility = BindingUtils.emptyToGone(viewModelSubDescGet);
            }
        }
        // Each write block below reuses the mask of the read block that computed its values, so a
        // view changes only when its inputs did.
        if ((dirtyFlags & 0x1c000L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelSubDescGet);
            this.titleView.setVisibility(viewModelSubDescVisibility);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            ViewBindings.bindMarginTop(this.avatarView, viewModelTextMarginTop);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // The decorator and the default decorator both receive the same pictureCorner value.
            AsyncImageViewBindings.bindDecorator(this.avatarView, viewModelPictureCorner);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarView, viewModelPictureCorner);
            // The model itself becomes the container's click listener, which the compiler only
            // accepts if StyleSingerVerticalViewModel implements View.OnClickListener. The button
            // instead goes through ClickHandler to onFollowClick, or gets no listener when the
            // handler is null.
            this.followContainer.setOnClickListener(viewModel);
            this.followButton.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // Passing the same value twice makes the clip size and the view's dimensions square.
            AsyncImageViewBindings.bindClipSize(this.avatarView, viewModelPictureWidth, viewModelPictureWidth);
            ViewBindings.bindWidthAndHeight(this.avatarView, viewModelPictureWidth, viewModelPictureWidth);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Runs whenever picture or the model changes, even when the string is null, so the
            // loader always receives the default resource with it.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatarView, viewModelPictureGet, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescGet);
            this.subtitleView.setVisibility(viewModelDescVisibility);
        }
        // The description is written only when getBuildSdkInt reports a level of at least 4.
        if ((dirtyFlags & 0x19089L) != 0 && getBuildSdkInt() >= 4) {

            this.containerView.setContentDescription(javaLangStringViewModelMiddleTextViewModelLeftTextViewModelTitleViewModelRightTextViewModelAnchorNameResources);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // followContainer's top margin takes the textWidth value read under bit 0x40.
            ViewBindings.bindMarginTop(this.followContainer, viewModelTextWidth);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            ViewBindings.bindMarginBottom(this.followContainer, viewModelTextMarginBottom);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            TextViewBindingAdapter.setText(this.followButton, viewModelIsFollowedGet3AnchorCardBindingFollowButtonGetResourcesGetStringViewModelIsFollowedGetFollowedAnchorCardBindingFollowButtonGetResourcesGetStringViewModelIsFollowedGetFollow);
            // The selected state mirrors isFollowed together with the button text, so the two
            // never disagree after a pass.
            ViewBindings.bindSelected(this.followButton, viewModelIsFollowedGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.followButton.setVisibility(viewModelFollowVisibility);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            ViewBindings.bindMarginRight(this.nameView, viewModelIsLoadingMarginRight);
            // The margin and descriptionView's visibility both come from the same isLoading read,
            // so they always change together.
            this.descriptionView.setVisibility(viewModelIsLoadingVisibility);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // A null placeholder passes null to the drawable setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nameView, viewModelPlaceholder);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // nameView shows title, which also feeds the content description above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that the next click is forwarded to, replaced on every bind.
         */
        private StyleSingerVerticalViewModel value;
        /**
         * Returns null for a null model, so the caller then installs no listener instead of a
         * handler with nothing to call.
         */
        public ClickHandler bind(StyleSingerVerticalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * executeBindings installs this handler only after binding a non-null model, so the
         * forwarded call always has a target while the handler is attached.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowClick(arg0); 
        }
    }
}
