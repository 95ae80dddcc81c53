/*
 * Binds a SearchHistoryViewModel to a header layout of search history words. Two observable
 * booleans from the model, getShowHistory and getExpanded, own dirty bits 1 and 2, while a new
 * model sets bit 4 and a full refresh sets bit 8. Setters and field callbacks only set bits, and
 * executeBindings snapshots and clears them before writing views. getShowHistory decides whether
 * the whole ConstraintLayout root is visible, and getExpanded drives the title and divider
 * visibility, the edit button's text and which of two click listeners the button gets. Three small
 * listener classes are created on first need, kept, and rebound to the current model on each pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class SearchHistoryWordsBinding extends SearchHistoryTitleBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {
    // Slots 4 and 5 are found by view id rather than by binding tag; they carry no bound values,
    // so the constructor leaves their tags alone.
    sViewsWithIds.put(R.id.radio_search_history_words_title, 4);
    sViewsWithIds.put(R.id.radio_search_history_words_content, 5);
  }

  @NonNull
  private final ConstraintLayout constraintLayout;

  @NonNull
  private final View dividerView;
  /**
   * Each listener is allocated on first need and reused, and rebinding only swaps its view model.
   */
  private SearchHistoryWordsBinding.EditClickListener editListener;
  private SearchHistoryWordsBinding.ToggleClickListener toggleListener;
  private SearchHistoryWordsBinding.ClearClickListener clearListener;

  private long dirtyFlags = -1L;

  public SearchHistoryWordsBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Six slots, 0 to 5, are collected, and the private constructor casts each one to a fixed view
    // type.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }

  private SearchHistoryWordsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 2 is the number of observable registrations, matching ids 0 and 1 in executeBindings; the
    // base class receives slot 1 as title, 3 as edit button, 5 as container and 4 as header.
    super(paramDataBindingComponent, paramView, 2, (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (LinearLayout)paramArrayOfObject[5], (TextView)paramArrayOfObject[4]);
    this.titleText.setTag(null);
    this.editButton.setTag(null);
    this.constraintLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.constraintLayout.setTag(null);
    this.dividerView = ((View)paramArrayOfObject[2]);
    this.dividerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 is part of every mask that guards a view update, so the first pass after
      // construction fills every view.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.dirtyFlags;
      if (l != 0L)
        return true;
      return false;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 is accepted; an object of the wrong type fails at the cast, and other
    // ids return false.
    if (24 == paramInt)
      setViewModel((SearchHistoryViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable SearchHistoryViewModel paramSearchHistoryViewModel)
  {
    this.viewModel = paramSearchHistoryViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Id 0 is the getShowHistory flag and id 1 the getExpanded flag; any other id is not handled
    // here.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeHeaderVisible((ObservableBoolean)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeEditing((ObservableBoolean)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeHeaderVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    // Only whole-object notices (field id 0, as sent when an ObservableBoolean is set) mark bit 1,
    // and true makes the base class schedule a rebind.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeEditing(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // The snapshot is taken and cleared under the lock so that a change raised during the pass
      // marks the next pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean editing = false;
    ObservableBoolean headerVisibleField = null;
    int editingVisibility = 0;
    String editText = null;
    int rootVisibility = 0;
    SearchHistoryViewModel currentViewModel = this.viewModel;
    SearchHistoryWordsBinding.ClearClickListener clearClickListener;
    if ((0xFL & l) != 0L)
    {
      // Mask 0xD covers the show-history flag, a new model or a full refresh; a missing field
      // counts as false.
      if ((0xDL & l) != 0L)
      {
        if (currentViewModel != null)
          headerVisibleField = currentViewModel.getShowHistory();
        updateRegistration(0, headerVisibleField);
        rootVisibility = BindingUtils.booleanToVisibility(headerVisibleField != null ? headerVisibleField.get() : false);
      }
      if ((0xEL & l) != 0L)
      {
        ObservableBoolean editingField;
        if (currentViewModel != null)
          editingField = currentViewModel.getExpanded();
        else
          editingField = null;
        updateRegistration(1, editingField);
        if (editingField != null)
          editing = editingField.get();
        // While editing the button finishes editing, otherwise it starts it.
        if ((0xEL & l) != 0L)
        {
          // Editing sets 0x20 and 0x80, otherwise 0x10 and 0x40 are set; the listener steps below
          // test 0x40 and 0x80 so that only the needed listener is built.
          if (editing)
            l = 0x20L | l | 0x80L;
          else
            l = 0x10L | l | 0x40L;
        }
        editingVisibility = BindingUtils.booleanToVisibility(editing);
        // Both strings are read from the edit button's own resources, and titleText and
        // dividerView share the visibility derived from the same flag.
        editText = editing ? this.editButton.getResources().getString(R.string.search_history_finish_btn)
            : this.editButton.getResources().getString(R.string.search_history_edit_btn);
      }
      // ClearClickListener depends only on the model object, so bits 4 and 8 rebuild it; without a
      // model, titleText gets a null listener.
      if ((0xCL & l) != 0L && currentViewModel != null)
      {
        SearchHistoryWordsBinding.ClearClickListener listener;
        if (this.clearListener == null)
        {
          listener = new SearchHistoryWordsBinding.ClearClickListener();
          this.clearListener = listener;
        }
        else
        {
          listener = this.clearListener;
        }
        clearClickListener = listener.bind(currentViewModel);
      }
      else
      {
        clearClickListener = null;
      }
    }
    else
    {
      clearClickListener = null;
    }
    SearchHistoryWordsBinding.EditClickListener editClickListener;
    // Built only in the not-editing case, as 0x40 is set only there; its click calls
    // onExpandClick.
    if ((0x40L & l) != 0L && currentViewModel != null)
    {
      SearchHistoryWordsBinding.EditClickListener listener;
      if (this.editListener == null)
      {
        listener = new SearchHistoryWordsBinding.EditClickListener();
        this.editListener = listener;
      }
      else
      {
        listener = this.editListener;
      }
      editClickListener = listener.bind(currentViewModel);
    }
    else
    {
      editClickListener = null;
    }
    View.OnClickListener editButtonListener;
    // Built only while editing, as 0x80 is set only there; its click calls onCollapseClick.
    if ((0x80L & l) != 0L && currentViewModel != null)
    {
      SearchHistoryWordsBinding.ToggleClickListener listener;
      if (this.toggleListener == null)
      {
        listener = new SearchHistoryWordsBinding.ToggleClickListener();
        this.toggleListener = listener;
      }
      else
      {
        listener = this.toggleListener;
      }
      editButtonListener = listener.bind(currentViewModel);
    }
    else
    {
      editButtonListener = null;
    }
    // Editing keeps the toggle listener, otherwise the edit listener replaces it. Example:
    // getExpanded true sets 0x80, giving the finish string and onCollapseClick on click; false
    // sets 0x40, giving the edit string and onExpandClick.
    if ((0xEL & l) != 0L)
    {
      if (!editing)
        editButtonListener = editClickListener;
    }
    else
    {
      editButtonListener = null;
    }
    if ((0xEL & l) != 0L)
    {
      this.titleText.setVisibility(editingVisibility);
      TextViewBindingAdapter.setText(this.editButton, editText);
      this.editButton.setOnClickListener(editButtonListener);
      this.dividerView.setVisibility(editingVisibility);
    }
    // The clear listener is attached to titleText itself.
    if ((0xCL & l) != 0L)
      this.titleText.setOnClickListener(clearClickListener);
    // getShowHistory shows or hides the entire root layout.
    if ((0xDL & l) != 0L)
      this.constraintLayout.setVisibility(rootVisibility);
  }

  /**
   * Forwards a click to onCollapseClick of the bound model; bind returns null for a null model so
   * no listener is installed.
   */
  public static class ToggleClickListener
    implements View.OnClickListener
  {
    private SearchHistoryViewModel viewModel;

    public SearchHistoryWordsBinding.ToggleClickListener bind(SearchHistoryViewModel paramSearchHistoryViewModel)
    {
      this.viewModel = paramSearchHistoryViewModel;
      return paramSearchHistoryViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onCollapseClick(paramView);
    }
  }

  /**
   * Forwards a click to onExpandClick of the bound model, with the same null handling in bind.
   */
  public static class EditClickListener
    implements View.OnClickListener
  {
    private SearchHistoryViewModel viewModel;

    public SearchHistoryWordsBinding.EditClickListener bind(SearchHistoryViewModel paramSearchHistoryViewModel)
    {
      this.viewModel = paramSearchHistoryViewModel;
      return paramSearchHistoryViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onExpandClick(paramView);
    }
  }

  /**
   * Forwards a click on titleText to onClearClick of the bound model, with the same null handling
   * in bind.
   */
  public static class ClearClickListener
    implements View.OnClickListener
  {
    private SearchHistoryViewModel viewModel;

    public SearchHistoryWordsBinding.ClearClickListener bind(SearchHistoryViewModel paramSearchHistoryViewModel)
    {
      this.viewModel = paramSearchHistoryViewModel;
      return paramSearchHistoryViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onClearClick(paramView);
    }
  }
}
