/*
 * Base data-binding holder for one rank list row. It keeps references to the ten views a subclass
 * looks up from its layout, and the RankAnchorItemViewModel those views show. A subclass passes
 * the views through the constructor and implements setViewModel to store the model and schedule a
 * rebind. getViewModel reads the stored field back.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.ranklist.widget.RankInfoView;

public abstract class AbstractRankItemBinding extends ViewDataBinding
{

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AsyncImageView cover;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final LinearLayout albumInfoContainer;

  @NonNull
  public final RankInfoView rankInfo;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView anchorNameText;

  @NonNull
  public final TextView albumDescText;

  @NonNull
  public final TextView playNumText;

  /**
   * Written only through a subclass's setViewModel. It may be null, in which case
   * RankAlbumItemBinding binds every view with null or default values.
   */
  @Bindable
  protected RankAnchorItemViewModel mViewModel;

  /**
   * The int goes to ViewDataBinding as the number of observable slots the subclass registers.
   * RankAlbumItemBinding passes 13, matching its updateRegistration indices 0 to 12.
   */
  protected AbstractRankItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, Button paramButton, AsyncImageView paramAsyncImageView, FrameLayout paramFrameLayout, LinearLayout paramLinearLayout, RankInfoView paramRankInfoView, RelativeLayout paramRelativeLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.actionButton = paramButton;
    this.cover = paramAsyncImageView;
    this.coverContainer = paramFrameLayout;
    this.albumInfoContainer = paramLinearLayout;
    this.rankInfo = paramRankInfoView;
    this.itemLayout = paramRelativeLayout;
    this.categoryText = paramTextView1;
    this.anchorNameText = paramTextView2;
    this.albumDescText = paramTextView3;
    this.playNumText = paramTextView4;
  }

  @Nullable
  public RankAnchorItemViewModel getViewModel()
  {
    return this.mViewModel;
  }

  public abstract void setViewModel(@Nullable RankAnchorItemViewModel paramRankAnchorItemViewModel);
}
