/*
 * Abstract binding parent that exposes the layout's AdvertSurfaceView as a final field, supplied
 * by the subclass constructor along with its observable slot count.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.advert.ui.AdvertSurfaceView;

public abstract class AdvertSurfaceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AdvertSurfaceView surfaceView;

    protected AdvertSurfaceLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AdvertSurfaceView surfaceView) {
        super(bindingComponent, root, localFieldCount);
        this.surfaceView = surfaceView;
    }
}
