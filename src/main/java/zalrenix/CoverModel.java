package zalrenix;

import androidx.databinding.ObservableField;

/**
 * Model of a layout holding a single cover image: CoverImageBinding loads coverUrl into it and
 * reloads when the URL changes.
 */
public class CoverModel {
    public final ObservableField<String> coverUrl = new ObservableField<>();
}
