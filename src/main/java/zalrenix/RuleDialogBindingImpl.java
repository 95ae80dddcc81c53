/*
 * Binds the rule dialog. The model's observable rule text fills the content text view, and a click
 * on the close button dismisses through the model. setItem and rule-text changes set bits and
 * request a rebind, and executeBindings re-reads the text. The close listener is a single object
 * built in the constructor and attached on the full rebind; it looks up the current model only
 * when clicked.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RuleDialogBindingImpl extends RuleDialogBinding implements zalrenix.IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views at indexes 3, 4 and 5 are found by their resource ids. They are handed to the base
        // class but receive no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.radio.R.id.bg, 3);
        sViewsWithIds.put(com.tencent.radio.R.id.top_bar, 4);
        sViewsWithIds.put(com.tencent.radio.R.id.text_title, 5);
    }


    /**
     * Bits: 0x1 rule text changed, 0x2 new item, 0x4 full rebind. Starting at -1 marks everything
     * pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RuleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: indexes 0 to 2 are the bound views and 3 to 5 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RuleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[4]
        );
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Built once, with this binding as the callback and index 1.
        mCallback1 = new zalrenix.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (24 == variableId) {
            setItem((zalrenix.RuleDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable zalrenix.RuleDialogViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemRuleText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRuleText(androidx.databinding.ObservableField<String> ItemRuleText, int fieldId) {
        // Only field id 0, which ObservableField.set reports, marks the text dirty and triggers a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRuleTextGet = null;
        zalrenix.RuleDialogViewModel item = mItem;
        androidx.databinding.ObservableField<String> itemRuleText = null;

        // Example: ruleText.set sets 0x1, and 0x1 & 0x7 is nonzero, so the text is re-read. A null
        // item or a null field sends null text to contentText.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.ruleText
                itemRuleText = item.getRuleText();
            }
            // Slot 0 follows whichever rule-text field the current item holds.
            updateRegistration(0, itemRuleText);


            if (itemRuleText != null) {
                // read item.ruleText.get()
                itemRuleTextGet = itemRuleText.get();
            }
        }
        // mCallback1 never changes after construction, so only the full-rebind bit attaches it.
        // setItem, with 0x2, leaves it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemRuleTextGet);
        }
    }

    @Override
    public final void onItemClick(int ruleDialogViewModelPosition, android.view.View ruleDialogViewModelCallbackArg1) {
        // Reads mItem at click time, so a later setItem changes which model is dismissed without
        // touching the listener. The position argument is not used, and a null model makes the
        // click do nothing.
        zalrenix.RuleDialogViewModel ruleDialogViewModel = mItem;

        boolean ruleDialogViewModelNotNull = (ruleDialogViewModel) != (null);
        if (ruleDialogViewModelNotNull) {

            ruleDialogViewModel.dismiss();
        }
    }
}
