/*
 * Base for a theme option row binding that holds its image, root relative layout and text view. It
 * adds nothing beyond storing the three references a subclass passes, in that argument order.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeOptionBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView themeImage;
  @NonNull
  public final RelativeLayout themeLayout;
  @NonNull
  public final TextView themeText;
  
  protected ThemeOptionBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, ImageView paramImageView, RelativeLayout paramRelativeLayout, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.themeImage = paramImageView;
    this.themeLayout = paramRelativeLayout;
    this.themeText = paramTextView;
  }
}
