/*
 * Declares the typed view holder for the album download screen: the constructor receives the
 * loading frame, download button, content layout and two nested bindings, and a concrete subclass
 * supplies setViewModel plus the binding logic for the bindable viewModel field.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class AlbumDownloadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLoading frameLoading;
  
  @NonNull
  public final AlbumDownloadBinding2 headerLayout;
  
  @NonNull
  public final Button downloadButton;
  
  @NonNull
  public final LinearLayout contentLayout;
  
  @NonNull
  public final VoiceItemBinding bottomPlayLayout;
  
  @Bindable
  protected AlbumDownloadViewModel viewModel;
  
  protected AlbumDownloadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AlbumDownloadBinding2 headerLayout, FrameLoading frameLoading, Button downloadButton, LinearLayout contentLayout, VoiceItemBinding bottomPlayLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.headerLayout = headerLayout;
    // Nested bindings are registered as contained so a rebind request from either included layout
    // is routed through this binding; bottomPlayLayout gets the same call below.
    setContainedBinding(this.headerLayout);
    this.frameLoading = frameLoading;
    this.downloadButton = downloadButton;
    this.contentLayout = contentLayout;
    this.bottomPlayLayout = bottomPlayLayout;
    setContainedBinding(this.bottomPlayLayout);
  }
  
  public abstract void setViewModel(@Nullable AlbumDownloadViewModel paramAlbumDownloadViewModel);
}
