/*
 * Base for a bottom bar binding that holds a RecordBottomViewModel, an included volume control and
 * a FrameLayout container; subclasses such as UgcRecordBottomBarBinding store viewModel through
 * setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UgcVolumeContainerBinding extends RecordVolumeContainerBinding {
  @NonNull
  public final UgcVolumeSeekBarBaseBinding volumeControl;
  @NonNull
  public final FrameLayout container;
  @Bindable
  protected RecordBottomViewModel viewModel;

  protected UgcVolumeContainerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, UgcVolumeSeekBarBaseBinding volumeControl, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.volumeControl = volumeControl;
    // The volume control is registered as a contained binding; the container stays a plain view.
    setContainedBinding(this.volumeControl);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable RecordBottomViewModel viewModel);
}
