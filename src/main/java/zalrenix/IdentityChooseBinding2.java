/*
 * Concrete binding for the identity choice layout: a gender check box and five included age-item
 * bindings, driven by a HobbyViewModel, a fragment and a checked flag. Setters and observable
 * callbacks set bits in mDirtyFlags and call c(). executeBindings takes and clears the bits,
 * derives one of two extra bits from the checked flag, and updates only the parts whose masks
 * match. The check box is on when the view model's gender equals MEN while checked is true, or
 * equals WOMEN otherwise. Age list entries 0 to 4 go in order to the five included bindings, which
 * also receive the view model and fragment.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.setting.hobby.model.Gender;
import com.tencent.radio.setting.hobby.ui.IdentityChooseFragment;

public class IdentityChooseBinding2 extends IdentityChooseBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; the count must match the mapBindings call. The LinearLayout in slot
        // 2 includes one view_age_item bound into slot 8, and the ConstraintLayout in slot 3
        // includes four bound into slots 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                2,
                new String[] {"view_age_item"},
                new int[] {8},
                new int[] {R.layout.view_age_item});
        sIncludes.setIncludes(
                3,
                new String[] {"view_age_item", "view_age_item", "view_age_item", "view_age_item"},
                new int[] {4, 5, 6, 7},
                new int[] {R.layout.view_age_item, R.layout.view_age_item, R.layout.view_age_item, R.layout.view_age_item});
        // Views found by id: right_space goes into slot 9, im_container into 10 and im_hobby_image
        // into 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_space, 9);
        sViewsWithIds.put(R.id.im_container, 10);
        sViewsWithIds.put(R.id.im_hobby_image, 11);
    }

    /**
     * Bits of pending work: 0x1 gender field, 0x2 age list, 0x4 to 0x20 age bindings 0 to 3, 0x40
     * fragment, 0x80 checked, 0x100 view model, and 0x200 full rebind. 0x400 and 0x800 are never
     * stored here; executeBindings adds them only to its local copy.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootRelative;
    @NonNull
    private final LinearLayout mContentLinear;

    /**
     * The fifth age binding sits in the LinearLayout rather than the ConstraintLayout, so it is
     * held here instead of in the base class.
     */
    @Nullable
    private final IdentityChooseBinding mIncludedAgeItem;
    @NonNull
    private final ConstraintLayout mRootConstraint;

    public IdentityChooseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the check box, slots 4 to 7 are the four age bindings handed to the base class,
     * and slot 8 is the fifth one kept here. The 6 passed to super reserves local field ids 0 to
     * 5, which onFieldChange handles.
     */
    private IdentityChooseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (CheckBox) bindings[1]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[11]
                , (IdentityChooseBinding) bindings[4]
                , (IdentityChooseBinding) bindings[5]
                , (IdentityChooseBinding) bindings[6]
                , (IdentityChooseBinding) bindings[7]
                , (Space) bindings[9]
        );
        this.genderCheck.setTag(null);
        this.mRootRelative = (RelativeLayout) bindings[0];
        this.mRootRelative.setTag(null);
        this.mContentLinear = (LinearLayout) bindings[2];
        this.mContentLinear.setTag(null);
        this.mIncludedAgeItem = (IdentityChooseBinding) bindings[8];
        b(this.mIncludedAgeItem);
        this.mRootConstraint = (ConstraintLayout) bindings[3];
        this.mRootConstraint.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings sees 0x200 and binds every part.
        invalidateAll();
    }
    /**
     * Sets only 0x200, which every mask in executeBindings contains. All five included age
     * bindings are invalidated before c() is called.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x200L;
        }
        this.ageItem0.invalidateAll();
        this.ageItem1.invalidateAll();
        this.ageItem2.invalidateAll();
        this.ageItem3.invalidateAll();
        this.mIncludedAgeItem.invalidateAll();
        c();
    }

    /**
     * Pending if any bit of its own is set or any of the five included bindings has pending work.
     * The checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ageItem0.hasPendingBindings()) {
            return true;
        }
        if (ageItem1.hasPendingBindings()) {
            return true;
        }
        if (ageItem2.hasPendingBindings()) {
            return true;
        }
        if (ageItem3.hasPendingBindings()) {
            return true;
        }
        if (mIncludedAgeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable ids 32, 19 and 24 go to the fragment, checked and model setters. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setFragment((IdentityChooseFragment) variable);
        }
        else if (19 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (24 == variableId) {
            setModel((HobbyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears only in the 0x240 mask, so a new fragment is passed to the five age
     * bindings and nothing else is rebound.
     */
    @Override
    public void setFragment(@Nullable IdentityChooseFragment Fragment) {
        this.chooseFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.c();
    }
    /**
     * Bit 0x80 appears only in mask 0x381, so just the check box state is recomputed.
     */
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.c();
    }
    /**
     * Bit 0x100 is in the 0x381, 0x302 and 0x300 masks, so gender and the age list are re-read,
     * and the model is passed on.
     */
    @Override
    public void setModel(@Nullable HobbyViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    /**
     * Passes the owner to all five included bindings as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ageItem0.setLifecycleOwner(lifecycleOwner);
        ageItem1.setLifecycleOwner(lifecycleOwner);
        ageItem2.setLifecycleOwner(lifecycleOwner);
        ageItem3.setLifecycleOwner(lifecycleOwner);
        mIncludedAgeItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 and 1 are the gender field and age list registered in executeBindings; ids 2 to 5 are
     * the four included age bindings. Each handler reacts only to fieldId 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGenderChanged((ObservableField<Gender>) object, fieldId);
            case 1 :
                return onAgeListChanged((ObservableArrayList<AgeItem>) object, fieldId);
            case 2 :
                return onAgeItem0Changed((IdentityChooseBinding) object, fieldId);
            case 3 :
                return onAgeItem1Changed((IdentityChooseBinding) object, fieldId);
            case 4 :
                return onAgeItem2Changed((IdentityChooseBinding) object, fieldId);
            case 5 :
                return onAgeItem3Changed((IdentityChooseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A gender change sets 0x1, which is in mask 0x381, so the check box is recomputed on the next
     * pass.
     */
    private boolean onGenderChanged(ObservableField<Gender> PresentationBinding_Gender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * An age list change sets 0x2, so the next pass re-reads entries 0 to 4 under mask 0x302.
     */
    private boolean onAgeListChanged(ObservableArrayList<AgeItem> ECBinding_AgeListChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 for a change reported by the first included age binding. The next three
     * handlers do the same with 0x8, 0x10 and 0x20.
     */
    private boolean onAgeItem0Changed(IdentityChooseBinding ageItem0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onAgeItem1Changed(IdentityChooseBinding ageItem1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onAgeItem2Changed(IdentityChooseBinding ageItem2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onAgeItem3Changed(IdentityChooseBinding ageItem3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so updates arriving mid-pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gender PresentationBinding_Gender = null;

        boolean PresentationBinding_Gender_MEN = false;

        AgeItem ECBinding_AgeListChanged_3_0 = null;

        AgeItem ECBinding_AgeListChanged_2_0 = null;

        boolean PresentationBinding_Gender_WOMEN = false;

        AgeItem ECBinding_AgeListChanged_1_0 = null;

        AgeItem ECBinding_AgeListChanged_4_0 = null;

        IdentityChooseFragment Fragment = chooseFragment;

        AgeItem ECBinding_AgeListChanged_0_0 = null;
        boolean checked   = false;
        // checked stays false when the Boolean is null, so a null flag picks the WOMEN comparison.
        Boolean checkedValue = this.checked;
        HobbyViewModel PresentationContainer_Presenete = viewModel;
        ObservableField<Gender> PresentationBinding_Gender0 = null;
        boolean genderChecked = false;

        // Mask 0x381 covers a full rebind, the model, the checked flag and gender. The inner test
        // repeats the outer one, so whenever this block runs, either 0x800 (checked) or 0x400 (not
        // checked) is added to the local copy.
        if ((dirtyFlags & 0x381L) != 0) {
            if (checkedValue != null) {
                checked = checkedValue;
            }
            if ((dirtyFlags & 0x381L) != 0) {
                if (checked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

        }

        // Mask 0x302 covers a full rebind, the model and the age list.
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableArrayList<AgeItem> PresentationContainer_Presenete_ageItems = null;

            if (PresentationContainer_Presenete != null) {
                PresentationContainer_Presenete_ageItems = PresentationContainer_Presenete.getAgeItems();
            }
            // Points the observer for local field 1 at the current age list, or clears it when
            // there is none.
            updateRegistration(1, PresentationContainer_Presenete_ageItems);


            // A non-null list needs at least five entries, because indices 0 to 4 are read without
            // bounds checks. The variable names do not follow the index: for example, _3_0 holds
            // index 0.
            if (PresentationContainer_Presenete_ageItems != null) {
                // read PresentationContainer_Presenete.ageItems[3]
                ECBinding_AgeListChanged_1_0 = PresentationContainer_Presenete_ageItems.get(3);
            }
            if (PresentationContainer_Presenete_ageItems != null) {
                // read PresentationContainer_Presenete.ageItems[1]
                ECBinding_AgeListChanged_2_0 = PresentationContainer_Presenete_ageItems.get(1);
            }
            if (PresentationContainer_Presenete_ageItems != null) {
                // read PresentationContainer_Presenete.ageItems[0]
                ECBinding_AgeListChanged_3_0 = PresentationContainer_Presenete_ageItems.get(0);
            }
            if (PresentationContainer_Presenete_ageItems != null) {
                // read PresentationContainer_Presenete.ageItems[2]
                ECBinding_AgeListChanged_4_0 = PresentationContainer_Presenete_ageItems.get(2);
            }
            if (PresentationContainer_Presenete_ageItems != null) {
                // read PresentationContainer_Presenete.ageItems[4]
                ECBinding_AgeListChanged_0_0 = PresentationContainer_Presenete_ageItems.get(4);
            }
        }

        // Runs whenever the 0x381 block ran, since that block always set 0x400 or 0x800. Only then
        // is the gender field read and registered.
        if ((dirtyFlags & 0xc00L) != 0) {


            if (PresentationContainer_Presenete != null) {
                // read PresentationContainer_Presenete.gender
                PresentationBinding_Gender0 = PresentationContainer_Presenete.getGender();
            }
            // Observes the gender field as local field 0, so its changes reach onGenderChanged.
            updateRegistration(0, PresentationBinding_Gender0);


            if (PresentationBinding_Gender0 != null) {
                // read PresentationContainer_Presenete.gender.get()
                PresentationBinding_Gender = PresentationBinding_Gender0.get();
            }


            // Only the comparison the check box will use is computed; the other stays false.
            if ((dirtyFlags & 0x400L) != 0) {
                // read (PresentationContainer_Presenete.gender.get()) == (Gender.WOMEN)
                PresentationBinding_Gender_WOMEN = (PresentationBinding_Gender) == (Gender.WOMEN);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // read (PresentationContainer_Presenete.gender.get()) == (Gender.MEN)
                PresentationBinding_Gender_MEN = (PresentationBinding_Gender) == (Gender.MEN);
            }
        }
        // Example: checked true with gender MEN gives true, and checked true with gender WOMEN
        // gives false. Checked false or null with gender WOMEN gives true. A null view model or
        // gender field leaves the gender null and the box off.
        if ((dirtyFlags & 0x381L) != 0) {
            // read checked ? (PresentationContainer_Presenete.gender.get() == Gender.MEN) : (PresentationContainer_Presenete.gender.get() == Gender.WOMEN)
            genderChecked = ((checked) ? (PresentationBinding_Gender_MEN) : (PresentationBinding_Gender_WOMEN));
        }
        if ((dirtyFlags & 0x381L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.genderCheck, genderChecked);
        }
        // Entry 0 goes to ageItem0, 1 to ageItem1, 2 to ageItem2, 3 to ageItem3 and 4 to
        // mIncludedAgeItem. All of them get null when the model or list is null.
        if ((dirtyFlags & 0x302L) != 0) {

            this.ageItem0.setIdentityModel(ECBinding_AgeListChanged_3_0);
            this.ageItem1.setIdentityModel(ECBinding_AgeListChanged_2_0);
            this.ageItem2.setIdentityModel(ECBinding_AgeListChanged_4_0);
            this.ageItem3.setIdentityModel(ECBinding_AgeListChanged_1_0);
            this.mIncludedAgeItem.setIdentityModel(ECBinding_AgeListChanged_0_0);
        }
        // Mask 0x300 means the model changed or a full rebind was asked for.
        if ((dirtyFlags & 0x300L) != 0) {

            this.ageItem0.setHobbyModel(PresentationContainer_Presenete);
            this.ageItem1.setHobbyModel(PresentationContainer_Presenete);
            this.ageItem2.setHobbyModel(PresentationContainer_Presenete);
            this.ageItem3.setHobbyModel(PresentationContainer_Presenete);
            this.mIncludedAgeItem.setHobbyModel(PresentationContainer_Presenete);
        }
        // Mask 0x240 means the fragment changed or a full rebind was asked for.
        if ((dirtyFlags & 0x240L) != 0) {

            this.ageItem0.setFragment(Fragment);
            this.ageItem1.setFragment(Fragment);
            this.ageItem2.setFragment(Fragment);
            this.ageItem3.setFragment(Fragment);
            this.mIncludedAgeItem.setFragment(Fragment);
        }
        a(ageItem0);
        a(ageItem1);
        a(ageItem2);
        a(ageItem3);
        a(mIncludedAgeItem);
    }
}
