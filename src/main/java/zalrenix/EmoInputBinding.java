/*
 * Declares the views of a message input layout (an EmoAtEditText, an emoji bar and container, a
 * switch icon, an EmoView, a loading view, an empty-text label and a pull-to-refresh list)
 * together with two bindable models. The views are fixed at construction and exposed as final
 * fields. A concrete subclass supplies the two setters that accept each model.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.message.widget.EmoAtEditText;
import com.tencent.radio.message.widget.EmoView;

public abstract class EmoInputBinding extends ViewDataBinding {
  @NonNull
  public final EmoAtEditText emoEditText;
  @NonNull
  public final LinearLayout emoBar;
  @NonNull
  public final LinearLayout emoContainer;
  @NonNull
  public final ImageView emoSwitchIcon;
  @NonNull
  public final EmoView emoView;
  @NonNull
  public final FrameLoading loadingView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RadioPullToRefreshListView refreshList;
  /**
   * Both models are bindable and may be null, since the setters accept null. Subclasses read them
   * when binding.
   */
  @Bindable
  protected MessageChatViewModel emoModel;
  @Bindable
  protected ListViewModel feedModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers, and it is passed
   * straight to ViewDataBinding. The view arguments are stored unchanged in the matching final
   * fields.
   */
  protected EmoInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EmoAtEditText emoEditText, LinearLayout emoBar, LinearLayout emoContainer,
      ImageView emoSwitchIcon, EmoView emoView, FrameLoading loadingView, TextView emptyText,
      RadioPullToRefreshListView refreshList) {
    super(bindingComponent, root, localFieldCount);
    this.emoEditText = emoEditText;
    this.emoBar = emoBar;
    this.emoContainer = emoContainer;
    this.emoSwitchIcon = emoSwitchIcon;
    this.emoView = emoView;
    this.loadingView = loadingView;
    this.emptyText = emptyText;
    this.refreshList = refreshList;
  }

  public abstract void setFeedModel(@Nullable ListViewModel feedModel);

  public abstract void setEmoModel(@Nullable MessageChatViewModel emoModel);
}
