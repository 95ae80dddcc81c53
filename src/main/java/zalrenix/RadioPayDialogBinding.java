/*
 * Declares an abstract binding for a pay dialog layout that holds an info text, an agree check box
 * and a price text, plus two bindable values: a click listener and a DownloadButtonState. A
 * concrete subclass supplies the views and implements both setters.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioPayDialogBinding
  extends ViewDataBinding
{
  @NonNull
  public final CheckBox agreeBox;
  @Bindable
  protected View.OnClickListener clickListener;
  @NonNull
  public final TextView infoView;
  @NonNull
  public final TextView priceView;
  @Bindable
  protected DownloadButtonState viewData;
  
  /**
   * The three views come from the subclass and are stored in final fields, so they stay fixed for
   * this binding's lifetime; localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected RadioPayDialogBinding(DataBindingComponent component, View view, int localFieldCount, TextView infoView, CheckBox agreeBox, TextView priceView)
  {
    super(component, view, localFieldCount);
    this.infoView = infoView;
    this.agreeBox = agreeBox;
    this.priceView = priceView;
  }
  
  public abstract void setClickListener(@Nullable View.OnClickListener listener);
  
  public abstract void setViewData(@Nullable DownloadButtonState viewData);
}
