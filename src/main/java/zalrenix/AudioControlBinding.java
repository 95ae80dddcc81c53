/*
 * Declares the abstract base of a data binding whose layout holds a panel LinearLayout, a SeekBar
 * and an included effect-panel binding, together with the AtmosphereVolumePresenter it displays.
 * The concrete subclass implements setModel and the rebinding.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AudioControlBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final RecyclerBaseBinding2 effectPanel;
    @NonNull
    public final SeekBar seekBar;
// variables
    @Bindable
    protected AtmosphereVolumePresenter model;

    protected AudioControlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout panelLayout
        , RecyclerBaseBinding2 effectPanel
        , SeekBar seekBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.panelLayout = panelLayout;
        this.effectPanel = effectPanel;
        // Registering the included binding as contained routes its rebind requests through this
        // binding, so both update in the same pass.
        setContainedBinding(this.effectPanel);
        this.seekBar = seekBar;
    }
    public abstract void setModel(@Nullable AtmosphereVolumePresenter model);

}
