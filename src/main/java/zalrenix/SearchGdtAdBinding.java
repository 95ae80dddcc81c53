/*
 * Declares the binding type whose single bound view is a SearchGdtAdView and leaves setViewModel
 * to the implementing class.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.search.ui.SearchGdtAdView;

/**
 * Binding for a layout holding one SearchGdtAdView, driven by an HotWordsRankData.
 */
public abstract class SearchGdtAdBinding
  extends ViewDataBinding
{
  @NonNull
  public final SearchGdtAdView searchGdtAdView;
  /**
   * Set through setViewModel. Its observables feed each binding pass.
   */
  @Bindable
  protected HotWordsRankData viewModel;
  
  /**
   * The int is the number of observable slots the implementation registers. SearchGdtAdBindingImpl
   * passes 4.
   */
  protected SearchGdtAdBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, SearchGdtAdView paramSearchGdtAdView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.searchGdtAdView = paramSearchGdtAdView;
  }
  
  public abstract void setViewModel(@Nullable HotWordsRankData paramHotWordsRankData);
}
