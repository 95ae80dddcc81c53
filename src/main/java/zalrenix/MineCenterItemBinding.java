/*
 * Holds the avatar, name and description views of the mine center item layout, plus the bindable
 * item model, and offers static inflate methods that build the binding. The shorter inflate passes
 * the library's default binding component to the longer one. The longer one inflates the layout
 * through DataBindingUtil and casts the result to this type, so the cast relies on that layout
 * being bound to this class.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class MineCenterItemBinding extends ViewDataBinding {

  @NonNull
  public final AsyncImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @Bindable
  protected MineActivityItemViewModel item;

  /**
   * localFieldCount is handed to the base binding for its observed-field slots. The three views
   * must be non-null.
   */
  protected MineCenterItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView avatar, TextView nameText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.descText = descText;
  }

  public abstract void setItem(@Nullable MineActivityItemViewModel item);

  @NonNull
  public static MineCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual inflater meaning: when it is true and root is given, the inflated
    // views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The component passed in may be null. It is forwarded unchanged, together with the fixed
    // layout resource, and the returned binding is cast to this class.
    return (MineCenterItemBinding)DataBindingUtil.inflate(inflater, R.layout.mine_activity_center_item_layout, root, attachToRoot, bindingComponent);
  }
}
