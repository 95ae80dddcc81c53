/*
 * Binds a RankTabViewModel to a layout whose root is the single title TextView. The clicked
 * ObservableBoolean and the title ObservableField are registered in slots 0 and 1 and set bits 1
 * and 2. A new view model sets bit 4, and invalidateAll sets bit 8. executeBindings snapshots and
 * clears the bits, then updates the text, the selected state and the click listener only where
 * masks 0xE, 0xD and 0xC meet the snapshot. Clicks go through a reused ClickHandler to the view
 * model's onItemClick.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextLabelBindingImpl
  extends TextLabelBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  private ClickHandler clickHandler;
  private long dirtyFlags = -1L;
  
  static
  {
    VIEWS_WITH_IDS = null;
  }
  
  public TextLabelBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // One slot is mapped: the root at 0, which is also the title TextView.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private TextLabelBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 2 is the number of observable slots, one for the clicked flag and one for the title
    // field.
    super(paramDataBindingComponent, paramView, 2, (TextView)paramArrayOfObject[0]);
    this.titleView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ObservableBoolean localObservableBoolean = null;
    ClickHandler localClickHandler = null;
    boolean selected = false;
    RankTabViewModel localRankTabViewModel = this.viewModel;
    String str;
    // 0xF matches any bit; with none set, str stays null and no setter below runs.
    if ((l1 & 0xF) != 0L)
    {
      // 0xD covers bits 1, 4 and 8. If the clicked flag changes, dirty is 1: 1 & 0xD = 1 and
      // selected is re-read, while 1 & 0xE and 1 & 0xC are 0, so the text and listener stay
      // unchanged.
      if ((l1 & 0xD) != 0L)
      {
        if (localRankTabViewModel != null) {
          localObservableBoolean = localRankTabViewModel.getClicked();
        }
        // The flag is registered even when null; a missing view model or flag leaves selected
        // false.
        updateRegistration(0, localObservableBoolean);
        if (localObservableBoolean != null) {
          selected = localObservableBoolean.get();
        }
      }
      // 0xC covers bits 4 and 8 only. With a null view model the listener stays null, which clears
      // it on the view.
      if (((l1 & 0xC) != 0L) && (localRankTabViewModel != null))
      {
        ClickHandler handler;
        if (this.clickHandler == null)
        {
          handler = new ClickHandler();
          this.clickHandler = handler;
        }
        else
        {
          handler = this.clickHandler;
        }
        localClickHandler = handler.bind(localRankTabViewModel);
      }
      // 0xE covers the title field bit, a new view model and invalidation; a null view model or
      // field yields null text.
      if ((l1 & 0xE) != 0L)
      {
        ObservableField<String> localObservableField;
        if (localRankTabViewModel != null) {
          localObservableField = localRankTabViewModel.getTitle();
        } else {
          localObservableField = null;
        }
        updateRegistration(1, localObservableField);
        if (localObservableField != null) {
          str = localObservableField.get();
        } else {
          str = null;
        }
      }
      else
      {
        str = null;
      }
    }
    else
    {
      str = null;
    }
    if ((l1 & 0xE) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, str);
    }
    if ((0xD & l1) != 0L) {
      // Applies the clicked flag as the view's selected state.
      this.titleView.setSelected(selected);
    }
    if ((0xC & l1) != 0L) {
      this.titleView.setOnClickListener(localClickHandler);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 lies in all three masks, so the next pass rewrites the text, selected state and
      // listener.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field ids 0 and 1 match the updateRegistration slots; other ids return false.
    switch (paramInt1)
    {
    case 0: 
      return onChangeEnabled((ObservableBoolean)paramObject, paramInt2);
    case 1: 
      return onChangeText((ObservableField)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    // Only property id 0, a whole-object change, sets bit 1.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 24 matches the id notified in setViewModel; any other id returns false.
    if (24 == paramInt) {
      setViewModel((RankTabViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable RankTabViewModel paramRankTabViewModel)
  {
    this.viewModel = paramRankTabViewModel;
    synchronized (this)
    {
      // Bit 4 lies in all three masks, so a new view model refreshes every output.
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  public static class ClickHandler
    implements View.OnClickListener
  {
    private RankTabViewModel value;
    
    public ClickHandler bind(RankTabViewModel paramRankTabViewModel)
    {
      // Stores the view model even when it is null, but returns null then, so the view gets no
      // listener.
      this.value = paramRankTabViewModel;
      if (paramRankTabViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // Forwards the click to the most recently bound view model.
      this.value.onItemClick(paramView);
    }
  }
}
