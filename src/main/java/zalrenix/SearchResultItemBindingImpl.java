/*
 * Binds one search-result row layout to a SearchShowViewModel. Fourteen observable fields of the
 * model drive text, visibility, drawables, a title margin and a pay-lock widget, and two indexed
 * click listeners plus a share handler send taps back to the model. Each observable change or
 * model swap sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock, reads only the fields whose bits are set, re-registers
 * listeners on them, and writes only the views they affect. Bits from 0x10000 up record branch
 * results within one pass, for views that depend on several fields, and the pay widget writes its
 * state back into model.payStatus through an inverse listener.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.widget.ShowPayViewLock;
import com.tencent.radio.playback.model.program.IProgram;

public class SearchResultItemBindingImpl extends PayLockBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag. The values 12 and 13 are their slots
     * in the bindings array, matching the casts of bindings[12] to FrameLayout and bindings[13] to
     * LinearLayout in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_result_icon_lock_container, 12);
        sViewsWithIds.put(R.id.search_result_desc_layout, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    // listeners
    private ClickHandler mClickHandler;
    /**
     * Inverse listener handed to the pay widget through
     * PayMarkViewBindings.bindProgramAndCallbacks. On change it reads the widget's current
     * PayStatus and stores it in model.payStatus, and does nothing when the model or that field is
     * null. Since model.payStatus sits in registration slot 10, the store marks 0x400 and the next
     * pass pushes the value back through bindPayState. ObservableField.set notifies only when
     * given a different object, which stops this round trip from repeating.
     */
    private InverseBindingListener mPayStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: writes the pay view's state back into model.payStatus
            PayStatus payViewLockPayState = PayMarkViewBindings.getPayState(payViewLock);
            // model
            SearchShowViewModel model = SearchResultItemBindingImpl.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.payStatus
            ObservableField<PayStatus> modelPayStatus = null;
            // model.payStatus != null
            boolean modelPayStatusJavaLangObjectNull = false;

            // model was copied into a local above, so the null check and the write use the same
            // reference even if setModel swaps it meanwhile.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPayStatus = model.payStatus;

                modelPayStatusJavaLangObjectNull = (modelPayStatus) != (null);
                if (modelPayStatusJavaLangObjectNull) {

                    modelPayStatus.set(payViewLockPayState);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 through 0x2000 are registration slots 0 to 13 (slot n sets 1 << n), 0x4000
     * marks a new model and 0x8000 a full invalidate. Each read block tests its own slot bits
     * together with 0xc000, so a new model or a full invalidate refreshes every block.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and collects 14 views into an array, by binding tag or
     * by the ids in sViewsWithIds; the private constructor then unpacks it.
     */
    public SearchResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives slots 13, 2, 12, 1, 4 and 5. This class keeps slot 0 (root) and
     * slots 3 and 6 to 11.
     */
    private SearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (com.tencent.radio.pay.widget.ShowPayViewLock) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate each view.
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[10];
        this.mTitleView.setTag(null);
        this.mSeparatorView = (android.view.View) bindings[11];
        this.mSeparatorView.setTag(null);
        this.mBackgroundView = (android.view.View) bindings[3];
        this.mBackgroundView.setTag(null);
        this.mDescView = (android.widget.TextView) bindings[6];
        this.mDescView.setTag(null);
        this.mLockIconView = (android.widget.ImageView) bindings[7];
        this.mLockIconView.setTag(null);
        this.mPriceView = (android.widget.TextView) bindings[8];
        this.mPriceView.setTag(null);
        this.mLockDivider = (android.widget.ImageView) bindings[9];
        this.mLockDivider.setTag(null);
        this.ivIcon.setTag(null);
        this.payViewLock.setTag(null);
        this.tvTitle.setTag(null);
        this.ivBackground.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mLockClickListener = new IndexedClickListener(this, 2);
        // Index 1 is the onItemClick case that calls model.onBuyClick; this listener goes on the
        // root layout. Both are attached only in passes that carry 0x8000.
        mRootClickListener = new IndexedClickListener(this, 1);
        // Schedules the first full pass. Until it runs, mDirtyFlags holds only 0x8000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: every block's mask includes 0x8000, so any bits already set
        // would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit (slot, model or full) means a pass is due. There are no child bindings to
        // consult.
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
        // 24 is the generated id of the "model" variable
        if (24 == variableId) {
            setModel((SearchShowViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchShowViewModel model) {
        // The field is assigned before 0x4000 is marked. The next pass rereads every field from
        // the new model, and updateRegistration moves each listener off the old model's
        // observables.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Announces property 24, the same id setVariable accepts, to observers of this binding.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called with the registration slot (0 to 13) that fired. Only fieldId 0, a change of the
     * whole observable, is handled. Each handler ORs 1 << slot into mDirtyFlags (slot 6,
     * uploadTimeText, sets 0x40) and returns true so a rebind is requested; any other slot or
     * field id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots follow the updateRegistration calls in executeBindings, not the handler
                // names. For example, slot 0 holds model.albumName, slot 11 holds
                // model.purchaseEnabled and slot 13 holds model.program.
                return onTitleChanged((ObservableField) object, fieldId);
            case 1 :
                return onProgramChanged((ObservableField) object, fieldId);
            case 2 :
                return onIconChanged((ObservableField) object, fieldId);
            case 3 :
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 4 :
                return onLockedChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 6 :
                return onPriceChanged((ObservableField) object, fieldId);
            case 7 :
                return onDescChanged((ObservableField) object, fieldId);
            case 8 :
                return onColorChanged((ObservableInt) object, fieldId);
            case 9 :
                return onBadgeIconChanged((ObservableField) object, fieldId);
            case 10 :
                return onPayStatusChanged((ObservableField) object, fieldId);
            case 11 :
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onTextColorChanged((ObservableInt) object, fieldId);
            case 13 :
                return onProgramInfoChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (albumName) feeds the price text, the lock divider and the lock icon.
     */
    private boolean onTitleChanged(ObservableField<java.lang.CharSequence> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (payStatusListener) is reread together with slot 13 in the 0xe002 block.
     */
    private boolean onProgramChanged(ObservableField<PayStatusListener> Program, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ObservableField<android.graphics.drawable.Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<java.lang.CharSequence> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (uploaded) decides separator visibility.
     */
    private boolean onLockedChanged(ObservableBoolean Locked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(ObservableField<java.lang.CharSequence> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(ObservableField<java.lang.CharSequence> Desc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (purchaseVisibility) is passed straight to ivIcon's visibility.
     */
    private boolean onColorChanged(ObservableInt Color, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeIconChanged(ObservableField<android.graphics.drawable.Drawable> BadgeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onPayStatusChanged(ObservableField<PayStatus> PayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (purchaseEnabled) decides whether ivIcon is clickable.
     */
    private boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextColorChanged(ObservableInt TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (program) rebinds the pay widget together with slot 1.
     */
    private boolean onProgramInfoChanged(ObservableField<IProgram> ProgramInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot, then clear under the lock, so a change that arrives mid-pass sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or a field is null. With a null model,
        // ivIcon gets visibility 0 (View.VISIBLE) and tvTitle gets text color 0.
        ObservableField<java.lang.CharSequence> modelPrice = null;
        int imageVisibility = 0;
        PayStatusListener modelPayStatusListenerGet = null;
        android.graphics.drawable.Drawable modelBackgroundGet = null;
        int modelRootStyleGet = 0;
        boolean priceEmpty = false;
        boolean descEmpty = false;
        IProgram modelProgramGet = null;
        float titleMarginRight = 0.0F;
        boolean modelIconClickableGet = false;
        android.graphics.drawable.Drawable modelImageGet = null;
        int subtitleVisibility = 0;
        SearchShowViewModel model = this.model;
        ClickHandler modelClickHandler = null;
        java.lang.CharSequence modelDescGet = null;
        java.lang.CharSequence modelTitleGet = null;
        PayStatus modelPayStatusGet = null;
        int separatorVisibility = 0;
        int modelIconVisibilityGet = 0;
        int modelTitleColorGet = 0;
        java.lang.CharSequence modelPriceGet = null;
        ObservableField<java.lang.CharSequence> modelSubtitle = null;
        java.lang.CharSequence modelSubtitleGet = null;

        // Only bits 0x1 to 0x8000 come from outside; the higher bits are set within this pass.
        if ((dirtyFlags & 0xffffL) != 0) {

                // 0xc009 covers price slot 0, subtitle slot 3, and model or full. The subtitle is
                // included because the lock divider combines both fields.
                if ((dirtyFlags & 0xc009L) != 0) {
                    if (model != null) {
                        // read model.price
                        modelPrice = model.albumName;
                    }
                    // Moves the slot 0 listener to the current albumName field, or removes it when
                    // that is null, so later changes to the field mark 0x1.
                    updateRegistration(0, modelPrice);

                    if (modelPrice != null) {
                        // read model.price.get()
                        modelPriceGet = modelPrice.get();
                    }
                    // read TextUtils.isEmpty(model.price.get())
                    priceEmpty = TextUtils.isEmpty(modelPriceGet);
                    // Records the price branch as a bit: 0x20000 if empty, 0x10000 if not. Later,
                    // 0x10000 causes the subtitle to be read, since only then can the divider
                    // depend on it.
                    if((dirtyFlags & 0xc009L) != 0) {
                        if(priceEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x400000L) != 0) {
                        if(priceEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
            // Listener and program share one block because bindProgramAndCallbacks takes both, so
            // a change in either rereads both.
            if ((dirtyFlags & 0xe002L) != 0) {
                ObservableField<PayStatusListener> modelPayStatusListener = null;
                ObservableField<IProgram> modelProgram = null;

                if(model != null) {
                    // read model.payStatusListener
                    modelPayStatusListener = model.payStatusListener;
                    // read model.program
                    modelProgram = model.program;
                }
                updateRegistration(1, modelPayStatusListener);
                updateRegistration(13, modelProgram);

                if (modelPayStatusListener != null) {
                    modelPayStatusListenerGet = modelPayStatusListener.get();
                }
                if (modelProgram != null) {
                    modelProgramGet = modelProgram.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<android.graphics.drawable.Drawable> modelBackground = null;

                if(model != null) {
                    // read model.background
                    modelBackground = model.purchasedIcon;
                }
                updateRegistration(2, modelBackground);

                if (modelBackground != null) {
                    modelBackgroundGet = modelBackground.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableBoolean modelIconClickable = null;

                if(model != null) {
                    // reuse one click handler, bound to the current model
                    if (mClickHandler == null) {
                        mClickHandler = new ClickHandler();
                    }
                    // For a non-null model, setViewModel returns the handler itself. The one
                    // instance is kept across models and only its target changes.
                    modelClickHandler = mClickHandler.setViewModel(model);
                    // read model.iconClickable
                    modelIconClickable = model.purchaseEnabled;
                }
                updateRegistration(11, modelIconClickable);

                if (modelIconClickable != null) {
                    modelIconClickableGet = modelIconClickable.get();
                }
            }
            // creatorName is read here for its text and visibility. The emptiness check used by
            // the divider and lock icon happens further down.
            if ((dirtyFlags & 0xc008L) != 0) {
                if(model != null) {
                    // read model.subtitle
                    modelSubtitle = model.creatorName;
                }
                updateRegistration(3, modelSubtitle);

                if (modelSubtitle != null) {
                    // read model.subtitle.get()
                    modelSubtitleGet = modelSubtitle.get();
                }
                // The result becomes mTitleView's visibility.
                subtitleVisibility = BindingUtils.emptyToGone(modelSubtitleGet);
            }
            // Slot 4 (uploaded): true shows the separator, false removes it with GONE.
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableBoolean modelSeparatorVisible = null;
                boolean modelSeparatorVisibleGet = false;

                if(model != null) {
                    // read model.separatorVisible
                    modelSeparatorVisible = model.uploaded;
                }
                updateRegistration(4, modelSeparatorVisible);

                if (modelSeparatorVisible != null) {
                    modelSeparatorVisibleGet = modelSeparatorVisible.get();
                }
                if((dirtyFlags & 0xc010L) != 0) {
                    if(modelSeparatorVisibleGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read model.separatorVisible.get() ? View.VISIBLE : View.GONE
                separatorVisibility = (modelSeparatorVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The slot 5 int goes as-is to ViewBindings.bindStyle on the root layout.
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableInt modelRootStyle = null;

                if(model != null) {
                    // read model.rootStyle
                    modelRootStyle = model.statusVisibility;
                }
                updateRegistration(5, modelRootStyle);

                if (modelRootStyle != null) {
                    modelRootStyleGet = modelRootStyle.get();
                }
            }
            // 0xc049 adds price slot 0 and subtitle slot 3 to desc slot 6, because the lock icon
            // depends on all three. The desc text itself is rewritten only under 0xc040.
            if ((dirtyFlags & 0xc049L) != 0) {
                ObservableField<java.lang.CharSequence> modelDesc = null;

                if(model != null) {
                    // read model.desc
                    modelDesc = model.uploadTimeText;
                }
                updateRegistration(6, modelDesc);

                if (modelDesc != null) {
                    modelDescGet = modelDesc.get();
                }
                // read TextUtils.isEmpty(model.desc.get())
                descEmpty = TextUtils.isEmpty(modelDescGet);
                // 0x800000 marks desc as empty and 0x400000 as non-empty. Only the non-empty case
                // needs price and subtitle, which are handled after the blocks.
                if((dirtyFlags & 0xc049L) != 0) {
                    if(descEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<java.lang.CharSequence> modelTitle = null;

                if(model != null) {
                    // read model.title
                    modelTitle = model.showTitle;
                }
                updateRegistration(7, modelTitle);

                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableInt modelIconVisibility = null;

                if(model != null) {
                    // read model.iconVisibility
                    modelIconVisibility = model.purchaseVisibility;
                }
                updateRegistration(8, modelIconVisibility);

                if (modelIconVisibility != null) {
                    modelIconVisibilityGet = modelIconVisibility.get();
                }
            }
            // highlightDrawable drives three things: ivBackground's image, its visibility and
            // tvTitle's right margin.
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<android.graphics.drawable.Drawable> modelImage = null;

                if(model != null) {
                    // read model.image
                    modelImage = model.highlightDrawable;
                }
                updateRegistration(9, modelImage);

                if (modelImage != null) {
                    modelImageGet = modelImage.get();
                }
                // nullToGone derives ivBackground's visibility from whether highlightDrawable is
                // set.
                imageVisibility = BindingUtils.nullToGone(modelImageGet);
                // read model.image.get() == null
                boolean modelImageNull = modelImageGet == null;
                if((dirtyFlags & 0xc200L) != 0) {
                    if(modelImageNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // the title leaves room for the image only when there is one
                titleMarginRight = (modelImageNull) ? (DisplayUtils.dpToPxFloat(0.0F)) : (DisplayUtils.dpToPxFloat(36.0F));
            }
            // payStatus is read here and pushed into the widget at bindPayState.
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<PayStatus> modelPayStatus = null;

                if(model != null) {
                    // read model.payStatus
                    modelPayStatus = model.payStatus;
                }
                updateRegistration(10, modelPayStatus);

                if (modelPayStatus != null) {
                    modelPayStatusGet = modelPayStatus.get();
                }
            }
            // 0xd000 is titleColor slot 12 plus model or full.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableInt modelTitleColor = null;

                if(model != null) {
                    // read model.titleColor
                    modelTitleColor = model.titleColor;
                }
                updateRegistration(12, modelTitleColor);

                if (modelTitleColor != null) {
                    modelTitleColorGet = modelTitleColor.get();
                }
            }
        }
        // the price is also needed when the description is not empty
        if ((dirtyFlags & 0x400000L) != 0) {
            // Price may not have been read yet in this pass; if only slot 6 changed, the 0xc009
            // block was skipped. So it is reread here, and 0x200000 or 0x100000 then records its
            // emptiness for the desc path.
            if (model != null) {
                modelPrice = model.albumName;
            }
            updateRegistration(0, modelPrice);

            if (modelPrice != null) {
                modelPriceGet = modelPrice.get();
            }
            priceEmpty = TextUtils.isEmpty(modelPriceGet);
            if((dirtyFlags & 0xc009L) != 0) {
                if(priceEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x400000L) != 0) {
                if(priceEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        boolean subtitleEmpty = false;
        // 0x210000 means price was non-empty in the first block (0x10000) or empty on the desc
        // path (0x200000). The subtitle is read only when its value can change a result: the
        // divider when price is non-empty, the lock icon when price is empty.
        if ((dirtyFlags & 0x210000L) != 0) {
            if (model != null) {
                modelSubtitle = model.creatorName;
            }
            updateRegistration(3, modelSubtitle);

            if (modelSubtitle != null) {
                modelSubtitleGet = modelSubtitle.get();
            }
            // read TextUtils.isEmpty(model.subtitle.get())
            subtitleEmpty = TextUtils.isEmpty(modelSubtitleGet);
        }
        int lockDividerVisibility = 0;
        if ((dirtyFlags & 0xc009L) != 0) {
            // Price "5" with subtitle "" gives true, so the divider is GONE. Price "5" with
            // subtitle "a" gives VISIBLE. Price "" gives GONE without the subtitle being read.
            boolean priceOrSubtitleEmpty = (priceEmpty) ? (true) : (subtitleEmpty);
            if((dirtyFlags & 0xc009L) != 0) {
                if(priceOrSubtitleEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            lockDividerVisibility = (priceOrSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        boolean priceAndSubtitleEmpty = false;
        if ((dirtyFlags & 0x400000L) != 0) {
            // Computed only when desc is non-empty. With desc empty it stays false, which cannot
            // matter because lockIconHidden short-circuits on descEmpty.
            priceAndSubtitleEmpty = priceEmpty && subtitleEmpty;
        }
        int lockIconVisibility = 0;
        if ((dirtyFlags & 0xc049L) != 0) {
            // Hidden when desc is empty, or when price and subtitle are both empty. Desc "x",
            // price "", subtitle "" gives GONE; desc "x", price "", subtitle "a" gives VISIBLE.
            boolean lockIconHidden = (descEmpty) ? (true) : (priceAndSubtitleEmpty);
            if((dirtyFlags & 0xc049L) != 0) {
                if(lockIconHidden) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            lockIconVisibility = (lockIconHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0xc020L) != 0) {

            // Slot 5 int, applied to the root layout by ViewBindings.bindStyle.
            ViewBindings.bindStyle(this.mRootLayout, modelRootStyleGet);
        }
        // Runs only on a full invalidate, not on setModel. The listeners and the skin-tinted arrow
        // drawable do not depend on the model, and the listeners read this.model at click time.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mRootLayout.setOnClickListener(mRootClickListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.ic_arrow_down_gary, R.attr.skinBt2));
            this.payViewLock.setOnClickListener(mLockClickListener);
        }
        // mTitleView shows creatorName and is hidden when that is empty.
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, modelSubtitleGet);
            this.mTitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.mSeparatorView.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // purchasedIcon becomes mBackgroundView's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBackgroundView, modelBackgroundGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescView, modelDescGet);
        }
        if ((dirtyFlags & 0xc049L) != 0) {

            // Refreshed whenever price, subtitle, desc or the model changes.
            this.mLockIconView.setVisibility(lockIconVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // mPriceView shows albumName, rewritten under 0xc001.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceView, modelPriceGet);
        }
        if ((dirtyFlags & 0xc009L) != 0) {

            this.mLockDivider.setVisibility(lockDividerVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.ivIcon.setVisibility(modelIconVisibilityGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Sets the handler and the clickable flag from purchaseEnabled. With a null model,
            // modelClickHandler is null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivIcon, modelClickHandler, modelIconClickableGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // Model-to-widget direction of payStatus; mPayStatusListener carries the other
            // direction.
            PayMarkViewBindings.bindPayState(this.payViewLock, modelPayStatusGet);
        }
        if ((dirtyFlags & 0xe002L) != 0) {

            PayMarkViewBindings.bindProgramAndCallbacks(this.payViewLock, modelProgramGet, modelPayStatusListenerGet, mPayStatusListener);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // 0 dp or 36 dp, converted by DisplayUtils, so the title leaves room for ivBackground.
            ViewBindings.bindMarginRight(this.tvTitle, titleMarginRight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBackground, modelImageGet);
            this.ivBackground.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // The titleColor int is used directly as the text color.
            this.tvTitle.setTextColor(modelTitleColorGet);
        }
    }
    /**
     * Dispatches on the index given to each IndexedClickListener: 1 (root layout) calls onBuyClick
     * and 2 (payViewLock) calls onSecondaryClick. A null model makes either a no-op, and other ids
     * do nothing.
     */
    @Override
    public final void onItemClick(int viewId, android.view.View sender) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;

        switch(viewId) {
            case 1: {
                // model
                SearchShowViewModel model = this.model;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onBuyClick();
                }
                break;
            }
            case 2: {
                // model
                SearchShowViewModel model = this.model;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onSecondaryClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler  implements android.view.View.OnClickListener{
        /**
         * Set before the handler is attached, always to a non-null model in executeBindings.
         */
        private SearchShowViewModel mViewModel;
        /**
         * Returning null for a null model makes setOnClick remove the listener rather than attach
         * one with no target.
         */
        public ClickHandler setViewModel(SearchShowViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to shareShow.
            this.mViewModel.shareShow(arg0);
        }
    }
    /**
     * Created once in the constructor and attached on full-invalidate passes.
     */
    @Nullable
    private  final android.view.View.OnClickListener mLockClickListener;
    @Nullable
    private  final android.view.View.OnClickListener mRootClickListener;
    /**
     * bindings[10]; shows creatorName.
     */
    @NonNull
    private final android.widget.TextView mTitleView;

    /**
     * bindings[11]; visible only while uploaded is true.
     */
    @NonNull
    private final android.view.View mSeparatorView;

    /**
     * bindings[3]; its background is purchasedIcon.
     */
    @NonNull
    private final android.view.View mBackgroundView;

    /**
     * bindings[6]; shows uploadTimeText.
     */
    @NonNull
    private final android.widget.TextView mDescView;

    /**
     * bindings[7]; shown only when desc is non-empty and price or subtitle is non-empty.
     */
    @NonNull
    private final android.widget.ImageView mLockIconView;

    /**
     * bindings[8]; shows albumName.
     */
    @NonNull
    private final android.widget.TextView mPriceView;

    /**
     * bindings[9]; shown only when albumName and creatorName are both non-empty.
     */
    @NonNull
    private final android.widget.ImageView mLockDivider;

}
