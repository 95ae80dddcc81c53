/*
 * Binds a NewsStateViewModel to a tag item made of a root layout, an icon ImageView and a name
 * TextView. The model's visible ObservableBoolean picks the backgrounds of the icon and the name,
 * and its message ObservableField<String> becomes the name's text. Changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings clears the bits and redoes just the matching
 * group.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class TagItemBinding extends AbstractTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =  null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconImage;

    public TagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 name text, 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches local ids 0 (visible) and 1 (message).
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies in both masks 0xd and 0xe.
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
        // Only variable id 24 is handled; any other id returns false.
        if (24 == variableId) {
            setData((NewsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewsStateViewModel data) {
        this.mData = data;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model redoes the backgrounds and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the visible flag and 1 the message field, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTagText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean data, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only in 0xd, so this redoes just the two backgrounds.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagText(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in 0xe, so this redoes just the text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Drawable nameTextBackgroundDrawable = null;
        Drawable iconImageBackgroundDrawable = null;
        String dataTagTextGet = null;
        synchronized(this) {
            // Read and cleared under one lock, so a change during the pass triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsStateViewModel data = this.mData;
        ObservableBoolean dataSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8: the visible flag changed, the model was replaced, or all
                // is refreshed.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read data != null ? data.visible : null
                        dataSelected = ((data) != (null)) ? data.visible : null;
                    // With a null model the registration is dropped and the flag reads as false.
                    updateRegistration(0, dataSelected);


                    // When the flag is true, the name and the icon each get a drawable resource.
                    // When it is false, the name gets what ThemeUtils.getDrawableByAttr returns
                    // for the skinB4 attribute, and the icon's background is set to null, clearing
                    // it.
                    boolean dataSelectedGet = false;
                    if (dataSelected != null) {
                        // read data.selected.get()
                        dataSelectedGet = dataSelected.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(dataSelectedGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read data.selected.get() ? @drawable/radio_news_tag_hollow : skinB4
                        nameTextBackgroundDrawable = dataSelectedGet
                            ? getDrawableFromResource(this.nameText, R.drawable.radio_news_tag_hollow)
                            : ThemeUtils.getDrawableByAttr(getRoot().getContext(), R.attr.skinB4);
                        // read data.selected.get() ? @drawable/btn_check_goldblack : null
                        iconImageBackgroundDrawable = dataSelectedGet
                            ? getDrawableFromResource(this.iconImage, R.drawable.btn_check_goldblack)
                            : null;
                }
                // 0xe is 0x2 | 0x4 | 0x8. The message field supplies the name text, which is null
                // when there is no model or the field is unset.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read data != null ? data.message : null
                        ObservableField<String> dataTagText = ((data) != (null))
                                ? data.message
                                : null;
                    updateRegistration(1, dataTagText);


                    if (dataTagText != null) {
                        // read data.tagText.get()
                        dataTagTextGet = dataTagText.get();
                    }
                }
        }
        // Writes follow all reads, and each runs only if its mask matched. For example, a
        // message-only change leaves flags 0x2, which matches 0xe but not 0xd, so only setText
        // runs.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.iconImage, iconImageBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.nameText, nameTextBackgroundDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, dataTagTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.selected
        flag 1 (0x2L): data.tagText
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): !data.selected
        flag 5 (0x20L): data.selected
        flag 6 (0x40L): !data.selected
        flag 7 (0x80L): data.selected
    flag mapping end*/
}
