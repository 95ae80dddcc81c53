/*
 * Binds an anchor card row to an AnchorViewModel: the avatar, nickname, description and fan-count
 * text, the status visibility, the divider visibility and a click listener on the root. It fills
 * the views declared by AnchorHeaderBinding2 and adds its own root and divider. Field changes and
 * setViewModel set bits in mDirtyFlags. executeBindings takes the bits under the lock and updates
 * only the views whose mask overlaps them. Five observables are registered as local fields 0 to 4,
 * and each of them maps to one bit.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AnchorCardBinding2 extends AnchorHeaderBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View divider;

    /**
     * Bits 0x1 to 0x10 mark local fields 0 to 4, 0x20 marks a new view model, and 0x40 marks a
     * full invalidate.
     */
    private long mDirtyFlags = -1;

    public AnchorCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root, slots 1 to 4 are the inherited views and slot 5 is the
        // divider. No view is looked up only by id, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AnchorCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields: nickname, description, divider visibility, fans and
        // avatar.
        super(bindingComponent, root, 5
            , (AsyncImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first pass also applies the fixed avatar clip size.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that applies the avatar clip size. That size is therefore
                // set only on the first bind and after later invalidateAll calls, not on
                // setViewModel.
                mDirtyFlags = 0x40L;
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
            // Variable id 24 is the view model. Other ids return false and change nothing.
            if (24 == variableId) {
                setViewModel((AnchorViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable AnchorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except 0x40, so a new model re-reads every field but
            // leaves the clip size alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 is nickname, 1 is
        // description, 2 is divider visibility, 3 is fans and 4 is avatar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so bits set during this pass start
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStatusVisibility = 0;
        ObservableField<String> viewModelTitle1 = null;
        String viewModelSubtitle = null;
        String viewModelStatus = null;
        String viewModelTitle = null;
        AnchorViewModel viewModel = this.viewModel;
        int viewModelVisibleView;
        String viewModelAvatar;
        DrawableTransformation viewModelDecorator;

        if ((dirtyFlags & 0x7fL) != 0) {
            // The nickname field supplies the title text. It refreshes on bit 0x1 or whenever the
            // model or binding changes.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getNicknameField();
                }
                updateRegistration(0, viewModelTitle1);
                if (viewModelTitle1 != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitle1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelSubtitle1;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle1 = viewModel.getDescField();
                } else {
                    viewModelSubtitle1 = null;
                }
                updateRegistration(1, viewModelSubtitle1);
                if (viewModelSubtitle1 != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitle = viewModelSubtitle1.get();
                }
            }
            // The divider visibility observable is read as false when it or the model is null.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean viewModelVisible;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getDividerVisible();
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(2, viewModelVisible);
                boolean viewModelVisibleGet;
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                } else {
                    viewModelVisibleGet = false;
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // false gives INVISIBLE rather than GONE, so the divider keeps its space in the
                // layout.
                viewModelVisibleView = viewModelVisibleGet ? View.VISIBLE : View.INVISIBLE;
            } else {
                // 0 equals View.VISIBLE, but it is never applied because the divider is set only
                // under the same 0x64 mask.
                viewModelVisibleView = 0;
            }
            // The transformation is not observable, so it is re-read only when the model or
            // binding changes.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.decorator
                viewModelDecorator = viewModel.getTransformation();
            } else {
                viewModelDecorator = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelStatus1;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus1 = viewModel.getFansField();
                } else {
                    viewModelStatus1 = null;
                }
                updateRegistration(3, viewModelStatus1);
                if (viewModelStatus1 != null) {
                    // read viewModel.status.get()
                    viewModelStatus = viewModelStatus1.get();
                } else {
                    viewModelStatus = null;
                }
                // The status visibility is whatever BindingUtils.emptyToGone returns for the fans
                // text, and that text is null when the model or field is null. For example, a
                // fans-field change sets bit 0x8 (0x8 & 0x68 is non-zero), so this line and the
                // status text update run together.
                viewModelStatusVisibility = BindingUtils.emptyToGone(viewModelStatus);
            } else {
                viewModelStatusVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelAvatar1;
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar1 = viewModel.getAvatar();
                } else {
                    viewModelAvatar1 = null;
                }
                updateRegistration(4, viewModelAvatar1);
                if (viewModelAvatar1 != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatar = viewModelAvatar1.get();
                } else {
                    viewModelAvatar = null;
                }
            } else {
                viewModelAvatar = null;
            }
        } else {
            viewModelTitle = null;
            viewModelAvatar = null;
            viewModelVisibleView = 0;
            viewModelDecorator = null;
            viewModelSubtitle = null;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            AsyncImageViewBindings.bindDecorator(this.avatarView, viewModelDecorator);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarView, viewModelDecorator);
            // The view model itself is the root's click listener, so AnchorViewModel must be
            // usable as a View.OnClickListener. With a null model the listener is removed.
            this.rootLayout.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The same dimension resource is used for both width and height, which gives a square
            // clip.
            ImageBindingAdapter.setClipSize(this.avatarView,
                    this.avatarView.getResources().getDimension(R.dimen.anchor_list_header_recommend_anchor_length),
                    this.avatarView.getResources().getDimension(R.dimen.anchor_list_header_recommend_anchor_length));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null avatar URL is passed straight to loadWithDefault along with the default
            // avatar drawable.
            ImageBindingAdapter.loadWithDefault(this.avatarView, viewModelAvatar, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, viewModelStatus);
            this.statusView.setVisibility(viewModelStatusVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.divider.setVisibility(viewModelVisibleView);
        }
    }
}
