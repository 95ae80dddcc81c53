/*
 * Abstract binding for a row of four star images driven by one integer rating. Subclasses
 * implement setRating and set each star's selected state from that rating.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingStarsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView starOne;

  @NonNull
  public final ImageView starTwo;

  @NonNull
  public final ImageView starThree;

  @NonNull
  public final ImageView starFour;

  /**
   * Defaults to 0, so until setRating runs the concrete binding selects no star.
   */
  @Bindable
  protected int rating;

  protected RatingStarsBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView starOne, ImageView starTwo, ImageView starThree,
      ImageView starFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starOne = starOne;
    this.starTwo = starTwo;
    this.starThree = starThree;
    this.starFour = starFour;
  }

  public abstract void setRating(int rating);
}
