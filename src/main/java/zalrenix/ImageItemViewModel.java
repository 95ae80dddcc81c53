/*
 * Holds a title, a subtitle and a rounded placeholder for an image row, and forwards clicks to a
 * listener that the owner sets.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class ImageItemViewModel extends FragmentViewModel
{
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    /**
     * The rounded placeholder is built once per instance, when the field is initialized, using the
     * pic_corner dimension as its radius.
     */
    public final ObservableField<DrawableTransformation> placeholder = new ObservableField<>(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));

    private View.OnClickListener clickListener;

    public ImageItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void onItemClick(View v)
    {
        // Without a listener, the click does nothing.
        if (clickListener != null)
        {
            clickListener.onClick(v);
        }
    }

    public void setClickListener(View.OnClickListener listener)
    {
        this.clickListener = listener;
    }

}
