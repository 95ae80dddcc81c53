package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * A picture item of the album description: its caption and whether a badge shows on it.
 */
public class AlbumDescPictureClickHandler
{
    public final ObservableField<String> text = new ObservableField<>();

    public final ObservableBoolean showBadge = new ObservableBoolean();
}
