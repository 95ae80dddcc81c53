/*
 * Keeps typed references to the seventeen views of a program row, together with the bindable view
 * model that drives them. The views include a cover with lock and play images, a title with badge
 * and status images, price and count texts, a check box and a pay lock widget. Concrete subclasses
 * fill the view fields through the constructor and decide in setViewModel how a new model is
 * applied. getViewModel only returns whatever was last stored in the protected field.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.pay.widget.ShowPayViewLock;

public abstract class ProgramItemBindingBase
  extends ViewDataBinding
{
  @NonNull
  public final RelativeLayout actionLayout;
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final RelativeLayout bottomLayout;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView countText;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final ImageView lockImage;
  @NonNull
  public final ShowPayViewLock payLock;
  @NonNull
  public final ImageView playImage;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final ImageView statusImage;
  @NonNull
  public final TextView tipText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout topLayout;
  @Bindable
  protected BaseShowViewModel viewModel;
  
  /**
   * Views are assigned by position, not by field order: cover, lock and play images, top layout,
   * frame, bottom layout, info layout, badge, title, status image, pay lock, price, count, check
   * box, tip, action layout and arrow. If a subclass swaps two neighbours of the same type, they
   * land in the wrong fields without any compile error.
   */
  protected ProgramItemBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, RelativeLayout paramRelativeLayout1, FrameLayout paramFrameLayout, RelativeLayout paramRelativeLayout2, LinearLayout paramLinearLayout, ImageView paramImageView4, TextView paramTextView1, ImageView paramImageView5, ShowPayViewLock paramShowPayViewLock, TextView paramTextView2, TextView paramTextView3, CheckBox paramCheckBox, TextView paramTextView4, RelativeLayout paramRelativeLayout3, ImageView paramImageView6)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.coverImage = paramImageView1;
    this.lockImage = paramImageView2;
    this.playImage = paramImageView3;
    this.topLayout = paramRelativeLayout1;
    this.frameLayout = paramFrameLayout;
    this.bottomLayout = paramRelativeLayout2;
    this.infoLayout = paramLinearLayout;
    this.badgeImage = paramImageView4;
    this.titleText = paramTextView1;
    this.statusImage = paramImageView5;
    this.payLock = paramShowPayViewLock;
    this.priceText = paramTextView2;
    this.countText = paramTextView3;
    this.checkBox = paramCheckBox;
    this.tipText = paramTextView4;
    this.actionLayout = paramRelativeLayout3;
    this.arrowImage = paramImageView6;
  }
  
  /**
   * Returns null until a subclass stores a model, since nothing in this class assigns the field.
   */
  @Nullable
  public BaseShowViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable BaseShowViewModel paramBaseShowViewModel);
}
