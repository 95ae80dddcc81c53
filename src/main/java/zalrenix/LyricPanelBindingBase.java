/*
 * Abstract data-binding base for a panel with an async background image, a nested included
 * binding, three lazily inflated view stubs and two bindable models; the constructor only stores
 * these references.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.component.widget.AsyncImageView;

public abstract class LyricPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final AsyncImageView backgroundImage;

  @NonNull
  public final PlayerGiftBaseBinding giftAndBtnPanel;

  @NonNull
  public final ViewStubProxy danMuStub;

  @NonNull
  public final ViewStubProxy lyricPanelStub;

  @NonNull
  public final ViewStubProxy smallAdStub;

  @Bindable
  protected PlayerCommentAnimator panelModel;

  @Bindable
  protected PlayerPageViewModel detailModel;

  protected LyricPanelBindingBase(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AsyncImageView backgroundImage, PlayerGiftBaseBinding giftAndBtnPanel,
      ViewStubProxy danMuStub, ViewStubProxy lyricPanelStub, ViewStubProxy smallAdStub) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundImage = backgroundImage;
    this.giftAndBtnPanel = giftAndBtnPanel;
    // Registering the included binding lets this binding run its pending updates along with its
    // own.
    setContainedBinding(this.giftAndBtnPanel);
    this.danMuStub = danMuStub;
    this.lyricPanelStub = lyricPanelStub;
    this.smallAdStub = smallAdStub;
  }
}
