/*
 * Holds one album meta and its show metas, and keeps the album's aggregate specs in step as shows
 * are added or removed. putShow and removeShow match shows by equals and pass each change to
 * applyUpdate or applyRemoval on the album. saveAll recomputes the specs from scratch instead: it
 * resets them and applies every show again. sortShows orders the list with
 * ShowRecordMeta.sFinishTimeComparator.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;

public class DownloadRecordGroup
{
    @NonNull
    public final AlbumRecordMeta album;
    @NonNull
    public final ArrayList<ShowRecordMeta> shows;

    public DownloadRecordGroup(@NonNull AlbumRecordMeta meta)
    {
        album = meta;
        shows = new ArrayList();
    }

    public DownloadRecordGroup(@NonNull AlbumRecordMeta meta, @NonNull ShowRecordMeta singleShow)
    {
        album = meta;
        shows = new ArrayList(1);
        shows.add(singleShow);
    }

    /**
     * Keeps the given list itself, so later changes to that list show up in this group.
     */
    public DownloadRecordGroup(@NonNull AlbumRecordMeta meta, @NonNull ArrayList<ShowRecordMeta> showList)
    {
        album = meta;
        shows = showList;
    }

    /**
     * Builds a new list holding the same album and show objects. Adding or removing shows in the
     * copy leaves this group's list alone.
     */
    @NonNull
    public DownloadRecordGroup copy()
    {
        return new DownloadRecordGroup(album, new ArrayList(shows));
    }

    public AlbumUISpec getUISpec(int status)
    {
        return album.specFor(status);
    }

    public String getAlbumId()
    {
        return album.albumId;
    }

    public int getShowCount()
    {
        return shows.size();
    }

    /**
     * Replaces the first equal show in place, or appends the show when none is equal. applyUpdate
     * receives the replaced show as the old value, or null for a new show. With sortOnChange the
     * whole list is sorted, even when the show was only replaced.
     */
    public void putShow(@NonNull ShowRecordMeta showRecordMeta, boolean updateAlbum, boolean sortOnChange)
    {
        ShowRecordMeta oldShow;
        ListIterator it = shows.listIterator();
        do
        {
            if (!it.hasNext())
            {
                oldShow = null;
                break;
            }
            oldShow = (ShowRecordMeta)it.next();
            if (ObjectUtils.equals(oldShow, showRecordMeta))
            {
                it.set(showRecordMeta);
                break;
            }
        } while (true);

        if (oldShow == null)
        {
            shows.add(showRecordMeta);
        }
        if (updateAlbum)
        {
            album.applyUpdate(showRecordMeta, oldShow);
        }
        if (sortOnChange)
        {
            sortShows();
        }
    }

    /**
     * Removes only the first equal entry. The album is told only when an entry was removed and
     * applyRemoval is true.
     */
    public void removeShow(@NonNull ShowRecordMeta showRecordMeta, boolean applyRemoval)
    {
        boolean removed = false;
        ListIterator it = shows.listIterator();
        do
        {
            if (!it.hasNext())
            {
                break;
            }
            if (ObjectUtils.equals((ShowRecordMeta)it.next(), showRecordMeta))
            {
                removed = true;
                it.remove();
                break;
            }
        } while (true);
        if (removed && applyRemoval)
        {
            album.applyRemoval(showRecordMeta);
        }
    }

    public void sortShows()
    {
        Collections.sort(shows, ShowRecordMeta.sFinishTimeComparator);
    }

    /**
     * Writes nothing to storage. resetSpecs clears the album's aggregates, and each show is then
     * applied again as a new show.
     */
    public void saveAll()
    {
        AlbumRecordMeta recordMeta = album;
        recordMeta.resetSpecs();
        Iterator iterator = shows.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            recordMeta.applyUpdate((ShowRecordMeta)iterator.next(), null);
        } while (true);
    }
}
