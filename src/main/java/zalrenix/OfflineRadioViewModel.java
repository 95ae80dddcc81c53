/*
 * Card for downloaded shows. bindData keeps the current show record and the list of show records.
 * It looks up their album by album id and formats the description with the album name. Tapping the
 * card opens the download page. Play-all reads matching database entities on the executor, then
 * builds ShowInfo objects and starts local-list playback on the main thread.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.local.ui.MineDownloadFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OfflineRadioViewModel extends FragmentViewModel implements View.OnClickListener
{

    public final ObservableField<String> desc = new ObservableField();
    private ShowRecordMeta record;
    private AlbumRecordMeta albumMeta;
    private ArrayList<ShowRecordMeta> records;

    private StyleReporter clickCallback = new EmptyStyleReporter();

    public OfflineRadioViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindData(Pair<ShowRecordMeta, ArrayList<ShowRecordMeta>> data)
    {
        // All three parts are required; a partial pair leaves the earlier record, album and list
        // in place.
        if (data == null || data.first == null || data.second == null)
        {
            Logger3.warn("StyleOfflineRadioVM", "data is error");
            return;
        }
        this.record = data.first;
        // The lookup can return null, and then the album name passed to the format string is null.
        this.albumMeta = DownloadManager2.getInstance().getAlbumRecord(record.albumId);
        this.records = data.second;

        String albumName = (albumMeta != null) ? albumMeta.albumName : null;
        desc.set(RadioContext.getInstance().getContext().getString(R.string.discovery_offline_desc, albumName));
    }

    @Override
    public void onClick(View view)
    {
        // Opens the download page whether or not data has been bound.
        fragment.startHostActivity(MineDownloadFragment.class, (Bundle) null);
        clickCallback.appendClickParam();
    }

    public void onPlayAllClick(View view)
    {
        // Fields are copied to locals so the background task works with the values present at
        // click time, even if bindData runs again before it finishes.
        ShowRecordMeta showRecord = record;
        AlbumRecordMeta albumRecord = albumMeta;
        ArrayList<ShowRecordMeta> showArr = records;
        // Playback needs the current record, its album and at least one show; otherwise the tap
        // does nothing.
        if (showRecord != null && albumRecord != null && !RadioUtil.isCollectionEmpty(showArr))
        {
            // The pending task holds the view model only weakly; if it has been collected by the
            // time the database reads finish, playback is skipped.
            final WeakReference<OfflineRadioViewModel> reference = new WeakReference<>(this);

            RadioContext.getInstance().getExecutor().submit(() ->
            {
                DownloadRecordDbManager db = DownloadManager2.getInstance().getIndex();
                ShowRecordEntity showEntity = db.getShowRecord(showRecord.showId);
                AlbumRecordEntity albumEntity = db.getAlbumRecord(albumRecord);
                ArrayList<ShowRecordEntity> showEntityArr = db.getShowRecords(showArr);

                // Any record missing from the database ends the task silently, with no message to
                // the user.
                if (reference.get() == null || showEntity == null || albumEntity == null || showEntityArr.isEmpty())
                {
                    return;
                }

                // Building ShowInfo and starting playback happen on the main thread, after the
                // database reads done on the executor.
                MainThreadUtils.runOnMain(() ->
                {
                    ShowInfo current = ShowInfoBuilder.buildShowInfoFromRecord(showEntity, albumEntity);
                    AudioPlayManager.getInstance()
                            .launchLocalList(ShowInfoBuilder.buildShowInfoList(showEntityArr, albumEntity), current,
                                    true, false);
                });
            });

        }
    }

    public void setClickCallback(StyleReporter callback)
    {
        clickCallback = callback;
    }
}
