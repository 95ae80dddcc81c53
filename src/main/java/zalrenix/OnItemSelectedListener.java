package zalrenix;

import com.tencent.radio.broadcast.category.widget.picker.WheelView;

/**
 * This is a single-method callback, so a lambda can implement it.
 */
public interface OnItemSelectedListener
{
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel wheel view whose state has changed
     * @param oldValue last value
     * @param newValue current value
     */
    void onItemSelected(WheelView wheel, int oldValue, int newValue);
}
