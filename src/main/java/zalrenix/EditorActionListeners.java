package zalrenix;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.radio.pay.ui.PayUnitButton;

/**
 * Editor action listeners that hand the action on to the view's own handler.
 */
public class EditorActionListeners
{
    public static TextView.OnEditorActionListener createEditorActionListener(final PayUnitButton button)
    {
        return new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return PayUnitButton.dispatchEditorAction(button, v, actionId, event);
            }
        };
    }
}
