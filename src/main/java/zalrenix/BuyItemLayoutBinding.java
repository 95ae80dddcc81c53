/*
 * Binds a BuyBulkPresenter to the purchase-item screen by handing each of its sub-models to an
 * included child binding and by showing an advert image icon. A new model or a full invalidate
 * sets bit 0x8 or 0x10. Either bit makes executeBindings pass bulkModel to the bulk-selector
 * binding, the header model to the title bar and the other models to five further included
 * bindings. The advert image is an observable registered under id 2, so a new drawable reruns only
 * the icon part. Every pass ends by running each child binding's pending work, and invalidation,
 * pending checks and lifecycle owners are passed on to all of them.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class BuyItemLayoutBinding extends BuyItemHeaderBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: the LinearLayout in slot 2 holds six included layouts bound into
        // slots 4 and 6 to 10, and the FrameLayout in slot 3 holds the bulk selector in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"radio_buy_item_view_title_bar", "radio_qq_memeber_discount_view", "radio_buy_item_list_child", "radio_auto_buy_item", "radio_qq_member_pay_guide_layout", "radio_buy_item_bottom_purchase_panel"},
            new int[] {4, 6, 7, 8, 9, 10},
            new int[] {R.layout.radio_buy_item_view_title_bar, R.layout.radio_qq_memeber_discount_view, R.layout.radio_buy_item_list_child, R.layout.radio_auto_buy_item, R.layout.radio_qq_member_pay_guide_layout, R.layout.radio_buy_item_bottom_purchase_panel});
        sIncludes.setIncludes(3, 
            new String[] {"radio_buy_bulk_selector_layout"},
            new int[] {5},
            new int[] {R.layout.radio_buy_bulk_selector_layout});
        // No views are looked up by id; every slot is filled through tags and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private final BindableItemBinding mboundView6;
    @Nullable
    private final ArrowItemBinding mboundView7;
    @Nullable
    private final BaseCheckBinding mboundView8;
    @Nullable
    private final CountDownContainerBinding mboundView9;
    @Nullable
    private final BottomPanelBinding mboundView10;
    // listeners
    private ItemClickListener mAndroidViewViewOnClickListener;

    public BuyItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    // Slot 5 becomes the inherited contentBinding, slot 4 titleBarBinding and slot 1 iconImage,
    // and 3 sizes the observable ids 0 to 2 handled in onFieldChange. Each include is registered
    // with setContainedBinding so it follows this binding. The closing invalidateAll replaces the
    // all-ones field default with 0x10.
    private BuyItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (BulkSelectorBaseBinding) bindings[5]
            , (BuyItemTitleBarBinding) bindings[4]
            , (ImageView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (BindableItemBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (ArrowItemBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (BaseCheckBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (CountDownContainerBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (BottomPanelBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Bit 0x10 lies in both masks 0x1c and 0x18, so the next pass rebinds the icon and every child
    // model; the two inherited and five own child bindings are invalidated as well.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleBarBinding.invalidateAll();
        contentBinding.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    // Checks this binding's own bits first, then each of the seven child bindings in turn,
    // stopping at the first one with pending work.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Only id 24 sets the model, cast to BuyBulkPresenter; other ids return false and change
    // nothing.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((BuyBulkPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Sets 0x8, which both 0x1c and 0x18 match, so the icon, its click listener and all child
    // models are refreshed; a null model clears them.
    @Override
    public void setViewModel(@Nullable BuyBulkPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    // Ids 0 and 1 map a child binding change to bits 0x1 and 0x2, and id 2 maps the advert image
    // observable to 0x4; each handler marks something only when fieldId is 0.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((BuyItemTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeBulkSelector((BulkSelectorBaseBinding) object, fieldId);
            case 2 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that every property changed
    private boolean onChangeTitleBar(BuyItemTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBulkSelector(BulkSelectorBaseBinding BulkSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Snapshots and clears the flags under the lock, then reads the model once into a local so the
    // whole pass uses one reference.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyBulkPresenter viewModel = mViewModel;
        TitleBarViewModel viewModelA = null;
        ObservableField<Drawable> viewModelEImage = null;
        Drawable viewModelEImageGet = null;
        int viewModelEImageGetJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelEImageGetJavaLangObjectNull = false;
        View.OnClickListener androidViewViewOnClickListenerSetItemViewModel = null;
        QqMemberGuideVM viewModelC = null;
        BuyBulkViewModel viewModelB = null;
        CouponSelectViewModel viewModelE = null;
        MemberDiscountViewModel viewModelD = null;
        AdvertImageViewModel viewModelH = null;
        BottomPanelData viewModelG = null;
        AutoPurchaseSwitchViewModel viewModelF = null;

        // Worked case: a new drawable in the image observable sets only 0x4, so 0x1c matches but
        // 0x18 does not; the child models and click listener stay as they are, and only the icon's
        // visibility and drawable are rebound.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Sub-models are copied only when the model was set or everything was invalidated.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.autoPurchaseViewModel
                viewModelF = viewModel.autoBuyModel;
                // read viewModel.bulkViewModel
                viewModelB = viewModel.bulkModel;
                // read viewModel.bottomPanelData
                viewModelG = viewModel.summaryModel;
                // read viewModel.titleBarViewModel
                viewModelA = viewModel.headerModel;
                // read viewModel.couponSelectViewModel
                viewModelE = viewModel.couponModel;
                // read viewModel.qqMemberGuideViewModel
                viewModelC = viewModel.bottomBar;
                // read viewModel.memberDiscountViewModel
                viewModelD = viewModel.payModel;
            }

            // host is read on every icon pass, not only under 0x18, because the image observable
            // hangs off it and must be re-read and re-registered even when only the image changed.
            if (viewModel != null) {
                // read viewModel.advertImageViewModel
                viewModelH = viewModel.host;
            }

            // The single ItemClickListener is created on first use and then reused; setItem
            // returns null for a null host, so the icon then gets no click listener.
            if ((dirtyFlags & 0x18L) != 0 && viewModelH != null) {
                // read viewModel.advertImageViewModel::onClick
                androidViewViewOnClickListenerSetItemViewModel = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ItemClickListener()) : mAndroidViewViewOnClickListener).setItem(viewModelH));
            }

            // read viewModel.advertImageViewModel.image
            viewModelEImage = (viewModelH != null) ? viewModelH.image : null;
            // Registering under id 2 routes later image changes to onChangeIcon; a null host or
            // image unregisters it.
            updateRegistration(2, viewModelEImage);

            if (viewModelEImage != null) {
                // read viewModel.advertImageViewModel.image.get()
                viewModelEImageGet = viewModelEImage.get();
            }

            // read viewModel.advertImageViewModel.image.get() == null
            viewModelEImageGetJavaLangObjectNull = viewModelEImageGet == null;
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelEImageGetJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read viewModel.advertImageViewModel.image.get() == null ? View.GONE : View.VISIBLE
            viewModelEImageGetJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelEImageGetJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // A missing drawable hides the icon with GONE so it takes no layout space; otherwise the
        // icon is VISIBLE and shows the drawable.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.iconImage.setVisibility(viewModelEImageGetJavaLangObjectNullViewGONEViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelEImageGet);
        }
        // contentBinding receives bulkModel through the abstract setViewModel of
        // BulkSelectorBaseBinding; the executeBindingsOn calls below then bind every child in this
        // same pass.
        if ((dirtyFlags & 0x18L) != 0) {
            this.contentBinding.setViewModel(viewModelB);
            this.mboundView6.setViewModel(viewModelD);
            this.mboundView7.setItem(viewModelE);
            this.mboundView8.setViewModel(viewModelF);
            this.mboundView9.setItem(viewModelC);
            this.mboundView10.setViewModel(viewModelG);
            this.titleBarBinding.setItem(viewModelA);
            this.iconImage.setOnClickListener(androidViewViewOnClickListenerSetItemViewModel);
        }
        // The children run after their models were set above, so one pass of this binding also
        // completes theirs.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener{
        private AdvertImageViewModel value;
        /**
         * Returns itself only for a non-null model, so the result can go straight to
         * setOnClickListener and gives no listener for a null model.
         */
        public ItemClickListener setItem(AdvertImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the stored model; the binding installs this listener only while
         * that model is non-null.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarBinding
        flag 1 (0x2L): contentBinding
        flag 2 (0x4L): viewModel.advertImageViewModel.image
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.advertImageViewModel.image.get() == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.advertImageViewModel.image.get() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
