package zalrenix;

import EVBEBEX.RunningAlbumInfo;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Data of the running share card (radio_running_share). The card shows the subtitle above its
 * value, unit and label rows, the album name as title and the album description as hint.
 */
public class RunningShareViewModel extends FragmentViewModel
{
    public final ObservableField<Drawable> background = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableField<String> unit = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();

    public RunningShareViewModel(@NonNull RadioBaseFragment fragment, @NonNull RunningShareBinding binding)
    {
        // The binding is the card this data is set on; nothing else is read from it.
        super(fragment);
    }

    /**
     * score, time, speed and distance are already formatted by the caller.
     */
    public void setShareInfo(String score, String time, String speed, String distance)
    {
        value.set(score);
        unit.set(distance);
        label.set(time);
        subtitle.set(speed);
    }

    /**
     * A null album or an album without id clears the album texts.
     */
    public void setAlbumInfo(@Nullable RunningAlbumInfo albumInfo)
    {
        if (!RadioUtil.hasAlbumId(albumInfo))
        {
            title.set(null);
            hint.set(null);
            return;
        }
        title.set(RadioUtil.getAlbumName(albumInfo.albumInfo.album));
        hint.set(RadioUtil.getAlbumDesc(albumInfo.albumInfo.album));
    }
}
