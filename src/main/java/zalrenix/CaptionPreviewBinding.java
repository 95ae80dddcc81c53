/*
 * Declares the view holder for the caption preview layout, exposing its RecyclerView and ImageView
 * as public final fields, and offers two inflate factories: the three-argument one supplies the
 * library's default binding component and delegates to the four-argument one, which inflates
 * R.layout.radio_ugc_caption_preview through DataBindingUtil and casts the result.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public abstract class CaptionPreviewBinding extends ViewDataBinding
{

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * paramInt goes straight to ViewDataBinding as its count of observable local fields, and the two
   * child views arrive already located in the inflated tree.
   */
  protected CaptionPreviewBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RecyclerView paramRecyclerView, ImageView paramImageView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
    this.imageView = paramImageView;
  }

  @NonNull
  public static CaptionPreviewBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // paramBoolean says whether the inflated root is attached to paramViewGroup, as with
    // LayoutInflater.inflate.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaptionPreviewBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // The cast holds only if the binding DataBindingUtil creates for this layout is a
    // CaptionPreviewBinding; otherwise it throws ClassCastException.
    return (CaptionPreviewBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.radio_ugc_caption_preview, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
}
