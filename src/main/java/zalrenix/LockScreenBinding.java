package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.lyric.widget.LyricViewSingleLine;
import com.tencent.radio.lockscreen.ui.SlideRelativeLayout;

/**
 * Base binding for the lock screen layout. Subclasses supply the views and bind a
 * LockScreenViewModel.
 */
public abstract class LockScreenBinding
  extends ViewDataBinding
{
  @NonNull
  public final RelativeLayout avatarImage;
  @NonNull
  public final RelativeLayout bottomLayout;
  @NonNull
  public final LyricViewSingleLine controlLayout;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView lyricView;
  @NonNull
  public final Button nameText;
  @NonNull
  public final AsyncImageView nextButton;
  @NonNull
  public final Button playButton;
  @NonNull
  public final SlideRelativeLayout prevButton;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final LinearLayout progressLayout;
  @NonNull
  public final TextView slideLayout;
  @Bindable
  protected LockScreenViewModel viewModel;
  @NonNull
  public final Button titleText;
  
  /**
   * Arguments are assigned by position, so subclasses must pass the views in exactly this
   * parameter order. localFieldCount is the number of observables the subclass registers.
   */
  protected LockScreenBinding(DataBindingComponent component, View view, int localFieldCount, TextView lyricView, ImageView coverImage, RelativeLayout bottomLayout, AsyncImageView nextButton, TextView slideLayout, SlideRelativeLayout prevButton, LyricViewSingleLine controlLayout, Button titleText, Button playButton, Button nameText, TextView progressText, TextView durationText, RelativeLayout avatarImage, LinearLayout progressLayout)
  {
    super(component, view, localFieldCount);
    this.lyricView = lyricView;
    this.coverImage = coverImage;
    this.bottomLayout = bottomLayout;
    this.nextButton = nextButton;
    this.slideLayout = slideLayout;
    this.prevButton = prevButton;
    this.controlLayout = controlLayout;
    this.titleText = titleText;
    this.playButton = playButton;
    this.nameText = nameText;
    this.progressText = progressText;
    this.durationText = durationText;
    this.avatarImage = avatarImage;
    this.progressLayout = progressLayout;
  }
  
  /**
   * Implementations store the model and schedule a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable LockScreenViewModel viewModel);
}
