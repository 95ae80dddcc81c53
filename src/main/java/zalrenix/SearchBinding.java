/*
 * Binds an AtmosphereBgmViewModel to a search layout made of a search bar with input, clear and
 * cancel buttons, a loading indicator and a result list. setViewModel, invalidateAll and
 * onFieldChange each mark a bit in dirtyFlags, and setViewModel and invalidateAll also request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Bit 1 tracks the searching flag, 2 the show-result flag, 4 the
 * has-input-text flag, 8 the view model and 16 a full refresh. Four small listener classes forward
 * view events to the current model; each is created once and then reused.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class SearchBinding
  extends SearchBaseBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Created lazily in executeBindings and kept, so each later rebind only repoints them at the new
   * model.
   */
  private CancelClickListener cancelListener;
  private InputClickListener inputClickListener;
  private InputFocusListener focusListener;
  private ClearClickListener clearListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 16, the
   * full-refresh bit.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ImageView clearButton;
  @NonNull
  private final FrameLoading loadingView;
  
  public SearchBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings collects the layout's 7 views into an array; both tables are null, so every view
    // is found by its binding tag.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private SearchBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Array order is 0 search bar, 1 loading container, 2 input, 3 clear button, 4 cancel button,
    // 5 loading view and 6 result list; 3 is the number of observable slots handled in
    // onFieldChange.
    super(paramDataBindingComponent, paramView, 3, (TextView)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[0], (EditText)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[1]);
    this.clearButton = ((ImageView)paramArrayOfObject[3]);
    // Clearing each tag removes the marker mapBindings used to locate the view.
    this.clearButton.setTag(null);
    this.loadingView = ((FrameLoading)paramArrayOfObject[5]);
    this.loadingView.setTag(null);
    this.cancelButton.setTag(null);
    this.searchBar.setTag(null);
    this.searchInput.setTag(null);
    this.resultList.setTag(null);
    this.loadingContainer.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll then schedules the first
    // complete bind.
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Forwards cancel-button clicks to the model's onToggleClick. setValue returns null for a null
   * model, so executeBindings then attaches no listener at all; the three classes below follow the
   * same pattern.
   */
  public static class CancelClickListener
    implements View.OnClickListener
  {
    private AtmosphereBgmViewModel viewModel;
    
    public CancelClickListener setValue(AtmosphereBgmViewModel paramAtmosphereBgmViewModel)
    {
      this.viewModel = paramAtmosphereBgmViewModel;
      if (paramAtmosphereBgmViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onToggleClick(paramView);
    }
  }
  
  /**
   * Attached to the clear button; clicks call onClearClick.
   */
  public static class ClearClickListener
    implements View.OnClickListener
  {
    private AtmosphereBgmViewModel viewModel;
    
    public ClearClickListener setValue(AtmosphereBgmViewModel paramAtmosphereBgmViewModel)
    {
      this.viewModel = paramAtmosphereBgmViewModel;
      if (paramAtmosphereBgmViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onClearClick(paramView);
    }
  }
  
  /**
   * Attached to the search input; clicks call onExpandClick.
   */
  public static class InputClickListener
    implements View.OnClickListener
  {
    private AtmosphereBgmViewModel viewModel;
    
    public InputClickListener setValue(AtmosphereBgmViewModel paramAtmosphereBgmViewModel)
    {
      this.viewModel = paramAtmosphereBgmViewModel;
      if (paramAtmosphereBgmViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onExpandClick(paramView);
    }
  }
  
  /**
   * Passes focus gained or lost on the search input, with its flag, to the model.
   */
  public static class InputFocusListener
    implements View.OnFocusChangeListener
  {
    private AtmosphereBgmViewModel viewModel;
    
    public InputFocusListener setValue(AtmosphereBgmViewModel paramAtmosphereBgmViewModel)
    {
      this.viewModel = paramAtmosphereBgmViewModel;
      if (paramAtmosphereBgmViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onFocusChange(View paramView, boolean paramBoolean)
    {
      this.viewModel.onFocusChange(paramView, paramBoolean);
    }
  }
  
  @Override
  public void setViewModel(@Nullable AtmosphereBgmViewModel paramAtmosphereBgmViewModel)
  {
    // The field is written before the dirty bit is set, so the rebind requested below reads the
    // new model.
    this.viewModel = paramAtmosphereBgmViewModel;
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }
    // 24 is the same variable id that setVariable accepts, so observers of this binding's
    // viewModel property learn that it changed.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  /**
   * The slot number is the index given to updateRegistration in executeBindings: slot 0 is the
   * model's searching flag, 1 its show-result flag and 2 its has-input-text flag. Returning true
   * tells the binding library a rebind is needed.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean result;
    switch (paramInt1)
    {
    case 0: 
      result = onListVisibilityChanged((ObservableBoolean)paramObject, paramInt2);
      break;
    case 1: 
      result = onSearchModeChanged((ObservableBoolean)paramObject, paramInt2);
      break;
    case 2: 
      result = onLoadingStateChanged((ObservableBoolean)paramObject, paramInt2);
      break;
    default: 
      result = false;
      break;
    }
    return result;
  }
  
  private boolean onListVisibilityChanged(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean result;
    // Only a property id of 0 marks bit 1; any other id from this observable is ignored and
    // returns false.
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  private boolean onSearchModeChanged(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean result;
    // Same rule as above, marking bit 2 for the show-result flag.
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  private boolean onLoadingStateChanged(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean result;
    // Same rule again, marking bit 4 for the has-input-text flag.
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this) {
      // This is an assignment, not an OR, so pending field bits are replaced by 16. Every mask in
      // executeBindings includes 16, so all views are rebound anyway.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      boolean pending;
      // Any set bit, whether from a field, the model or a full refresh, counts as pending.
      if (this.dirtyFlags != 0L) {
        pending = true;
      } else {
        pending = false;
      }
      return pending;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean handled = true;
    // Only variable id 24, the view model, is accepted; any other id returns false.
    if (24 == paramInt) {
      setViewModel((AtmosphereBgmViewModel)paramObject);
    } else {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    // The snapshot and reset happen under the lock, so changes arriving while views are updated
    // set fresh bits for another pass instead of being lost.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CancelClickListener cancelListenerValue = null;
    int loadingVisibility = 0;
    boolean searching = false;
    RecyclerView.Adapter adapter = null;
    InputClickListener inputClickListenerValue = null;
    int inputActionVisibility = 0;
    String cancelLabel = null;
    RecyclerView.LayoutManager layoutManager = null;
    int resultVisibility = 0;
    InputFocusListener focusListenerValue = null;
    AtmosphereBgmViewModel viewModel = this.viewModel;
    ClearClickListener clearListenerValue;
    // 0x1f covers every input bit; when none is set, nothing below is applied.
    if ((0x1fL & dirty) != 0L) {
      // The listeners, adapter and layout manager change only with the model or a full refresh
      // (mask 0x18 = 8|16). With a null model they all stay null, so the views below lose their
      // listeners and adapter.
      if ((0x18L & dirty) != 0L && viewModel != null) {
        CancelClickListener cancelInstance;
        if (this.cancelListener == null) {
          cancelInstance = new CancelClickListener();
          this.cancelListener = cancelInstance;
        } else {
          cancelInstance = this.cancelListener;
        }
        cancelListenerValue = cancelInstance.setValue(viewModel);
        adapter = viewModel.getAdapter();
        InputClickListener inputClickInstance;
        if (this.inputClickListener == null) {
          inputClickInstance = new InputClickListener();
          this.inputClickListener = inputClickInstance;
        } else {
          inputClickInstance = this.inputClickListener;
        }
        inputClickListenerValue = inputClickInstance.setValue(viewModel);
        layoutManager = viewModel.getLayoutManager();
        InputFocusListener focusInstance;
        if (this.focusListener == null) {
          focusInstance = new InputFocusListener();
          this.focusListener = focusInstance;
        } else {
          focusInstance = this.focusListener;
        }
        focusListenerValue = focusInstance.setValue(viewModel);
        ClearClickListener clearInstance;
        if (this.clearListener == null) {
          clearInstance = new ClearClickListener();
          this.clearListener = clearInstance;
        } else {
          clearInstance = this.clearListener;
        }
        clearListenerValue = clearInstance.setValue(viewModel);
      } else {
        clearListenerValue = null;
      }
      // Mask 0x19 is the searching bit 1 plus the model bit 8 and the refresh bit 16.
      // updateRegistration moves slot 0 onto the new model's field, or drops it when the model is
      // null, so later toggles come back through onFieldChange.
      if ((0x19L & dirty) != 0L) {
        ObservableBoolean searchingField;
        if (viewModel != null) {
          searchingField = viewModel.getSearching();
        } else {
          searchingField = null;
        }
        updateRegistration(0, searchingField);
        if (searchingField != null) {
          searching = searchingField.get();
        }
        if ((0x19L & dirty) != 0L) {
          if (searching) {
            dirty |= 0x40L;
          } else {
            dirty |= 0x20L;
          }
        }
        // Example: with searching true the loading view gets 0 (VISIBLE) and the result list 4
        // (INVISIBLE); false swaps them, and the hidden view keeps its space in the layout.
        loadingVisibility = searching ? 0 : 4;
        boolean notSearching = !searching;
        if ((0x19L & dirty) != 0L) {
          if (notSearching) {
            dirty |= 0x1000L;
          } else {
            dirty |= 0x800L;
          }
        }
        resultVisibility = notSearching ? 0 : 4;
      }
      if ((0x1aL & dirty) != 0L) {
        ObservableBoolean showResultField;
        if (viewModel != null) {
          showResultField = viewModel.getShowResult();
        } else {
          showResultField = null;
        }
        updateRegistration(1, showResultField);
        boolean showResult;
        if (showResultField != null) {
          showResult = showResultField.get();
        } else {
          showResult = false;
        }
        if ((0x1aL & dirty) != 0L) {
          if (showResult) {
            dirty |= 0x400L;
          } else {
            dirty |= 0x200L;
          }
        }
        // Sets the cancel button's text: true shows the cancel string, while false, including a
        // null model, shows the search string.
        cancelLabel = showResult ? this.cancelButton.getResources().getString(R.string.cancel) : this.cancelButton.getResources().getString(R.string.search);
      }
      if ((0x1cL & dirty) != 0L) {
        ObservableBoolean inputTextField;
        if (viewModel != null) {
          inputTextField = viewModel.getHasInputText();
        } else {
          inputTextField = null;
        }
        updateRegistration(2, inputTextField);
        boolean hasInputText;
        if (inputTextField != null) {
          hasInputText = inputTextField.get();
        } else {
          hasInputText = false;
        }
        if ((0x1cL & dirty) != 0L) {
          if (hasInputText) {
            dirty |= 0x100L;
          } else {
            dirty |= 0x80L;
          }
        }
        // With no input text the value is GONE (8), so the clear and cancel buttons take no space;
        // otherwise it is VISIBLE (0).
        inputActionVisibility = hasInputText ? 0 : 8;
      }
    } else {
      clearListenerValue = null;
      focusListenerValue = null;
      resultVisibility = 0;
    }
    if ((0x18L & dirty) != 0L) {
      this.clearButton.setOnClickListener(clearListenerValue);
      this.cancelButton.setOnClickListener(cancelListenerValue);
      this.searchInput.setOnClickListener(inputClickListenerValue);
      this.searchInput.setOnFocusChangeListener(focusListenerValue);
      // The model itself serves as the editor-action listener, and in the next call as the
      // after-text-changed callback of the input's text watcher.
      this.searchInput.setOnEditorActionListener(viewModel);
      TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null, viewModel, (InverseBindingListener) null);
      this.resultList.setAdapter(adapter);
      this.resultList.setLayoutManager(layoutManager);
    }
    if ((0x1cL & dirty) != 0L) {
      this.clearButton.setVisibility(inputActionVisibility);
      this.cancelButton.setVisibility(inputActionVisibility);
    }
    if ((0x19L & dirty) != 0L) {
      this.loadingView.setVisibility(loadingVisibility);
      // The same searching flag also drives the loading view through FrameLoadingBindings,
      // alongside its plain visibility.
      FrameLoadingBindings.bindShowLoading(this.loadingView, searching);
      this.resultList.setVisibility(resultVisibility);
    }
    if ((0x1aL & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.cancelButton, cancelLabel);
    }
    // Only a full refresh applies this; the value is fixed, so field changes need not repeat it.
    if ((0x10L & dirty) != 0L) {
      ViewBindings.bindAnimateLayoutChanges(this.loadingContainer, true);
    }
  }
}
