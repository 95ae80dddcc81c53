/*
 * Shows an integer rating as four star images, with every star at or below the rating marked as
 * selected. setRating stores the value, sets bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2, and executeBindings rewrites all four stars when either bit is set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RatingStarsBinding extends RatingStarsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RatingStarsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the four stars at 1 to 4. No ids or includes are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RatingStarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.starOne.setTag(null);
        this.starTwo.setTag(null);
        this.starThree.setTag(null);
        this.starFour.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        if (46 == variableId) {
            // The boxed value is unboxed here, so a null variable throws NullPointerException and
            // a non-Integer throws ClassCastException. Ids other than 46 return false.
            setRating((Integer) variable);
        } 
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(int Rating) {
        this.rating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setRating during the pass sets a
        // fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean starFourSelectedBoolean = false;
        boolean starOneSelectedBoolean = false;
        boolean starThreeSelectedBoolean = false;
        boolean starTwoSelectedBoolean = false;

        int rating = 0;

        rating = this.rating;

        // A star is selected once the rating reaches its position. For example, rating 2 selects
        // stars one and two and clears three and four; a rating of 0 or below selects none, and 4
        // or more selects all four.
        if ((dirtyFlags & 0x3L) != 0) {
            starFourSelectedBoolean = rating >= 4;
            starOneSelectedBoolean = rating >= 1;
            starThreeSelectedBoolean = rating >= 3;
            starTwoSelectedBoolean = rating >= 2;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four stars are written on every pass, so a lower rating clears stars that were
            // selected before.
            this.starOne.setSelected(starOneSelectedBoolean);
            this.starTwo.setSelected(starTwoSelectedBoolean);
            this.starThree.setSelected(starThreeSelectedBoolean);
            this.starFour.setSelected(starFourSelectedBoolean);
        }
    }
}
