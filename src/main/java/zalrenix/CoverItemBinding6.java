/*
 * Binds an IssueSmallPictureViewModel to a single cover image inside a constraint-layout item.
 * Field changes and setViewModel set bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and writes only the views whose bits were set. Bits 0x1 to
 * 0x8 stand for observable slots 0 to 3, 0x10 for a new view model and 0x20 for a full
 * invalidation. Every mask in executeBindings includes 0x30, so either of those two bits rebinds
 * everything. Taps on the image go through a reused nested listener that forwards to the view
 * model.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class CoverItemBinding6
  extends CoverItemBinding5
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ConstraintLayout rootLayout;
  private CoverItemBinding6.ItemClickListener clickListener;
  // Bit set of bindings that still have to be applied.
  private long dirtyFlags = -1L;
  
  public CoverItemBinding6(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings finds 2 tagged views: index 0 is the root layout and index 1 is the cover image.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  private CoverItemBinding6(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 4 is the observable slot count, matching registrations 0 to 3 in executeBindings.
    super(paramDataBindingComponent, paramView, 4, (AsyncImageView)paramArrayOfObject[1]);
    this.coverImage.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Sets dirtyFlags to 0x20, so the first pass writes every view, using null defaults if no view
    // model has been set yet.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites the flags instead of ORing into them; 0x20 is in every binding mask, so any
      // pending slot bits are redundant.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 is accepted; any other id returns false.
    if (24 == paramInt) {
      setViewModel((IssueSmallPictureViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable IssueSmallPictureViewModel paramViewModel)
  {
    this.viewModel = paramViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    default: 
      return false;
    case 3: 
      return onChangeDescription((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeVisibility((ObservableInt)paramObject, paramInt2);
    case 1: 
      return onChangeTitle((ObservableField)paramObject, paramInt2);
    case 0: 
      return onChangeCover((ObservableField)paramObject, paramInt2);
    }
  }
  
  private boolean onChangeCover(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
  {
    // Only field id 0 marks the slot dirty; any other id returns false. The same holds in the
    // three handlers below.
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 3 holds the view model's picture field, whose string is loaded into the cover image.
   */
  private boolean onChangeDescription(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // The flags are snapshotted and cleared under the lock, so a change that arrives while views
      // are being written sets bits for the next pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CoverItemBinding6.ItemClickListener localItemClickListener = null;
    int i = 0;
    String str = null;
    String str1 = null;
    DrawableTransformation localDrawableTransformation = null;
    IssueSmallPictureViewModel localViewModel = this.viewModel;
    if ((l & 0x3F) != 0L)
    {
      // With a null view model the listener stays null, so the image's click listener is removed
      // below.
      if (((l & 0x30) != 0L) && (localViewModel != null))
      {
        CoverItemBinding6.ItemClickListener localItemClickListener1 = this.clickListener;
        if (localItemClickListener1 == null)
        {
          localItemClickListener1 = new CoverItemBinding6.ItemClickListener();
          this.clickListener = localItemClickListener1;
        }
        // One cached listener is pointed at each new model instead of being recreated.
        localItemClickListener = localItemClickListener1.setViewModel(localViewModel);
      }
      if ((l & 0x31) != 0L)
      {
        ObservableField<DrawableTransformation> localObservableField = localViewModel != null ? localViewModel.pictureCorner : null;
        // Registering null, as happens when the model is null, detaches slot 0 from the previous
        // model's field.
        updateRegistration(0, localObservableField);
        localDrawableTransformation = localObservableField != null ? localObservableField.get() : null;
      }
      if ((l & 0x32) != 0L)
      {
        ObservableField<String> localObservableField1 = localViewModel != null ? localViewModel.title : null;
        updateRegistration(1, localObservableField1);
        str = localObservableField1 != null ? localObservableField1.get() : null;
      }
      if ((l & 0x34) != 0L)
      {
        ObservableInt localObservableInt = localViewModel != null ? localViewModel.pictureVisibility : null;
        updateRegistration(2, localObservableInt);
        i = localObservableInt == null ? 0 : localObservableInt.get();
      }
      if ((l & 0x38) != 0L)
      {
        ObservableField<String> localObservableField2 = localViewModel != null ? localViewModel.picture : null;
        updateRegistration(3, localObservableField2);
        str1 = localObservableField2 == null ? null : localObservableField2.get();
      }
    }
    if ((l & 0x34) != 0L) {
      // This must run before i is reused for the SDK level; otherwise the image would receive that
      // number as its visibility.
      this.coverImage.setVisibility(i);
    }
    if ((l & 0x31) != 0L)
    {
      AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, localDrawableTransformation);
      AsyncImageViewBindings.bindDecorator(this.coverImage, localDrawableTransformation);
    }
    if ((l & 0x30) != 0L) {
      this.coverImage.setOnClickListener(localItemClickListener);
    }
    if ((l & 0x32) != 0L)
    {
      i = getBuildSdkInt();
      // The title becomes the image's content description, but only when the build SDK level is 4
      // or higher.
      if (i >= 4) {
        this.coverImage.setContentDescription(str);
      }
    }
    if ((l & 0x38) != 0L) {
      AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, str1, R.drawable.radio_cover_default);
    }
  }
  
  public static class ItemClickListener
    implements View.OnClickListener
  {
    private IssueSmallPictureViewModel viewModel;
    
    public CoverItemBinding6.ItemClickListener setViewModel(IssueSmallPictureViewModel paramViewModel)
    {
      this.viewModel = paramViewModel;
      if (paramViewModel == null) {
        // Returning null for a null model means executeBindings attaches no listener.
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // This is reached only with a non-null model, because a null model leaves the listener
      // detached.
      this.viewModel.onClick(paramView);
    }
  }
}
