/*
 * Declares the base for a card item binding. It keeps the card, image and tips views a subclass
 * passes in, plus a bindable CategoryItemViewModel3. setModel is left abstract so the subclass
 * decides how a new model reaches the views.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView tipsView;

  @Bindable
  protected CategoryItemViewModel3 model;

  protected CardItemBinding3(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imageView, TextView tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.tipsView = tipsView;
  }

  public abstract void setModel(@Nullable CategoryItemViewModel3 model);
}
