package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * A title item of the album description: its text, whether it has spacing below (enabled)
 * and its top margin in dp (count).
 */
public class AlbumDescTitleClickHandler
{
    public final ObservableField<String> text = new ObservableField<>();

    public final ObservableBoolean enabled = new ObservableBoolean();

    public final ObservableInt count = new ObservableInt();
}
