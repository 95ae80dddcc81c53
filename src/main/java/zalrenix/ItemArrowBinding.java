/*
 * Binds a category row: two observable text fields of CategorySecondaryViewModel fill the two text
 * views, and a tap on the root layout calls openCategoryList on the current item. setItem or a
 * change in either observed field sets a bit in mDirtyFlags; b() later reads the flags,
 * re-registers only the affected observables and updates only the matching views. The click
 * handler is created once in the constructor and reads mItem at click time, so it does not have to
 * be rebound when the item changes.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class ItemArrowBinding extends IconTextsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is located by id, and unlike the other bound views the arrow image keeps its
        // tag.
        sViewsWithIds.put(R.id.iv_item_arrow, 3);
    }
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    // bits 0x1/0x2: observed fields, 0x4: item, 0x8: initial bind
    private long mDirtyFlags = -1L;
    public ItemArrowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, the title and subtitle observables, while the bindings
        // array holds four views; index 0 is the root RelativeLayout.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        // A single handler serves the root's clicks; it carries this binding as its callback and
        // the id 1.
        mCallback = new ClickHandler(this, 1);
        // Replaces the -1 from the field initializer with the initial-bind bit before the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 24 is accepted; other ids return false, and a value of the wrong
            // type makes the cast throw ClassCastException.
            if (24 == variableId) {
                setItem((CategorySecondaryViewModel) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CategorySecondaryViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    /**
     * Maps a change on observable slot 0 or 1 to its dirty bit; any other slot returns false.
     */
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true; other field ids leave the flags unchanged.
     */
    private boolean onChangeViewModelTitle(ObservableField<CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<CharSequence> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives mid-bind set a fresh bit
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<CharSequence> viewModelTitle = null;
        CharSequence viewModelTitleGet = null;
        CategorySecondaryViewModel item = this.mItem;
        ObservableField<CharSequence> viewModelSubtitle = null;
        CharSequence viewModelSubtitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is title bit 0x1 plus item 0x4 plus initial 0x8. Example: a subtitle-only
            // change sets 0x2; 0x2 & 0xd is 0, so this block is skipped, while 0x2 & 0xe is
            // nonzero, so only subcategoryCount is reread. With a null item both observables stay
            // null and both views get null text.
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    viewModelTitle = item.categoryName;
                }
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    viewModelSubtitle = item.subcategoryCount;
                }
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // Attached only on the initial bind; the handler looks up mItem when clicked, so a later
        // setItem needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // primaryTextView shows subcategoryCount and secondaryTextView shows categoryName.
            TextViewBindingAdapter.setText(this.primaryTextView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextView, viewModelTitleGet);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean itemJavaLangObjectNull = false;
        CategorySecondaryViewModel item = this.mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.openCategoryList();
        }
    }
}
