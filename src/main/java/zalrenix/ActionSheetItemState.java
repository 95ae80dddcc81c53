/*
 * Holds one row's observable display state, which the row layout binds to and getView rewrites for
 * each position.
 */
package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

final public class ActionSheetItemState {
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    public final ObservableBoolean showDivider = new ObservableBoolean(true);
    public final ObservableBoolean selected = new ObservableBoolean(false);//选择状态指示
}
