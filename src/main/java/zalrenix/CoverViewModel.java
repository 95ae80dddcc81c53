/*
 * Holds the observable background and title for a cover view; the background starts as a solid
 * drawable of colour radio_B2 and the title starts empty.
 */
package zalrenix;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CoverViewModel extends FragmentViewModel
{
    public final ObservableField<Drawable> background = new ObservableField<>(new ColorDrawable(RadioUtil.getColor(R.color.radio_B2)));
    public final ObservableField<String> title = new ObservableField<>();

    public CoverViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }
}
