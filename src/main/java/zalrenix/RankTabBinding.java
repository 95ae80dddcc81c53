/*
 * Declares the binding for a rank tab layout. Final fields expose two guidelines, a button, two
 * text views, an image view and two DINAlterBoldTextView views, all assigned by a subclass
 * constructor in parameter order. It also holds a bindable AlbumRankViewModel2 that subclasses
 * apply through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.albumdetail.ui.DINAlterBoldTextView;

public abstract class RankTabBinding extends ViewDataBinding {
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final DINAlterBoldTextView firstRankView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final DINAlterBoldTextView valueView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Starts null as a field default and is replaced by setViewModel.
   */
  @Bindable
  protected AlbumRankViewModel2 viewModel;

  /**
   * Each argument is stored as given. The order must match the subclass's casts from its mapped
   * array, since arguments of the same type could be swapped without a compile error.
   */
  protected RankTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Button actionButton, TextView titleView,
      DINAlterBoldTextView firstRankView, ImageView arrowView, DINAlterBoldTextView valueView,
      TextView subtitleView, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.firstRankView = firstRankView;
    this.arrowView = arrowView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
    this.bottomGuideline = bottomGuideline;
  }

  public abstract void setViewModel(@Nullable AlbumRankViewModel2 viewModel);

  /**
   * Returns the model last stored in the field; this is null if none was set or if null was
   * passed.
   */
  @Nullable
  public AlbumRankViewModel2 getViewModel() {
    return viewModel;
  }
}
