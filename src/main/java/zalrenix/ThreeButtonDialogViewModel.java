/*
 * Holds bindable title, content, button text and visibility for a dialog with three buttons, plus
 * left, middle and right click listeners that are stored by setters and returned by getters. It
 * never invokes the listeners itself.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class ThreeButtonDialogViewModel extends BaseViewModel {
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> contentText = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();
    /**
     * visible starts false, so anything bound to it stays hidden until it is set.
     */
    public final ObservableBoolean visible = new ObservableBoolean();

    /**
     * Each listener reads back as null until its setter is called, so a bound view must allow for
     * that.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener middleClickListener;
    private View.OnClickListener rightClickListener;

    public ThreeButtonDialogViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setMiddleClickListener(View.OnClickListener middleClickListener) {
        this.middleClickListener = middleClickListener;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public View.OnClickListener getLeftClickListener() {
        return leftClickListener;
    }

    public View.OnClickListener getMiddleClickListener() {
        return middleClickListener;
    }

    public View.OnClickListener getRightClickListener() {
        return rightClickListener;
    }
}
