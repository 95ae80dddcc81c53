/*
 * Declares the view references of a recording timeline screen and the RadioRecordViewModel it
 * shows, leaving the layout mapping and setViewModel to a subclass. The constructor registers each
 * of the five included layouts as a contained binding of this one, while the animator, time ruler
 * and time text are kept as plain views.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.ugc.record.widget.AudioTimeRulerView;

public abstract class UgcRecordTimelineBinding extends ViewDataBinding {
  @NonNull
  public final UgcVolumeContainerBinding bottomBar;
  @NonNull
  public final LengthLimitBinding toolbar;
  @NonNull
  public final RecordLayoutBinding volumeBar;
  @NonNull
  public final LoadingRecyclerBinding panel;
  @NonNull
  public final ViewAnimator animator;
  @NonNull
  public final AudioTimeRulerView timeRuler;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final ViewStateBinding header;
  @Bindable
  protected RadioRecordViewModel viewModel;

  protected UgcRecordTimelineBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, UgcVolumeContainerBinding bottomBar, LengthLimitBinding toolbar,
      RecordLayoutBinding volumeBar, LoadingRecyclerBinding panel, ViewAnimator animator,
      AudioTimeRulerView timeRuler, TextView timeText, ViewStateBinding header) {
    // localFieldCount passes through unchanged; the subclass decides how many observable fields it
    // registers.
    super(bindingComponent, root, localFieldCount);
    this.bottomBar = bottomBar;
    setContainedBinding(this.bottomBar);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.volumeBar = volumeBar;
    setContainedBinding(this.volumeBar);
    this.panel = panel;
    setContainedBinding(this.panel);
    this.animator = animator;
    this.timeRuler = timeRuler;
    this.timeText = timeText;
    this.header = header;
    setContainedBinding(this.header);
  }

  public abstract void setViewModel(@Nullable RadioRecordViewModel viewModel);
}
