/*
 * Holds typed references to the views of a list item layout: title, subtitle and footer texts, an
 * icon, an action button inside its container, a divider and a footer row. A subclass supplies the
 * views through the constructor. The bindable model field is declared here but has no accessor in
 * this class.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase
  extends ViewDataBinding
{
  @NonNull
  public final ImageButton actionButton;
  @NonNull
  public final LinearLayout actionContainer;
  @NonNull
  public final View divider;
  @Bindable
  protected ShowPauseGuideAlbumRecommendViewModel model;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  
  /**
   * Arguments are assigned by position, in an order that differs from the field declarations. A
   * subclass must pass title text, icon, action container, divider, action button, subtitle,
   * footer layout and footer text in exactly that order.
   */
  protected ItemBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView, LinearLayout paramLinearLayout, View paramView1, ImageButton paramImageButton, TextView paramTextView2, LinearLayout paramLinearLayout1, TextView paramTextView3)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleText = paramTextView1;
    this.iconImage = paramImageView;
    this.actionContainer = paramLinearLayout;
    this.divider = paramView1;
    this.actionButton = paramImageButton;
    this.subtitleText = paramTextView2;
    this.footerLayout = paramLinearLayout1;
    this.footerText = paramTextView3;
  }
}
