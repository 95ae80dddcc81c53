/*
 * Binds one AgeItem to a row: the title shows the item's name in a color chosen by whether the
 * item is selected, and a click on the row calls selectItem on the IdentityChooseFragment with
 * that item. Setters set bits in mDirtyFlags and request a rebind, and executeBindings clears
 * those bits under the lock. No observable fields are registered, so a change inside an AgeItem
 * shows only after setIdentityModel is called again.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.setting.hobby.ui.IdentityChooseFragment;

public class IdentityItemBinding extends IdentityChooseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is listed by id; mapBindings fills two slots, with the root row at index 0 and the
     * title at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor with this binding and id 1, and attached to the row on each
     * full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    // 0x1: identity model set, 0x2: fragment set, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public IdentityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IdentityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);


        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Accepts ids 2, 32 and 24 and returns false for any other id. Id 24 reaches setHobbyModel,
     * which only stores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setIdentityModel((AgeItem) variable);
        } else if (32 == variableId) {
            setFragment((IdentityChooseFragment) variable);
        } else if (24 == variableId) {
            setHobbyModel((HobbyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIdentityModel(@Nullable AgeItem identityModel) {
        this.identityModel = identityModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The fragment bit 0x2 is in neither mask that executeBindings tests, so setting the fragment
     * changes no view; the fragment is read only when a click arrives. Example: with dirty 0x2,
     * 0x2 & 0x9 = 0 and 0x2 & 0x8 = 0.
     */
    @Override
    public void setFragment(@Nullable IdentityChooseFragment fragment) {
        this.chooseFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Only stores the model; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setHobbyModel(@Nullable HobbyViewModel hobbyModel) {
        this.hobbyModel = hobbyModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgeItem identityModel = this.identityModel;
        boolean identityModelIsSelectedIdentityModelIsSelectedJavaLangObjectNull = false;
        int identityModelIsSelectedTitleTextViewAndroidColorWhiteTitleTextViewAndroidColorGray = 0;
        IdentityChooseFragment fragment = chooseFragment;
        java.lang.String identityModelName = null;

        // Runs when the item was set or on a full rebind. A null item leaves the name null and the
        // selected flag false, so the title is cleared and given the unselected color.
        if ((dirtyFlags & 0x9L) != 0) {
            if (identityModel != null) {
                identityModelIsSelectedIdentityModelIsSelectedJavaLangObjectNull = identityModel.isSelected();
                identityModelName = identityModel.getName();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (identityModelIsSelectedIdentityModelIsSelectedJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // selected items use the skin's normal color, others a faded one
            identityModelIsSelectedTitleTextViewAndroidColorWhiteTitleTextViewAndroidColorGray = identityModelIsSelectedIdentityModelIsSelectedJavaLangObjectNull ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skin_hobby_normal_color)
                    : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skin_hobby_black_white_20);
        }
        // The click listener depends on no variable, so it is attached only on a full rebind, and
        // one such rebind follows construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setTextColor(identityModelIsSelectedTitleTextViewAndroidColorWhiteTitleTextViewAndroidColorGray);
            TextViewBindingAdapter.setText(this.titleText, identityModelName);
        }
    }

    /**
     * Reads the fragment and the item at click time, so it uses whatever was set last. With no
     * fragment the click does nothing, a null item is passed to selectItem as it is, and the id
     * argument is not checked.
     */
    @Override
    public final void onItemClick(int i, View view) {
        final IdentityChooseFragment fragment = chooseFragment;
        final AgeItem identityModel = this.identityModel;

        final boolean fragmentIsNotNull = fragment != null;
        if (fragmentIsNotNull) {
            fragment.selectItem(identityModel);
        }

    }

}
