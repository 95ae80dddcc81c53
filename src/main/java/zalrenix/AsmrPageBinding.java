/*
 * Abstract binding base for a page made of an AsmrLayout, an included bottom-bar binding and a
 * FrameLoading view, plus a bindable AsmrPanelViewModel. Subclasses supply setViewModel and the
 * binding logic.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.asmr.view.AsmrLayout;
import com.tencent.radio.common.widget.FrameLoading;

public abstract class AsmrPageBinding extends ViewDataBinding {
    @NonNull
    public final AsmrLayout asmrLayout;
    @NonNull
    public final AsmrBottomBarBinding bottomBar;
    @NonNull
    public final FrameLoading loadingView;
    @Bindable
    protected AsmrPanelViewModel viewModel;

    protected AsmrPageBinding(DataBindingComponent dataBindingComponent, View view, int i, AsmrLayout asmrLayout, AsmrBottomBarBinding asmrBottomBarBinding, FrameLoading frameLoading) {
        // i is the number of observed-field slots; the subclass passes 2.
        super(dataBindingComponent, view, i);
        this.asmrLayout = asmrLayout;
        this.bottomBar = asmrBottomBarBinding;
        b(this.bottomBar);
        this.loadingView = frameLoading;
    }

    public abstract void setViewModel(@Nullable AsmrPanelViewModel asmrPanelViewModel);
}
