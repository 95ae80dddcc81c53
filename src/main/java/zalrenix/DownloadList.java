/*
 * Builds an SSPDownloadList with one DownloadItem per album from show metas grouped by album.
 * createFromMetas reads the album record and the show record through DownloadManager2, sorts each
 * album's metas and skips albums with no metas or no show record. getAlbumList then returns the
 * built list as it stands.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.neusoft.ssp.entity.SSPDownloadItem;
import com.neusoft.ssp.entity.SSPDownloadList;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.List;

public class DownloadList implements SSPDownloadList
{
    private ArrayList<SSPDownloadItem> albumList;

    public DownloadList(final ArrayList<SSPDownloadItem> albumList)
    {
        this.albumList = albumList;
    }

    @Override
    public List<SSPDownloadItem> getAlbumList()
    {
        return this.albumList;
    }

    @WorkerThread
    @NonNull
    public static DownloadList createFromMetas(ArrayList<Pair<String, ArrayList<ShowRecordMeta>>> albumShowRecordMetas)
    {
        // The result list is always created, so null or empty input gives an empty DownloadList,
        // not null.
        ArrayList<SSPDownloadItem> sspDownloadItems = new ArrayList<>();
        if (!RadioUtil.isCollectionEmpty(albumShowRecordMetas))
        {
            int albumShowRecordMetasSize = albumShowRecordMetas.size();
            for (int i = 0; i < albumShowRecordMetasSize; i++) {
                Pair<String, ArrayList<ShowRecordMeta>> albumShowRecordMetasPair = albumShowRecordMetas.get(i);
                // Only the second element of each pair, the album's show metas, is read.
                ArrayList<ShowRecordMeta> showRecordMetas = albumShowRecordMetasPair.second;
                if (RadioUtil.isCollectionEmpty(showRecordMetas))
                {
                    continue;
                }

                // This first meta supplies both the album id and the show id used below. It is
                // read before the sort, so it is the element that was first in the input order.
                ShowRecordMeta showRecordMeta = showRecordMetas.get(0);
                AlbumRecordMeta albumRecordMeta = DownloadManager2.getInstance().getAlbumRecord(showRecordMeta.albumId);
                // Sorts the album's list in place by the album's sort method; the size passed on
                // below does not change.
                DownloadUtils2.sortByNum(showRecordMetas, albumRecordMeta.sortedMethod);
                ShowRecordEntity entity = DownloadManager2.getInstance().getIndex().getShowRecord(showRecordMeta.showId);
                if (entity == null)
                {
                    continue;
                }

                // The count is the number of metas in this album; for example, three metas give a
                // count of 3.
                sspDownloadItems.add(new DownloadItem(entity, albumRecordMeta, showRecordMetas.size()));
            }
        }

        return new DownloadList(sspDownloadItems);
    }
}
