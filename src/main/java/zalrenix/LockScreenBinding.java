/*
 * Declares the view references and the bindable view model for the lock screen layout, and leaves
 * all binding logic to a subclass. The constructor takes each view already located by that
 * subclass and stores it in a public final field, so callers can reach the views directly through
 * the binding.
 */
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

public abstract class LockScreenBinding
  extends ViewDataBinding
{
  @NonNull
  public final RelativeLayout avatarImage;
  @NonNull
  public final RelativeLayout bottomLayout;
  @NonNull
  public final LyricViewSingleLine lyricView;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView txvLockScreenTime;
  @NonNull
  public final TextView txvLockScreenDuration;
  @NonNull
  public final Button btnLockScreenPrevious;
  @NonNull
  public final AsyncImageView imgvLockScreenBg;
  @NonNull
  public final Button btnLockScreenPlay;
  @NonNull
  public final SlideRelativeLayout slideLockScreen;
  @NonNull
  public final TextView txvLockScreenSubtitle;
  @NonNull
  public final LinearLayout progressLayout;
  @NonNull
  public final TextView txvLockScreenName;
  @Bindable
  protected LockScreenViewModel viewModel;
  @NonNull
  public final Button btnLockScreenNext;
  
  /**
   * The parameters come in a different order from the field declarations, and each is assigned by
   * name, so a subclass must pass its views in this parameter order. localFieldCount is the number
   * of observables the subclass can register.
   */
  protected LockScreenBinding(DataBindingComponent component, View view, int localFieldCount, TextView txvLockScreenDuration, ImageView coverImage, RelativeLayout bottomLayout, AsyncImageView imgvLockScreenBg, TextView txvLockScreenName, SlideRelativeLayout slideLockScreen, LyricViewSingleLine lyricView, Button btnLockScreenNext, Button btnLockScreenPlay, Button btnLockScreenPrevious, TextView txvLockScreenSubtitle, TextView txvLockScreenTime, RelativeLayout avatarImage, LinearLayout progressLayout)
  {
    super(component, view, localFieldCount);
    this.txvLockScreenDuration = txvLockScreenDuration;
    this.coverImage = coverImage;
    this.bottomLayout = bottomLayout;
    this.imgvLockScreenBg = imgvLockScreenBg;
    this.txvLockScreenName = txvLockScreenName;
    this.slideLockScreen = slideLockScreen;
    this.lyricView = lyricView;
    this.btnLockScreenNext = btnLockScreenNext;
    this.btnLockScreenPlay = btnLockScreenPlay;
    this.btnLockScreenPrevious = btnLockScreenPrevious;
    this.txvLockScreenSubtitle = txvLockScreenSubtitle;
    this.txvLockScreenTime = txvLockScreenTime;
    this.avatarImage = avatarImage;
    this.progressLayout = progressLayout;
  }
  
  /**
   * The base class holds no binding logic; the subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable LockScreenViewModel viewModel);
}
