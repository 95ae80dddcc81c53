/*
 * Binds one row of a ranked show list to a RankShowItemViewModel. Each of the seventeen
 * observables the row reads from the view model gets a local id from 0 to 16 and a matching dirty
 * bit, so a change refreshes only the views that depend on it. onFieldChange, setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads the current values, re-registers each observable and writes the results
 * onto the views. Bit 0x20000 marks a new view model and 0x40000 a full invalidate, and either one
 * forces every view group to refresh.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * The text, image and container views it writes to are inherited from RankShowItemHolder and
 * filled through the super constructor; backgroundView and dividerView are held only here.
 */
public class RadioRanklistDetailShowItemBinding extends RankShowItemHolder implements IndexedClickListener.IndexedClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Lists views that mapBindings must locate by their resource id, each with the slot it
        // fills in the bindings array.
        viewsWithIds = new android.util.SparseIntArray();
        // rank_status_container lands in slot 9, which the private constructor passes to the
        // superclass as its second RelativeLayout.
        viewsWithIds.put(R.id.rank_status_container, 9);
    }
    // views
    @NonNull
    private final android.view.View dividerView;
    /**
     * Built once in the constructor and attached to payLock only during a full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final android.view.View backgroundView;
    /**
     * Bits 0x1 to 0x10000 mirror local field ids 0 to 16 (bit = 1 << id), 0x20000 marks a new view
     * model and 0x40000 a full invalidate. Every read and write happens under this binding's lock.
     * The initial -1 is replaced by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public RadioRanklistDetailShowItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots; the private constructor reads indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private RadioRanklistDetailShowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 local fields matches ids 0 to 16, which onFieldChange and updateRegistration use.
        super(bindingComponent, root, 17
            , (com.tencent.radio.pay.widget.ShowPayViewLock) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags used to find views in the layout are cleared once the views are resolved;
        // moreButton's tag is later reused to hold the showInfoObservable value.
        this.payLock.setTag(null);
        this.moreButton.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.dividerView = (android.view.View) bindings[8];
        this.dividerView.setTag(null);
        this.rankContainer.setTag(null);
        this.albumNameView.setTag(null);
        this.countView.setTag(null);
        this.expTextView.setTag(null);
        this.titleView.setTag(null);
        // Ties the root view to this binding, so the binding can later be found from the row's
        // root.
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills every view and does the
        // one-time payLock and moreButton setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending field bits without loss, because every
            // group mask includes 0x40000. For example, a pending 0x1 is replaced by 0x40000, and
            // 0x40000 & 0x60001 still refreshes the title.
            mDirtyFlags = 0x40000L;
        }
        // Only schedules executeBindings; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after invalidateAll or setViewModel and
            // before executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id for the view model variable, the same id setViewModel reports through
        // notifyPropertyChanged.
        if (24 == variableId) {
            setViewModel((RankShowItemViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankShowItemViewModel ViewModel) {
        // Only stores the reference; observables of the new model are registered on the next
        // executeBindings pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20000 is part of every group mask, so a new model refreshes all views even if
            // its field values equal the old ones.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable. For example, a change to rankNumber arrives as id 9, goes to
        // onChangeViewModelCount and sets bit 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSong((androidx.databinding.ObservableField<PayStatusListener>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCover((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelAlbum((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPage((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelTag((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 9 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelIconRight((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeViewModelListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 13 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelRank((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelProgram((androidx.databinding.ObservableField<com.tencent.radio.playback.model.program.IProgram>) object, fieldId);
        }
        // Ids outside 0 to 16 are ignored and request no rebind.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id that ObservableField and the primitive
     * observables report when their value is set. It ORs in the bit 1 << localFieldId and returns
     * true so a rebind is requested; any other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered to the view model's purchaseState; its bit 0x2 shares the 0x70002 group
     * with program's bit 0x10000.
     */
    private boolean onChangeViewModelSong(androidx.databinding.ObservableField<PayStatusListener> ViewModelSong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is registered to isPlayable, which drives moreButton's visibility.
     */
    private boolean onChangeViewModelPlaying(androidx.databinding.ObservableBoolean ViewModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is registered to highlightDrawable, which becomes backgroundView's background.
     */
    private boolean onChangeViewModelCover(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbum(androidx.databinding.ObservableField<String> ViewModelAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is registered to expColor, used as rankContainer's background color.
     */
    private boolean onChangeViewModelPage(androidx.databinding.ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is registered to isExpUp, which picks expTextView's text color.
     */
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is registered to showInfoObservable, whose value is stored as moreButton's tag.
     */
    private boolean onChangeViewModelTag(androidx.databinding.ObservableField<java.lang.Object> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is registered to rankNumber, shown as text in countView.
     */
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is registered to purchasedIcon, drawn on the right of titleView.
     */
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is registered to expIcon, which executeBindings draws on the left of expTextView.
     */
    private boolean onChangeViewModelIconRight(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is registered to moreClick, set as moreButton's click listener.
     */
    private boolean onChangeViewModelListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is registered to expText, shown in expTextView.
     */
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is registered to titleColor, used as titleView's text color.
     */
    private boolean onChangeViewModelRank(androidx.databinding.ObservableInt ViewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is registered to isTopThree, which picks countView's text color.
     */
    private boolean onChangeViewModelHighlight(androidx.databinding.ObservableBoolean ViewModelHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 is registered to program, passed together with purchaseState to PayMarkViewBindings.
     */
    private boolean onChangeViewModelProgram(androidx.databinding.ObservableField<com.tencent.radio.playback.model.program.IProgram> ViewModelProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        ObservableField<PayStatusListener> viewModelPurchaseState = null;
        PayStatusListener viewModelSongGet = null;
        IProgram viewModelProgramGet = null;
        String viewModelTitleGet = null;
        String titleDescription = null;
        int moreButtonVisibility = 0;
        Drawable viewModelCoverGet = null;
        String viewModelAlbumGet = null;
        String albumNameDescription = null;
        int dividerVisibility = 0;
        float dividerMarginBottom = 0.0F;
        int viewModelPageGet = 0;
        int expTextColor = 0;
        Object viewModelTagGet = null;
        String rankNumberText = null;
        Drawable viewModelIconGet = null;
        Drawable viewModelIconRightGet = null;
        View.OnClickListener viewModelListenerGet = null;
        String viewModelSubtitleGet = null;
        int viewModelRankGet = 0;
        int countTextColor = 0;

        // The model is read once. When it is null, every observable stays null: texts bind as
        // null, ints as 0, booleans as false, and registrations are dropped.
        RankShowItemViewModel viewModel = mViewModel;

        // 0x7ffff covers bits 0 to 18, every field bit plus the new-model and invalidate bits.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each group mask is 0x60000 plus one field bit, so a group is recomputed on its own
            // field change, on a new model or on a full invalidate. For example, dirtyFlags 0x200
            // skips this block, because 0x200 & 0x60001 is 0.
            if ((dirtyFlags & 0x60001L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Registration is renewed on every recompute because the model may have been
                // replaced. Passing null removes the listener for id 0.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
                // The title is formatted into a string resource for the content description.
                titleDescription = titleView.getResources().getString(R.string.rank_list_item_show_name_desc, viewModelTitleGet);
            }
            // Both observables are read in one block because the pay lock binding needs the
            // program and the purchase state together, so a change to either refreshes both.
            if ((dirtyFlags & 0x70002L) != 0) {
                ObservableField<IProgram> viewModelProgram;
                if (viewModel != null) {
                    viewModelPurchaseState = viewModel.purchaseState;
                    viewModelProgram = viewModel.program;
                } else {
                    viewModelProgram = null;
                }
                updateRegistration(1, viewModelPurchaseState);
                updateRegistration(16, viewModelProgram);
                if (viewModelPurchaseState != null) {
                    viewModelSongGet = viewModelPurchaseState.get();
                }
                if (viewModelProgram != null) {
                    viewModelProgramGet = viewModelProgram.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableBoolean viewModelPlaying = null;
                if (viewModel != null) {
                    viewModelPlaying = viewModel.isPlayable;
                }
                updateRegistration(2, viewModelPlaying);
                boolean viewModelPlayingGet = false;
                if (viewModelPlaying != null) {
                    viewModelPlayingGet = viewModelPlaying.get();
                }
                if((dirtyFlags & 0x60004L) != 0) {
                    if(viewModelPlayingGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // isPlayable true shows moreButton; false, including a null model, removes it with
                // GONE.
                moreButtonVisibility = viewModelPlayingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableField<Drawable> viewModelCover = null;
                if (viewModel != null) {
                    viewModelCover = viewModel.highlightDrawable;
                }
                updateRegistration(3, viewModelCover);
                if (viewModelCover != null) {
                    viewModelCoverGet = viewModelCover.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableField<String> viewModelAlbum = null;
                if (viewModel != null) {
                    viewModelAlbum = viewModel.albumName;
                }
                updateRegistration(4, viewModelAlbum);
                if (viewModelAlbum != null) {
                    viewModelAlbumGet = viewModelAlbum.get();
                }
                albumNameDescription = albumNameView.getResources().getString(R.string.rank_list_item_album_name_desc, viewModelAlbumGet);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableBoolean viewModelSelected = null;
                if (viewModel != null) {
                    viewModelSelected = viewModel.isSelected;
                }
                updateRegistration(5, viewModelSelected);
                boolean viewModelSelectedGet = false;
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0x60020L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // When selected, the divider is hidden and its bottom margin uses
                // ranklist_detail_margin_bottom. Otherwise it is shown with
                // ranklist_detail_margin_bottom_default.
                dividerVisibility = viewModelSelectedGet ? View.GONE : View.VISIBLE;
                dividerMarginBottom = viewModelSelectedGet
                        ? dividerView.getResources().getDimension(R.dimen.ranklist_detail_margin_bottom)
                        : dividerView.getResources().getDimension(R.dimen.ranklist_detail_margin_bottom_default);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableInt viewModelPage = null;
                if (viewModel != null) {
                    viewModelPage = viewModel.expColor;
                }
                updateRegistration(6, viewModelPage);
                if (viewModelPage != null) {
                    viewModelPageGet = viewModelPage.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableBoolean viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.isExpUp;
                }
                updateRegistration(7, viewModelVisible);
                boolean viewModelVisibleGet = false;
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
                if((dirtyFlags & 0x60080L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // isExpUp true uses the fixed resource color; otherwise the color comes from the
                // theme attribute skinT3.
                expTextColor = viewModelVisibleGet
                        ? getColorFromResource(expTextView, R.color.ranklist_highlight_text_exp)
                        : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                ObservableField<Object> viewModelTag = null;
                if (viewModel != null) {
                    viewModelTag = viewModel.showInfoObservable;
                }
                updateRegistration(8, viewModelTag);
                if (viewModelTag != null) {
                    viewModelTagGet = viewModelTag.get();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableInt viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.rankNumber;
                }
                updateRegistration(9, viewModelCount);
                // A missing rankNumber shows "0", and a rank of 3 shows "3".
                rankNumberText = String.valueOf(viewModelCount != null ? viewModelCount.get() : 0);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableField<Drawable> viewModelIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.purchasedIcon;
                }
                updateRegistration(10, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableField<Drawable> viewModelIconRight = null;
                if (viewModel != null) {
                    viewModelIconRight = viewModel.expIcon;
                }
                updateRegistration(11, viewModelIconRight);
                if (viewModelIconRight != null) {
                    viewModelIconRightGet = viewModelIconRight.get();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                ObservableField<View.OnClickListener> viewModelListener = null;
                if (viewModel != null) {
                    viewModelListener = viewModel.moreClick;
                }
                updateRegistration(12, viewModelListener);
                if (viewModelListener != null) {
                    viewModelListenerGet = viewModelListener.get();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.expText;
                }
                updateRegistration(13, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableInt viewModelRank = null;
                if (viewModel != null) {
                    viewModelRank = viewModel.titleColor;
                }
                updateRegistration(14, viewModelRank);
                if (viewModelRank != null) {
                    viewModelRankGet = viewModelRank.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                ObservableBoolean viewModelHighlight = null;
                if (viewModel != null) {
                    viewModelHighlight = viewModel.isTopThree;
                }
                updateRegistration(15, viewModelHighlight);
                boolean viewModelHighlightGet = false;
                if (viewModelHighlight != null) {
                    viewModelHighlightGet = viewModelHighlight.get();
                }
                if((dirtyFlags & 0x68000L) != 0) {
                    if(viewModelHighlightGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Top-three rows use theme attribute skinT1 for the count text and all others
                // skinT3.
                countTextColor = viewModelHighlightGet
                        ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                        : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
            }
        }
        // apply the computed values to the views
        if ((dirtyFlags & 0x40000L) != 0) {
            payLock.setOnClickListener(clickListener);
            ImageViewBindingAdapter.setImageDrawable(moreButton,
                    ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.ic_more_arrowwhite, R.attr.skinBt2));
        }
        if ((dirtyFlags & 0x70002L) != 0) {
            // The null inverse listener means no change flows back from payLock into the model.
            PayMarkViewBindings.bindProgramAndCallbacks(payLock, viewModelProgramGet, viewModelSongGet, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            moreButton.setOnClickListener(viewModelListenerGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // The showInfoObservable value is stored as moreButton's tag, next to the moreClick
            // listener set just above.
            moreButton.setTag(viewModelTagGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            moreButton.setVisibility(moreButtonVisibility);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            ViewBindingAdapter.setBackground(backgroundView, viewModelCoverGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            dividerView.setVisibility(dividerVisibility);
            ViewBindings.bindMarginBottom(dividerView, dividerMarginBottom);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // expColor is used directly as a color int, so a missing value gives 0.
            rankContainer.setBackgroundColor(viewModelPageGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(albumNameView, viewModelAlbumGet);
            // Content descriptions are applied only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                albumNameView.setContentDescription(albumNameDescription);
            }
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(countView, rankNumberText);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            countView.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // expIcon goes on expTextView's left side.
            TextViewBindingAdapter.setDrawableLeft(expTextView, viewModelIconRightGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(expTextView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            expTextView.setTextColor(expTextColor);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // purchasedIcon goes on titleView's right side.
            TextViewBindingAdapter.setDrawableRight(titleView, viewModelIconGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelTitleGet);
            if (getBuildSdkInt() >= 4) {
                titleView.setContentDescription(titleDescription);
            }
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // titleColor is applied as a raw color int; a null model gives 0.
            titleView.setTextColor(viewModelRankGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // This callback is handed to the IndexedClickListener built in the constructor. The index
        // and view are ignored, and only a non-null model is told to playShow.
        RankShowItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.playShow();
        }
    }
}
