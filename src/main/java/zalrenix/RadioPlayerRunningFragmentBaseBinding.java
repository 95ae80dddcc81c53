/*
 * Abstract base binding for the running player fragment layout. It exposes the layout's buttons,
 * time texts, seek bar, title texts, layouts and three view stub proxies as public final fields. A
 * subclass constructor fills these once from views it has already mapped. It also keeps the
 * bindable viewModel, which subclasses apply through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.radio.common.widget.CustomSeekBar;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

abstract public class RadioPlayerRunningFragmentBaseBinding extends ViewDataBinding {
  
   @NonNull
  public final LinearLayout controlLayout;
   @NonNull
  public final Button feedbackButton;
   @NonNull
  public final Button stopButton;
   @NonNull
  public final Button playButton;
   @NonNull
  public final Button endButton;
   @NonNull
  public final LinearLayout controllerButtonLayout;
   @NonNull
  public final TextView currentTimeText;
   @NonNull
  public final TextView totalTimeText;
   @NonNull
  public final CustomSeekBar seekBar;
   @NonNull
  public final RelativeLayout seekBarLayout;
   @NonNull
  public final MarqueeAbleTextView albumTitleText;
   @NonNull
  public final LinearLayout showInfoLayout;
   @NonNull
  public final MarqueeAbleTextView showTitleText;
   /**
    * A ViewStubProxy wraps a stub that may not be inflated yet, and its inner binding exists only
    * after inflation.
    */
   @NonNull
  public final ViewStubProxy collectionStub;
   @NonNull
  public final ViewStubProxy downloadStub;
   @NonNull
  public final ViewStubProxy listStub;
   /**
    * Written by the subclass's setViewModel and read by its executeBindings. Null is allowed.
    */
   @Bindable
  protected RunningPlayerViewModel viewModel;
  
  /**
   * localFieldCount goes straight to ViewDataBinding and sizes the slots for observable
   * registrations. Each view argument is stored unchanged in the field of the same name.
   */
  protected RadioPlayerRunningFragmentBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
, final LinearLayout controlLayout, final Button feedbackButton, final Button stopButton, final Button playButton, final Button endButton, final LinearLayout controllerButtonLayout, final TextView currentTimeText, final TextView totalTimeText, final CustomSeekBar seekBar, final RelativeLayout seekBarLayout, final MarqueeAbleTextView albumTitleText, final LinearLayout showInfoLayout, final MarqueeAbleTextView showTitleText, final ViewStubProxy collectionStub, final ViewStubProxy downloadStub, final ViewStubProxy listStub) {
    super(bindingComponent, root, localFieldCount);
    this.controlLayout = controlLayout;
    this.feedbackButton = feedbackButton;
    this.stopButton = stopButton;
    this.playButton = playButton;
    this.endButton = endButton;
    this.controllerButtonLayout = controllerButtonLayout;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.albumTitleText = albumTitleText;
    this.showInfoLayout = showInfoLayout;
    this.showTitleText = showTitleText;
    this.collectionStub = collectionStub;
    this.downloadStub = downloadStub;
    this.listStub = listStub;
  }
  /**
   * Abstract; the concrete subclass decides how a new view model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable RunningPlayerViewModel ViewModel);
}
