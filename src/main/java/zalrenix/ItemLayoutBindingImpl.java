/*
 * Binds one list item's views to a ScriptDetailItemViewModel. setViewModel and the ten onChange
 * handlers only OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads just the matching observables, and
 * re-registers them in slots 0–9. It then writes text, visibility, drawables, top padding and
 * click listeners to the views. Bit 0x400 means a new view model and 0x800 a full invalidation,
 * and either one forces every block to rerun.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class ItemLayoutBindingImpl extends ItemLayoutBindingBase  {

  /**
   * No included layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
  static {
    // Maps the real_root_layout id to bindings slot 7, so that view is located by id rather than
    // by a binding tag.
    viewIdMap.put(com.tencent.radio.R.id.real_root_layout, 7);
  }
  /**
   * Created on the first bind with a non-null model and reused afterwards; it holds whichever
   * model was bound last.
   */
  private ItemClickListener clickListener;

  /**
   * Bits 0x1–0x200 mark the ten observable slots, 0x400 a new view model and 0x800 a full refresh.
   * The -1 start value is replaced by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1;
  public ItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Asks mapBindings for 8 view slots, filled from binding tags plus the one id in viewIdMap.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }
  private ItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 10 is the number of observable slots, matching the registrations 0–9 in executeBindings
      // and the cases of onFieldChange.
      super(bindingComponent, root, 10
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[3]
          , (android.widget.RelativeLayout) bindings[7]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[5]
          , (android.widget.RelativeLayout) bindings[0]
          , (android.widget.TextView) bindings[2]
          );
    // Clears the binding tags that mapBindings used to find these views; bindings[7] was found by
    // id, so it has no such tag.
    this.categoryView.setTag(null);
    this.errorView.setTag(null);
    this.textView.setTag(null);
    this.clickableView.setTag(null);
    this.recordNumView.setTag(null);
    this.topMarginView.setTag(null);
    this.titleView.setTag(null);
        // invalidateAll runs after the views are stored, because the bind it schedules writes to
        // all of them.
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR. 0x800 alone matches every mask in executeBindings, including the
        // one-time drawable setup, so pending bits need not be kept.
        dirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setViewModel or observable change.
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the only variable id this layout accepts; other ids return false so the caller knows
    // the value was not applied. A value of another type fails the cast with ClassCastException.
    if (24 == variableId) {
      setViewModel((ScriptDetailItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(@Nullable ScriptDetailItemViewModel viewModel) {
        // The field is stored before the bit is set, so the following bind reads the new model. A
        // null model makes executeBindings clear the texts, hide the optional views and remove the
        // click listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 category, 1
    // gradeIcon, 2 title, 3 errorMessage, 4 hasError, 5 topMargin, 6 text, 7 recordNum, 8
    // hasRecordNum, 9 showRecordButton. The handler for slot n sets bit 1<<n.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelIcon((ObservableField<Drawable>) object, fieldId);
      case 2 :
        return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelSummary((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelPadding((ObservableFloat) object, fieldId);
      case 6 :
        return onChangeViewModelCaption((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeViewModelHint((ObservableField<String>) object, fieldId);
      case 8 :
        return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewModelActive((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Only fieldId 0 marks the slot dirty; ObservableField and the Observable primitives send that
    // id when their value is set. Returning true makes the library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSummary(ObservableField<String> ViewModelSummary, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x10 reruns only the work under mask 0xc10, which is errorView's visibility.
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPadding(ObservableFloat ViewModelPadding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCaption(ObservableField<String> ViewModelCaption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
    // Bit 0x100 falls in mask 0xd00, so only the hasRecordNum read and recordNumView's visibility
    // rerun.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelActive(ObservableBoolean ViewModelActive, int fieldId) {
    // Bit 0x200 falls in mask 0xe00, which recomputes categoryView's visibility.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear under the lock, so a change that arrives while views are being written
    // sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        int viewModelHasRecordNumViewVISIBLEViewVISIBLEViewGONE = 0;
        int viewModelShowRecordButtonViewVISIBLEViewVISIBLEViewGONE = 0;
        int viewModelHasErrorViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        ScriptDetailItemViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelCategory = null;
        String viewModelCategoryGet = null;
        ObservableField<Drawable> viewModelIcon = null;
        Drawable viewModelIconGet = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelErrorMessage = null;
        String viewModelErrorMessageGet = null;
        ObservableBoolean viewModelHasError = null;
        boolean viewModelHasErrorGet = false;
        ObservableFloat viewModelTopMargin = null;
        float viewModelTopMarginGet = 0f;
        ObservableField<String> viewModelText = null;
        String viewModelTextGet = null;
        ObservableField<String> viewModelRecordNum = null;
        String viewModelRecordNumGet = null;
        ObservableBoolean viewModelHasRecordNum = null;
        boolean viewModelHasRecordNumGet = false;
        ObservableBoolean viewModelShowRecordButton = null;
        boolean viewModelShowRecordButtonGet = false;
        ItemClickListener viewModelItemClickListener = null;

    // Each block below tests its own bit plus 0xc00, so a new model or a full refresh rereads
    // everything. Example: if only slot 3 changed, flags are 0x8, and only the 0xc08 read and
    // errorView's setText run.
    if ((dirtyFlags & 0xfffL) != 0) {
        if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.category;
                }
                // Registers the observable in slot 0 in place of the previous one. With no model
                // null is passed, which drops the listener on the old observable.
                updateRegistration(0, viewModelCategory);

                if (viewModelCategory != null) {
                    // read viewModel.category.get()
                    viewModelCategoryGet = viewModelCategory.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.gradeIcon;
                }
                updateRegistration(1, viewModelIcon);

                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(3, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.hasError;
                }
                updateRegistration(4, viewModelHasError);

                if (viewModelHasError != null) {
                    // read viewModel.hasError.get()
                    viewModelHasErrorGet = viewModelHasError.get();
                }
            if((dirtyFlags & 0xc10L) != 0) {
                if(viewModelHasErrorGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden error takes no space. With no model hasError
            // reads false and the view is hidden.
            viewModelHasErrorViewVISIBLEViewGONEViewVISIBLEViewGONE = (viewModelHasErrorGet ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topMargin
                    viewModelTopMargin = viewModel.topMargin;
                }
                updateRegistration(5, viewModelTopMargin);

                if (viewModelTopMargin != null) {
                    // read viewModel.topMargin.get()
                    viewModelTopMarginGet = viewModelTopMargin.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                updateRegistration(6, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recordNum
                    viewModelRecordNum = viewModel.recordNum;
                }
                updateRegistration(7, viewModelRecordNum);

                if (viewModelRecordNum != null) {
                    // read viewModel.recordNum.get()
                    viewModelRecordNumGet = viewModelRecordNum.get();
                }
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasRecordNum
                    viewModelHasRecordNum = viewModel.hasRecordNum;
                }
                updateRegistration(8, viewModelHasRecordNum);

                if (viewModelHasRecordNum != null) {
                    // read viewModel.hasRecordNum.get()
                    viewModelHasRecordNumGet = viewModelHasRecordNum.get();
                }
            if((dirtyFlags & 0xd00L) != 0) {
                if(viewModelHasRecordNumGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // recordNumView is shown only while hasRecordNum is true; a null model hides it.
            viewModelHasRecordNumViewVISIBLEViewVISIBLEViewGONE = (viewModelHasRecordNumGet ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                if (viewModel != null) {
                    // reuse one click listener bound to the current view model
                    viewModelItemClickListener = ((clickListener == null) ? (clickListener = new ItemClickListener()) : clickListener).bindViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showRecordButton
                    viewModelShowRecordButton = viewModel.showRecordButton;
                }
                updateRegistration(9, viewModelShowRecordButton);

                if (viewModelShowRecordButton != null) {
                    // read viewModel.showRecordButton.get()
                    viewModelShowRecordButtonGet = viewModelShowRecordButton.get();
                }
            if((dirtyFlags & 0xe00L) != 0) {
                if(viewModelShowRecordButtonGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // This value sets categoryView's visibility.
            viewModelShowRecordButtonViewVISIBLEViewVISIBLEViewGONE = (viewModelShowRecordButtonGet ? (View.VISIBLE) : (View.GONE));
        }
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        TextViewBindingAdapter.setText(this.categoryView, viewModelCategoryGet);
    }
    // Only a full invalidation reaches this block, so the fixed left icons, resolved through
    // ThemeUtils against the root view's context, are not reloaded when the view model changes.
    if ((dirtyFlags & 0x800L) != 0) {
        TextViewBindingAdapter.setDrawableLeft(this.categoryView, ThemeUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_classification_smallwhite));
        TextViewBindingAdapter.setDrawableLeft(this.recordNumView, ThemeUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_alreadyrecorded));
    }
    if ((dirtyFlags & 0xe00L) != 0) {
        this.categoryView.setVisibility(viewModelShowRecordButtonViewVISIBLEViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        TextViewBindingAdapter.setText(this.errorView, viewModelErrorMessageGet);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        this.errorView.setVisibility(viewModelHasErrorViewVISIBLEViewGONEViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        TextViewBindingAdapter.setText(this.textView, viewModelTextGet);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
        // Both views share one listener, so a tap on either calls onClick on the bound model.
        this.clickableView.setOnClickListener(viewModelItemClickListener);
        this.topMarginView.setOnClickListener(viewModelItemClickListener);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        TextViewBindingAdapter.setText(this.recordNumView, viewModelRecordNumGet);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
        this.recordNumView.setVisibility(viewModelHasRecordNumViewVISIBLEViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        // The topMargin float becomes top padding; with no model it is 0f, which resets the
        // padding.
        ViewBindingAdapter.setPaddingTop(this.topMarginView, viewModelTopMarginGet);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        TextViewBindingAdapter.setDrawableRight(this.titleView, viewModelIconGet);
    }
  }
    /**
     * Static, so it keeps no reference to the binding. bindViewModel is only called here with a
     * non-null model, so value is set before the listener is ever installed on a view.
     */
    public static class ItemClickListener  implements android.view.View.OnClickListener{
        private ScriptDetailItemViewModel value;
        public ItemClickListener bindViewModel(ScriptDetailItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear click listeners in the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
