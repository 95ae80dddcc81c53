/*
 * Adds nothing to ViewDataBinding: its one constructor passes the component, root view and local
 * field count straight through.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioBindingBase extends ViewDataBinding {
  protected RadioBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
