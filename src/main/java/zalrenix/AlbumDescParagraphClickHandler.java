package zalrenix;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * A paragraph item of the album description: its text and its bottom margin (count).
 */
public class AlbumDescParagraphClickHandler
{
    public final ObservableField<String> text = new ObservableField<>();

    public final ObservableInt count = new ObservableInt();
}
