/*
 * Binds a RunningCardItemViewModel to a card row. Five text views, a rating bar and a cover image
 * show values read from the model's observable fields, the item view's click calls the model's
 * onPlayClick, and the included bottom control bar receives the result of getBottomControl(). The
 * binding watches nine local fields: eight of the model's observables plus the included binding.
 * Each change, new model or invalidation sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-reads only what changed, updates the dependent
 * views, and finally runs the included bar's own pending bindings.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RunningItemBindingImpl extends RunningItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen binding slots. Slot 1, the content layout, includes
        // running_bottom_control_layout, whose binding lands in slot 10 and is cast to
        // RunningBottomControlBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"running_bottom_control_layout"}
            , new int[] {10}
            , new int[] {R.layout.running_bottom_control_layout});
        // Views located by id: the card view goes to slot 11 and the image view to slot 12, which
        // are passed on as cardView and playIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview, 11);
        sViewsWithIds.put(R.id.imageView, 12);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    // listeners
    private ItemClickListener mItemClickListener;

    /**
     * Bits 0x1 to 0x100 match local fields 0 to 8 in onFieldChange order, from title at 0x1 to
     * image URL at 0x100. Bit 0x200 marks a new model and 0x400 a full invalidation. Starting at
     * -1 keeps hasPendingBindings true until invalidateAll sets 0x400.
     */
    private long mDirtyFlags = -1L;

    public RunningItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RunningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, ids 0 to 8, as handled by onFieldChange. Slot order differs from
        // parameter order; for example, slot 2 is the cover view and slot 12 the play icon.
        super(bindingComponent, root, 9
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (RunningBottomControlBinding) bindings[10]
                , (TextView) bindings[3]
                , (CardView) bindings[11]
                , (AsyncImageView) bindings[2]
                , (ImageView) bindings[12]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (RatingBar) bindings[4]
        );
        this.subtitleView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.coverView.setTag(null);
        this.durationView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.itemView.setTag(null);
        this.tagView.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR, replaces all pending bits with 0x400. Every view mask below
                // includes 0x400, so the next pass refreshes everything.
                mDirtyFlags = 0x400L;
        }
        // The included bar is invalidated too, since its views are not covered by this binding's
        // flags.
        controlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here, even when this binding's own
        // flags are clear.
        if (controlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((RunningCardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setModel(@Nullable RunningCardItemViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x200 is in every view mask, so a new model refreshes every view, the bar's
            // model and the item click listener.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included bar uses the same one as this binding.
        controlBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered under that id and sets its bit. The
        // cast relies on the updateRegistration calls in executeBindings using the same ids.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDuration((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeControlBinding((RunningBottomControlBinding) object, fieldId);
            case 4 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCover((ObservableField<DrawableTransformation>) object, fieldId);
            case 6 :
                return onChangeTag((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeRating((ObservableFloat) object, fieldId);
            case 8 :
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and set nothing. Each handler
        // below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(ObservableField<String> Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for the included binding falls outside the 0x7f7 block mask and every view mask
     * below. It marks the binding as pending without changing any view here.
     */
    private boolean onChangeControlBinding(RunningBottomControlBinding ControlBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCover(ObservableField<DrawableTransformation> Cover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTag(ObservableField<String> Tag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRating(ObservableFloat Rating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelTitle = null;
        int tagVisibility = 0;
        int durationVisibility = 0;
        String tagValue = null;
        String titleValue = null;
        RunningCardItemViewModel model = this.model;
        String subtitleValue = null;
        RunningBottomControlViewModel modelControlModel = null;
        float ratingValue = 0f;
        String imageUrlValue = null;
        ItemClickListener modelItemClickListener = null;
        DrawableTransformation modelCoverDecorator = null;
        String durationValue = null;
        String descriptionValue = null;
    
        // Mask 0x7f7 covers every bit except the included binding's 0x8; if only that bit is set,
        // no model value is read.
        if ((dirtyFlags & 0x7f7L) != 0) {
                // Each block below tests model, invalidation and its own field bit; for example,
                // 0x601 = 0x400 | 0x200 | 0x1 for the title.
                if((dirtyFlags & 0x601L) != 0) {
                    if (model != null) {
                        modelTitle = model.cadenceText;
                    }
                    // Moves local field 0's subscription to the current model's cadenceText, or
                    // drops it when there is none, so later changes reach onChangeTitle.
                    updateRegistration(0, modelTitle);
                    if(modelTitle != null) {
                        titleValue = modelTitle.get();
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    ObservableField<String> modelSubtitle = null;
                    if (model != null) {
                        modelSubtitle = model.albumTitle;
                    }
                    updateRegistration(1, modelSubtitle);
                    if(modelSubtitle != null) {
                        subtitleValue = modelSubtitle.get();
                    }
                }
                if((dirtyFlags & 0x604L) != 0) {
                    ObservableField<String> modelDuration = null;
                    if (model != null) {
                        modelDuration = model.gradeCadence;
                    }
                    updateRegistration(2, modelDuration);
                    if(modelDuration != null) {
                        durationValue = modelDuration.get();
                    }
                    // Example: an empty or null gradeCadence string hides the tag view with GONE,
                    // and any non-empty one makes it VISIBLE. The same rule applies to albumName
                    // and the subtitle view below.
                    boolean durationEmpty = TextUtils.isEmpty(durationValue);
                if((dirtyFlags & 0x604L) != 0) {
                    if(durationEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    durationVisibility = durationEmpty? View.GONE: View.VISIBLE;
                }
                // The click listener and the bar's model depend only on which model is bound, so
                // they refresh only on 0x200 or 0x400. With a null model both stay null.
                if((dirtyFlags & 0x600L) != 0 && model != null) {
                    if (mItemClickListener == null) {
                        mItemClickListener = new ItemClickListener();
                    }
                    modelItemClickListener = mItemClickListener.setValue(model);
                    modelControlModel = model.getBottomControl();
                }
                if((dirtyFlags & 0x610L) != 0) {
                    ObservableField<String> modelDescription = null;
                    if (model != null) {
                        modelDescription = model.albumDuration;
                    }
                    updateRegistration(4, modelDescription);
                    if(modelDescription != null) {
                        descriptionValue = modelDescription.get();
                    }
                }
                if((dirtyFlags & 0x620L) != 0) {
                    ObservableField<DrawableTransformation> modelCover = null;
                    if (model != null) {
                        modelCover = model.cornerRadii;
                    }
                    updateRegistration(5, modelCover);
                    if(modelCover != null) {
                        // The decorator read from cornerRadii is later passed to both
                        // bindDecorator and bindDefaultDecorator for the cover view.
                        modelCoverDecorator = modelCover.get();
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    ObservableField<String> modelTag = null;
                    if (model != null) {
                        modelTag = model.albumName;
                    }
                    updateRegistration(6, modelTag);
                    if(modelTag != null) {
                        tagValue = modelTag.get();
                    }
                    boolean tagEmpty = TextUtils.isEmpty(tagValue);
                if((dirtyFlags & 0x640L) != 0) {
                    if(tagEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    tagVisibility = tagEmpty? View.GONE: View.VISIBLE;
                }
                if((dirtyFlags & 0x680L) != 0) {
                    ObservableFloat modelRating = null;
                    if (model != null) {
                        modelRating = model.grade;
                    }
                    updateRegistration(7, modelRating);
                    if(modelRating != null) {
                        ratingValue = modelRating.get();
                    }
                }
                // A coverUrl change sets only 0x100, so a new URL reloads the image without
                // reapplying the decorator.
                if((dirtyFlags & 0x700L) != 0) {
                    ObservableField<String> modelImageUrl = null;
                    if (model != null) {
                        modelImageUrl = model.coverUrl;
                    }
                    updateRegistration(8, modelImageUrl);
                    if(modelImageUrl != null) {
                        imageUrlValue = modelImageUrl.get();
                    }
                }
        }
        // Text and visibility share one mask, so a change to albumName updates both the subtitle
        // text and whether it is shown.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, tagValue);
            this.subtitleView.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, subtitleValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Pushing the control model here, before executeBindingsOn at the end, lets the bar
            // bind the new model in this same pass.
            this.controlBinding.setModel(modelControlModel);
            this.itemView.setOnClickListener(modelItemClickListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, descriptionValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ImageBindingAdapter.bindDecorator(this.coverView, modelCoverDecorator);
            ImageBindingAdapter.bindDefaultDecorator(this.coverView, modelCoverDecorator);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Loads coverUrl into the cover view, with radio_cover_default as the fallback
            // drawable.
            ImageBindingAdapter.bindLoadWithDefault(this.coverView, imageUrlValue, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, titleValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.tagView, durationValue);
            this.tagView.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingValue);
        }
        // Runs the included bar's pending bindings last, after its model has been set above.
        executeBindingsOn(controlBinding);
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener{
        private RunningCardItemViewModel value;
        public ItemClickListener setValue(RunningCardItemViewModel value) {
            this.value = value;
            // A null model yields a null listener, so setOnClickListener clears the item view's
            // click handler instead of attaching one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onPlayClick(arg0); 
        }
    }
}
