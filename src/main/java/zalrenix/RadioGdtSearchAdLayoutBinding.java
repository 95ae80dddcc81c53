/*
 * Declares the binding type for the layout R.layout.radio_gdt_search_ad_layout and has no bindable
 * variable. It exposes the picture, icon, name, play, title and media views and the
 * ConstraintLayout root as final fields. The short inflate method supplies the default binding
 * component and delegates to the long one. The long one asks DataBindingUtil to inflate that
 * layout and casts the result to this type.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.MediaView;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class RadioGdtSearchAdLayoutBinding
  extends ViewDataBinding
{
  @NonNull
  public final AsyncImageView adtPic;
  @NonNull
  public final ImageView advertiseIcon;
  @NonNull
  public final TextView advertiseName;
  @NonNull
  public final ImageView advertisePlay;
  @NonNull
  public final TextView advertiseTitle;
  @NonNull
  public final MediaView searchAdVideoPlayer;
  @NonNull
  public final ConstraintLayout rootLayout;
  
  /**
   * The int is the number of observable slots passed on to ViewDataBinding. The views arrive
   * already located and cast by the subclass.
   */
  protected RadioGdtSearchAdLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AsyncImageView paramAsyncImageView, ImageView paramImageView1, TextView paramTextView1, ImageView paramImageView2, TextView paramTextView2, MediaView paramMediaView, ConstraintLayout paramConstraintLayout)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.adtPic = paramAsyncImageView;
    this.advertiseIcon = paramImageView1;
    this.advertiseName = paramTextView1;
    this.advertisePlay = paramImageView2;
    this.advertiseTitle = paramTextView2;
    this.searchAdVideoPlayer = paramMediaView;
    this.rootLayout = paramConstraintLayout;
  }
  
  @NonNull
  public static RadioGdtSearchAdLayoutBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RadioGdtSearchAdLayoutBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // paramBoolean says whether the inflated view is attached to paramViewGroup. A non-null parent
    // also supplies the layout parameters.
    return (RadioGdtSearchAdLayoutBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.radio_gdt_search_ad_layout, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
}
