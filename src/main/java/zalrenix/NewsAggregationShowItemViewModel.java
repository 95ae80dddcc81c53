/*
 * Holds the display fields for one show in the news list and starts playback when the item is
 * tapped. bind copies the show's cover, duration, upload time, name and album name into observable
 * fields and keeps the surrounding list, so a tap plays that list starting at this show.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 导读列表单项
 */
public class NewsAggregationShowItemViewModel extends FragmentViewModel implements View.OnClickListener {
    private ArrayList<ShowInfo> showList;
    private ShowInfo showInfo;

    public final ObservableField<String> cover = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> duration = new ObservableField<>();
    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> albumName = new ObservableField<>();

    public NewsAggregationShowItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View v) {
        if (showInfo != null) {
            play(showInfo);
        }
    }

    /**
     * Hands the whole list and the chosen show to the player; subclasses may override it.
     */
    protected void play(ShowInfo showInfo) {
        AudioPlayManager.getInstance().launchLocalList(showList, showInfo, true, false);
    }

    public void bind(ShowInfo showInfo, ArrayList<ShowInfo> showInfoList) {
        // Items lacking a show or album are only logged; the fields and stored show from any
        // earlier bind stay, so a tap still plays that earlier show.
        if ((showInfo != null) && (showInfo.show != null) && (showInfo.album != null)) {
            this.showList = showInfoList;
            this.showInfo = showInfo;

            Show show = this.showInfo.show;
            cover.set(RadioUtil.getPictureUrlByType(show.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            duration.set(TimeFormatUtils.formatDuration(show.duration));
            createTime.set(RadioUtil.formatUploadTime(show.createTime));
            albumName.set(this.showInfo.album.name);
            name.set(show.name);
        } else {
            Logger3.error("NewsAggregationShowItemViewModel", "showInfo is null");
        }
    }
}
