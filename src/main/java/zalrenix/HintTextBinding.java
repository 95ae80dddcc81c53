/*
 * Abstract base for a binding with a hint text, an icon and a main text view, exposed as final
 * fields, plus one bindable String variable whose setter each subclass implements.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HintTextBinding extends ViewDataBinding
{

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected String text;

  @NonNull
  public final TextView textView;

  protected HintTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.hintView = paramTextView1;
    this.iconView = paramImageView;
    this.textView = paramTextView2;
  }

  public abstract void setText(@Nullable String paramString);
}
