/*
 * Binds the anthology header to AnthologyDetailHeaderViewModel by reading its public fields: three
 * observable strings for title, cover URL and update time, plus a bitmap transform and a corner
 * style that are read but not observed. Changes of the observed strings set bits 0x1, 0x2 and 0x4
 * in mDirtyFlags, a new view model sets 0x8 and full invalidation 0x10. b() refreshes each group
 * whose mask meets the pending bits, so a title change touches only the title view, while a cover
 * URL change reloads both the cover and the background image.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class RadioAnthologyHeaderBindingImpl extends RadioAnthologyHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the spacer is looked up by id, at slot 5; slots 0 to 4 hold the root, background
        // cover, cover, title and subtitle.
        sViewsWithIds.put(R.id.header_padding, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.tencent.component.widget.AsyncImageView backgroundCover;

    public RadioAnthologyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RadioAnthologyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, for the title, cover URL and update-time observables that b()
        // registers.
        super(bindingComponent, root, 3
            , (com.tencent.component.widget.AsyncImageView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cover.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The background cover is held privately, so only this class binds it.
        this.backgroundCover = (com.tencent.component.widget.AsyncImageView) bindings[1];
        this.backgroundCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every group mask and is the only bit that applies the foreground
                // mask at the end of b().
                mDirtyFlags = 0x10L;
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
            setViewModel((AnthologyDetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnthologyDetailHeaderViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // 0x8 lies in every group mask except the 0x10-only one, so a new view model refreshes
            // all views but does not reapply the foreground mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by registration slot: b() registers the title at 0, the cover URL at 1 and
        // the update-time text at 2, and their handlers set bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCover((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCover(androidx.databinding.ObservableField<String> Cover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps updates that arrive during the pass for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> title = null;
        java.lang.String titleValue = null;
        BitmapTransform viewModelCoverImageLoader = null;
        androidx.databinding.ObservableField<String> cover = null;
        DrawableTransformation viewModelCornerStyle = null;
        java.lang.String coverUrlValue = null;
        AnthologyDetailHeaderViewModel viewModel = this.model;
        androidx.databinding.ObservableField<String> updateTimeText = null;
        java.lang.String updateTimeValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Title group, mask 0x19. A null view model drops the registration and leaves
            // titleValue null, which is passed to the title view.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        title = viewModel.title;
                    }
                    updateRegistration(0, title);


                    if (title != null) {
                        titleValue = title.get();
                    }
            }
            // Cover URL group, mask 0x1a. Example: the cover URL changes, giving bits 0x2; 0x2 &
            // 0x1a is 0x2 while 0x2 & 0x19, 0x18 and 0x1c are 0, so only the two image loads run.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        cover = viewModel.coverUrl;
                    }
                    updateRegistration(1, cover);


                    if (cover != null) {
                        coverUrlValue = cover.get();
                    }
            }
            // Mask 0x18: the loader and corner style are plain fields, so they are re-read only
            // when a new view model is set or all is invalidated, not when they are reassigned on
            // the model.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        viewModelCoverImageLoader = viewModel.coverImageLoader;
                        viewModelCornerStyle = viewModel.cornerStyle;
                    }


            }
            // Update-time group, mask 0x1c, registered at slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        updateTimeText = viewModel.updateTimeText;
                    }
                    updateRegistration(2, updateTimeText);


                    if (updateTimeText != null) {
                        updateTimeValue = updateTimeText.get();
                    }
            }
        }
        // The decorators and the processor are bound before the loads below, so when both groups
        // are dirty they are applied before the URL is passed.
        if ((dirtyFlags & 0x18L) != 0) {

            AsyncImageViewBindings.bindDecorator(this.cover, viewModelCornerStyle);
            AsyncImageViewBindings.bindDefaultDecorator(this.cover, viewModelCornerStyle);
            AsyncImageViewBindings.bindProcessor(this.backgroundCover, viewModelCoverImageLoader);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both images load the same URL; only the front cover is given a default drawable.
            AsyncImageViewBindings.bindLoadWithDefault(this.cover, coverUrlValue, R.drawable.bg_anthology_default);
            AsyncImageViewBindings.bindLoad(this.backgroundCover, coverUrlValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The subtitle view shows the update-time text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, updateTimeValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Applied only on a full invalidation, such as the one in the constructor, since
            // nothing else sets bit 0x10.
            AsyncImageViewBindings.bindForegroundResource(this.backgroundCover, R.drawable.mask_thebottomup_black);
        }
    }
    // Bits mark which bound values must be evaluated again on the next pass.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
