/*
 * Declares the view references and the bindable view model slot shared by the search layout
 * binding, and leaves how the model is applied to subclasses such as SearchBinding. The
 * constructor only stores the five views it is handed, and the base binding receives the
 * component, root view and observed-field count.
 */
package zalrenix;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final LinearLayout loadingContainer;
  @NonNull
  public final RecyclerView resultList;
  @NonNull
  public final LinearLayout searchBar;
  @NonNull
  public final EditText searchInput;
  /**
   * Written by the subclass's setViewModel and read by its executeBindings, so it is protected
   * rather than private.
   */
  @Bindable
  protected AtmosphereBgmViewModel viewModel;
  
  /**
   * paramInt goes to the base binding unchanged; SearchBinding passes 3, one per observable slot
   * it watches.
   */
  protected SearchBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView, LinearLayout paramLinearLayout1, EditText paramEditText, RecyclerView paramRecyclerView, LinearLayout paramLinearLayout2)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.cancelButton = paramTextView;
    this.searchBar = paramLinearLayout1;
    this.searchInput = paramEditText;
    this.resultList = paramRecyclerView;
    this.loadingContainer = paramLinearLayout2;
  }
  
  public abstract void setViewModel(@Nullable AtmosphereBgmViewModel paramAtmosphereBgmViewModel);
}
