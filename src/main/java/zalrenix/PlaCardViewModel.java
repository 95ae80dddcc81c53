/*
 * Holds the observable text, text sizes and tilt for the poster's calendar card. The constructor
 * sets the default address string and a fixed tilt, and fills month and day from server time.
 * PosterViewModel3.applyTextSizes sets the three size fields afterwards.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.Locale;

/**
 * poster-日历卡片
 */

public class PlaCardViewModel extends FragmentViewModel
{

    /**
     * The constructor sets this to -10, which tilts the card.
     */
    public final ObservableFloat rotation = new ObservableFloat();
    public final ObservableField<String> monthText = new ObservableField<>();
    public final ObservableField<String> dayText = new ObservableField<>();
    public final ObservableField<String> addressText = new ObservableField<>();

    public final ObservableInt monthTextSize = new ObservableInt();
    public final ObservableInt dayTextSize = new ObservableInt();
    public final ObservableInt addressTextSize = new ObservableInt();

    public PlaCardViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        this.addressText.set(RadioUtil.getString(R.string.poster_default_address));
        rotation.set(-10.0f);
        updateDate();
    }

    private void updateDate()
    {
        // Server time is used rather than the device clock, so a wrong phone clock does not change
        // the date shown.
        final long serverTime = TimeCheckManager.getInstance().getServerTimeMillis();
        String month = TimeFormatUtils.formatMonthAbbrev(serverTime);
        if (!TextUtils.isEmpty(month))
        {
            // Locale.US keeps the upper-casing the same whatever the device locale is. It is
            // skipped when the formatter returns an empty or null month.
            month = month.toUpperCase(Locale.US);
        }
        monthText.set(month);
        dayText.set(TimeFormatUtils.formatDay(serverTime));
    }

}
