/*
 * Shows a new-user coupon card from a NewUserBenefitViewModel: a limited-time line built from two
 * observable integers, an apply label and its opacity driven by an observable boolean, and four
 * clickable views. Setters and field observers only mark bits and request a rebind.
 * executeBindings takes those bits, formats strings from resources, and writes text and alpha only
 * where the bits call for it. The click listeners are fixed objects attached on a full refresh,
 * and they reach the view model through onItemClick when a click happens.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Binds a NewUserCouponBindingImpl's NewUserBenefitViewModel to a coupon card. Dirty bits: 1 limit, 2
 * count, 4 applied, 8 view model replaced, 16 full refresh. Clicks from four views come back
 * through onItemClick by index.
 */
public class NewUserCouponBindingImpl extends CouponBindingBase implements IndexedClickListener.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives slots 5 to 7 to views reached by id; slots 0 to 4 are the root and the four views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.background_image, 6);
        sViewsWithIds.put(R.id.apply_text_vert_guideline, 7);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * This slot 3 text view is held here rather than in the base class; its clicks arrive as index
     * 3.
     */
    @NonNull
    private final TextView mTitleText;

    /**
     * Every bit stays set until the constructor's invalidateAll leaves just 16.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each listener is built from this binding and a fixed index rather than from the view model,
     * so swapping the model needs no new listeners.
     */
    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback2;

    public NewUserCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewUserCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed fields in slots 0, 1 and 2, which are filled from the view
        // model's minutes, hours and hasMore fields.
        super(bindingComponent, root, 3
                , (Guideline) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        this.detailImage.setTag(null);
        this.limitedTimeText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.applyText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll and are first attached in the pass it
        // schedules, since only bit 16 attaches them.
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 16 drops other pending bits; because 16 is in every mask below, the
                // next pass rewrites all text, alpha and listeners.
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
            // Only id 24 is accepted and routed to setViewModel; any other id returns false.
            if (24 == variableId) {
                setViewModel((NewUserBenefitViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewUserBenefitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 is in masks 0x1b and 0x1c but not in the listener mask 0x10, so a new view
            // model refreshes text and alpha but keeps the listeners already attached.
            mDirtyFlags |= 8;
        }
            notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls below; both integer slots lead to the
        // same limited-time text rewrite through mask 0x1b.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLimit((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelApplied((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLimit(ObservableField<Integer> ViewModelLimit, int fieldId) {
        // Only field id 0 marks the limit as dirty; other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplied(ObservableField<Boolean> ViewModelApplied, int fieldId) {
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
            // Copying and zeroing under the lock lets a change made during this pass set fresh
            // bits and schedule another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLimitGet = null;
        java.lang.Integer viewModelCountGet = null;
        java.lang.String limitedTimeTextAndroidStringNewUserLimitedTimeViewModelCountGetViewModelLimitGet = null;
        java.lang.String applyTextAndroidStringApplyAlreadyApplyTextAndroidStringApplyRightNowViewModelAppliedGet = null;
        boolean viewModelAppliedGet = false;
        java.lang.Boolean viewModelAppliedValue = null;
        ObservableField<Integer> viewModelLimit = null;
        float viewModelAppliedGetViewModelApplied0_5Viewmod = 0;
        ObservableField<Integer> viewModelCount = null;
        ObservableField<Boolean> viewModelApplied = null;
        NewUserBenefitViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                if (((dirtyFlags & 0x1bL) != 0)) {

                            // The limit slot holds the view model's minutes field and the count
                            // slot its hours field; both are read together because the one
                            // formatted string needs both values.
                            if (viewModel != null) {
                                // read viewModel.limit
                                viewModelLimit = viewModel.minutes;
                                // read viewModel.count
                                viewModelCount = viewModel.hours;
                            }
                            // Registering on each pass moves the observers to the current fields;
                            // a null view model unregisters both and leaves both values null.
                            updateRegistration(0, viewModelLimit);
                            updateRegistration(1, viewModelCount);


                            if (viewModelLimit != null) {
                                // read viewModel.limit.get()
                                viewModelLimitGet = viewModelLimit.get();
                            }
                            if (viewModelCount != null) {
                                // read viewModel.count.get()
                                viewModelCountGet = viewModelCount.get();
                            }
                }
                // Applied state is recomputed only when bit 4, 8 or 16 is set; a change to just
                // minutes or hours (bit 1 or 2) leaves the label and alpha alone.
                if (((dirtyFlags & 0x1cL) != 0)) {

                            if (viewModel != null) {
                                // read viewModel.applied
                                viewModelApplied = viewModel.hasMore;
                            }
                            updateRegistration(2, viewModelApplied);


                            // safeUnbox maps a null field or value to false. True picks
                            // apply_right_now at alpha 1.0 and false picks apply_already at 0.5,
                            // so a card with no applied state shows apply_already at half opacity.
                            if (viewModelApplied != null) {
                                // read viewModel.applied.get()
                                viewModelAppliedValue = viewModelApplied.get();
                            }
                            // read ViewDataBinding.safeUnbox(viewModel.applied.get())
                            viewModelAppliedGet = ViewDataBinding.safeUnbox(viewModelAppliedValue);
                            if((dirtyFlags & 0x1cL) != 0) {
                                if(viewModelAppliedGet) {
                                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                        dirtyFlags |= 0x80L;
                                }
                            }


                            // read ViewDataBinding.safeUnbox(viewModel.applied.get()) ? applyText.getResources().getString(R.string.apply_right_now) : applyText.getResources().getString(R.string.apply_already)
                            applyTextAndroidStringApplyAlreadyApplyTextAndroidStringApplyRightNowViewModelAppliedGet = ((viewModelAppliedGet) ? (applyText.getResources().getString(R.string.apply_right_now)) : (applyText.getResources().getString(R.string.apply_already)));
                            // read ViewDataBinding.safeUnbox(viewModel.applied.get()) ? 1.0f : 0.5f
                            viewModelAppliedGetViewModelApplied0_5Viewmod = ((viewModelAppliedGet) ? (1.0f) : (0.5f));
                }

                // The limited-time string is formatted from R.string.new_user_limited_time with
                // the count (hours) value first and the limit (minutes) value second; either value
                // may be null when its field or the view model is missing.
                if ((dirtyFlags & 0x1bL) != 0) {

                        // read limitedTimeText.getResources().getString(R.string.new_user_limited_time, viewModel.count.get(), viewModel.limit.get())
                        limitedTimeTextAndroidStringNewUserLimitedTimeViewModelCountGetViewModelLimitGet = limitedTimeText.getResources().getString(R.string.new_user_limited_time, viewModelCountGet, viewModelLimitGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.detailImage.setOnClickListener(mCallback1);
            // Indexes 1 to 4 go to the detail image, the limited-time text, the slot 3 title text
            // and the apply text, which is how onItemClick tells the views apart.
            this.limitedTimeText.setOnClickListener(mCallback2);
            this.mTitleText.setOnClickListener(mCallback3);
            this.applyText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.limitedTimeText, limitedTimeTextAndroidStringNewUserLimitedTimeViewModelCountGetViewModelLimitGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.applyText, applyTextAndroidStringApplyAlreadyApplyTextAndroidStringApplyRightNowViewModelAppliedGet);
            // Alpha is only written when getBuildSdkInt() is 11 or higher; below that the label
            // text still changes but its opacity does not.
            if(getBuildSdkInt() >= 11) {

                this.applyText.setAlpha(viewModelAppliedGetViewModelApplied0_5Viewmod);
            }
        }
    }

    @Override
    public final void onItemClick(int itemId,
            android.view.View callbackArg_0) {

            // Only index 4, the apply text, calls onReceiveClick; indexes 1, 2 and 3 all call
            // onDetailClick. Each case reads the viewModel field at click time and does nothing
            // when it is null, so clicks made before a model is set, or after it is cleared, are
            // dropped.
            switch(itemId) {
                case 3: {

                        boolean viewModelNull = false;
                        // viewModel != null
                        viewModelNull = (viewModel) != (null);

                        if (viewModelNull) {


                            // viewModel.onDetailClick()
                            (viewModel).onDetailClick();
                        }
                        break;
                }
                case 4: {

                        boolean viewModelNull = false;
                        // viewModel != null
                        viewModelNull = (viewModel) != (null);

                        if (viewModelNull) {


                            // viewModel.onApplyClick()
                            (viewModel).onReceiveClick();
                        }
                        break;
                }
                case 1: {

                        boolean viewModelNull = false;
                        // viewModel != null
                        viewModelNull = (viewModel) != (null);

                        if (viewModelNull) {


                            // viewModel.onDetailClick()
                            (viewModel).onDetailClick();
                        }
                        break;
                }
                case 2: {

                        boolean viewModelNull = false;
                        // viewModel != null
                        viewModelNull = (viewModel) != (null);

                        if (viewModelNull) {


                            // viewModel.onDetailClick()
                            (viewModel).onDetailClick();
                        }
                        break;
                }
            }
    }
}
