/*
 * Abstract base for a data-binding class that exposes a DINCondensedTextView title and an included
 * RunningShareBinding, and holds a TitleViewModel. The constructor ties the include to this
 * binding with setContainedBinding, and subclasses implement setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.DINCondensedTextView;

public abstract class RoseLevelTitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final DINCondensedTextView titleText;
  @Bindable
  protected TitleViewModel mViewModel;

  protected RoseLevelTitleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , DINCondensedTextView TitleText
        , RunningShareBinding LevelBgInclude) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = TitleText;
      this.levelBgInclude = LevelBgInclude;
      setContainedBinding(this.levelBgInclude);
  }
  public abstract void setViewModel(@Nullable TitleViewModel ViewModel);

  /**
   * Declared after the constructor, but as a final field it is still assigned there before
   * setContainedBinding uses it.
   */
  @NonNull
  public final RunningShareBinding levelBgInclude;
}
