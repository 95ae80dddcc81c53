/*
 * Binds a single-image ad layout to a SquarePictureAdViewModel. Four observable fields set the
 * title, the label, the cover image's decorators and URL, and the root's content description,
 * while two plain getters size the cover. Observable changes arrive in onFieldChange and set bits
 * 0x1 to 0x8 in mDirtyFlags; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings
 * takes and clears the bits under the lock, re-reads only the matching fields and updates only
 * their views. A click on the root calls the model's onClick through onItemClick.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * The parent holds the four child views and the viewModel field; this class adds the root view,
 * the dirty bits and the click handling.
 */
public class RadioStyleAdtPicAdvertiseBinding extends RadioStyleAdtPicLeftTextRight65Binding implements IndexedClickListener.IndexedClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * advertise_icon is found by its id and placed at index 4. It is never written in
	 * executeBindings, so its tag is not cleared in the constructor.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advertise_icon, 4);
    }
	
	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback1;
	// 标记字段，long 类型，最多 64 个标记位

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings is asked for 5 views, indexes 0 to 4, while the parent gets 4 observable slots,
     * matching localFieldIds 0 to 3.
     */
    public RadioStyleAdtPicAdvertiseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RadioStyleAdtPicAdvertiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes cover image, icon, title and label in that order, so indexes 1, 4, 3
        // and 2 must keep matching those view types or the casts fail.
        super(bindingComponent, root, 4, (AsyncImageView) bindings[1],
                (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Called after mCallback1 exists, because the first pass attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask and is the only bit that attaches the listener, so the
                // pass after this rewrites all views.
                mDirtyFlags = 0x20L;
        }
        c();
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
        if (24 == variableId) {
            setViewModel((SquarePictureAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SquarePictureAdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every field mask, including 0x30. Size and ratio are plain values with no
            // observable, so they are re-read only after a new model or invalidateAll.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. Each handler accepts only fieldId 0, the
        // whole-object change id, and returns false for any other id.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 1: {
                return onChangeCoverModel((ObservableField<DrawableTransformation>) observable, fieldId);
            }
            case 2: {
                return onChangeLabel((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 3: {
                return onChangeCoverUrl((ObservableField<java.lang.String>) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the DrawableTransformation field returned by getCornerConfig.
     */
    private boolean onChangeCoverModel(ObservableField<DrawableTransformation> ViewModelCoverModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverUrl(ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so changes made during the pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<java.lang.String> ViewModelLabel = null;
        DrawableTransformation ViewModelCoverModelGet = null;
        int ViewModelSize = 0;
        java.lang.String resourceString = null;
        float ViewModelRatio = 0;
        java.lang.String ViewModelLabelGet = null;
        java.lang.String ViewModelTitleGet = null;
        ObservableField<java.lang.String> ViewModelTitle = null;
        int ViewModelLabelEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = 0;
        java.lang.String ViewModelCoverUrlGet = null;
        ObservableField<DrawableTransformation> ViewModelCoverModel = null;
        int ViewModelTitleEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = 0;
        ObservableField<java.lang.String> ViewModelCoverUrl = null;
        // One local copy of the model for the whole pass; if it is null, strings stay null and
        // size and ratio stay 0.
        SquarePictureAdViewModel ViewModel = viewModel;



        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.title
                            ViewModelTitle = ViewModel.getSummary3();
                        }
                        updateRegistration(0, ViewModelTitle);


                        if (ViewModelTitle != null) {
                            // read ViewModel.title.get()
                            ViewModelTitleGet = ViewModelTitle.get();
                        }


                        ViewModelTitleEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = BindingUtils.emptyToGone(ViewModelTitleGet);
                }
                // Size is an int from getImageWidth and ratio a float from getSecondaryHeight.
                // Nothing is registered for them, so they never mark a bit on their own.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.size
                            ViewModelSize = ViewModel.getImageWidth();
                            // read ViewModel.ratio
                            ViewModelRatio = ViewModel.getSecondaryHeight();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.coverModel
                            ViewModelCoverModel = ViewModel.getCornerConfig();
                        }
                        updateRegistration(1, ViewModelCoverModel);


                        if (ViewModelCoverModel != null) {
                            // read ViewModel.coverModel.get()
                            ViewModelCoverModelGet = ViewModelCoverModel.get();
                        }
                }
                // The label from getCompany drives labelText, its visibility and the formatted
                // accessibility_advertise text. For example, dirtyFlags 0x4 runs only this read
                // block and the 0x34 write block below.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.label
                            ViewModelLabel = ViewModel.getCompany();
                        }
                        updateRegistration(2, ViewModelLabel);


                        if (ViewModelLabel != null) {
                            // read ViewModel.label.get()
                            ViewModelLabelGet = ViewModelLabel.get();
                        }


                        ViewModelLabelEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = BindingUtils.emptyToGone(ViewModelLabelGet);
                        resourceString = rootLayout.getResources().getString(R.string.accessibility_advertise, ViewModelLabelGet);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.coverUrl
                            ViewModelCoverUrl = ViewModel.getFirstImage();
                        }
                        updateRegistration(3, ViewModelCoverUrl);


                        if (ViewModelCoverUrl != null) {
                            // read ViewModel.coverUrl.get()
                            ViewModelCoverUrlGet = ViewModelCoverUrl.get();
                        }
                }

        }

        if ((dirtyFlags & 0x20L) != 0) {

                this.rootLayout.setOnClickListener(mCallback1);
        }
        // When 0x2 and 0x8 are both set, both decorator binders get the same value before the URL
        // load in the same pass.
        if ((dirtyFlags & 0x32L) != 0) {

            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, ViewModelCoverModelGet);
            AsyncImageViewBindings.bindDecorator(this.coverImage, ViewModelCoverModelGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, ViewModelCoverUrlGet, R.drawable.radio_cover_default);
        }
        // Here the ratio is passed as a float alongside the int size.
        if ((dirtyFlags & 0x30L) != 0) {


            ViewBindings.bindWidthAndHeight(this.coverImage, ViewModelSize, ViewModelRatio);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGet);
            this.titleText.setVisibility(ViewModelTitleEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE);
        }
        // resourceString is built only in the 0x34 block, so the content description changes only
        // with the label. It is set only at SDK level 4 or later.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, ViewModelLabelGet);
            this.labelText.setVisibility(ViewModelLabelEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE);
            if (getBuildSdkInt() >= 4) {
                    this.rootLayout.setContentDescription(resourceString);
            }
        }
}
    // callback impls
    @Override
    public final void onItemClick(int ViewModelId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        SquarePictureAdViewModel ViewModel = viewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The id is not checked because mCallback1 is the only listener. The local copy keeps a
        // concurrent setViewModel(null) from reaching onClick, and a null model makes the click do
        // nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.onClick();
        }
    }
}
