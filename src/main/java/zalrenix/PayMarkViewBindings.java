/*
 * Gives the pay mark view a two-way payState attribute, plus program and status-callback
 * attributes. The forward payState adapter sets nothing. Instead, the view's pay status callback
 * fires the payStateAttrChanged listener, and data binding then reads the state back through
 * getPayState. bindProgramAndCallbacks keeps the last bound values as view tags, so it only
 * touches the view when something has changed.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.widget.PayMarkView;
import com.tencent.radio.pay.widget.ShowPayViewLock;
import com.tencent.radio.playback.model.program.IProgram;

public class PayMarkViewBindings
{
    @BindingAdapter("payState")
    public static void bindPayState(PayMarkView view, PayStatus status)
    {
        // Nothing to set; the state is read back from the view through the inverse adapter.
    }

    @InverseBindingAdapter(attribute = "payState", event = "payStateAttrChanged")
    public static PayStatus getPayState(PayMarkView view)
    {
        return view.getState();
    }

    /**
     * Installs a pay status callback that forwards changes to {@code callback} and notifies
     * {@code inverseBindingListener}, and passes a changed {@code program} to {@link ShowPayViewLock}.
     */
    @BindingAdapter(value = {"program", "payStatusCallback", "payStateAttrChanged"},
            requireAll = false)
    public static void bindProgramAndCallbacks(PayMarkView view, IProgram program,
                                               PayStatusListener callback,
                                               InverseBindingListener inverseBindingListener)
    {
        // trackListener stores each new value under its tag id and returns the value stored
        // before, so the checks below compare against the previous binding pass. With requireAll
        // false, an attribute that is not set arrives as null.
        IProgram oldProgram = ListenerUtil.trackListener(view, program, R.id.DB_ShowPayViewLockAdapter_program);
        PayStatusListener oldCallback = ListenerUtil.trackListener(view, callback, R.id.DB_ShowPayViewLockAdapter_payStatusCallback);
        InverseBindingListener oldBindingListener = ListenerUtil.trackListener(view, inverseBindingListener, R.id.DB_ShowPayViewLockAdapter_payStateAttrChanged);
        if (oldCallback != callback || oldBindingListener != inverseBindingListener)
        {
            if (callback == null && inverseBindingListener == null)
            {
                view.setPayStatusCallback(null);
            }
            else
            {
                // One lambda serves both listeners and captures the current pair, which is why it
                // is rebuilt whenever either reference changes.
                view.setPayStatusCallback(status ->
                {
                    if (callback != null)
                    {
                        callback.onPayStatusChanged(status);
                    }
                    if (inverseBindingListener != null)
                    {
                        inverseBindingListener.onChange();
                    }
                });
            }
        }
        // The program is compared with equals, not by reference, so an equal program rebound on a
        // new pass is not pushed to the view again.
        if (!ObjectUtils.equals(oldProgram, program))
        {
            if (view instanceof ShowPayViewLock)
            {
                ((ShowPayViewLock) view).setProgram(program);
            }
        }
    }

}
