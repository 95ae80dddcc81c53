package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Binds a AnthologyItemViewModel to a card row. Bits 0x1 to 0x100 arrive from outside, as listed
 * in the flag mapping. Bits 0x200 to 0x10000 are set only on the local copy in executeBindings, to
 * record whether a string was empty.
 */
public class BaseItemBindingImpl extends BaseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 keeps every bit dirty until invalidateAll() in the constructor narrows it to 0x100.
     */
    private long dirtyFlags = -1;

    public BaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private BaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are seven observed fields and six views. By slot: 0 is the root, 1 the cover, 2
        // descriptionView, 3 subtitleView, 4 titleView and 5 the badge.
        super(bindingComponent, root, 7
                , (TextView) bindings[4]
                , (AsyncImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 on its own selects every block below, because each mask includes it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id changes nothing and returns false.
        if (24 == variableId) {
            setItemViewModel((AnthologyItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable AnthologyItemViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 6 match the updateRegistration slots in executeBindings. Id 0 is picRes, which
        // is registered only when the cover is empty.
        switch (localFieldId) {
            case 0:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 1:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onCoverChanged((ObservableField<DrawableTransformation>) object, fieldId);
            case 4:
                return onBadgeChanged((ObservableInt) object, fieldId);
            case 5:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onIndexChanged(ObservableInt IndexChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> DescriptionChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> SubtitleChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCoverChanged(ObservableField<DrawableTransformation> CoverChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBadgeChanged(ObservableInt BadgeChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> TitleChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<String> ImageUrlChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // marks a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // itemViewModel.visibility.get()
        int itemViewModelVisibilityGet = 0;
        // javaLangStringTitleViewEmpty ? View.GONE : View.VISIBLE
        int javaLangStringTitleViewEmptyViewGONEViewVISIBLE = 0;
        // itemViewModel.name
        ObservableField<String> itemViewModelName = null;
        // javaLangStringSubtitleViewEmpty ? View.GONE : View.VISIBLE
        int javaLangStringSubtitleViewEmptyViewGONEViewVISIBLE = 0;
        // javaLangStringDescriptionViewEmpty ? View.GONE : View.VISIBLE
        int javaLangStringDescriptionViewEmptyViewGONEViewVISIBLE = 0;
        // itemViewModel.desc.get()
        String itemViewModelDescGet = null;
        // itemViewModel.statusText.get()
        String itemViewModelStatusTextGet = null;
        AnthologyItemViewModel itemViewModel = this.itemViewModel;
        // itemViewModel.background.get()
        DrawableTransformation itemViewModelBackgroundGet = null;
        // itemViewModel.cover.get()
        String itemViewModelCoverGet = null;
        // itemViewModel.name.get()
        String itemViewModelNameGet = null;
        boolean javaLangStringTitleViewEmpty = false;
        boolean javaLangStringSubtitleViewEmpty = false;
        boolean javaLangStringDescriptionViewEmpty = false;
        boolean javaLangStringCoverImageEmpty = false;
        // itemViewModel.picRes
        ObservableInt itemViewModelPicRes = null;
        // itemViewModel.picRes.get()
        int itemViewModelPicResGet = 0;
        // javaLangStringCoverImageEmpty ? ResourceUtils.getResourceName(itemViewModelPicResGet) : itemViewModel.cover.get()
        String javaLangStringCoverImageEmptyCoverImageEmptyItemViewModelCoverCommonUiBindingPicResourceUtilsGetResourceNameItemViewModelPicRes = null;


        // 0x1ff covers bits 0 to 8, which are all the bits that can arrive from outside this
        // method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is one field bit plus 0x180 (view model replaced, or full rebind). For
            // example, 0x182 = name 0x2 | 0x80 | 0x100.
            if ((dirtyFlags & 0x182L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.name
                    itemViewModelName = itemViewModel.name;
                }
                // Registering a null field drops any previous observation in that slot.
                updateRegistration(1, itemViewModelName);


                if (itemViewModelName != null) {
                    // read itemViewModel.name.get()
                    itemViewModelNameGet = itemViewModelName.get();
                }


                // descriptionView shows name. TextUtils.isEmpty treats null and "" alike, so a
                // missing view model or field also hides the view.
                javaLangStringDescriptionViewEmpty = TextUtils.isEmpty(itemViewModelNameGet);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (javaLangStringDescriptionViewEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read javaLangStringDescriptionViewEmpty ? View.GONE : View.VISIBLE
                javaLangStringDescriptionViewEmptyViewGONEViewVISIBLE = (javaLangStringDescriptionViewEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> itemViewModelStatusText = null;

                if (itemViewModel != null) {
                    // read itemViewModel.statusText
                    itemViewModelStatusText = itemViewModel.statusText;
                }
                updateRegistration(2, itemViewModelStatusText);


                if (itemViewModelStatusText != null) {
                    // read itemViewModel.statusText.get()
                    itemViewModelStatusTextGet = itemViewModelStatusText.get();
                }


                // subtitleView shows statusText and is GONE when it is null or empty.
                javaLangStringSubtitleViewEmpty = TextUtils.isEmpty(itemViewModelStatusTextGet);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (javaLangStringSubtitleViewEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read javaLangStringSubtitleViewEmpty ? View.GONE : View.VISIBLE
                javaLangStringSubtitleViewEmptyViewGONEViewVISIBLE = (javaLangStringSubtitleViewEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<DrawableTransformation> itemViewModelBackground = null;

                if (itemViewModel != null) {
                    // read itemViewModel.background
                    itemViewModelBackground = itemViewModel.background;
                }
                updateRegistration(3, itemViewModelBackground);


                if (itemViewModelBackground != null) {
                    // read itemViewModel.background.get()
                    itemViewModelBackgroundGet = itemViewModelBackground.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableInt itemViewModelVisibility = null;

                if (itemViewModel != null) {
                    // read itemViewModel.visibility
                    itemViewModelVisibility = itemViewModel.visibility;
                }
                updateRegistration(4, itemViewModelVisibility);


                if (itemViewModelVisibility != null) {
                    // read itemViewModel.visibility.get()
                    itemViewModelVisibilityGet = itemViewModelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> itemViewModelDesc = null;

                if (itemViewModel != null) {
                    // read itemViewModel.desc
                    itemViewModelDesc = itemViewModel.desc;
                }
                updateRegistration(5, itemViewModelDesc);


                if (itemViewModelDesc != null) {
                    // read itemViewModel.desc.get()
                    itemViewModelDescGet = itemViewModelDesc.get();
                }


                // titleView shows desc, not name, and is GONE when desc is null or empty.
                javaLangStringTitleViewEmpty = TextUtils.isEmpty(itemViewModelDescGet);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (javaLangStringTitleViewEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read javaLangStringTitleViewEmpty ? View.GONE : View.VISIBLE
                javaLangStringTitleViewEmptyViewGONEViewVISIBLE = (javaLangStringTitleViewEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x1c1L) != 0) {
                ObservableField<String> itemViewModelCover = null;

                if (itemViewModel != null) {
                    // read itemViewModel.cover
                    itemViewModelCover = itemViewModel.cover;
                }
                updateRegistration(6, itemViewModelCover);


                if (itemViewModelCover != null) {
                    // read itemViewModel.cover.get()
                    itemViewModelCoverGet = itemViewModelCover.get();
                }


                // This picks the image source. An empty cover sets 0x400 so the picRes name is
                // used. For example, cover "" gives 0x400 and the picRes name, while cover "a.jpg"
                // gives 0x200 and "a.jpg".
                javaLangStringCoverImageEmpty = TextUtils.isEmpty(itemViewModelCoverGet);
                if ((dirtyFlags & 0x1c1L) != 0) {
                    if (javaLangStringCoverImageEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // picRes is read and observed only in a pass where the cover is empty. A picRes change
        // (0x1) re-runs the cover check, so picRes is read again only while the cover is still
        // empty.
        if ((dirtyFlags & 0x400L) != 0) {

            if (itemViewModel != null) {
                // read itemViewModel.picRes
                itemViewModelPicRes = itemViewModel.picRes;
            }
            // Slot 0 is the one onIndexChanged handles, and it marks 0x1.
            updateRegistration(0, itemViewModelPicRes);


            if (itemViewModelPicRes != null) {
                // read itemViewModel.picRes.get()
                itemViewModelPicResGet = itemViewModelPicRes.get();
            }


            // read ResourceUtils.getResourceName(itemViewModelPicResGet)
            javaLangStringCoverImageEmptyCoverImageEmptyItemViewModelCoverCommonUiBindingPicResourceUtilsGetResourceNameItemViewModelPicRes = ResourceUtils.getResourceName(itemViewModelPicResGet);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            // the cover url wins; the resource name is only used when it is empty
            javaLangStringCoverImageEmptyCoverImageEmptyItemViewModelCoverCommonUiBindingPicResourceUtilsGetResourceNameItemViewModelPicRes = (javaLangStringCoverImageEmpty) ? (javaLangStringCoverImageEmptyCoverImageEmptyItemViewModelCoverCommonUiBindingPicResourceUtilsGetResourceNameItemViewModelPicRes) : (itemViewModelCoverGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.titleView.setVisibility(javaLangStringTitleViewEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleView, itemViewModelDescGet);
        }
        // Both decorator setters receive the same background value, which is null when there is no
        // view model.
        if ((dirtyFlags & 0x188L) != 0) {

            AsyncImageViewBindings.bindDecorator(this.coverImage, itemViewModelBackgroundGet);
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, itemViewModelBackgroundGet);
        }
        // itemWidth is static and not observed, so the square cover size and the row height are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            AsyncImageViewBindings.bindClipSize(this.coverImage, AlbumItemViewModel.itemWidth, AlbumItemViewModel.itemWidth);
            ViewBindings.bindWidthAndHeight(this.coverImage, AlbumItemViewModel.itemWidth, AlbumItemViewModel.itemWidth);
            ViewBindings.bindHeight(this.rootLayout, AlbumItemViewModel.itemWidth);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            // bg_anthology_default is passed to the load as its default image, alongside the
            // chosen source.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, javaLangStringCoverImageEmptyCoverImageEmptyItemViewModelCoverCommonUiBindingPicResourceUtilsGetResourceNameItemViewModelPicRes, R.drawable.bg_anthology_default);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The view model itself is the click listener, so replacing it with null clears the
            // listener.
            this.rootLayout.setOnClickListener(itemViewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The observed int is passed straight to setVisibility, so it must hold VISIBLE,
            // INVISIBLE or GONE.
            this.badgeImage.setVisibility(itemViewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, itemViewModelStatusTextGet);
            this.subtitleView.setVisibility(javaLangStringSubtitleViewEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, itemViewModelNameGet);
            this.descriptionView.setVisibility(javaLangStringDescriptionViewEmptyViewGONEViewVISIBLE);
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemViewModel.picRes
        flag 1 (0x2L): itemViewModel.name
        flag 2 (0x4L): itemViewModel.statusText
        flag 3 (0x8L): itemViewModel.background
        flag 4 (0x10L): itemViewModel.visibility
        flag 5 (0x20L): itemViewModel.desc
        flag 6 (0x40L): itemViewModel.cover
        flag 7 (0x80L): itemViewModel
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): itemViewModel.cover not empty
        flag 10 (0x400L): itemViewModel.cover empty
        flag 11 (0x800L): itemViewModel.desc not empty
        flag 12 (0x1000L): itemViewModel.desc empty
        flag 13 (0x2000L): itemViewModel.statusText not empty
        flag 14 (0x4000L): itemViewModel.statusText empty
        flag 15 (0x8000L): itemViewModel.name not empty
        flag 16 (0x10000L): itemViewModel.name empty
    flag mapping end*/
}
