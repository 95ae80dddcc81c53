/*
 * Pushes an AlbumRankViewModel into a row layout of text views, two async images, a divider and a
 * clickable root. Setting the model, or any of its seven observable fields firing, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings snapshots and clears those bits under the
 * lock and re-reads only the observables whose own bit, or the model or invalidate-all bit, is
 * set. It re-registers each observable under its local field id and then updates only the views
 * that depend on it. The anonymousVisible flag drives several views at once: a left margin on one
 * text view and the visibility of three others.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioPlayItemBindingImpl extends ShowHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;

    public RadioPlayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight binding slots: 0 is the root ConstraintLayout, 4 is a TextView kept
        // only in this class, and the rest are handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RadioPlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 reserves registration ids 0 to 6, one for each observable field
        // of the model that onFieldChange switches on.
        super(bindingComponent, root, 7
            , (TextView) bindings[7]
            , (AsyncImageView) bindings[3]
            , (TextView) bindings[5]
            , (AsyncImageView) bindings[6]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.priceView.setTag(null);
        this.coverImage.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.avatarImage.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a full first bind. invalidateAll replaces the all-ones initial mask with the
        // single 0x100 bit, and every mask in executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        // Only variable id 24 is accepted and routed to setModel; any other id returns false.
        if (24 == variableId) {
            setModel((AlbumRankViewModel) variable);
        }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AlbumRankViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x80 is part of every per-view mask, so a new model refreshes every view and
            // re-registers all seven observables against the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so case N here
        // must match registration N there. An unmatched id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTextColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelCoverUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelDescription((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelTag((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelected(ObservableBoolean ModelSelected, int fieldId) {
        // The observable types report a set() as field id 0, and any other id is ignored.
        // Returning true lets the library request a rebind; each handler below follows this
        // pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextColor(ObservableInt ModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCoverUrl(ObservableField<String> ModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(ObservableField<String> ModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTag(ObservableField<String> ModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a field change that arrives while views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelAnonymousVisibleGet = false;
        int modelAnonymousVisibleAnonymousVisibleBooleanViewVisibleViewGone = 0;
        View.OnClickListener modelClickListener = null;
        DrawableTransformation modelActionModel = null;
        int modelAnonymousVisibleBooleanViewVisibleViewInVisible = 0;
        int actionButtonMargin = 0;
        String modelDescriptionGet = null;
        ObservableField<String> ModelTitle = null;
        ObservableField<String> modelDescriptionGet2 = null;
        ObservableField<String> modelTagGet2 = null;
        ObservableBoolean modelAnonymousVisibleGet2 = null;
        AlbumRankViewModel Model = model;
        String modelTagGet = null;
        ObservableInt ModelTextColor = null;
        String modelCoverUrlGet = null;
        int modelTagBooleanViewVisibleViewGone = 0;
        ObservableField<String> modelNameGet2 = null;
        String modelTitleGet = null;
        int ModelTextColorGet = 0;
        ObservableField<String> ModelCoverUrl = null;
        String modelNameGet = null;

        // 0x1ff is the union of bits 0 to 8. When none of them is set, no observable is read, and
        // every view block below is skipped as well, because each of their masks lies inside
        // 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The flag is re-read when the anonymousVisible field, the model or everything is
            // dirty (0x1 | 0x80 | 0x100). A null model or a null observable leaves the flag false.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (Model != null) {
                        modelAnonymousVisibleGet2 = Model.getAnonymousVisible();
                    }
                    updateRegistration(0, modelAnonymousVisibleGet2);
                    if (modelAnonymousVisibleGet2 != null) {
                        modelAnonymousVisibleGet = modelAnonymousVisibleGet2.get();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (modelAnonymousVisibleGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // One boolean yields three values. When true, the margin is DisplayUtils.dpToPx of
                // 40; when false, it is dpToPx of 20. The two visibility values come from the flag
                // and its negation, so both are always recomputed together.
                actionButtonMargin = modelAnonymousVisibleGet ? DisplayUtils.dpToPx(40.0F) : DisplayUtils.dpToPx(20.0F);
                modelAnonymousVisibleAnonymousVisibleBooleanViewVisibleViewGone = BindingUtils.toVisibility(modelAnonymousVisibleGet);
                modelAnonymousVisibleBooleanViewVisibleViewInVisible = BindingUtils.toVisibility(!modelAnonymousVisibleGet);
            }


            if ((dirtyFlags & 0x180L) != 0) {

                    // The click listener and action model come from plain getters and are not
                    // registered. They refresh only when the model itself or everything is dirty
                    // (0x180).
                    modelClickListener = (((Model) != null) ? (Model.getClickListener()) : (null));
                    modelActionModel = (((Model) != null) ? (Model.getActionModel()) : (null));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    ModelTextColor = (((Model) != null) ? (Model.getRankColor()) : (null));
                    // Registered under id 1, matching case 1 in onFieldChange. When the model is
                    // absent, null is passed, which drops any earlier registration for that id.
                    updateRegistration(1, ModelTextColor);

                if (ModelTextColor != null) {
                    ModelTextColorGet = ModelTextColor.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    ModelTitle = (((Model) != null) ? (Model.getActiveDesc()) : (null));
                    updateRegistration(2, ModelTitle);

                if (ModelTitle != null) {
                    modelTitleGet = ModelTitle.get();
                }
            }
            // Worked example: if only the logoPic field fires, onFieldChange case 3 sets 0x8.
            // Since 0x8 & 0x188 is nonzero, this block and the cover-image load run. Since 0x8 &
            // 0x181 is zero, the margin and the visibilities stay as they were.
            if ((dirtyFlags & 0x188L) != 0) {

                    ModelCoverUrl = (((Model) != null) ? (Model.getLogoPic()) : (null));
                    updateRegistration(3, ModelCoverUrl);

                if (ModelCoverUrl != null) {
                    modelCoverUrlGet = ModelCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    modelDescriptionGet2 = (((Model) != null) ? (Model.getRankText()) : (null));
                    updateRegistration(4, modelDescriptionGet2);

                if (modelDescriptionGet2 != null) {
                    modelDescriptionGet = modelDescriptionGet2.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    modelTagGet2 = (((Model) != null) ? (Model.getVipIcon()) : (null));
                    updateRegistration(5, modelTagGet2);

                if (modelTagGet2 != null) {
                    modelTagGet = modelTagGet2.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // emptyToGone receives the icon URL string, which is null when the model or the
                // field is absent.
                modelTagBooleanViewVisibleViewGone = BindingUtils.emptyToGone(modelTagGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    modelNameGet2 = (((Model) != null) ? (Model.getNickName()) : (null));
                    updateRegistration(6, modelNameGet2);

                if (modelNameGet2 != null) {
                    modelNameGet = modelNameGet2.get();
                }
            }
        }
        // Each view block tests the same mask as the value it uses, so it runs only when that
        // value was just computed above.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, modelTitleGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Both decorator calls receive the same action model, which is null when there is no
            // model.
            AsyncImageViewBindings.bindDecorator(this.coverImage, modelActionModel);
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, modelActionModel);
            this.mboundView0.setOnClickListener(modelClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null URL is still passed to bindLoadWithDefault, together with the default cover
            // drawable resource.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, modelCoverUrlGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, modelNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The rankText value is written to two views. titleView also gets its colour under
            // 0x182 and its visibility under 0x181, so a change to either of those fields leaves
            // its text untouched.
            TextViewBindingAdapter.setText(this.mboundView4, modelDescriptionGet);
            TextViewBindingAdapter.setText(this.titleView, modelDescriptionGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.avatarImage.setVisibility(modelTagBooleanViewVisibleViewGone);
            AsyncImageViewBindings.bindLoad(this.avatarImage, modelTagGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.titleView.setTextColor(ModelTextColorGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // All four writes depend only on anonymousVisible, so they share the 0x181 mask. After
            // a model change with the flag unset, they receive the values from the false branch.
            ViewBindings.bindMarginLeft(this.priceView, actionButtonMargin);
            this.mboundView4.setVisibility(modelAnonymousVisibleAnonymousVisibleBooleanViewVisibleViewGone);
            this.divider.setVisibility(modelAnonymousVisibleAnonymousVisibleBooleanViewVisibleViewGone);
            this.titleView.setVisibility(modelAnonymousVisibleBooleanViewVisibleViewInVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.anonymousVisible
        flag 1 (0x2L): model.rankColor
        flag 2 (0x4L): model.activeDesc
        flag 3 (0x8L): model.logoPic
        flag 4 (0x10L): model.rankText
        flag 5 (0x20L): model.vipIcon
        flag 6 (0x40L): model.nickName
        flag 7 (0x80L): model
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): !model.anonymousVisible.get()
        flag 10 (0x400L): model.anonymousVisible.get()
    flag mapping end*/
}
