package zalrenix;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * A user's level badge in a profile header: whether it shows, whether it is highlighted, its icon
 * and its background.
 */
public class LevelViewModel {
    public final ObservableBoolean visibility = new ObservableBoolean(false);
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<Drawable> background = new ObservableField<>();
}
