/*
 * Binds a MultiFunctionItemViewModel to a row with a cover image and a title text inside a
 * LinearLayout root. Title, cover address and description are observable strings in slots 0, 1 and
 * 2, with dirty bits 1, 2 and 4; a new view model sets bit 8 and a full refresh bit 16.
 * executeBindings reads only the values whose own bit, or bit 8 or 16, is set, and writes the
 * matching views: text, content description, image load, image callback and root click listener.
 * The cover's clip size depends on resources alone, so it is applied only on a full refresh.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class MultiFuncItemBinding extends SimpleItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public MultiFuncItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the cover image and 2 the title text, as cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MultiFuncItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 counts observable fields, not views, and matches slots 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (AsyncImageView) bindings[1]
                );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.coverView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 16, which every write mask in executeBindings
                // includes.
                mDirtyFlags = 16;
        }
        requestRebind();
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
            if (24 == variableId) {
                setViewModel((MultiFunctionItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiFunctionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 appears in masks 0x18, 0x19, 0x1a and 0x1c but not in 0x10, so a new view
            // model rewrites every bound view except the clip size.
            mDirtyFlags |= 8;
        }
            notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own bit: a title change in slot 0 ORs 1, a cover change ORs 2 and
        // a description change ORs 4; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemCover((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCover(ObservableField<String> ItemCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(ObservableField<String> ItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        ObservableField<String> itemTitle1 = null;
        java.lang.String itemDescriptionGet = null;
        ObservableField<String> itemCover = null;
        DrawableLoader.Callback viewModelTextModelToTextExpandInfo = null;
        MultiFunctionItemViewModel viewModel = this.viewModel;
        java.lang.String itemCoverGet = null;
        ObservableField<String> itemDescription = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if (((dirtyFlags & 0x19L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.itemTitle
                            itemTitle1 = viewModel.title;
                        }
                        updateRegistration(0, itemTitle1);


                        if (itemTitle1 != null) {
                            // read viewModel.itemTitle.get()
                            itemTitle = itemTitle1.get();
                        }
            }
            // The picture callback and the click listener are not observable fields, so they
            // refresh only when the view model itself is replaced or on a full refresh.
            if (((dirtyFlags & 0x18L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.textModel
                    viewModelTextModelToTextExpandInfo = viewModel.pictureCallback;
                }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.itemCover
                            itemCover = viewModel.picture;
                        }
                        updateRegistration(1, itemCover);


                        // A null view model or cover field unregisters slot 1 and leaves the
                        // address null, which is still passed to bindLoadWithDefault together with
                        // the default drawable id.
                        if (itemCover != null) {
                            // read viewModel.itemCover.get()
                            itemCoverGet = itemCover.get();
                        }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {

                        // The description field ends up in the title view's content description,
                        // not in visible text.
                        if (viewModel != null) {
                            // read viewModel.itemDescription
                            itemDescription = viewModel.desc;
                        }
                        updateRegistration(2, itemDescription);


                        if (itemDescription != null) {
                            // read viewModel.itemDescription.get()
                            itemDescriptionGet = itemDescription.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.mRoot.setOnClickListener(viewModel);
            // The cover receives the view model's pictureCallback; both this callback and the root
            // listener become null when the view model is null.
            AsyncImageViewBindings.bindCallback(this.coverView, viewModelTextModelToTextExpandInfo);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // The content description is only set when getBuildSdkInt() reports 4 or higher;
                // below that the description is read but never applied.
                this.titleView.setContentDescription(itemDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // One dimension, multi_func_style_item_icon_width, is used for both clip width and clip
        // height, and is read from the cover's resources on each full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            AsyncImageViewBindings.bindClipSize(this.coverView, this.coverView.getResources().getDimension(R.dimen.multi_func_style_item_icon_width), this.coverView.getResources().getDimension(R.dimen.multi_func_style_item_icon_width));
        }
        // Any cover change, new view model or full refresh reloads the image, with
        // R.drawable.radio_cover_default passed as the fallback.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            AsyncImageViewBindings.bindLoadWithDefault(this.coverView, itemCoverGet, R.drawable.radio_cover_default);
        }
    }
}
