/*
 * Binds a purchase dialog layout to an AutoPurchaseDialogViewModel, pushing its observable texts,
 * images and flags into the views and wiring click listeners back to the model. Setting the model
 * or invalidating sets bits in mDirtyFlags and schedules a rebind, and observers registered during
 * executeBindings set one bit per field through onFieldChange. executeBindings snapshots and
 * clears those bits, recomputes only the values whose bits are set, writes them to the views, then
 * runs the two included layouts' bindings. The auto-purchase switch and countdown layouts are
 * included bindings whose invalidation, pending state and lifecycle owner follow this one.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * DialogBinding receives the mapped views in the fixed constructor order below and holds
 * mViewModel and the public view fields such as cover, autoPurchase and confirmLayout.
 */
public class RadioPurchaseDialogBinding extends DialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener wrappers are created on first need in executeBindings and reused on every later
     * rebind; bind only re-points each one at the current model.
     */
    private CouponClickListener mCouponClickListener;
    private ButtonClickListener mButtonClickListener;
    private AutoPurchaseClickListener mAutoPurchaseClickListener;
    private PurchaseClickListener mPurchaseClickListener;
    // dirty bits: 0x1-0x400 observed fields, 0x800 view model, 0x1000 full rebind
    private long mDirtyFlags = -1L ;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView10;
    /**
     * Included countdown layout from slot 17; it receives the model's dialogHelper and is executed
     * after this binding's own views.
     */
    @Nullable
    private final RadioCountDownBinding mboundView17;
    @NonNull
    private final TextView mboundView8;
    /**
     * Spacer shown only when both subtitle and button text are non-empty.
     */
    @NonNull
    private final Space mboundView9;
    static {
        // The countdown layout is included inside slot 11 (confirmLayout) and fills slot 17; the
        // auto-purchase layout is included inside slot 5 (buttonBg) and fills slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(11, 
            new String[]{"radio_count_down_layout"},
            new int[]{17},
            new int[]{R.layout.radio_count_down_layout});
        sIncludes.setIncludes(5, 
            new String[]{"radio_need_pay_show_dialog_auto_purchase"},
            new int[]{16},
            new int[]{R.layout.radio_need_pay_show_dialog_auto_purchase});
        // Views found by id rather than by binding tag: content_root in slot 18 and
        // button_container in slot 19; no expression writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_root, 18);
        sViewsWithIds.put(R.id.button_container, 19);
    }
    
    
    /**
     * mapBindings walks the inflated root and returns a 20-slot array of views and included
     * bindings, placed by the layout's tags plus sIncludes and sViewsWithIds.
     */
    public RadioPurchaseDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
            bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the observed field count, matching local ids 0 to 10 in onFieldChange; the
     * trailing comments name the field each slot fills.
     */
    private RadioPurchaseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (CheckableTextBinding) bindings[16] //autoPurchase;
            , (RelativeLayout) bindings[5] //buttonBg;
            , (LinearLayout) bindings[19] //buttonContainer;
            , (ImageButton) bindings[15] //closeBtn;
            , (RelativeLayout) bindings[18] //contentRoot;
            , (AsyncImageView) bindings[13] //cover;
            , (AsyncImageView) bindings[1] //coverBg;
            , (TextView) bindings[4] //coverPrice;
            , (ImageView) bindings[14] //couponIcon;
            , (TextView) bindings[7] //coverText;
            , (LinearLayout) bindings[6] //buyLayout;
            , (LinearLayout) bindings[11] //confirmLayout;
            , (TextView) bindings[12] //confirmText;
            , (TextView) bindings[3] //productAlbumTitle;
            , (AsyncImageView) bindings[2] //productAlbumImg
            );
        // Clears the binding tags that mapBindings read, leaving the views' tags free for other
        // use.
        this.buttonBg.setTag(null);
        this.closeBtn.setTag(null);
        this.cover.setTag(null);
        this.coverBg.setTag(null);
        this.coverPrice.setTag(null);
        this.couponIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (RadioCountDownBinding) bindings[17];
        // Registers the countdown binding as a child of this one, so a rebind it requests is
        // scheduled through this binding.
        setContainedBinding(this.mboundView17);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Space) bindings[9];
        this.mboundView9.setTag(null);
        this.coverText.setTag(null);
        this.buyLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.confirmText.setTag(null);
        this.productAlbumTitle.setTag(null);
        this.productAlbumImg.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending field bits can be dropped because every mask in
                // executeBindings includes 0x1000, so this bit alone recomputes everything.
                mDirtyFlags = 4096L;
        }
        // Included bindings are invalidated too so executeBindingsOn fully rebinds their views in
        // the same pass.
        autoPurchase.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has dirty bits or either included binding still has work; the
        // lock guards mDirtyFlags against observer callbacks writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autoPurchase.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, as the view model; any other id returns false and
        // stores nothing, and a value of the wrong type throws ClassCastException.
        if (24 == variableId) {
            setViewModel((AutoPurchaseDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutoPurchaseDialogViewModel ViewModel) {
        // The model is stored before bit 0x800 is set so the next executeBindings reads it;
        // requestRebind schedules the bind rather than running it now.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        autoPurchase.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the observers registered with updateRegistration; localFieldId is the id given
        // there, so 0 is buttonText, 8 the bizResultHandler image and 10 the included
        // auto-purchase binding. Returning true makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackgroundImage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelBizResultHandlerImage((ObservableField<Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelCover((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeAutoPurchase((CheckableTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<String> ViewModelButtonText, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set and ObservableBoolean.set
        // report; any other id returns false so no rebind is scheduled. Every handler below
        // follows this rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundImage(ObservableField<String> ViewModelBackgroundImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(ObservableBoolean ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBizResultHandlerImage(ObservableField<Drawable> ViewModelBizResultHandlerImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCover(ObservableField<String> ViewModelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoPurchase(CheckableTextBinding AutoPurchase, int fieldId) {
        // Bit 0x400 is set here, but no mask in executeBindings tests it, so this change reruns
        // the bind without recomputing any of this binding's own values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a field that changes while views are being written
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for values whose bits are clean; each view is written under the same mask that
        // computes its value.
        PurchaseClickListener viewModelOnConfirmClick = null;
        ObservableField<String> viewModelButtonText = null;
        boolean viewModelSubtitleNotEmpty = false;
        AutoPurchaseSwitchViewModel viewModelAutoPurchase = null;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;
        CouponClickListener viewModelBizResultHandlerOnClick = null;
        CountdownTipViewModel viewModelDialogHelper = null;
        String viewModelBackgroundImageGet = null;
        String viewModelButtonTextGet = null;
        int viewModelButtonTextVisibility = 0;
        CornerRadii viewModelBackgroundCornerRadii = null;
        int couponIconVisibility = 0;
        String viewModelDescriptionGet = null;
        boolean viewModelIsLoadingGet = false;
        ButtonClickListener viewModelOnBuyClick = null;
        Drawable viewModelBizResultHandlerImageGet = null;
        CornerRadii viewModelImageCornerRadii = null;
        int viewModelSubtitleVisibility = 0;
        AutoPurchaseDialogViewModel ViewModel = this.mViewModel;
        AutoPurchaseClickListener viewModelOnCancelClick;
        String viewModelHintGet;
        String viewModelCoverGet;

        // Outer gate over every input bit except 0x400; each inner block then tests its own
        // observable's bit plus 0x1800, the model or full-rebind bits.
        if ((dirtyFlags & 0x1bffL) != 0) {
            // Listeners and plain, unobserved model fields are read only when the model changed or
            // on a full rebind, and only for a non-null model; with a null model every listener
            // stays null, which later clears the click listeners.
            if ((dirtyFlags & 0x1800L) != 0 && ViewModel != null) {
                PurchaseClickListener purchaseClickListener;
                // bind returns the same instance for a non-null model, so confirmLayout keeps one
                // listener object across rebinds.
                if (this.mPurchaseClickListener == null) {
                    purchaseClickListener = new PurchaseClickListener();
                    this.mPurchaseClickListener = purchaseClickListener;
                } else {
                    purchaseClickListener = this.mPurchaseClickListener;
                }
                viewModelOnConfirmClick = purchaseClickListener.bind(ViewModel);
                viewModelAutoPurchase = ViewModel.switchViewModel;
                viewModelDialogHelper = ViewModel.dialogHelper;
                viewModelBackgroundCornerRadii = ViewModel.topCornerRadii;
                ButtonClickListener buttonClickListener;
                if (mButtonClickListener == null) {
                    buttonClickListener = new ButtonClickListener();
                    mButtonClickListener = buttonClickListener;
                } else {
                    buttonClickListener = mButtonClickListener;
                }
                viewModelOnBuyClick = buttonClickListener.bind(ViewModel);
                viewModelImageCornerRadii = ViewModel.cornerRadii;
                AutoPurchaseClickListener autoPurchaseClickListener;
                if (mAutoPurchaseClickListener == null) {
                    autoPurchaseClickListener = new AutoPurchaseClickListener();
                    mAutoPurchaseClickListener = autoPurchaseClickListener;
                } else {
                    autoPurchaseClickListener = mAutoPurchaseClickListener;
                }
                viewModelOnCancelClick = autoPurchaseClickListener.bind(ViewModel);
            } else {
                viewModelOnCancelClick = null;
            }
            // Button text feeds confirmText, the visibility of mboundView10 and confirmLayout, and
            // later the spacer and cover checks, so the model bits recompute it too.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (ViewModel != null) {
                    viewModelButtonText = ViewModel.buttonText;
                }
                // Re-registering id 0 moves the observer from any earlier model's field to this
                // one, or drops it when null, so later set calls land in
                // onChangeViewModelButtonText.
                updateRegistration(0, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = viewModelButtonText.get();
                } else {
                    viewModelButtonTextGet = null;
                }
                viewModelButtonTextVisibility = BindingUtils.emptyToGone(viewModelButtonTextGet);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                AdvertImageViewModel viewModelBizResultHandler;
                if (ViewModel != null) {
                    viewModelBizResultHandler = ViewModel.bizResultHandler;
                } else {
                    viewModelBizResultHandler = null;
                }
                // The coupon listener is rebound only on model or full changes; an image-only
                // change (0x100) leaves couponIcon's existing listener in place.
                if ((dirtyFlags & 0x1800L) != 0 && viewModelBizResultHandler != null) {
                    CouponClickListener couponClickListener;
                    if (mCouponClickListener == null) {
                        couponClickListener = new CouponClickListener();
                        mCouponClickListener = couponClickListener;
                    } else {
                        couponClickListener = mCouponClickListener;
                    }
                    viewModelBizResultHandlerOnClick = couponClickListener.bind(viewModelBizResultHandler);
                }
                ObservableField<Drawable> viewModelBizResultHandlerImage;
                if (viewModelBizResultHandler != null) {
                    viewModelBizResultHandlerImage = viewModelBizResultHandler.image;
                } else {
                    viewModelBizResultHandlerImage = null;
                }
                updateRegistration(8, viewModelBizResultHandlerImage);
                if (viewModelBizResultHandlerImage != null) {
                    viewModelBizResultHandlerImageGet = viewModelBizResultHandlerImage.get();
                }
                // Example: no bizResultHandler or a null drawable gives GONE for couponIcon, any
                // drawable gives VISIBLE; 0x10000 and 0x8000 only mark that branch in the local
                // copy.
                boolean viewModelBizResultHandlerImageMissing = viewModelBizResultHandlerImageGet == null;
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModelBizResultHandlerImageMissing) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                couponIconVisibility = viewModelBizResultHandlerImageMissing ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewModelTitle;
                if (ViewModel != null) {
                    viewModelTitle = ViewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> viewModelBackgroundImage;
                if (ViewModel != null) {
                    viewModelBackgroundImage = ViewModel.backgroundImage;
                } else {
                    viewModelBackgroundImage = null;
                }
                updateRegistration(2, viewModelBackgroundImage);
                if (viewModelBackgroundImage != null) {
                    viewModelBackgroundImageGet = viewModelBackgroundImage.get();
                }
            }
            // Mask 0x1829 also covers buttonText and isVisible because the cover visibility
            // depends on all three; the result is recorded as 0x100000 when loading, 0x80000
            // otherwise.
            if ((dirtyFlags & 0x1829L) != 0) {
                ObservableBoolean viewModelIsLoading;
                if (ViewModel != null) {
                    viewModelIsLoading = ViewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                updateRegistration(3, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                } else {
                    viewModelIsLoadingGet = false;
                }
                if((dirtyFlags & 0x1829L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                viewModelIsLoadingGet = false;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<String> viewModelHint;
                if (ViewModel != null) {
                    viewModelHint = ViewModel.hint;
                } else {
                    viewModelHint = null;
                }
                updateRegistration(4, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                } else {
                    viewModelHintGet = null;
                }
            } else {
                viewModelHintGet = null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> viewModelDescription;
                if (ViewModel != null) {
                    viewModelDescription = ViewModel.description;
                } else {
                    viewModelDescription = null;
                }
                updateRegistration(6, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                } else {
                    viewModelDescriptionGet = null;
                }
            } else {
                viewModelDescriptionGet = null;
            }
            // Mask 0x1881 includes buttonText because the spacer depends on both texts; 0x4000
            // records a non-empty subtitle. The subtitle's own text and visibility use 0x1880,
            // which leaves buttonText out.
            if ((dirtyFlags & 0x1881L) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (ViewModel != null) {
                    viewModelSubtitle = ViewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(7, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
                viewModelSubtitleNotEmpty = !TextUtils.isEmpty(viewModelSubtitleGet);
                if((dirtyFlags & 0x1881L) != 0) {
                    if(viewModelSubtitleNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    viewModelSubtitleVisibility = BindingUtils.emptyToGone(viewModelSubtitleGet);
                } else {
                    viewModelSubtitleVisibility = 0;
                }
            } else {
                viewModelSubtitleVisibility = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> viewModelCover;
                if (ViewModel != null) {
                    viewModelCover = ViewModel.cover;
                } else {
                    viewModelCover = null;
                }
                updateRegistration(9, viewModelCover);
                if (viewModelCover != null) {
                    viewModelCoverGet = viewModelCover.get();
                } else {
                    viewModelCoverGet = null;
                }
            } else {
                viewModelCoverGet = null;
            }
        } else {
            viewModelOnCancelClick = null;
            viewModelHintGet = null;
            viewModelCoverGet = null;
        }
        boolean viewModelButtonTextNotEmpty;
        boolean viewModelButtonTextNotNull;
        // When only isLoading or subtitle changed, the first buttonText read was skipped, so it is
        // read here. 0x100000 (loading) yields the non-null check used for the cover, 0x4000
        // (non-empty subtitle) the non-empty check used for the spacer.
        if ((dirtyFlags & 0x104000L) != 0) {
            if (ViewModel != null) {
                viewModelButtonText = ViewModel.buttonText;
            }
            updateRegistration(0, viewModelButtonText);
            if (viewModelButtonText != null) {
                viewModelButtonTextGet = viewModelButtonText.get();
            }
            viewModelButtonTextNotNull = ((dirtyFlags & 0x100000L) != 0) ? (viewModelButtonTextGet != null) : false;
            if ((dirtyFlags & 0x4000L) != 0) {
                viewModelButtonTextNotEmpty = !TextUtils.isEmpty(viewModelButtonTextGet);
            } else {
                viewModelButtonTextNotEmpty = false;
            }
        } else {
            viewModelButtonTextNotEmpty = false;
            viewModelButtonTextNotNull = false;
        }
        int mboundView9Visibility;
        // Spacer rule: VISIBLE only when subtitle and button text are both non-empty, else GONE.
        // Example: subtitle "Vol. 2" with button text "" gives GONE.
        if ((dirtyFlags & 0x1881L) != 0) {
            if (!viewModelSubtitleNotEmpty) {
                viewModelButtonTextNotEmpty = false;
            }
            if ((dirtyFlags & 0x1881L) != 0) {
                if (viewModelButtonTextNotEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            mboundView9Visibility = viewModelButtonTextNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            mboundView9Visibility = 0;
        }
        // Narrows the button check to the loading case: true only when isLoading is true and
        // buttonText is non-null; 0x1000000 then marks that isVisible must be read.
        if ((dirtyFlags & 0x1829L) != 0) {
            if (!viewModelIsLoadingGet) {
                viewModelButtonTextNotNull = false;
            }
            if ((dirtyFlags & 0x1829L) != 0) {
                if (viewModelButtonTextNotNull) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            viewModelButtonTextNotNull = false;
        }
        boolean viewModelNotVisible;
        // isVisible is read and re-registered only on that path; a null isVisible field counts as
        // not visible.
        if ((dirtyFlags & 0x1000000L) != 0) {
            ObservableBoolean viewModelIsVisible;
            if (ViewModel != null) {
                viewModelIsVisible = ViewModel.isVisible;
            } else {
                viewModelIsVisible = null;
            }
            updateRegistration(5, viewModelIsVisible);
            viewModelNotVisible = (viewModelIsVisible != null) ? !viewModelIsVisible.get() : true;
        } else {
            viewModelNotVisible = false;
        }
        int coverVisibility;
        // Cover rule: VISIBLE only when loading, button text non-null and isVisible false,
        // otherwise INVISIBLE, which keeps its layout space. Example: loading with text "Buy" and
        // isVisible true gives INVISIBLE.
        if ((dirtyFlags & 0x1829L) != 0) {
            if (!viewModelButtonTextNotNull) {
                viewModelNotVisible = false;
            }
            if ((dirtyFlags & 0x1829L) != 0) {
                if (viewModelNotVisible) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            coverVisibility = viewModelNotVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            coverVisibility = 0;
        }
        // The included auto-purchase model, the click listeners, both images' corner radii and the
        // countdown item change only with the model, so they are pushed only under 0x1800.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.autoPurchase.setViewModel(viewModelAutoPurchase);
            this.closeBtn.setOnClickListener(viewModelOnCancelClick);
            AsyncImageViewBindings.setBackgroundCornerRadii(this.cover, viewModelImageCornerRadii);
            AsyncImageViewBindings.setDefaultBackgroundCorner(this.cover, viewModelImageCornerRadii);
            AsyncImageViewBindings.setBackgroundCornerRadii(this.coverBg, viewModelBackgroundCornerRadii);
            AsyncImageViewBindings.setDefaultBackgroundCorner(this.coverBg, viewModelBackgroundCornerRadii);
            this.couponIcon.setOnClickListener(viewModelBizResultHandlerOnClick);
            this.mboundView17.setItem(viewModelDialogHelper);
            this.buyLayout.setOnClickListener(viewModelOnBuyClick);
            this.confirmLayout.setOnClickListener(viewModelOnConfirmClick);
        }
        if ((dirtyFlags & 0x1829L) != 0) {
            this.cover.setVisibility(coverVisibility);
        }
        // Only on a full rebind: the cover is given the coupon drawable's resource name and id;
        // model changes do not repeat this.
        if ((dirtyFlags & 0x1000L) != 0) {
            AsyncImageViewBindings.bindLoadWithDefault(this.cover, ResourceUtils.getResourceName(R.drawable.ic_button_coupon), R.drawable.ic_button_coupon);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            AsyncImageViewBindings.bindLoad(this.coverBg, viewModelBackgroundImageGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.coverPrice, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.couponIcon, viewModelBizResultHandlerImageGet);
            this.couponIcon.setVisibility(couponIconVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView10.setVisibility(viewModelButtonTextVisibility);
            this.confirmLayout.setVisibility(viewModelButtonTextVisibility);
            TextViewBindingAdapter.setText(this.confirmText, viewModelButtonTextGet);
            // setContentDescription exists from API level 4, so earlier builds skip it.
            if(getBuildSdkInt() >= 4) {
                this.confirmText.setContentDescription(viewModelButtonTextGet);
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelHintGet);
        }
        if ((dirtyFlags & 0x1881L) != 0) {
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.coverText, viewModelSubtitleGet);
            this.buyLayout.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.productAlbumTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            AsyncImageViewBindings.bindLoad(this.productAlbumImg, viewModelCoverGet);
        }
        // Included bindings run last so they see the model and item set above in this same pass.
        executeBindingsOn(autoPurchase);
        executeBindingsOn(mboundView17);
    }
    // Listeners
    public static class AutoPurchaseClickListener implements View.OnClickListener{
        private AutoPurchaseDialogViewModel value;
        /**
         * Returns null for a null value so setOnClickListener clears the view's listener;
         * otherwise stores the value for onClick and returns this.
         */
        public AutoPurchaseClickListener bind(AutoPurchaseDialogViewModel value)  {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Set on closeBtn; forwards the click to onCancelClick.
            this.value.onCancelClick(arg0); 
        }
    }
    public static class ButtonClickListener implements View.OnClickListener{
        private AutoPurchaseDialogViewModel value;
        public ButtonClickListener bind(AutoPurchaseDialogViewModel value)  {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Set on buyLayout; forwards the click to onBuyClick.
            this.value.onBuyClick(arg0); 
        }
    }
    public static class CouponClickListener implements View.OnClickListener{
        private AdvertImageViewModel value;
        public CouponClickListener bind(AdvertImageViewModel value)  {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Set on couponIcon; forwards the click to the bizResultHandler's onClick.
            this.value.onClick(arg0); 
        }
    }
    public static class PurchaseClickListener implements View.OnClickListener{
        private AutoPurchaseDialogViewModel value;
        public PurchaseClickListener bind(AutoPurchaseDialogViewModel value)  {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Set on confirmLayout; forwards the click to onConfirmClick.
            this.value.onConfirmClick(arg0); 
        }
    }
}
