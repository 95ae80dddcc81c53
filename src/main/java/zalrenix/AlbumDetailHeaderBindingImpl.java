/*
 * Binds an album detail header layout to an AlbumDetailHeaderViewModel: it reads the model's
 * observable fields and turns them into text, colours, drawables, visibilities, alpha and click
 * listeners on the header's views. Each observed field owns one bit in mDirtyFlags. onFieldChange
 * or setViewModel sets bits and a rebind is requested; executeBindings then takes a snapshot of
 * the flags, clears them, recomputes only the values whose bits are set and writes them to views.
 * The included pay layout (playButton) and the binding inside the view stub get their own models
 * and are rebound at the end of each pass. Click listener stubs are kept per binding and pointed
 * at the current view model on every rebind.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

/**
 * Holds the dirty-flag state and the listener stubs, and adds two views the superclass does not
 * expose (followGroup and tagIconView). All view references come from the bindings array that
 * mapBindings builds in the public constructor, so a slot index here must match the index the
 * layout assigns to that view.
 */
public class AlbumDetailHeaderBindingImpl extends RadioAlbumDetailBinding  {

    /**
     * Describes the layout included under the root view (index 0): the pay layout is bound into
     * slot 29 of the bindings array and later cast to PlayButtonBinding in the superclass call.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the total number of slots in the bindings array, numbered 0 to 33, the same count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"radio_album_pay_layout"},
            new int[] {29},
            new int[] {R.layout.radio_album_pay_layout});
        // Views that have an id but no binding expression are found by id rather than by tag: the
        // stub goes to slot 24, the two guidelines to 30 and 31, and the two barriers to 32 and
        // 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_album_detail_vip_pay, 24);
        sViewsWithIds.put(R.id.left_guide_line, 30);
        sViewsWithIds.put(R.id.right_guide_line, 31);
        sViewsWithIds.put(R.id.pay_layout_top_barrier, 32);
        sViewsWithIds.put(R.id.bg_barrier, 33);
    }
    // views
    @NonNull
    private final Group followGroup;
    @NonNull
    private final MultiTagIconView tagIconView;
    // listeners
    private ViewModelClickListener2 mViewModelClickListener2;
    /**
     * Each stub is created on first use in executeBindings and then reused, with setViewModel
     * pointing it at whatever view model is current, so a rebind never allocates a new listener
     * per view.
     */
    private ViewModelClickListener5 mViewModelClickListener5;
    private ViewModelClickListener6 mViewModelClickListener6;
    private ViewModelClickListener4 mViewModelClickListener4;
    private ViewModelClickListener3 mViewModelClickListener3;
    private ViewModelClickListener1 mViewModelClickListener1;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated view tree once and fills a 34-slot array
     * with the tagged views, the views listed by id and the included pay binding, then hands the
     * array to the private constructor.
     */
    public AlbumDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the superclass fields. The slot numbers must match the
     * layout, and a wrong type fails here with a ClassCastException.
     */
    private AlbumDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 passed first is the number of locally observed fields, ids 0 to 24. That is the
        // range onFieldChange switches on and the range updateRegistration ids use in
        // executeBindings.
        super(bindingComponent, root, 25
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[7]
            , (com.tencent.component.widget.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.tencent.component.widget.AsyncImageView) bindings[5]
            , (com.tencent.radio.albumdetail.ui.DINAlterBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (zalrenix.PlayButtonBinding) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (com.tencent.radio.common.widget.textview.MarqueeAbleTextView) bindings[2]
            , (com.tencent.component.widget.AsyncImageView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (android.widget.Space) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[24])
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the tags do not
        // stay on the views after binding.
        this.container.setTag(null);
        this.clickLayout.setTag(null);
        this.indicatorView.setTag(null);
        this.tagView.setTag(null);
        this.statusView.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionView.setTag(null);
        this.avatarImage.setTag(null);
        this.numberView.setTag(null);
        this.nameView.setTag(null);
        this.contentLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        this.backgroundImage.setTag(null);
        this.countView.setTag(null);
        this.iconView.setTag(null);
        this.shadowView.setTag(null);
        this.labelView.setTag(null);
        this.spacer.setTag(null);
        this.timeView.setTag(null);
        this.arrowView.setTag(null);
        // followGroup and tagIconView are held in this class rather than the superclass, so they
        // are read from their slots (28 and 6) here and cleared like the rest.
        this.followGroup = (androidx.constraintlayout.widget.Group) bindings[28];
        this.followGroup.setTag(null);
        this.tagIconView = (com.tencent.radio.common.widget.covertag.MultiTagIconView) bindings[6];
        this.tagIconView.setTag(null);
        this.playIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.extraView.setTag(null);
        // The stub proxy needs the owning binding so that, once the stub inflates, its inner
        // binding can be reached through getBinding and rebound in executeBindings.
        this.stubView.setContainingBinding(this);
        this.footerView.setTag(null);
        // Marks the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first pass is scheduled. It
        // also replaces the initial -1 in mDirtyFlags with the single full-refresh bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4000000, but every mask in executeBindings includes that bit, so the next
     * pass recomputes and writes every value. The cover foreground mask is written only on this
     * bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any per-field bits already pending, since a
                // full refresh covers them anyway.
                mDirtyFlags = 0x4000000l;
        }
        // The included pay layout keeps its own flags, so it has to be invalidated separately for
        // a full refresh to reach it.
        playButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included pay layout does,
     * so a caller waiting for a settled state also waits for the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the child binding guards its own flags.
        if (playButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 24 is accepted and routed to setViewModel. Any other id returns false so
     * the caller knows the variable does not belong to this layout; a wrong object type for id 24
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AlbumDetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 0x2000000. Every mask in executeBindings includes that
     * bit, so the next pass re-reads every field from the new model and moves each
     * updateRegistration to the new observables. Passing null clears all values and listeners on
     * that pass.
     */
    @Override
    public void setViewModel(@Nullable AlbumDetailHeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Synchronized because field-change callbacks can set bits from other threads while
            // this one is writing.
            mDirtyFlags |= 0x2000000l;
        }
        // Notifies observers of this binding that property 24 changed, then schedules the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded so the included pay binding observes with the same owner as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observable number localFieldId to its handler; each handler marks bit 1
     * << localFieldId. For example id 16 (score) sets 0x10000. An id outside 0 to 24 returns false
     * and nothing is rebound.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVModelAnchorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVModelCreatorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVModelIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVModelRank((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPlayButton((zalrenix.PlayButtonBinding) object, fieldId);
            case 6 :
                return onChangeVModelIsPayAlbum((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVModelFollowable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVModelCoverImage((androidx.databinding.ObservableField<zalrenix.BitmapTransform>) object, fieldId);
            case 9 :
                return onChangeVModelTipTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVModelPayItemInfo((androidx.databinding.ObservableField<zalrenix.AlbumVipPayViewModel>) object, fieldId);
            case 12 :
                return onChangeVModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVModelCoverBadgeTransform((androidx.databinding.ObservableField<zalrenix.BitmapTransform>) object, fieldId);
            case 15 :
                return onChangeVModelTipType((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeVModelScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVModelBackgroundImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVModelPlayCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVModelTagViewModelTagItemList((androidx.databinding.ObservableField<java.util.List<com.tencent.radio.common.widget.covertag.MultiTagIconView.TagItem>>) object, fieldId);
            case 20 :
                return onChangeVModelPayInfo((androidx.databinding.ObservableField<zalrenix.PayInfo>) object, fieldId);
            case 21 :
                return onChangeVModelCoverBadgeBackgroundTransform((androidx.databinding.ObservableField<zalrenix.BitmapTransform>) object, fieldId);
            case 22 :
                return onChangeVModelHeaderAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 23 :
                return onChangeVModelTagViewModelTagSmallSize((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeVModelUpdateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: a change reported with field id 0 (the whole-value
     * change of an observable field) sets this field's dirty bit and returns true so a rebind
     * follows. Any other field id returns false.
     */
    private boolean onChangeVModelAnchorName(androidx.databinding.ObservableField<java.lang.String> VModelAnchorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelCreatorName(androidx.databinding.ObservableField<java.lang.String> VModelCreatorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit tracks the view model's isPaid field, which drives the status background, the text
     * colours and arrowView visibility.
     */
    private boolean onChangeVModelIsVip(androidx.databinding.ObservableBoolean VModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit tracks the view model's albumName field, which becomes titleView's text.
     */
    private boolean onChangeVModelTitle(androidx.databinding.ObservableField<java.lang.String> VModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelRank(androidx.databinding.ObservableField<java.lang.String> VModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayButton(zalrenix.PlayButtonBinding ViewModelPlayButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelIsPayAlbum(androidx.databinding.ObservableBoolean VModelIsPayAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelFollowable(androidx.databinding.ObservableBoolean VModelFollowable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelCoverImage(androidx.databinding.ObservableField<zalrenix.BitmapTransform> VModelCoverImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelTipTag(androidx.databinding.ObservableField<java.lang.String> VModelTipTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit tracks the view model's title field, which is loaded as the image URL of both
     * coverImage and avatarImage.
     */
    private boolean onChangeVModelImageUrl(androidx.databinding.ObservableField<java.lang.String> VModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelPayItemInfo(androidx.databinding.ObservableField<zalrenix.AlbumVipPayViewModel> VModelPayItemInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelDescription(androidx.databinding.ObservableField<java.lang.String> VModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelSubtitle(androidx.databinding.ObservableField<java.lang.String> VModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelCoverBadgeTransform(androidx.databinding.ObservableField<zalrenix.BitmapTransform> VModelCoverBadgeTransform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelTipType(androidx.databinding.ObservableInt VModelTipType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelScore(androidx.databinding.ObservableField<java.lang.String> VModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelBackgroundImageUrl(androidx.databinding.ObservableField<java.lang.String> VModelBackgroundImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelPlayCount(androidx.databinding.ObservableField<java.lang.String> VModelPlayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * The tag list belongs to the nested chargeIconHolder rather than the view model itself, but
     * it still gets its own bit, 0x80000.
     */
    private boolean onChangeVModelTagViewModelTagItemList(androidx.databinding.ObservableField<java.util.List<com.tencent.radio.common.widget.covertag.MultiTagIconView.TagItem>> VModelTagViewModelTagItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelPayInfo(androidx.databinding.ObservableField<zalrenix.PayInfo> VModelPayInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelCoverBadgeBackgroundTransform(androidx.databinding.ObservableField<zalrenix.BitmapTransform> VModelCoverBadgeBackgroundTransform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelHeaderAlpha(androidx.databinding.ObservableFloat VModelHeaderAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelTagViewModelTagSmallSize(androidx.databinding.ObservableBoolean VModelTagViewModelTagSmallSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest per-field bit, 0x1000000. Just above it are the view model bit 0x2000000 and the
     * full-refresh bit 0x4000000, which is why the masks below have the form 0x6xxxxxx or
     * 0x7xxxxxx.
     */
    private boolean onChangeVModelUpdateTime(androidx.databinding.ObservableField<java.lang.String> VModelUpdateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * The pass runs in two phases. The first reads each dirty observable, computes values and ORs
     * branch bits into the local snapshot. The second uses those branch bits to read further
     * observables only where a combined condition needs them. The resulting values are then
     * written to views, grouped by the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against a single model even if setViewModel runs
        // concurrently. A null model leaves every local at its default: null text, false, 0 or 0f.
        AlbumDetailHeaderViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelAnchorName = null;
        ObservableField<String> viewModelTipTag = null;
        ObservableField<String> viewModelPlayCount = null;
        ObservableField<String> viewModelUpdateTime = null;
        String viewModelAnchorNameGet = null;
        String viewModelCreatorNameGet = null;
        String viewModelTitleGet = null;
        String viewModelRankGet = null;
        String viewModelTipTagGet = null;
        String viewModelImageUrlGet = null;
        String viewModelDescriptionGet = null;
        String viewModelSubtitleGet = null;
        String viewModelBackgroundImageUrlGet = null;
        String viewModelPlayCountGet = null;
        String viewModelUpdateTimeGet = null;
        String anchorContentDescription = null;
        String descriptionContentDescription = null;
        String scoreText = null;
        String scoreContentDescription = null;
        String playCountContentDescription = null;
        DrawableTransformation viewModelCoverImageGet = null;
        DrawableTransformation viewModelCoverBadgeBackgroundTransformGet = null;
        BitmapTransform viewModelCoverBadgeTransformGet = null;
        AlbumVipPayViewModel viewModelPayItemInfoGet = null;
        PayInfo viewModelPayInfoGet = null;
        DrawableLoader.Callback viewModelBackgroundImageCallback = null;
        List<MultiTagIconView.TagItem> viewModelTagItemListGet = null;
        boolean viewModelTagSmallSizeGet = false;
        float viewModelHeaderAlphaGet = 0f;
        Drawable statusViewBackground = null;
        int numberViewTextColor = 0;
        int nameViewTextColor = 0;
        ViewModelClickListener2 viewModelOnTipClick = null;
        ViewModelClickListener5 viewModelOnAvatarClick = null;
        ViewModelClickListener6 viewModelOnDescriptionClick = null;
        ViewModelClickListener4 viewModelOnRankClick = null;
        ViewModelClickListener3 viewModelOnAnchorClick = null;
        ViewModelClickListener1 viewModelOnTitleClick = null;
        int anchorVisibility = 0;
        int creatorNameVisibility = 0;
        int vipVisibility = 0;
        int rankVisibility = 0;
        int payStubVisibility = 0;
        int payLayoutVisibility = 0;
        int followGroupVisibility = 0;
        int descriptionVisibility = 0;
        int tipVisibility = 0;
        int spacerVisibility = 0;
        int scoreVisibility = 0;
        int backgroundImageVisibility = 0;
        int playCountVisibility = 0;
        int updateTimeVisibility = 0;
        boolean tipTypeIsTag = false;
        boolean scoreEmpty = false;
        boolean scoreNotEmpty = false;
        boolean playCountEmpty = false;

        // Bits above 0x4000000 record which branch of each conditional expression was taken.
        if ((dirtyFlags & 0x7ffffdfL) != 0) {
            // Mask 0x6000001 means full refresh, new model, or anchorName (bit 0) changed. Each
            // block below uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x6000001L) != 0) {
                if (viewModel != null) {
                    viewModelAnchorName = viewModel.anchorName;
                }
                // Registers the observable under local id 0 so its future changes come back
                // through onFieldChange case 0. This runs on every recompute, so a new model's
                // observable replaces the old registration.
                updateRegistration(0, viewModelAnchorName);
                if (viewModelAnchorName != null) {
                    viewModelAnchorNameGet = viewModelAnchorName.get();
                }
                // The label's content description is formatted from a string resource with the
                // anchor name, so it is rebuilt whenever the name changes, including when it is
                // null.
                anchorContentDescription = labelView.getResources().getString(R.string.album_detail_header_anchor_btn_desc, viewModelAnchorNameGet);
                anchorVisibility = BindingUtils.toVisibility(viewModelAnchorNameGet);
            }
            // Listeners depend only on the model reference, not on any field, so they are rebuilt
            // only on a full refresh or a new model. With a null model they stay null, which
            // clears the click handlers when they are written later.
            if ((dirtyFlags & 0x6000000L) != 0 && viewModel != null) {
                // Each stub is created on first use and then pointed at the current model. Its
                // setViewModel returns the stub itself, or null for a null model.
                viewModelOnTipClick = ((mViewModelClickListener2 == null) ? (mViewModelClickListener2 = new ViewModelClickListener2()) : mViewModelClickListener2).setViewModel(viewModel);
                viewModelOnAvatarClick = ((mViewModelClickListener5 == null) ? (mViewModelClickListener5 = new ViewModelClickListener5()) : mViewModelClickListener5).setViewModel(viewModel);
                // coverLoadListener is a plain field, not an observable, so a later change to it
                // is seen only after setViewModel or invalidateAll.
                viewModelBackgroundImageCallback = viewModel.coverLoadListener;
                viewModelOnDescriptionClick = ((mViewModelClickListener6 == null) ? (mViewModelClickListener6 = new ViewModelClickListener6()) : mViewModelClickListener6).setViewModel(viewModel);
                viewModelOnRankClick = ((mViewModelClickListener4 == null) ? (mViewModelClickListener4 = new ViewModelClickListener4()) : mViewModelClickListener4).setViewModel(viewModel);
                viewModelOnAnchorClick = ((mViewModelClickListener3 == null) ? (mViewModelClickListener3 = new ViewModelClickListener3()) : mViewModelClickListener3).setViewModel(viewModel);
                viewModelOnTitleClick = ((mViewModelClickListener1 == null) ? (mViewModelClickListener1 = new ViewModelClickListener1()) : mViewModelClickListener1).setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x6000002L) != 0) {
                ObservableField<String> viewModelCreatorName = null;
                if (viewModel != null) {
                    viewModelCreatorName = viewModel.creatorName;
                }
                updateRegistration(1, viewModelCreatorName);
                if (viewModelCreatorName != null) {
                    viewModelCreatorNameGet = viewModelCreatorName.get();
                }
                creatorNameVisibility = BindingUtils.toVisibility(viewModelCreatorNameGet);
            }
            // One boolean drives four outputs: arrowView visibility, the status background
            // drawable and the number and name text colours (white when true, black when false).
            if ((dirtyFlags & 0x6000004L) != 0) {
                ObservableBoolean viewModelIsVip = null;
                if (viewModel != null) {
                    viewModelIsVip = viewModel.isPaid;
                }
                updateRegistration(2, viewModelIsVip);
                boolean viewModelIsVipGet = false;
                if (viewModelIsVip != null) {
                    viewModelIsVipGet = viewModelIsVip.get();
                }
                // Records which side of the isPaid conditionals was taken in bits above the
                // full-refresh bit. Those bits exist only in the local snapshot and are never
                // written back to mDirtyFlags.
                if ((dirtyFlags & 0x6000004L) != 0) {
                    if (viewModelIsVipGet) {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                // BindingUtils.toVisibility is given the boolean itself, so the arrow's visibility
                // follows isPaid.
                vipVisibility = BindingUtils.toVisibility(viewModelIsVipGet);
                statusViewBackground = viewModelIsVipGet
                        ? getDrawableFromResource(statusView, R.drawable.bg_album_detail_avatar_rank_vip)
                        : getDrawableFromResource(statusView, R.drawable.bg_album_detail_avatar_rank);
                numberViewTextColor = viewModelIsVipGet
                        ? getColorFromResource(numberView, R.color.white)
                        : getColorFromResource(numberView, R.color.black);
                nameViewTextColor = viewModelIsVipGet
                        ? getColorFromResource(nameView, R.color.white)
                        : getColorFromResource(nameView, R.color.black);
            }
            if ((dirtyFlags & 0x6000008L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.albumName;
                }
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                ObservableField<String> viewModelRank = null;
                if (viewModel != null) {
                    viewModelRank = viewModel.rankText;
                }
                updateRegistration(4, viewModelRank);
                if (viewModelRank != null) {
                    viewModelRankGet = viewModelRank.get();
                }
                rankVisibility = BindingUtils.toVisibility(viewModelRankGet);
            }
            // isPayRequired toggles between two mutually exclusive areas: the stub gets the value
            // as is and the included play button layout gets its negation.
            if ((dirtyFlags & 0x6000040L) != 0) {
                ObservableBoolean viewModelIsPayAlbum = null;
                if (viewModel != null) {
                    viewModelIsPayAlbum = viewModel.isPayRequired;
                }
                updateRegistration(6, viewModelIsPayAlbum);
                boolean viewModelIsPayAlbumGet = false;
                if (viewModelIsPayAlbum != null) {
                    viewModelIsPayAlbumGet = viewModelIsPayAlbum.get();
                }
                // The two calls get opposite booleans, so the pay stub and the play button layout
                // are never given the same input.
                payStubVisibility = BindingUtils.toVisibility(viewModelIsPayAlbumGet);
                payLayoutVisibility = BindingUtils.toVisibility(!viewModelIsPayAlbumGet);
            }
            // followable maps straight to VISIBLE or GONE for followGroup, with no helper.
            if ((dirtyFlags & 0x6000080L) != 0) {
                ObservableBoolean viewModelFollowable = null;
                if (viewModel != null) {
                    viewModelFollowable = viewModel.followable;
                }
                updateRegistration(7, viewModelFollowable);
                boolean viewModelFollowableGet = false;
                if (viewModelFollowable != null) {
                    viewModelFollowableGet = viewModelFollowable.get();
                }
                if ((dirtyFlags & 0x6000080L) != 0) {
                    if (viewModelFollowableGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                followGroupVisibility = viewModelFollowableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6000100L) != 0) {
                ObservableField<DrawableTransformation> viewModelCoverImage = null;
                if (viewModel != null) {
                    viewModelCoverImage = viewModel.coverImage;
                }
                updateRegistration(8, viewModelCoverImage);
                if (viewModelCoverImage != null) {
                    viewModelCoverImageGet = viewModelCoverImage.get();
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0) {
                if (viewModel != null) {
                    viewModelTipTag = viewModel.tipTag;
                }
                updateRegistration(9, viewModelTipTag);
                if (viewModelTipTag != null) {
                    viewModelTipTagGet = viewModelTipTag.get();
                }
            }
            // The model's title is read here but is written only as an image URL, to coverImage
            // and avatarImage.
            if ((dirtyFlags & 0x6000400L) != 0) {
                ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.title;
                }
                updateRegistration(10, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                ObservableField<AlbumVipPayViewModel> viewModelPayItemInfo = null;
                if (viewModel != null) {
                    viewModelPayItemInfo = viewModel.payHeaderViewModel;
                }
                updateRegistration(11, viewModelPayItemInfo);
                if (viewModelPayItemInfo != null) {
                    viewModelPayItemInfoGet = viewModelPayItemInfo.get();
                }
            }
            // description drives the text, visibility and content description of durationView. The
            // content description is formatted from a resource using durationView's resources.
            if ((dirtyFlags & 0x6001000L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(12, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
                descriptionVisibility = BindingUtils.toVisibility(viewModelDescriptionGet);
                // Built from the raw value, so a null description is still passed to the format
                // call as the argument.
                descriptionContentDescription = durationView.getResources().getString(R.string.album_detail_description_desc, viewModelDescriptionGet);
            }
            if ((dirtyFlags & 0x6002000L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.updateTipText;
                }
                updateRegistration(13, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                ObservableField<BitmapTransform> viewModelCoverBadgeTransform = null;
                if (viewModel != null) {
                    viewModelCoverBadgeTransform = viewModel.coverBadge;
                }
                updateRegistration(14, viewModelCoverBadgeTransform);
                if (viewModelCoverBadgeTransform != null) {
                    viewModelCoverBadgeTransformGet = viewModelCoverBadgeTransform.get();
                }
            }
            // Runs when tipType or tipTag changed (mask 0x6008200), because the tag view needs
            // both. The inner 0x6008000 check keeps tip and spacer visibility from being
            // recomputed when only tipTag changed.
            if ((dirtyFlags & 0x6008200L) != 0) {
                ObservableInt viewModelTipType = null;
                if (viewModel != null) {
                    viewModelTipType = viewModel.tipType;
                }
                updateRegistration(15, viewModelTipType);
                int viewModelTipTypeGet = 0;
                if (viewModelTipType != null) {
                    viewModelTipTypeGet = viewModelTipType.get();
                }
                // Any non-zero tipType shows countView, iconView and shadowView and hides the
                // spacer. Zero does the reverse, so exactly one of the two sides is visible.
                if ((dirtyFlags & 0x6008000L) != 0) {
                    boolean hasTip = viewModelTipTypeGet != 0;
                    if ((dirtyFlags & 0x6008000L) != 0) {
                        if (hasTip) {
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    tipVisibility = hasTip ? View.VISIBLE : View.GONE;
                    spacerVisibility = hasTip ? View.GONE : View.VISIBLE;
                }
                // Only tipType 2 lets tagView show. The branch bit set here decides in the second
                // phase whether tipTag is read and tested for emptiness.
                tipTypeIsTag = viewModelTipTypeGet == 2;
                if ((dirtyFlags & 0x6008200L) != 0) {
                    if (tipTypeIsTag) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            }
            // Mask 0x6880000 covers the tag list bit, the small-size bit and the model bits. The
            // nested chargeIconHolder is read once here and each of its two observables is handled
            // only under its own bit.
            if ((dirtyFlags & 0x6880000L) != 0) {
                TagViewModel viewModelTagViewModel = null;
                if (viewModel != null) {
                    viewModelTagViewModel = viewModel.chargeIconHolder;
                }
                if ((dirtyFlags & 0x6080000L) != 0) {
                    ObservableField<List<MultiTagIconView.TagItem>> viewModelTagItemList = null;
                    if (viewModelTagViewModel != null) {
                        // The tag list observable comes from a getter on the nested holder, so
                        // replacing the holder is seen only through a new model or a full refresh.
                        viewModelTagItemList = viewModelTagViewModel.getTagItemList();
                    }
                    updateRegistration(19, viewModelTagItemList);
                    if (viewModelTagItemList != null) {
                        viewModelTagItemListGet = viewModelTagItemList.get();
                    }
                }
                if ((dirtyFlags & 0x6800000L) != 0) {
                    ObservableBoolean viewModelTagSmallSize = null;
                    if (viewModelTagViewModel != null) {
                        viewModelTagSmallSize = viewModelTagViewModel.getTagSmallSize();
                    }
                    updateRegistration(23, viewModelTagSmallSize);
                    if (viewModelTagSmallSize != null) {
                        viewModelTagSmallSizeGet = viewModelTagSmallSize.get();
                    }
                }
            }
            // Score is read when score, playCount or updateTime changed (mask 0x7050000), because
            // infoLayout and playIcon visibility depend on all three. The score text itself is
            // rebuilt only under 0x6010000.
            if ((dirtyFlags & 0x7050000L) != 0) {
                ObservableField<String> viewModelScore = null;
                if (viewModel != null) {
                    viewModelScore = viewModel.score;
                }
                updateRegistration(16, viewModelScore);
                String viewModelScoreGet = null;
                if (viewModelScore != null) {
                    viewModelScoreGet = viewModelScore.get();
                }
                // Score text and its content description are both formatted from resources with
                // the raw score, so a null score still produces formatted text.
                if ((dirtyFlags & 0x6010000L) != 0) {
                    scoreContentDescription = descriptionView.getResources().getString(R.string.desc_score, viewModelScoreGet);
                    scoreText = descriptionView.getResources().getString(R.string.album_detail_header_score, viewModelScoreGet);
                    scoreVisibility = BindingUtils.toVisibility(viewModelScoreGet);
                }
                // Both emptiness flags are kept. scoreNotEmpty later short-circuits the info
                // check, and scoreEmpty short-circuits hiding playIcon.
                scoreEmpty = TextUtils.isEmpty(viewModelScoreGet);
                if ((dirtyFlags & 0x7050000L) != 0) {
                    if (scoreEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                scoreNotEmpty = !scoreEmpty;
                // The branch bit set here decides whether playCount is read in the second phase:
                // 0x80000000000 when score is empty (its emptiness is then needed for the info
                // check) and 0x800000000 when score is not empty (needed for the play icon check).
                if ((dirtyFlags & 0x7050000L) != 0) {
                    if (scoreNotEmpty) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            }
            // The view model's iconUrl feeds backgroundImage. An empty or null URL hides the view
            // and a non-empty one shows it, and the URL is still bound either way.
            if ((dirtyFlags & 0x6020000L) != 0) {
                ObservableField<String> viewModelBackgroundImageUrl = null;
                if (viewModel != null) {
                    viewModelBackgroundImageUrl = viewModel.iconUrl;
                }
                updateRegistration(17, viewModelBackgroundImageUrl);
                if (viewModelBackgroundImageUrl != null) {
                    viewModelBackgroundImageUrlGet = viewModelBackgroundImageUrl.get();
                }
                boolean backgroundImageUrlEmpty = TextUtils.isEmpty(viewModelBackgroundImageUrlGet);
                if ((dirtyFlags & 0x6020000L) != 0) {
                    if (backgroundImageUrlEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                backgroundImageVisibility = backgroundImageUrlEmpty ? View.GONE : View.VISIBLE;
            }
            // Mask 0x7040000 covers playCount and updateTime, since moreIcon visibility needs
            // both. The text, visibility and content description of extraView are rebuilt only
            // under 0x6040000.
            if ((dirtyFlags & 0x7040000L) != 0) {
                if (viewModel != null) {
                    viewModelPlayCount = viewModel.playCount;
                }
                updateRegistration(18, viewModelPlayCount);
                if (viewModelPlayCount != null) {
                    viewModelPlayCountGet = viewModelPlayCount.get();
                }
                if ((dirtyFlags & 0x6040000L) != 0) {
                    playCountVisibility = BindingUtils.toVisibility(viewModelPlayCountGet);
                    playCountContentDescription = extraView.getResources().getString(R.string.show_play_num_desc, viewModelPlayCountGet);
                }
                playCountEmpty = TextUtils.isEmpty(viewModelPlayCountGet);
                // Under the score-not-empty bit, the playCount branch is recorded so the second
                // phase reads updateTime only when playCount is also empty.
                if ((dirtyFlags & 0x800000000L) != 0) {
                    if (playCountEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Records the playCount branch. When playCount is not empty, updateTime must be
                // read so moreIcon can be decided.
                if ((dirtyFlags & 0x7040000L) != 0) {
                    if (playCountEmpty) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            }
            // The model's normalHeaderViewModel is passed to the included play button binding as
            // its variable.
            if ((dirtyFlags & 0x6100000L) != 0) {
                ObservableField<PayInfo> viewModelPayInfo = null;
                if (viewModel != null) {
                    viewModelPayInfo = viewModel.normalHeaderViewModel;
                }
                updateRegistration(20, viewModelPayInfo);
                if (viewModelPayInfo != null) {
                    viewModelPayInfoGet = viewModelPayInfo.get();
                }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                ObservableField<DrawableTransformation> viewModelCoverBadgeBackgroundTransform = null;
                if (viewModel != null) {
                    viewModelCoverBadgeBackgroundTransform = viewModel.coverCorner;
                }
                updateRegistration(21, viewModelCoverBadgeBackgroundTransform);
                if (viewModelCoverBadgeBackgroundTransform != null) {
                    viewModelCoverBadgeBackgroundTransformGet = viewModelCoverBadgeBackgroundTransform.get();
                }
            }
            // headerAlpha is read only here and then applied to most header views at once.
            if ((dirtyFlags & 0x6400000L) != 0) {
                ObservableFloat viewModelHeaderAlpha = null;
                if (viewModel != null) {
                    viewModelHeaderAlpha = viewModel.headerAlpha;
                }
                updateRegistration(22, viewModelHeaderAlpha);
                if (viewModelHeaderAlpha != null) {
                    viewModelHeaderAlphaGet = viewModelHeaderAlpha.get();
                }
            }
            // updateTime drives footerView directly. Its emptiness is read separately in the
            // second phase only when a combined condition needs it.
            if ((dirtyFlags & 0x7000000L) != 0) {
                if (viewModel != null) {
                    viewModelUpdateTime = viewModel.updateTime;
                }
                updateRegistration(24, viewModelUpdateTime);
                if (viewModelUpdateTime != null) {
                    viewModelUpdateTimeGet = viewModelUpdateTime.get();
                }
                updateTimeVisibility = BindingUtils.toVisibility(viewModelUpdateTimeGet);
            }
        }

        // Second phase: values that are combinations of several fields are computed here, reading
        // extra observables only when a branch bit from the first phase says the result depends on
        // them.
        boolean tipTagNotEmpty = false;
        boolean playCountNotEmpty = false;
        if ((dirtyFlags & 0x400080800000000L) != 0) {
            // tipTag is read here only when tipType is 2. For other tip types tagView stays
            // hidden, so the tag's emptiness is not needed.
            if ((dirtyFlags & 0x400000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelTipTag = viewModel.tipTag;
                }
                // Registering again under id 9 matches the registration in the first phase, so
                // changes to tipTag still reach onFieldChange case 9.
                updateRegistration(9, viewModelTipTag);
                if (viewModelTipTag != null) {
                    viewModelTipTagGet = viewModelTipTag.get();
                }
                tipTagNotEmpty = !TextUtils.isEmpty(viewModelTipTagGet);
            }
            // playCount is re-read when the score branch needs it, because a pass that changed
            // only score did not read playCount in the first phase.
            if ((dirtyFlags & 0x80800000000L) != 0) {
                if (viewModel != null) {
                    viewModelPlayCount = viewModel.playCount;
                }
                updateRegistration(18, viewModelPlayCount);
                if (viewModelPlayCount != null) {
                    viewModelPlayCountGet = viewModelPlayCount.get();
                }
                playCountEmpty = TextUtils.isEmpty(viewModelPlayCountGet);
                if ((dirtyFlags & 0x800000000L) != 0) {
                    if (playCountEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x7040000L) != 0) {
                    if (playCountEmpty) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                // playCountNotEmpty is only needed when score is empty; when score is not empty
                // the info check short-circuits on the score alone.
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    playCountNotEmpty = !playCountEmpty;
                }
            }
        }
        // True when score or playCount is non-empty. Example: score "" and playCount "120" gives
        // false then true, so the result is true.
        boolean scoreOrPlayCountNotEmpty = false;
        if ((dirtyFlags & 0x7050000L) != 0) {
            scoreOrPlayCountNotEmpty = scoreNotEmpty ? true : playCountNotEmpty;
            if ((dirtyFlags & 0x7050000L) != 0) {
                if (scoreOrPlayCountNotEmpty) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        }
        int tagViewVisibility = 0;
        if ((dirtyFlags & 0x6008200L) != 0) {
            // tagView shows only when tipType is 2 and tipTag is non-empty. Example: tipType 2
            // with tipTag "" gives GONE; tipType 1 with any tag gives GONE.
            boolean showTipTag = tipTypeIsTag ? tipTagNotEmpty : false;
            if ((dirtyFlags & 0x6008200L) != 0) {
                if (showTipTag) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            tagViewVisibility = showTipTag ? View.VISIBLE : View.GONE;
        }
        boolean updateTimeNotEmpty = false;
        boolean updateTimeEmpty = false;
        // updateTime emptiness is read when playCount is not empty (for moreIcon), when score and
        // playCount are both empty (for the info check), or when score is set but playCount is
        // empty (for the play icon).
        if ((dirtyFlags & 0x820400000000L) != 0) {
            if (viewModel != null) {
                viewModelUpdateTime = viewModel.updateTime;
            }
            updateRegistration(24, viewModelUpdateTime);
            if (viewModelUpdateTime != null) {
                viewModelUpdateTimeGet = viewModelUpdateTime.get();
            }
            updateTimeEmpty = TextUtils.isEmpty(viewModelUpdateTimeGet);
            if ((dirtyFlags & 0x20000000000L) != 0) {
                updateTimeNotEmpty = !updateTimeEmpty;
            }
        }
        // Meaningful only when score is not empty: true when playCount and updateTime are both
        // empty, and false in every other case.
        boolean playCountAndUpdateTimeEmpty = (dirtyFlags & 0x800000000L) != 0 ? (playCountEmpty ? updateTimeEmpty : false) : false;
        int infoLayoutVisibility = 0;
        // infoLayout shows when any of score, playCount or updateTime is non-empty. Example: score
        // "", playCount "", updateTime "3" gives hasInfo true and infoLayout VISIBLE; all three
        // empty gives GONE.
        if ((dirtyFlags & 0x7050000L) != 0) {
            boolean hasInfo = scoreOrPlayCountNotEmpty ? true : updateTimeNotEmpty;
            if ((dirtyFlags & 0x7050000L) != 0) {
                if (hasInfo) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            infoLayoutVisibility = hasInfo ? View.VISIBLE : View.GONE;
        }
        int moreIconVisibility = 0;
        if ((dirtyFlags & 0x7040000L) != 0) {
            // moreIcon shows only when playCount and updateTime are both non-empty. If playCount
            // is empty, updateTime is never consulted.
            boolean hideMoreIcon = playCountEmpty ? true : updateTimeEmpty;
            if ((dirtyFlags & 0x7040000L) != 0) {
                if (hideMoreIcon) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            moreIconVisibility = hideMoreIcon ? View.GONE : View.VISIBLE;
        }
        int playIconVisibility = 0;
        if ((dirtyFlags & 0x7050000L) != 0) {
            // playIcon shows only when score is non-empty and at least one of playCount or
            // updateTime is too. Example: score "9.1", playCount "", updateTime "" gives
            // hidePlayIcon true and GONE; score "9.1", playCount "50" gives VISIBLE.
            boolean hidePlayIcon = scoreEmpty ? true : playCountAndUpdateTimeEmpty;
            if ((dirtyFlags & 0x7050000L) != 0) {
                if (hidePlayIcon) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            playIconVisibility = hidePlayIcon ? View.GONE : View.VISIBLE;
        }

        // The same alpha goes to seventeen views. The SDK check keeps setAlpha from being called
        // on platform levels below 11.
        if ((dirtyFlags & 0x6400000L) != 0 && getBuildSdkInt() >= 11) {
            container.setAlpha(viewModelHeaderAlphaGet);
            clickLayout.setAlpha(viewModelHeaderAlphaGet);
            indicatorView.setAlpha(viewModelHeaderAlphaGet);
            tagView.setAlpha(viewModelHeaderAlphaGet);
            statusView.setAlpha(viewModelHeaderAlphaGet);
            avatarImage.setAlpha(viewModelHeaderAlphaGet);
            numberView.setAlpha(viewModelHeaderAlphaGet);
            nameView.setAlpha(viewModelHeaderAlphaGet);
            infoLayout.setAlpha(viewModelHeaderAlphaGet);
            durationView.setAlpha(viewModelHeaderAlphaGet);
            backgroundImage.setAlpha(viewModelHeaderAlphaGet);
            countView.setAlpha(viewModelHeaderAlphaGet);
            iconView.setAlpha(viewModelHeaderAlphaGet);
            shadowView.setAlpha(viewModelHeaderAlphaGet);
            labelView.setAlpha(viewModelHeaderAlphaGet);
            timeView.setAlpha(viewModelHeaderAlphaGet);
            arrowView.setAlpha(viewModelHeaderAlphaGet);
        }
        // Visibility and text of tagView are written under different masks, so a tipTag change
        // updates the text even when the visibility stays the same.
        if ((dirtyFlags & 0x6008200L) != 0) {
            tagView.setVisibility(tagViewVisibility);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            TextViewBindingAdapter.setText(tagView, viewModelTipTagGet);
        }
        // All four outputs computed from isPaid are written together, so the background and text
        // colours always match.
        if ((dirtyFlags & 0x6000004L) != 0) {
            ViewBindingAdapter.setBackground(statusView, statusViewBackground);
            numberView.setTextColor(numberViewTextColor);
            nameView.setTextColor(nameViewTextColor);
            arrowView.setVisibility(vipVisibility);
        }
        // Listeners are written only on full refresh or a new model. With a null model each setter
        // gets null, which removes the previous handler.
        if ((dirtyFlags & 0x6000000L) != 0) {
            statusView.setOnClickListener(viewModelOnRankClick);
            avatarImage.setOnClickListener(viewModelOnAvatarClick);
            durationView.setOnClickListener(viewModelOnDescriptionClick);
            titleView.setOnClickListener(viewModelOnTitleClick);
            // The load callback is attached to backgroundImage, not coverImage, even though it
            // comes from coverLoadListener.
            AsyncImageViewBindings.bindCallback(backgroundImage, viewModelBackgroundImageCallback);
            shadowView.setOnClickListener(viewModelOnTipClick);
            labelView.setOnClickListener(viewModelOnAnchorClick);
        }
        // One rank value sets the same visibility on statusView, numberView and nameView, so the
        // three appear and disappear together.
        if ((dirtyFlags & 0x6000010L) != 0) {
            statusView.setVisibility(rankVisibility);
            TextViewBindingAdapter.setText(numberView, viewModelRankGet);
            numberView.setVisibility(rankVisibility);
            nameView.setVisibility(rankVisibility);
        }
        // The same transformation is set as both the decorator and the default decorator, so the
        // placeholder and the loaded cover are drawn the same way.
        if ((dirtyFlags & 0x6000100L) != 0) {
            AsyncImageViewBindings.bindDecorator(coverImage, viewModelCoverImageGet);
            AsyncImageViewBindings.bindDefaultDecorator(coverImage, viewModelCoverImageGet);
        }
        // Written only on a full refresh, since the mask is a fixed drawable resource that depends
        // on no model field.
        if ((dirtyFlags & 0x4000000L) != 0) {
            AsyncImageViewBindings.bindForegroundDrawable(coverImage, getDrawableFromResource(coverImage, R.drawable.cover_foreground_mask));
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            AsyncImageViewBindings.bindProcessor(coverImage, viewModelCoverBadgeTransformGet);
        }
        // Both images load the same URL and differ only in the default drawable shown for that
        // view.
        if ((dirtyFlags & 0x6000400L) != 0) {
            AsyncImageViewBindings.bindLoadWithDefault(coverImage, viewModelImageUrlGet, R.drawable.radio_cover_default);
            AsyncImageViewBindings.bindLoadWithDefault(avatarImage, viewModelImageUrlGet, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            // Content descriptions are set only on SDK 4 and above; the text and visibility are
            // set on every level.
            if (getBuildSdkInt() >= 4) {
                descriptionView.setContentDescription(scoreContentDescription);
            }
            TextViewBindingAdapter.setText(descriptionView, scoreText);
            descriptionView.setVisibility(scoreVisibility);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            AsyncImageViewBindings.bindDecorator(avatarImage, viewModelCoverBadgeBackgroundTransformGet);
            AsyncImageViewBindings.bindDefaultDecorator(avatarImage, viewModelCoverBadgeBackgroundTransformGet);
        }
        // The play button root is always updated. The stub's visibility is set only while it is
        // still uninflated.
        if ((dirtyFlags & 0x6000040L) != 0) {
            playButton.getRoot().setVisibility(payLayoutVisibility);
            if (!stubView.isInflated()) {
                stubView.getViewStub().setVisibility(payStubVisibility);
            }
        }
        // Passes normalHeaderViewModel into the included layout as variable 24; that binding
        // rebinds in its own pass at the end of this method.
        if ((dirtyFlags & 0x6100000L) != 0) {
            playButton.setVariable(24, viewModelPayInfoGet);
        }
        // infoLayout and playIcon share the mask 0x7050000 because both depend on score, playCount
        // and updateTime.
        if ((dirtyFlags & 0x7050000L) != 0) {
            infoLayout.setVisibility(infoLayoutVisibility);
            playIcon.setVisibility(playIconVisibility);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            TextViewBindingAdapter.setText(durationView, viewModelDescriptionGet);
            durationView.setVisibility(descriptionVisibility);
            if (getBuildSdkInt() >= 4) {
                durationView.setContentDescription(descriptionContentDescription);
            }
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelTitleGet);
        }
        // Visibility is set before the URL is bound, so an empty URL hides the view in the same
        // pass.
        if ((dirtyFlags & 0x6020000L) != 0) {
            backgroundImage.setVisibility(backgroundImageVisibility);
            AsyncImageViewBindings.bindImageUrl(backgroundImage, viewModelBackgroundImageUrlGet);
        }
        // countView, iconView and shadowView share tipVisibility, and spacer takes the opposite,
        // so space stays reserved when no tip is shown.
        if ((dirtyFlags & 0x6008000L) != 0) {
            countView.setVisibility(tipVisibility);
            iconView.setVisibility(tipVisibility);
            shadowView.setVisibility(tipVisibility);
            spacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            TextViewBindingAdapter.setText(countView, viewModelSubtitleGet);
        }
        // The anchor name goes to labelView's text, visibility and formatted content description;
        // labelView also gets the listener stub that calls onOwnerClick.
        if ((dirtyFlags & 0x6000001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                labelView.setContentDescription(anchorContentDescription);
            }
            TextViewBindingAdapter.setText(labelView, viewModelAnchorNameGet);
            labelView.setVisibility(anchorVisibility);
        }
        // Creator name is used as is for timeView's content description, unlike the anchor, rating
        // and play count, which are formatted.
        if ((dirtyFlags & 0x6000002L) != 0) {
            if (getBuildSdkInt() >= 4) {
                timeView.setContentDescription(viewModelCreatorNameGet);
            }
            TextViewBindingAdapter.setText(timeView, viewModelCreatorNameGet);
            timeView.setVisibility(creatorNameVisibility);
        }
        // followGroup applies one visibility to every view it references in the ConstraintLayout.
        if ((dirtyFlags & 0x6000080L) != 0) {
            followGroup.setVisibility(followGroupVisibility);
        }
        // The tag list and small-size flag are bound separately, so changing one does not re-apply
        // the other.
        if ((dirtyFlags & 0x6080000L) != 0) {
            MultiTagIconBindings.bindTagItemList(tagIconView, viewModelTagItemListGet);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            MultiTagIconBindings.bindTagSmallSize(tagIconView, viewModelTagSmallSizeGet);
        }
        if ((dirtyFlags & 0x7040000L) != 0) {
            moreIcon.setVisibility(moreIconVisibility);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                extraView.setContentDescription(playCountContentDescription);
            }
            TextViewBindingAdapter.setText(extraView, viewModelPlayCountGet);
            extraView.setVisibility(playCountVisibility);
        }
        // The pay header model reaches the stub's binding only once the stub is inflated.
        if ((dirtyFlags & 0x6000800L) != 0 && stubView.isInflated()) {
            stubView.getBinding().setVariable(24, viewModelPayItemInfoGet);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                footerView.setContentDescription(viewModelUpdateTimeGet);
            }
            TextViewBindingAdapter.setText(footerView, viewModelUpdateTimeGet);
            footerView.setVisibility(updateTimeVisibility);
        }
        // Child bindings run after this binding's own writes, so each child sees the variables set
        // earlier in this pass.
        executeBindingsOn(playButton);
        // getBinding is null until the stub is inflated, so this child is skipped before then.
        if (stubView.getBinding() != null) {
            executeBindingsOn(stubView.getBinding());
        }
    }

    // Listener Stub Implementations
    public static class ViewModelClickListener1 implements android.view.View.OnClickListener{
        /**
         * The target model. It is replaced on each rebind through setViewModel, so a click reaches
         * the model that is current when the listener was last set.
         */
        private AlbumDetailHeaderViewModel ViewModel;
        /**
         * Bound to titleView; a click forwards the clicked view to the model's onFollowClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onFollowClick(arg0);
        }
        /**
         * Returns null for a null model, so the view gets no listener instead of one pointing at
         * nothing; otherwise it returns this same instance.
         */
        public ViewModelClickListener1 setViewModel(AlbumDetailHeaderViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
    }
    /**
     * Bound to shadowView, which is shown only when tipType is non-zero; a click forwards to
     * onAdvClick.
     */
    public static class ViewModelClickListener2 implements android.view.View.OnClickListener{
        private AlbumDetailHeaderViewModel ViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onAdvClick(arg0);
        }
        public ViewModelClickListener2 setViewModel(AlbumDetailHeaderViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
    }
    /**
     * Bound to labelView, which shows the anchor name; a click forwards to onOwnerClick.
     */
    public static class ViewModelClickListener3 implements android.view.View.OnClickListener{
        private AlbumDetailHeaderViewModel ViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onOwnerClick(arg0);
        }
        public ViewModelClickListener3 setViewModel(AlbumDetailHeaderViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
    }
    /**
     * Bound to statusView, whose visibility follows the rank text; a click forwards to
     * onRankClick.
     */
    public static class ViewModelClickListener4 implements android.view.View.OnClickListener{
        private AlbumDetailHeaderViewModel ViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onRankClick(arg0);
        }
        public ViewModelClickListener4 setViewModel(AlbumDetailHeaderViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
    }
    /**
     * Bound to avatarImage; a click forwards to onShareClick.
     */
    public static class ViewModelClickListener5 implements android.view.View.OnClickListener{
        private AlbumDetailHeaderViewModel ViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onShareClick(arg0);
        }
        public ViewModelClickListener5 setViewModel(AlbumDetailHeaderViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
    }
    /**
     * Bound to durationView, which shows the description; a click forwards to onPlayClick.
     */
    public static class ViewModelClickListener6 implements android.view.View.OnClickListener{
        private AlbumDetailHeaderViewModel ViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onPlayClick(arg0);
        }
        /**
         * Same contract as the other stubs: the model is stored and this instance is returned, or
         * null for a null model.
         */
        public ViewModelClickListener6 setViewModel(AlbumDetailHeaderViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
    }
}
