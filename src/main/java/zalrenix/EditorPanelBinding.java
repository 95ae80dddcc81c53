/*
 * Declares the abstract base of a data binding for a chat input bar layout. It exposes the
 * ExtendEditText input, a toolbar LinearLayout and a counter TextView, along with the
 * AvLiveChatInputBarVM being shown, and a concrete subclass provides setModel and the actual
 * binding of these views.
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

import com.tencent.component.widget.ExtendEditText;

public abstract class EditorPanelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ExtendEditText inputEdit;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView counterText;

// variables
    @Bindable
    protected AvLiveChatInputBarVM model;

    protected EditorPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ExtendEditText inputEdit
        , LinearLayout toolbarLayout
        , TextView counterText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.toolbarLayout = toolbarLayout;
        this.counterText = counterText;
    }
    public abstract void setModel(@Nullable AvLiveChatInputBarVM model);

}
