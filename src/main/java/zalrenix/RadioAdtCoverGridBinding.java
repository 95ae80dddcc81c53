/*
 * Binds a three-image ad layout to a ThreePictureAdViewModel. Eight observable fields of the model
 * fill a subtitle, an action button caption, an advertise label, the root's content description,
 * three cover images and their shared width and height. Each observable reports changes through
 * onFieldChange, which sets one bit in mDirtyFlags, and setViewModel and invalidateAll set the two
 * high bits. executeBindings then takes and clears the bits under the object lock, re-reads only
 * the fields whose masks match and writes only the views those fields feed. The root and the
 * action button each get an IndexedClickListener built with this, and onItemClick handles their
 * ids by calling the model's onClick.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * The parent supplies actionButton, coverLayout, subtitleText, advertiseText and the viewModel
 * field. Implementing the indexed click callback lets one onItemClick serve both listeners.
 */
public class RadioAdtCoverGridBinding extends AdtHorizontalRicPicBinding implements IndexedClickListener.IndexedClickCallback {

	/**
	 * No included layouts, so mapBindings has nothing extra to resolve for this root.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * Null because no view here is looked up through an id table; all eight come from the binding
	 * array.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	
	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * The three cover images share one width and height pair, and each is loaded with
	 * radio_cover_default passed as its default.
	 */
	@NonNull
	private final AsyncImageView firstCoverImage;
	@NonNull
	private final AsyncImageView secondCoverImage;
	@NonNull
	private final AsyncImageView thirdCoverImage;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback1;
	/**
	 * mCallback1 is set on the root layout and mCallback2 on the action button; their indexes 1
	 * and 2 are the ids onItemClick switches on.
	 */
	@Nullable
	private final View.OnClickListener mCallback2;
	// mDirtyFlags 字段是 long 类型的，最多 64 个标记位

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the layout's 8 views into an array. Its index order must match the
     * casts in the constructor below, and a view moved to another index fails its cast with a
     * ClassCastException.
     */
    public RadioAdtCoverGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RadioAdtCoverGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the eight observable slots, localFieldIds 0 to 7, that executeBindings
        // registers and onFieldChange receives.
        super(bindingComponent, root, 8
            , (Button) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been picked out of the array, so the
        // lookup tags do not stay on the views.
        this.rootLayout.setTag(null);
        this.firstCoverImage = (AsyncImageView) bindings[3];
        this.firstCoverImage.setTag(null);
        this.secondCoverImage = (AsyncImageView) bindings[4];
        this.secondCoverImage.setTag(null);
        this.thirdCoverImage = (AsyncImageView) bindings[5];
        this.thirdCoverImage.setTag(null);
        this.actionButton.setTag(null);
        this.coverLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.advertiseText.setTag(null);
        
        // setRootTag stores this binding on root, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Runs only after both listeners exist, because the first executeBindings pass attaches
        // them to the views.
        invalidateAll();
    }

    /**
     * Setting exactly 0x200 replaces the all-ones start value. 0x200 is part of every mask in
     * executeBindings and is the only bit that attaches the click listeners, so the next pass
     * rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        c();
    }

    /**
     * True while any dirty bit waits for an executeBindings pass, which clears them all at once.
     */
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
        // 24 is the id used for the viewModel variable, the same id notified in setViewModel. Any
        // other id returns false, and a value of another type fails the cast.
        if (24 == variableId) {
            setViewModel((ThreePictureAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThreePictureAdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every field mask but not in the listener mask. A new model therefore
            // makes the next pass re-read and re-register all eight observables while the
            // listeners stay attached; onItemClick reads viewModel at click time.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the variable with id 24 changed.
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, 0 to 7, and
        // each handler marks bit 1 << slot. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeSubtitle((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 1: {
                return onChangeCoverUrl((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 2: {
                return onChangeRank((ObservableInt) observable, fieldId);
            }
            case 3: {
                return onChangeTitle((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 4: {
                return onChangeFirstCoverUrl((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 5: {
                return onChangeIndex((ObservableInt) observable, fieldId);
            }
            case 6: {
                return onChangeSecondCoverUrl((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 7: {
                return onChangeAdvertiseText((ObservableField<java.lang.String>) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // fieldId 0 is the whole-object id that ObservableField and ObservableInt report when set,
        // so any new value marks the bit. Other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverUrl(ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with the ObservableInt from getImageHeight, and its bit 0x4 falls in
     * masks 0x324 and 0x304.
     */
    private boolean onChangeRank(ObservableInt ViewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstCoverUrl(ObservableField<java.lang.String> ViewModelFirstCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the ObservableInt from getImageWidth. Bit 0x20 is only in mask 0x324, so a width
     * change resizes the three images but not coverLayout.
     */
    private boolean onChangeIndex(ObservableInt ViewModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCoverUrl(ObservableField<java.lang.String> ViewModelSecondCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertiseText(ObservableField<java.lang.String> ViewModelAdvertiseText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving mid-pass sets a
            // fresh bit and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 这里就是声明变量，然后少量的赋值

        ObservableField<java.lang.String> ViewModelSubtitle = null;
        int ViewModelSubtitleEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = 0;
        java.lang.String ViewModelSubtitleGet = null;
        // Local copy so the whole pass uses one model even if setViewModel runs meanwhile. With a
        // null model every value read below stays null or 0.
        ThreePictureAdViewModel ViewModel = viewModel;
        java.lang.String ViewModelCoverUrlGet = null;
        int ViewModelWidth = 0;
        java.lang.String resourceString = null;
        int ViewModelHeight = 0;
        ObservableInt ViewModelRank = null;
        ObservableField<java.lang.String> ViewModelCoverUrl = null;
        ObservableField<java.lang.String> ViewModelTitle = null;
        java.lang.String ViewModelTitleGet = null;
        java.lang.String ViewModelFirstCoverUrlGet = null;
        ObservableField<java.lang.String> ViewModelSecondCoverUrl = null;
        java.lang.String ViewModelSecondCoverUrlGet = null;
        int ViewModelAdvertiseTextEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = 0;
        ObservableField<java.lang.String> ViewModelAdvertiseText = null;
        ObservableInt index = null;
        ObservableField<java.lang.String> ViewModelFirstCoverUrl = null;
        java.lang.String ViewModelAdvertiseTextGet = null;

        // 0x3ff covers all ten bits, so every read is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Each mask is one field bit plus 0x100 and 0x200. For example, dirtyFlags 0x40
                // (only the second image URL changed) enters just the 0x340 block here and just
                // the secondCoverImage load below.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.subtitle
                            ViewModelSubtitle = ViewModel.getCompany();
                        }
                        // updateRegistration points slot 0 at the current observable and drops the
                        // old one; passing null when the model is null unregisters the slot.
                        updateRegistration(0, ViewModelSubtitle);


                        if (ViewModelSubtitle != null) {
                            // read ViewModel.subtitle.get()
                            ViewModelSubtitleGet = ViewModelSubtitle.get();
                        }


                        // The visibility is computed here but applied together with the text in
                        // the 0x301 block at the end.
                        ViewModelSubtitleEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = BindingUtils.emptyToGone(ViewModelSubtitleGet);
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        // Slot 1 holds the field from getThirdImage, which feeds thirdCoverImage.
                        if (ViewModel != null) {
                            // read ViewModel.coverUrl
                            ViewModelCoverUrl = ViewModel.getThirdImage();
                        }
                        updateRegistration(1, ViewModelCoverUrl);


                        if (ViewModelCoverUrl != null) {
                            // read ViewModel.coverUrl.get()
                            ViewModelCoverUrlGet = ViewModelCoverUrl.get();
                        }
                }
                // Height and width share mask 0x324, so a change to either re-reads both. A value
                // stays 0 if the model or its observable is null.
                if ((dirtyFlags & 0x324L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.height
                            ViewModelRank = ViewModel.getImageHeight();
                            // read ViewModel.width
                            index = ViewModel.getImageWidth();
                        }
                        updateRegistration(2, ViewModelRank);
                        updateRegistration(5, index);


                        if (ViewModelRank != null) {
                            // read ViewModel.height.get()
                            ViewModelHeight = ViewModelRank.get();
                        }
                        if (index != null) {
                            // read ViewModel.width.get()
                            ViewModelWidth = index.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.title
                            ViewModelTitle = ViewModel.getActionText();
                        }
                        updateRegistration(3, ViewModelTitle);


                        if (ViewModelTitle != null) {
                            // read ViewModel.title.get()
                            ViewModelTitleGet = ViewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.firstCoverUrl
                            ViewModelFirstCoverUrl = ViewModel.getFirstImage();
                        }
                        updateRegistration(4, ViewModelFirstCoverUrl);


                        if (ViewModelFirstCoverUrl != null) {
                            // read ViewModel.firstCoverUrl.get()
                            ViewModelFirstCoverUrlGet = ViewModelFirstCoverUrl.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.secondCoverUrl
                            ViewModelSecondCoverUrl = ViewModel.getSecondImage();
                        }
                        updateRegistration(6, ViewModelSecondCoverUrl);


                        if (ViewModelSecondCoverUrl != null) {
                            // read ViewModel.secondCoverUrl.get()
                            ViewModelSecondCoverUrlGet = ViewModelSecondCoverUrl.get();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.advertiseText
                            ViewModelAdvertiseText = ViewModel.getSummary2();
                        }
                        updateRegistration(7, ViewModelAdvertiseText);


                        if (ViewModelAdvertiseText != null) {
                            // read ViewModel.advertiseText.get()
                            ViewModelAdvertiseTextGet = ViewModelAdvertiseText.get();
                        }


                        ViewModelAdvertiseTextEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE = BindingUtils.emptyToGone(ViewModelAdvertiseTextGet);
                        // The raw advertise text is the format argument of
                        // accessibility_advertise, and the result becomes the root's content
                        // description below.
                        resourceString = rootLayout.getResources().getString(R.string.accessibility_advertise, ViewModelAdvertiseTextGet);
                }

        }

        // Only invalidateAll sets 0x200, so listeners are attached on the first pass and after
        // later invalidateAll calls, not on field or model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            // 核心逻辑，注册 OnClick 事件
                this.rootLayout.setOnClickListener(mCallback1);
                this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Only setContentDescription is gated on SDK level 4 or later; the text and visibility
            // are set regardless.
            if (getBuildSdkInt() >= 4) {
                    this.rootLayout.setContentDescription(resourceString);
            }
            TextViewBindingAdapter.setText(this.advertiseText, ViewModelAdvertiseTextGet);
            this.advertiseText.setVisibility(ViewModelAdvertiseTextEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE);
        }
        // Each image gets radio_cover_default as its default, and a null URL from a missing model
        // or empty field is still passed on.
        if ((dirtyFlags & 0x310L) != 0) {

            // 核心逻辑，AsyncImageView 的图片设置
            AsyncImageViewBindings.bindLoadWithDefault(this.firstCoverImage, ViewModelFirstCoverUrlGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x324L) != 0) {

            // The same width and height pair is applied to all three images.
            ViewBindings.bindWidthAndHeight(this.firstCoverImage, ViewModelWidth, ViewModelHeight);
            ViewBindings.bindWidthAndHeight(this.secondCoverImage, ViewModelWidth, ViewModelHeight);
            ViewBindings.bindWidthAndHeight(this.thirdCoverImage, ViewModelWidth, ViewModelHeight);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            AsyncImageViewBindings.bindLoadWithDefault(this.secondCoverImage, ViewModelSecondCoverUrlGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            AsyncImageViewBindings.bindLoadWithDefault(this.thirdCoverImage, ViewModelCoverUrlGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, ViewModelTitleGet);
        }
        // This block follows only the height bit, plus 0x300. ViewModelHeight is already read,
        // because any bit in 0x304 also lies in 0x324.
        if ((dirtyFlags & 0x304L) != 0) {

                // read ViewModel.height
            ViewBindings.bindHeight(this.coverLayout, ViewModelHeight);
        }
        // Subtitle text and its visibility are written together so they stay in step.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitleGet);
            this.subtitleText.setVisibility(ViewModelSubtitleEmptyToGoneViewVisibilityGONEViewVisibilityVISIBLE);
        }


}
    // callback impls
    @Override
    public final void onItemClick(int ViewModelId, android.view.View callbackArg_0) {
        // Id 1 comes from the root listener and id 2 from the action button. Both call the same
        // onClick, and any other id does nothing.
        switch (ViewModelId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                ThreePictureAdViewModel ViewModel = viewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // The model is read once into a local, so a setViewModel(null) between the check
                // and the call cannot throw. A null model makes the click do nothing.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                ThreePictureAdViewModel ViewModel = viewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onClick();
                }
                break;
            }
        }
    }
}
