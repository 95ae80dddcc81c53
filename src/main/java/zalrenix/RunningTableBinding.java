/*
 * Declares the typed base for the running result table layout, exposing its graph view and a
 * bindable RunningChunkListViewModel that the concrete binding stores through setRunningData
 * before rebinding.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.running.ui.RunningTableGraphView;

public abstract class RunningTableBinding extends ViewDataBinding
{

  @NonNull
  public final RunningTableGraphView graphView;

  /**
   * May be null; the graph is then bound with null lists.
   */
  @Bindable
  protected RunningChunkListViewModel runningData;

  protected RunningTableBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RunningTableGraphView paramRunningTableGraphView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.graphView = paramRunningTableGraphView;
  }

  public abstract void setRunningData(@Nullable RunningChunkListViewModel paramRunningChunkListViewModel);
}
