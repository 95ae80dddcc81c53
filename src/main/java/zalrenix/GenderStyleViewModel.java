package zalrenix;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * One cover of a two-cover (male / female) style row: title, subtitle, count and cover image.
 */
public class GenderStyleViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableInt count = new ObservableInt();
    public final ObservableField<String> coverUrl = new ObservableField<>();
}
