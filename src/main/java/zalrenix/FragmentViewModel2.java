package zalrenix;

import android.content.Context;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Base for models that take a ChatMessage and react to it through onDataChanged.
 */
public class FragmentViewModel2
{
    protected RadioBaseFragment fragment;

    protected ChatMessage data;

    public FragmentViewModel2(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setData(ChatMessage data)
    {
        // Null is ignored, so data keeps the last non-null value and onDataChanged never receives
        // null.
        if (data != null) {
            this.data = data;
            onDataChanged(this.data);
        }
    }

    protected Context getContext() {
        return fragment.getContext();
    }

    protected void onDataChanged(ChatMessage data) {}
}
