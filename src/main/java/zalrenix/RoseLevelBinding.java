/*
 * Binds a LevelBadgeViewModel2 to a RelativeLayout root, a LevelBoldenItalicTextView label and an
 * ImageView, as a subclass of RadioRoseLevelBgLayoutBinding. Setting the view model, or a change
 * in either observed field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, re-registers listeners on the view model's levelText and icon
 * fields, and writes only the views whose bits are set. Bits: 0x1 levelText field, 0x2 icon field,
 * 0x4 view model, 0x8 full invalidation.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.pay.widget.LevelBoldenItalicTextView;

public class RoseLevelBinding extends RadioRoseLevelBgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_rose_ic_level, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mContainer;

    public RoseLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RoseLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the view model's levelText field and 1 for its icon
        // field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (LevelBoldenItalicTextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.label.setTag(null);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the 0xd and 0xe masks of executeBindings, so the next pass
                // rewrites both the label text and the container background.
                mDirtyFlags = 0x8L;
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
        // 24 is the variable id this binding also passes to notifyPropertyChanged for its view
        // model; any other id is refused by returning false.
        if (24 == variableId) {
            setViewModel((LevelBadgeViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LevelBadgeViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends when set; other ids
        // leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleGet = null;
        Drawable iconGet = null;
        LevelBadgeViewModel2 viewModel = this.mViewModel;
        ObservableField<String> viewModelTitle = null;
        ObservableField<Drawable> viewModelIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the title path runs for a levelText change, a new view model
            // or invalidation; an icon-only change (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.levelText;
                    }
                    // Registration runs even with a null field, so a listener left on an earlier
                    // view model's field is dropped when the view model changes.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        titleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateRegistration(1, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        iconGet = viewModelIcon.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.label, titleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The icon drawable becomes the background of the root container, not of the
            // ImageView.
            ViewBindingAdapter.setBackground(this.mContainer, iconGet);
        }
    }
}
