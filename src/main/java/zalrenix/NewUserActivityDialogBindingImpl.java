/*
 * Binds a NewUserActivityDialogController to the dialog. The controller's corner background
 * transformation is observed in slot 0 and applied to the background image, and on a full
 * invalidation the background is loaded from a drawable resource name and both buttons get click
 * listeners. Dirty bit 1 marks the observed field, bit 2 a new controller and bit 4 invalidateAll.
 * Both buttons call back into this binding through ClickHandler ids, 1 for confirm and 2 for
 * close, and onItemClick routes them to onPrimaryClick or dismiss on the current controller.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class NewUserActivityDialogBindingImpl extends NewUserActivityDialogBinding
  implements ClickHandler.ClickCallback
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback1;

  @NonNull
  private final RelativeLayout mRoot;
  private long mDirtyFlags = -1L;

  public NewUserActivityDialogBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }

  private NewUserActivityDialogBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Array indices: 0 root, 1 background, 2 confirm, 3 close; the 1 passed to super is the single
    // observable slot.
    super(paramDataBindingComponent, paramView, 1, (AsyncImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[2]);
    this.backgroundImage.setTag(null);
    this.closeButton.setTag(null);
    this.mRoot = ((RelativeLayout)paramArrayOfObject[0]);
    this.mRoot.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(paramView);
    // The listeners are created once here but attached only in executeBindings when bit 4 is set.
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 4 falls inside both masks used in executeBindings, so it alone rebinds everything.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt)
      setViewModel((NewUserActivityDialogController)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable NewUserActivityDialogController paramNewUserActivityDialogController)
  {
    this.viewModel = paramNewUserActivityDialogController;
    synchronized (this)
    {
      // Bit 2 falls inside mask 0x7 only, so a new controller re-reads the corner background but
      // does not reload the image or reattach listeners.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0:
      // Slot 0 holds the controller's corner background field.
      return onChangeViewModelIcon((ObservableField)paramObject, paramInt2);
    default:
      return false;
    }
  }

  private boolean onChangeViewModelIcon(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
  {
    // Only property id 0, a whole-value change, marks bit 1 and asks for a rebind.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings()
  {
    DrawableTransformation localDrawableTransformation = null;
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      // The bits are snapshot and cleared under the lock, so later changes queue another pass.
      this.mDirtyFlags = 0L;
    }
    NewUserActivityDialogController localNewUserActivityDialogController = this.viewModel;
    if ((l1 & 0x7) != 0L)
    {
      ObservableField<DrawableTransformation> localObservableField;
      if (localNewUserActivityDialogController != null)
        localObservableField = localNewUserActivityDialogController.getCornerBackground();
      else
        localObservableField = null;
      updateRegistration(0, localObservableField);
      if (localObservableField != null)
        localDrawableTransformation = localObservableField.get();
    }
    // With no controller or no field, a null decorator is passed.
    if ((l1 & 0x7) != 0L)
      AsyncImageViewBindings.bindDecorator(this.backgroundImage, localDrawableTransformation);
    if ((l1 & 0x4) != 0L)
    {
      // The background resource and listeners do not depend on the controller, so they are set
      // only on full invalidation.
      AsyncImageViewBindings.bindLoad(this.backgroundImage, ResourceUtils.getResourceName(R.drawable.bg_backgroundmap));
      this.closeButton.setOnClickListener(this.mCallback2);
      this.confirmButton.setOnClickListener(this.mCallback1);
    }
  }

  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    switch (paramInt)
    {
    case 1:
      {
        NewUserActivityDialogController localNewUserActivityDialogController1 = this.viewModel;
        // The current controller is looked up at click time; a click before one is set does
        // nothing.
        if (localNewUserActivityDialogController1 != null)
          localNewUserActivityDialogController1.onPrimaryClick();
        break;
      }
    case 2:
      {
        NewUserActivityDialogController localNewUserActivityDialogController2 = this.viewModel;
        if (localNewUserActivityDialogController2 != null)
          localNewUserActivityDialogController2.dismiss();
        break;
      }
    default:
      break;
    }
  }
}
