/*
 * Declares the four text views of an activity-record row and the bindable
 * ActiveRecordItemViewModel that fills them. DetailTextBindingImpl supplies the views and
 * implements setModel, while getModel returns the model last stored.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailTextBinding
  extends ViewDataBinding
{
  @Bindable
  protected ActiveRecordItemViewModel model;
  @NonNull
  public final TextView opTime;
  @NonNull
  public final TextView opType;
  @NonNull
  public final TextView readCount;
  @NonNull
  public final TextView readTag;
  
  /**
   * Arguments are positional: operation time, operation type, read count, read tag.
   * DetailTextBindingImpl takes them from view slots 2, 1, 4 and 3.
   */
  protected DetailTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.opTime = paramTextView1;
    this.opType = paramTextView2;
    this.readCount = paramTextView3;
    this.readTag = paramTextView4;
  }
  
  @Nullable
  public ActiveRecordItemViewModel getModel()
  {
    return this.model;
  }
  
  public abstract void setModel(@Nullable ActiveRecordItemViewModel paramActiveRecordItemViewModel);
}
