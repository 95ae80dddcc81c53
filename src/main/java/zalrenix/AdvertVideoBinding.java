/*
 * Binds a BaseAdvertViewModel to a video advert card: a RelativeLayout root with images, buttons,
 * a title TextView, a FrameLayout overlay and a ViewStub for the video content. setViewModel and
 * six observable-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots the bits, re-registers each observable it reads in slots 0 to 5,
 * updates only the views tied to set bits, then runs the stub's own binding once it is inflated.
 * Five ClickHandler listeners route clicks to onItemClick, which calls onSkip or onClick on the
 * model held at click time.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AdvertVideoBinding extends CardBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids mapped here fill slots 8, 9 and 10 of the bindings array; slots 0 to 7 are found by
     * layout tags.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    @Nullable
    private final View.OnClickListener adListener;
    @Nullable
    private final View.OnClickListener closeListener;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark changes in observable slots 0 to 5 (closeButtonVisible,
     * title, buttonText, summary, subtitle, skipButtonVisible), 64 marks a new view model and 128
     * a full invalidation; -1 lasts only until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 4 of the bindings array; its visibility follows closeButtonVisible and its clicks go to
     * closeListener.
     */
    @NonNull
    private final FrameLayout frameLayout;
    @Nullable
    private final View.OnClickListener moreListener;
    @Nullable
    private final View.OnClickListener playListener;
    @Nullable
    private final View.OnClickListener skipListener;

    static {
        viewIdsMap.put(R.id.advertise_content_video, 8);
        viewIdsMap.put(R.id.advertise_cross_skip_button, 9);
        viewIdsMap.put(R.id.advertise_info_area, 10);
    }

    public AdvertVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    private AdvertVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots; the ViewStub in slot 8 is wrapped in a
        // ViewStubProxy so the binding can reach the view it inflates later.
        super(bindingComponent, root, 6, (FrameLayout) bindings[1], (AsyncImageView) bindings[2], new ViewStubProxy((ViewStub) bindings[8]), (ImageView) bindings[9], (Button) bindings[6], (View) bindings[10], (AsyncImageView) bindings[5], (Button) bindings[3], (TextView) bindings[7], (RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.coverImage.setTag(null);
        // Linking the stub to this binding lets the stub's inflated layout get its own binding,
        // which executeBindings runs at the end of each pass.
        this.stubView.setContainingBinding(this);
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Numbers 1 to 5 are the cases onItemClick switches on; the listeners are created once and
        // attached in the first executeBindings.
        this.closeListener = new ClickHandler(this, 4);
        this.skipListener = new ClickHandler(this, 2);
        this.moreListener = new ClickHandler(this, 5);
        this.adListener = new ClickHandler(this, 3);
        this.playListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; other ids return false so the caller knows the value was not
        // consumed.
        switch (variableId) {
            case 24:
                setViewModel((BaseAdvertViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseAdvertViewModel viewModel) {
        this.item = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask except 0x80, so a new view model reloads all fields and
            // views but leaves the click listeners as they are.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the order
        // here must match it; fieldId 0 is the whole-value change that set on ObservableField and
        // ObservableBoolean reports.
        switch (localFieldId) {
            case 0:
                return onChangeBooleanField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitleField((ObservableField) object, fieldId);
            case 2:
                return onChangeSubtitleField((ObservableField) object, fieldId);
            case 3:
                return onChangeDescField((ObservableField) object, fieldId);
            case 4:
                return onChangeButtonField((ObservableField) object, fieldId);
            case 5:
                return onChangeVisibleField((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each callback sets the one bit for its slot and returns true so the base class schedules a
     * rebind; other field ids are ignored.
     */
    private boolean onChangeBooleanField(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleField(ObservableField<CharSequence> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescField(ObservableField<CharSequence> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleField(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets changes that arrive mid-pass set new
            // bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean frameVisibleField = null;
        CharSequence title = null;
        int frameVisibility = 0;
        String coverUrl = null;
        BaseAdvertViewModel viewModel = this.item;
        CharSequence secondaryButtonText;
        String avatarUrl;
        DrawableTransformation avatarOptions;
        int secondaryButtonVisibility;
        // Example: if only summary changes, dirtyFlags is 8; 8 & 0xff passes, 8 & 0xc8 is 8 and
        // every other mask gives 0, so only titleView's text is recomputed and set.
        if ((0xffL & dirtyFlags) != 0) {
            if ((0xc1L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    frameVisibleField = viewModel.closeButtonVisible;
                }
                // updateRegistration moves the listener for slot 0 to the current model's field,
                // or removes it when there is no model.
                updateRegistration(0, frameVisibleField);
                boolean frameVisible;
                if (frameVisibleField != null) {
                    frameVisible = frameVisibleField.get();
                } else {
                    frameVisible = false;
                }
                if ((0xc1L & dirtyFlags) != 0) {
                    if (frameVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // VISIBLE or INVISIBLE
                frameVisibility = frameVisible ? 0 : 4;
            }
            if ((0xc2L & dirtyFlags) != 0) {
                ObservableField<String> coverUrlField;
                if (viewModel != null) {
                    // The model's title field feeds the cover image URL, not a text view.
                    coverUrlField = viewModel.title;
                } else {
                    coverUrlField = null;
                }
                updateRegistration(1, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                }
            }
            if ((0xc4L & dirtyFlags) != 0) {
                ObservableField<CharSequence> secondaryButtonTextField;
                if (viewModel != null) {
                    // buttonText becomes the secondary button's text, and summary below becomes
                    // titleView's text.
                    secondaryButtonTextField = viewModel.buttonText;
                } else {
                    secondaryButtonTextField = null;
                }
                updateRegistration(2, secondaryButtonTextField);
                if (secondaryButtonTextField != null) {
                    secondaryButtonText = secondaryButtonTextField.get();
                } else {
                    secondaryButtonText = null;
                }
            } else {
                secondaryButtonText = null;
            }
            if ((0xc8L & dirtyFlags) != 0) {
                ObservableField<CharSequence> titleField;
                if (viewModel != null) {
                    titleField = viewModel.summary;
                } else {
                    titleField = null;
                }
                updateRegistration(3, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((0xd0L & dirtyFlags) != 0) {
                ObservableField<String> avatarUrlField;
                if (viewModel != null) {
                    // subtitle supplies the URL loaded into avatarImage.
                    avatarUrlField = viewModel.subtitle;
                } else {
                    avatarUrlField = null;
                }
                updateRegistration(4, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrl = avatarUrlField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            // createAction is called only when the model itself changed or everything was
            // invalidated; a pass for a field change leaves avatarOptions null, but the
            // transformation setter below uses the same 0xc0 mask and so does not run then.
            avatarOptions = (0xc0L & dirtyFlags) != 0 && viewModel != null ? viewModel.createAction() : null;
            if ((0xe0L & dirtyFlags) != 0) {
                ObservableBoolean secondaryButtonVisibleField;
                if (viewModel != null) {
                    secondaryButtonVisibleField = viewModel.skipButtonVisible;
                } else {
                    secondaryButtonVisibleField = null;
                }
                updateRegistration(5, secondaryButtonVisibleField);
                boolean secondaryButtonVisible;
                if (secondaryButtonVisibleField != null) {
                    secondaryButtonVisible = secondaryButtonVisibleField.get();
                } else {
                    secondaryButtonVisible = false;
                }
                if ((0xe0L & dirtyFlags) != 0) {
                    if (secondaryButtonVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button keeps its space;
                // with no model the button counts as not visible.
                secondaryButtonVisibility = secondaryButtonVisible ? 0 : 4;
            } else {
                secondaryButtonVisibility = 0;
            }
        } else {
            avatarUrl = null;
            secondaryButtonText = null;
            avatarOptions = null;
            coverUrl = null;
            frameVisibility = 0;
            secondaryButtonVisibility = 0;
        }
        // Bit 128 comes only from invalidateAll, so listeners are attached once; they read the
        // model at click time, so later setViewModel calls need no reattachment.
        if ((0x80L & dirtyFlags) != 0) {
            this.container.setOnClickListener(this.skipListener);
            this.actionButton.setOnClickListener(this.moreListener);
            this.secondaryButton.setOnClickListener(this.adListener);
            this.frameLayout.setOnClickListener(this.closeListener);
            this.footer.setOnClickListener(this.playListener);
        }
        if ((0xc2L & dirtyFlags) != 0) {
            ImageBindingAdapter.bindLoad(this.coverImage, coverUrl);
        }
        if ((0xc0L & dirtyFlags) != 0) {
            // Runs before the avatar URL load in the same pass, so when both are due the load is
            // issued after the new transformation is set.
            ImageBindingAdapter.setTransformation(this.avatarImage, avatarOptions);
        }
        if ((0xd0L & dirtyFlags) != 0) {
            ImageBindingAdapter.bindLoad(this.avatarImage, avatarUrl);
        }
        if ((0xe0L & dirtyFlags) != 0) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((0xc4L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
        }
        if ((0xc8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((0xc1L & dirtyFlags) != 0) {
            this.frameLayout.setVisibility(frameVisibility);
        }
        // The stub's binding exists only after the ViewStub is inflated; until then there is
        // nothing to execute.
        if (this.stubView.getBinding() != null) {
            executeBindingsOn(this.stubView.getBinding());
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean z = true;
        BaseAdvertViewModel baseAdvertViewModel;
        // Clicks on the footer (1), the secondary button (3) and the frame overlay (4) call
        // onSkip; the container (2) and the action button (5) call onClick. Nothing happens when
        // no view model is set.
        switch (position) {
            case 1:
                baseAdvertViewModel = this.item;
                if (baseAdvertViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseAdvertViewModel.onSkip();
                    return;
                }
                return;
            case 2:
                baseAdvertViewModel = this.item;
                if (baseAdvertViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseAdvertViewModel.onClick();
                    return;
                }
                return;
            case 3:
                baseAdvertViewModel = this.item;
                if (baseAdvertViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseAdvertViewModel.onSkip();
                    return;
                }
                return;
            case 4:
                baseAdvertViewModel = this.item;
                if (baseAdvertViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseAdvertViewModel.onSkip();
                    return;
                }
                return;
            case 5:
                baseAdvertViewModel = this.item;
                if (baseAdvertViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseAdvertViewModel.onClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
