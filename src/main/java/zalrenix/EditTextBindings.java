/*
 * Places an EditText's caret at the end or the start whenever the binding sets resetSelection.
 */
package zalrenix;

import android.widget.EditText;

import androidx.databinding.BindingAdapter;

public class EditTextBindings {
    /**
     * 每次刷新数据时，是否需要光标移动到最后一位
     * @param ctl 对应的控件
     * @param reset 为true时光标移到末尾，否则移到开头
     */
    @BindingAdapter("resetSelection")
    public static void bindResetSelection(EditText ctl, boolean reset) {
        if (reset) {
            ctl.setSelection(ctl.getText().length());
        } else if (ctl.getText().length() > 0) {
            ctl.setSelection(0);
        }
    }
}
