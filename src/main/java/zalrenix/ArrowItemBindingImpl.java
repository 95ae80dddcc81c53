/*
 * Binds an AlbumItemViewModel and a position to a row made of a ConstraintLayout, two plain views,
 * an arrow icon and two text views. Setters and observable callbacks only OR bits into the shared
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose mask overlaps them. Each observable of the item
 * gets its own registration slot, 0 through 8, so onFieldChange can map a change back to exactly
 * one flag bit.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class ArrowItemBindingImpl extends ArrowItemBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id, so every bound view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * These two views have no public field in the base class; they are held here so
     * executeBindings can set their visibility.
     */
    @NonNull
    private final View viewTop;
    @NonNull
    private final View viewBottom;
    /**
     * Declared with every bit set, but the constructor's invalidateAll replaces it with 0x800
     * before any binding runs. Every read and write of it goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ArrowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the view tree. The private constructor reads it
        // as slot 0 root layout, 1 viewTop, 2 subtitle, 3 title, 4 arrow icon and 5 viewBottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArrowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count: one registration slot per observable handled in
        // onFieldChange, numbered 0 to 8.
        super(bindingComponent, root, 9
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Removes the lookup tags now that the view references are held in fields.
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTop = (View) bindings[1];
        this.viewTop.setTag(null);
        this.viewBottom = (View) bindings[5];
        this.viewBottom.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll then marks everything
        // dirty so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here because 0x800 alone matches every mask
            // tested in executeBindings, including the arrow-drawable branch that nothing else
            // reaches.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or field change until the next executeBindings resets the flags
            // to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setPosition(((Integer) variable));
        } else if (24 == variableId) {
            setItem((AlbumItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        // requestRebind schedules executeBindings instead of running it, so several setters in a
        // row collapse into one pass with their bits ORed together.
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable AlbumItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemPaddingRight((ObservableInt) object, fieldId);
            case 1:
                return onChangeItemPaddingLeft((ObservableInt) object, fieldId);
            case 2:
                return onChangeItemTitle((ObservableField<CharSequence>) object, fieldId);
            case 3:
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeItemClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 5:
                return onChangeItemGravity((ObservableInt) object, fieldId);
            case 6:
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeItemSecondaryVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeItemDividerVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemPaddingRight(ObservableInt ItemPaddingRight, int fieldId) {
        // Only fieldId 0 counts as a change, and any other fieldId returns false without touching
        // the flags. Every handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemPaddingLeft(ObservableInt ItemPaddingLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<CharSequence> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemClickListener(ObservableField<View.OnClickListener> ItemClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemGravity(ObservableInt ItemGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSecondaryVisible(ObservableBoolean ItemSecondaryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDividerVisible(ObservableBoolean ItemDividerVisible, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written then sets fresh bits for a later pass instead of being wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemPaddingRightGet = 0;
        int viewModelItemGravityGet = 0;
        int viewModelItemPaddingLeftGet = 0;
        int viewModelItemSecondaryVisibleViewBooleanToVisibility = 0;
        String viewModelItemSubtitleGet = null;
        int viewModelItemVisibleViewBooleanToVisibility = 0;
        int viewModelItemDividerVisibleViewBooleanToVisibility = 0;
        View.OnClickListener viewModelItemClickListenerGet = null;
        CharSequence viewModelItemTitleGet = null;
        ObservableInt viewModelItemPaddingRight = null;
        ObservableInt viewModelItemGravity = null;
        int positionInt32768 = position;
        ObservableInt viewModelItemPaddingLeft = null;
        ObservableBoolean viewModelItemSecondaryVisible = null;
        ObservableField<String> viewModelItemSubtitle = null;
        boolean viewModelItemVisibleGet = false;
        ObservableBoolean viewModelItemDividerVisible = null;
        boolean viewModelItemDividerVisibleGet = false;
        ObservableField<View.OnClickListener> viewModelItemClickListener = null;
        boolean viewModelItemSecondaryVisibleGet = false;
        // Both variables are read once into locals, so a single pass works on one snapshot even if
        // a setter runs meanwhile. That setter's own bit schedules another pass.
        AlbumItemViewModel viewModel = item;
        ObservableBoolean viewModelItemVisible = null;
        ObservableField<CharSequence> viewModelItemTitle = null;

        // 0xdff is every bit except 0x200. Example: a title change sets 0x4, which matches 0xdff
        // and 0xc04 but misses every other mask, so only item.title is read and only titleText is
        // rewritten.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Each block tests invalidateAll (0x800) | item (0x400) | its own field bit. A null
            // viewModel leaves the observable null, so its slot is registered to nothing and the
            // value keeps its default, here 0 padding.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read item.paddingRight
                    viewModelItemPaddingRight = viewModel.paddingRight;
                }
                // Re-points slot 0 at the current observable so its later changes reach
                // onFieldChange with localFieldId 0. Skipping this after an item swap would leave
                // the slot watching the old item's field.
                updateRegistration(0, viewModelItemPaddingRight);


                if (viewModelItemPaddingRight != null) {
                    // read item.paddingRight.get()
                    viewModelItemPaddingRightGet = viewModelItemPaddingRight.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read item.paddingLeft
                    viewModelItemPaddingLeft = viewModel.paddingLeft;
                }
                updateRegistration(1, viewModelItemPaddingLeft);


                if (viewModelItemPaddingLeft != null) {
                    // read item.paddingLeft.get()
                    viewModelItemPaddingLeftGet = viewModelItemPaddingLeft.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read item.title
                    viewModelItemTitle = viewModel.title;
                }
                updateRegistration(2, viewModelItemTitle);


                if (viewModelItemTitle != null) {
                    // read item.title.get()
                    viewModelItemTitleGet = viewModelItemTitle.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read item.visible
                    viewModelItemVisible = viewModel.visible;
                }
                updateRegistration(3, viewModelItemVisible);


                // With no item or no observable, the boolean stays false before it is converted to
                // a visibility value for the arrow icon.
                if (viewModelItemVisible != null) {
                    // read item.visible.get()
                    viewModelItemVisibleGet = viewModelItemVisible.get();
                }
                // read BindingUtils.booleanToVisibility(item.visible.get())
                viewModelItemVisibleViewBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelItemVisibleGet);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read item.clickListener
                    viewModelItemClickListenerGet = viewModel.clickListener;
                }
                updateRegistration(4, viewModelItemClickListener);


                if (viewModelItemClickListener != null) {
                    // read item.clickListener.get()
                    viewModelItemClickListenerGet = viewModelItemClickListener.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read item.gravity
                    viewModelItemGravity = viewModel.gravity;
                }
                updateRegistration(5, viewModelItemGravity);


                if (viewModelItemGravity != null) {
                    // read item.gravity.get()
                    viewModelItemGravityGet = viewModelItemGravity.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read item.subtitle
                    viewModelItemSubtitle = viewModel.subtitle;
                }
                updateRegistration(6, viewModelItemSubtitle);


                if (viewModelItemSubtitle != null) {
                    // read item.subtitle.get()
                    viewModelItemSubtitleGet = viewModelItemSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read item.secondaryVisible
                    viewModelItemSecondaryVisible = viewModel.isSecondaryVisible;
                }
                updateRegistration(7, viewModelItemSecondaryVisible);


                if (viewModelItemSecondaryVisible != null) {
                    // read item.secondaryVisible.get()
                    viewModelItemSecondaryVisibleGet = viewModelItemSecondaryVisible.get();
                }
                // read BindingUtils.booleanToVisibility(item.secondaryVisible.get())
                viewModelItemSecondaryVisibleViewBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelItemSecondaryVisibleGet);
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read item.dividerVisible
                    viewModelItemDividerVisible = viewModel.dividerVisible;
                }
                updateRegistration(8, viewModelItemDividerVisible);


                if (viewModelItemDividerVisible != null) {
                    // read item.dividerVisible.get()
                    viewModelItemDividerVisibleGet = viewModelItemDividerVisible.get();
                }
                // read BindingUtils.booleanToVisibility(item.dividerVisible.get())
                viewModelItemDividerVisibleViewBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelItemDividerVisibleGet);
            }
        }
        // The arrow drawable depends on no variable, so it is set only on a full invalidate, which
        // the constructor triggers once. ThemeUtils.getTintedDrawable builds it from a drawable
        // and an attribute resource, using the root view's context.
        if ((dirtyFlags & 0x800L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.ic_arrow_20right, R.attr.skinT2));
        }
        // Views are written only after all reads, and each write sits behind the same mask as its
        // read. Every value used here was therefore computed in this same pass.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.arrowIcon.setVisibility(viewModelItemVisibleViewBooleanToVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelItemTitleGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelItemSubtitleGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            ViewBindingAdapter.setPaddingLeft(this.rootLayout, viewModelItemPaddingLeftGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            ViewBindingAdapter.setPaddingRight(this.rootLayout, viewModelItemPaddingRightGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.rootLayout.setVisibility(positionInt32768);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.rootLayout.setOnClickListener(viewModelItemClickListenerGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            ViewBindings.bindHeight(this.rootLayout, viewModelItemGravityGet);
        }
        // The top view follows item.dividerVisible and the bottom view follows
        // item.secondaryVisible, each through its own converted visibility value.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.viewTop.setVisibility(viewModelItemDividerVisibleViewBooleanToVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.viewBottom.setVisibility(viewModelItemSecondaryVisibleViewBooleanToVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.paddingRight
        flag 1 (0x2L): item.paddingLeft
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.visible
        flag 4 (0x10L): item.clickListener
        flag 5 (0x20L): item.gravity
        flag 6 (0x40L): item.subtitle
        flag 7 (0x80L): item.secondaryVisible
        flag 8 (0x100L): item.dividerVisible
        flag 9 (0x200L): position
        flag 10 (0x400L): item
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
