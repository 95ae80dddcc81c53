/*
 * Abstract base for a data-binding class that holds one included layout binding, levelInclude, and
 * a RoseLevelViewModel. The constructor ties the include to this binding with setContainedBinding,
 * and subclasses implement setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RoseLevelBaseBinding extends ViewDataBinding {
  @NonNull
  public final RadioRoseLevelBgLayoutBinding levelInclude;
  @Bindable
  protected RoseLevelViewModel mViewModel;

  protected RoseLevelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RadioRoseLevelBgLayoutBinding LevelInclude
        ) {
      super(bindingComponent, root, localFieldCount);
      this.levelInclude = LevelInclude;
      setContainedBinding(this.levelInclude);
  }
  public abstract void setViewModel(@Nullable RoseLevelViewModel ViewModel);
}
