/*
 * Adds a typed value slot and an empty onInit hook to a fragment view model.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class GenericFragmentViewModel<T> extends FragmentViewModel {
    protected T value;

    public GenericFragmentViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void onInit() {
    }

    public void setValue(T value) {
        this.value = value;
    }
}
