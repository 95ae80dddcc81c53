/*
 * Binds a PictureStyleViewModel to a card made of a ConstraintLayout container, an AsyncImageView
 * and an icon. Five observable model fields sit in local slots 0 to 4, and each change sets its
 * own dirty bit. executeBindings takes and clears the bits under the lock and updates only the
 * matching properties: two container margins, the image decorators, its content description and
 * the string it loads. The icon's visibility comes from isClickable. A click on the container
 * reaches onItemClick and then onClick3 on the model.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class ImageCardBinding extends ImageBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final ImageView icon;
    /**
     * Built with this binding as its callback and source id 1. It is set on the container only on
     * passes carrying bit 64.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // Dirty bits: 1..16 = observed fields, 32 = view model, 64 = initial binding
    private long dirtyFlags = -1L;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    /**
     * Index 0 is the container, 1 the image and 2 the icon. Five local slots are reserved for the
     * observed fields, and the layout tags are cleared before the first full bind is scheduled.
     */
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (AsyncImageView) bindings[1]);
        this.imageView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Replaces pending bits with 64 alone. Every mask in executeBindings includes 64, so the next
     * pass recomputes all views and reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 24 is handled. Other ids return false, and a value of another type for id
     * 24 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (24 == variableId) {
            setViewModel((PictureStyleViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 32 is in every value mask, so all five fields and isClickable are re-read from the new
     * model. With null, each slot is unregistered and the views get 0 margins, a null decorator,
     * description and image string, and an invisible icon.
     */
    @Override
    public void setViewModel(@Nullable PictureStyleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }

        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Slots match the updateRegistration calls in executeBindings. The casts are unchecked, so
     * each slot must only ever be registered with the observable type shown here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField<DrawableTransformation>) object, fieldId);
            case 3:
                return onDescriptionChanged((ObservableField<CharSequence>) object, fieldId);
            case 4:
                return onTextChanged((ObservableField<String>) object, fieldId);
            default:
                break;
        }

        return false;
    }

    /**
     * Slot 0 is the field from getMarginEnd. Bit 1 refreshes the container's bottom margin.
     */
    private boolean onCountChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is the field from getMarginStart. Bit 2 refreshes the container's top margin.
     */
    private boolean onIndexChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 is the transformation from getPicCorner. Bit 4 rebinds both image decorators with it.
     */
    private boolean onTitleChanged(ObservableField<DrawableTransformation> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 is the text from getDesc. Bit 8 refreshes the image's content description.
     */
    private boolean onDescriptionChanged(ObservableField<CharSequence> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 is the string from getTitle. Bit 16 reloads the image from that string.
     */
    private boolean onTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        int countCount = 0;
        int vmIndexCount = 0;
        int visibility = 0;
        CharSequence descriptionDescription = null;
        boolean vmVisibility = false;
        ObservableField<DrawableTransformation> titlePicCorner = null;
        ObservableInt countPageCount = null;
        ObservableField<String> textTitle = null;
        String vmGetImageUrlTitle = null;
        DrawableTransformation vmGetPicCornerTitle = null;
        ObservableInt indexVmIndex = null;
        ObservableField<CharSequence> descriptionPlayTip = null;
        long dirtyFlags;
        // Taking and zeroing the bits under the lock lets a change that arrives during the pass
        // set new bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PictureStyleViewModel vm = this.viewModel;
        if ((127L & dirtyFlags) != 0L) {
            // Mask 97 is bits 64, 32 and 1. Each field block follows this shape with its own bit,
            // re-registering its slot on the current model so a model swap moves observation to
            // the new fields.
            if ((97L & dirtyFlags) != 0L) {
                if (vm != null) {
                    countPageCount = vm.getMarginEnd();
                }

                updateRegistration(0, countPageCount);
                if (countPageCount != null) {
                    countCount = countPageCount.get();
                }
            }

            if ((98L & dirtyFlags) != 0L) {
                if (vm != null) {
                    indexVmIndex = vm.getMarginStart();
                }

                updateRegistration(1, indexVmIndex);
                if (indexVmIndex != null) {
                    vmIndexCount = indexVmIndex.get();
                }
            }

            if ((100L & dirtyFlags) != 0L) {
                if (vm != null) {
                    titlePicCorner = vm.getPicCorner();
                }

                updateRegistration(2, titlePicCorner);
                if (titlePicCorner != null) {
                    vmGetPicCornerTitle = titlePicCorner.get();
                }
            }

            if ((104L & dirtyFlags) != 0L) {
                if (vm != null) {
                    descriptionPlayTip = vm.getDesc();
                }

                updateRegistration(3, descriptionPlayTip);
                if (descriptionPlayTip != null) {
                    descriptionDescription = descriptionPlayTip.get();
                }
            }

            if ((112L & dirtyFlags) != 0L) {
                if (vm != null) {
                    textTitle = vm.getTitle();
                }

                updateRegistration(4, textTitle);
                if (textTitle != null) {
                    vmGetImageUrlTitle = textTitle.get();
                }
            }

            if ((96L & dirtyFlags) != 0L) {
                if (vm != null) {
                    // isClickable is not observed, so the icon only updates when the model is
                    // replaced or on the initial pass.
                    vmVisibility = vm.isClickable();
                }

                // A clickable model shows the icon (VISIBLE, 0). Otherwise it is INVISIBLE (4),
                // and the layout keeps its space.
                if (vmVisibility) {
                    visibility = 0;
                } else {
                    visibility = 4;
                }

                if ((96L & dirtyFlags) != 0L) {
                    if (vmVisibility) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }
        }

        // View.setContentDescription exists from API level 4, so the call is guarded by the
        // running platform's SDK level.
        if ((104L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription(descriptionDescription);
        }

        if ((100L & dirtyFlags) != 0L) {
            AsyncImageViewBindings.bindDecorator(this.imageView, vmGetPicCornerTitle);
            AsyncImageViewBindings.bindDefaultDecorator(this.imageView, vmGetPicCornerTitle);
        }

        if ((112L & dirtyFlags) != 0L) {
            AsyncImageViewBindings.bindLoadWithDefault(this.imageView, vmGetImageUrlTitle, R.color.radio_B2);
        }

        // Here the getMarginStart value becomes the top margin; just below, the getMarginEnd value
        // becomes the bottom margin.
        if ((98L & dirtyFlags) != 0L) {
            ViewBindings.bindMarginTop(this.container, vmIndexCount);
        }

        if ((97L & dirtyFlags) != 0L) {
            ViewBindings.bindMarginBottom(this.container, countCount);
        }

        if ((64L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }

        if ((96L & dirtyFlags) != 0L) {
            this.icon.setVisibility(visibility);
        }

    }

    /**
     * sourceId and the clicked view are not used. With no model set, a click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        PictureStyleViewModel vm = this.viewModel;
        vmJavaLangObjectNull = vm != null ? true : false;
        if (vmJavaLangObjectNull) {
            vm.onClick3();
        }

    }
}
