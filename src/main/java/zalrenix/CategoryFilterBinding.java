/*
 * Binds one category filter chip, a LinearLayout container holding a TextView, to a
 * CategoryFilterItemViewModel. The setter and the observable callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings then snapshots those bits and reads only the
 * view-model fields whose groups are dirty. It re-registers their observers and pushes text,
 * colour, background, selection state and margins onto the views. Bits 1, 2, 4 and 8 track the
 * checked, title, selected and textSize observables, 16 a new view model and 32 a full
 * invalidation. Container clicks reach onItemClick, which forwards them to the view model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class CategoryFilterBinding extends TextOnlyBaseBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 32 before the
     * first binding pass.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CategoryFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped from the layout: index 0 is the container and index 1 the text
        // view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CategoryFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable slots, 0 to 3, that onFieldChange and the
        // updateRegistration calls in executeBindings use.
        super(bindingComponent, root, 4, (TextView) bindings[1]);
        // Clears the binding tag that mapBindings used to find this view, now that the view is
        // mapped.
        this.textView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // ClickHandler receives this binding as its ClickCallback, so onItemClick below handles
        // the container's clicks once executeBindings attaches this listener.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32; every group mask in executeBindings (49, 50, 52, 56) contains 32,
            // so all views are refreshed on the next pass.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, between a change being recorded and
            // executeBindings clearing the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false so the caller knows the variable is
        // not handled here, and a value of the wrong type fails at the cast.
        if (24 == variableId) {
            setViewModel((CategoryFilterItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryFilterItemViewModel viewModel) {
        // The model is stored before the bit is set, so a rebind that runs right after already
        // sees it. Bit 16 is in every group mask, so all four observables are re-read and
        // re-registered against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under in executeBindings: 0 is
        // viewModel.checked, 1 title, 2 selected and 3 textSize.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeCount((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        // A fieldId other than 0 is ignored; 0 is the whole-value change that these single-value
        // observables report. Returning true tells the base class a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSelected(ObservableBoolean selected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCount(ObservableInt count, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int textColorJavaLangObjectNull = 0;
        long longValue;
        boolean selectedBoolean;
        boolean checkedGet;
        ObservableBoolean checked;
        int paddingRightPaddingLeftMarginLeft;
        int countGet;
        ObservableInt count;
        Drawable bgBtnCategoryFilterJavaLangObjectNull;
        ObservableField<String> title;
        ObservableBoolean selected;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving while this pass
            // runs sets a fresh bit and causes another pass instead of being lost.
            longValue = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int verticalMargin = 0;
        Drawable drawable = null;
        boolean selectedGet = false;
        String titleText = null;
        int leftMargin = 0;
        CategoryFilterItemViewModel viewModel = this.viewModel;
        // Mask 63 covers every tracked bit, and each group below runs on its own bit or on 16 or
        // 32. For example, when only the title changes the flags are 2. Only the 50 group reads
        // the title, and later only setText and the content description are applied.
        if ((63 & longValue) != 0) {
            if ((49 & longValue) != 0) {
                if (viewModel != null) {
                    checked = viewModel.checked;
                } else {
                    checked = null;
                }
                // updateRegistration moves slot 0's listener to the current checked observable,
                // dropping the one from a previous view model; a null observable leaves the slot
                // unregistered and reads as false.
                updateRegistration(0, checked);
                if (checked != null) {
                    checkedGet = checked.get();
                } else {
                    checkedGet = false;
                }
                if ((49 & longValue) != 0) {
                    if (checkedGet) {
                        longValue |= 2048;
                    } else {
                        longValue |= 1024;
                    }
                }
                // Unchecked items get a 12 dp left margin converted to pixels, checked ones 0; the
                // value is applied only when the 49 group is dirty.
                if (!checkedGet) {
                    paddingRightPaddingLeftMarginLeft = DisplayUtils.dpToPx(12.0f);
                } else {
                    paddingRightPaddingLeftMarginLeft = DisplayUtils.dpToPx(0.0f);
                }
            } else {
                paddingRightPaddingLeftMarginLeft = 0;
            }
            if ((50 & longValue) != 0) {
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                updateRegistration(1, title);
                if (title != null) {
                    titleText = title.get();
                }
            }
            if ((52 & longValue) != 0) {
                if (viewModel != null) {
                    selected = viewModel.selected;
                } else {
                    selected = null;
                }
                updateRegistration(2, selected);
                if (selected != null) {
                    selectedBoolean = selected.get();
                } else {
                    selectedBoolean = false;
                }
                if ((52 & longValue) != 0) {
                    if (selectedBoolean) {
                        longValue = longValue | 128 | 512;
                    } else {
                        longValue = longValue | 64 | 256;
                    }
                }
                // A selected item gets the btn_category_filter drawable as its background and the
                // skinT1 theme colour for its text; an unselected one gets no background and
                // skinT8.
                if (selectedBoolean) {
                    bgBtnCategoryFilterJavaLangObjectNull = ResourceUtils.getDrawable(R.drawable.btn_category_filter);
                } else {
                    bgBtnCategoryFilterJavaLangObjectNull = null;
                }
                if (selectedBoolean) {
                    textColorJavaLangObjectNull = ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT1);
                } else {
                    textColorJavaLangObjectNull = ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT8);
                }
            } else {
                selectedBoolean = false;
                textColorJavaLangObjectNull = 0;
                bgBtnCategoryFilterJavaLangObjectNull = null;
            }
            if ((56 & longValue) != 0) {
                if (viewModel != null) {
                    // Slot 3 observes viewModel.textSize; its value becomes the container's top
                    // and bottom margin, and a null observable gives 0.
                    count = viewModel.textSize;
                } else {
                    count = null;
                }
                updateRegistration(3, count);
                if (count != null) {
                    countGet = count.get();
                } else {
                    countGet = 0;
                }
                verticalMargin = countGet;
                leftMargin = paddingRightPaddingLeftMarginLeft;
                selectedGet = selectedBoolean;
                drawable = bgBtnCategoryFilterJavaLangObjectNull;
            } else {
                verticalMargin = 0;
                leftMargin = paddingRightPaddingLeftMarginLeft;
                selectedGet = selectedBoolean;
                drawable = bgBtnCategoryFilterJavaLangObjectNull;
            }
        }
        if ((50 & longValue) != 0) {
            TextViewBindingAdapter.setText(this.textView, titleText);
            // The content description is set only when the build SDK level is at least 4, and it
            // mirrors the title shown in the text view.
            if (getBuildSdkInt() >= 4) {
                this.container.setContentDescription(titleText);
            }
        }
        if ((52 & longValue) != 0) {
            this.textView.setTextColor(textColorJavaLangObjectNull);
            ViewBindingAdapter.setBackground(this.container, drawable);
            ViewBindings.bindSelectedForAccessibility((View) this.container, selectedGet);
        }
        if ((56 & longValue) != 0) {
            ViewBindings.bindMarginTop(this.container, verticalMargin);
            ViewBindings.bindMarginBottom(this.container, verticalMargin);
        }
        if ((32 & longValue) != 0) {
            // The listener is attached only on a full invalidation, since the callback object is
            // fixed at construction.
            this.container.setOnClickListener(this.callback);
        }
        if ((longValue & 49) != 0) {
            ViewBindings.bindMarginLeft(this.container, leftMargin);
        }
    }

    @Override // ClickHandler.ClickCallback
    public final void onItemClick(int position, View v) {
        CategoryFilterItemViewModel vModel = this.viewModel;
        boolean vModelJavaLangObjectNull = vModel != null;
        if (vModelJavaLangObjectNull) {
            vModel.onClick(v);
        }
    }
}
