/*
 * Abstract binding base holding a title, an edit button, a LinearLayout container and a header
 * text as public views, plus a bindable SearchHistoryViewModel; SearchHistoryWordsBinding extends
 * it and supplies setViewModel and the update logic.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryTitleBinding extends ViewDataBinding
{

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final LinearLayout wordsContainer;

  @NonNull
  public final TextView headerText;

  @Bindable
  protected SearchHistoryViewModel viewModel;

  /**
   * Views are stored in argument order, so a subclass must pass title, edit button, container and
   * header exactly in that sequence.
   */
  protected SearchHistoryTitleBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, LinearLayout paramLinearLayout, TextView paramTextView3)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleText = paramTextView1;
    this.editButton = paramTextView2;
    this.wordsContainer = paramLinearLayout;
    this.headerText = paramTextView3;
  }

  public abstract void setViewModel(@Nullable SearchHistoryViewModel paramSearchHistoryViewModel);
}
