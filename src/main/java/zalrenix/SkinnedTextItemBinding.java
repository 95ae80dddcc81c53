/*
 * Binds a FooterViewModel to a row of three TextViews, a divider and a root ConstraintLayout. The
 * view model's visible flag and its three ObservableField strings are registered in slots 0 to 3
 * and set dirty bits 1, 2, 4 and 8. A new view model sets 0x10, and invalidateAll sets 0x20.
 * executeBindings snapshots and clears the bits, then recomputes each output only when its mask
 * meets the snapshot: the text colour from the flag, the subtitleText text and divider visibility
 * from getTitle, the titleText text from getSubtitle, the actionText text from getKeyword, and the
 * root click listener from the view model.
 */
package zalrenix;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class SkinnedTextItemBinding extends SearchHistoryFooterBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * The handler is created once and reused across passes, so rebinding it changes the target of a
   * listener already installed on the root.
   */
  private ClickHandler clickHandler;
  private long dirtyFlags = -1L;
  
  static
  {
    VIEWS_WITH_IDS = null;
  }
  
  public SkinnedTextItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // There are five slots: the root at 0 and the four views at 1 to 4, which are handed to the
    // superclass constructor.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private SkinnedTextItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 4 is the number of observable slots, one for the flag and one for each of the three
    // fields.
    super(paramDataBindingComponent, paramView, 4, (View)paramArrayOfObject[3], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[2]);
    this.dividerView.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l2;
    synchronized (this)
    {
      l2 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ObservableBoolean localEnabled = null;
    Context localContext = null;
    Resources localResources = null;
    int titleColor = 0;
    FooterViewModel localFooterViewModel = this.viewModel;
    // 0x31 is bits 1, 0x10 and 0x20, so resources are fetched only when the title colour will be
    // recomputed.
    if ((0x31 & l2) != 0L) {
      localResources = getRoot().getContext().getResources();
    }
    int textVisibility;
    String titleValue;
    ClickHandler localClickHandler;
    String labelValue;
    String subtitleValue;
    // 0x3F matches any bit. When none is set, every later mask also fails and no view setter runs.
    if ((0x3F & l2) != 0L)
    {
      if ((0x31 & l2) != 0L)
      {
        if (localFooterViewModel != null)
        {
          localEnabled = localFooterViewModel.getVisible();
          localContext = localFooterViewModel.getContext();
        }
        // Slot 0 is registered even with a null flag, so later flag changes reach onChangeEnabled.
        // A missing view model or flag reads as false.
        updateRegistration(0, localEnabled);
        boolean enabled;
        if (localEnabled != null) {
          enabled = localEnabled.get();
        } else {
          enabled = false;
        }
        if ((0x31 & l2) != 0L)
        {
          if (enabled) {
            l2 |= 0x80L;
          } else {
            l2 |= 0x40L;
          }
        }
        // the title colour follows the skin attribute picked by the enabled state
        int colorRes = ThemeUtils.resolveResourceId(localContext, enabled ? R.attr.skinT15 : R.attr.skinT3);
        // If resources were not fetched, titleColor stays 0.
        if (localResources != null) {
          titleColor = localResources.getColor(colorRes);
        }
      }
      // 0x32 is bit 2 plus a new view model or invalidation. If only the title field changes,
      // dirty is 2: 2 & 0x32 = 2 and the title is re-read, while 2 & 0x31, 2 & 0x34 and 2 & 0x38
      // are 0, so the colour, the other texts and the listener stay as they are.
      if ((0x32 & l2) != 0L)
      {
        ObservableField<String> localTitle;
        if (localFooterViewModel != null) {
          localTitle = localFooterViewModel.getTitle();
        } else {
          localTitle = null;
        }
        updateRegistration(1, localTitle);
        if (localTitle != null) {
          titleValue = localTitle.get();
        } else {
          titleValue = null;
        }
        // One visibility value drives both the divider and subtitleText below, so the two hide or
        // show together based on the title string.
        textVisibility = BindingUtils.emptyToGone(titleValue);
      }
      else
      {
        textVisibility = 0;
        titleValue = null;
      }
      // 0x34 is bit 4, the subtitle field, plus a new view model or invalidation.
      if ((0x34 & l2) != 0L)
      {
        ObservableField<String> localSubtitle;
        if (localFooterViewModel != null) {
          localSubtitle = localFooterViewModel.getSubtitle();
        } else {
          localSubtitle = null;
        }
        updateRegistration(2, localSubtitle);
        if (localSubtitle != null) {
          subtitleValue = localSubtitle.get();
        } else {
          subtitleValue = null;
        }
      }
      else
      {
        subtitleValue = null;
      }
      // 0x38 is bit 8, the keyword field, plus a new view model or invalidation.
      if ((0x38 & l2) != 0L)
      {
        ObservableField<String> localLabel;
        if (localFooterViewModel != null) {
          localLabel = localFooterViewModel.getKeyword();
        } else {
          localLabel = null;
        }
        updateRegistration(3, localLabel);
        if (localLabel != null) {
          labelValue = localLabel.get();
        } else {
          labelValue = null;
        }
      }
      else
      {
        labelValue = null;
      }
      // 0x30 holds only the new-view-model and invalidation bits, so the listener is rebuilt only
      // then. A null view model yields a null listener.
      if (((0x30 & l2) != 0L) && (localFooterViewModel != null))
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
        localClickHandler = handler.bind(localFooterViewModel);
      }
      else
      {
        localClickHandler = null;
      }
    }
    else
    {
      localClickHandler = null;
      textVisibility = 0;
      titleColor = 0;
      labelValue = null;
      subtitleValue = null;
      titleValue = null;
    }
    if ((0x32 & l2) != 0L)
    {
      this.dividerView.setVisibility(textVisibility);
      // The title field's value goes to subtitleText, not to titleText.
      TextViewBindingAdapter.setText(this.subtitleText, titleValue);
      this.subtitleText.setVisibility(textVisibility);
    }
    if ((0x30 & l2) != 0L) {
      // A null listener removes click handling from the whole row.
      this.rootLayout.setOnClickListener(localClickHandler);
    }
    if ((0x31 & l2) != 0L) {
      this.titleText.setTextColor(titleColor);
    }
    if ((0x34 & l2) != 0L) {
      // titleText displays the value of the subtitle field.
      TextViewBindingAdapter.setText(this.titleText, subtitleValue);
    }
    if ((l2 & 0x38) != 0L) {
      TextViewBindingAdapter.setText(this.actionText, labelValue);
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
      // 0x20 lies in every mask, so the next pass refreshes every view and re-registers every
      // observable.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field ids 0 to 3 match the updateRegistration slots for the flag, title, subtitle and
    // keyword.
    switch (paramInt1)
    {
    case 0: 
      return onChangeEnabled((ObservableBoolean)paramObject, paramInt2);
    case 1: 
      return onChangeTitle((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeSubtitle((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeLabel((ObservableField)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    // Only property id 0, a whole-object change, sets bit 1; other ids are ignored.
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
  
  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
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
  
  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeLabel(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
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
      setViewModel((FooterViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable FooterViewModel paramFooterViewModel)
  {
    this.viewModel = paramFooterViewModel;
    synchronized (this)
    {
      // 0x10 falls in every mask, so a new view model refreshes all outputs and re-registers all
      // four observables.
      this.dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  public static class ClickHandler
    implements View.OnClickListener
  {
    private FooterViewModel value;
    
    public ClickHandler bind(FooterViewModel paramFooterViewModel)
    {
      // The view model is stored even when it is null, but in that case null is returned, so no
      // listener is installed.
      this.value = paramFooterViewModel;
      if (paramFooterViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // Forwards the click to the view model that was most recently bound.
      this.value.onItemClick(paramView);
    }
  }
}
