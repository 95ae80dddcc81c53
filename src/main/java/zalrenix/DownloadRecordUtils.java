/*
 * Static helpers for download records. They tag a show with its source, group show records by
 * album and order the groups by finish time, collect distinct album IDs, and add up audio sizes
 * for albums. Null elements inside an input collection are skipped. Grouping and ID collection
 * return null for a null collection, while the size methods return 0.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 下载记录辅助类
 */

public final class DownloadRecordUtils
{
    /**
     * 设置节目的来源信息
     */
    public static void setShowSourceInfo(ShowInfo result, String sourceInfo)
    {
        if (RadioUtil.hasShow(result))
        {
            result.show.sourceInfo = sourceInfo;
        }
    }

    /**
     * Returns one pair per album ID, holding that album's records in the order the source
     * collection yields them. Records with a null albumId share one group under the null key.
     */
    public static ArrayList<Pair<String, ArrayList<ShowRecordMeta>>> groupRecordsByAlbum(
            Collection<ShowRecordMeta> source)
    {
        if (source == null)
        {
            return null;
        }

        //按照专辑ID分组
        HashMap<String, ArrayList<ShowRecordMeta>> recordMap = new HashMap<>();
        for (ShowRecordMeta entity : source)
        {
            if (entity != null)
            {
                String albumID = entity.albumId;
                ArrayList<ShowRecordMeta> entities = recordMap.get(albumID);
                if (entities == null)
                {
                    entities = new ArrayList<>();
                    recordMap.put(albumID, entities);
                }
                entities.add(entity);
            }
        }

        //按照每组第一条记录的下载完成时间排序
        ArrayList<Pair<String, ArrayList<ShowRecordMeta>>> list = new ArrayList<>();
        // Insertion sort over the groups: each group goes before the first listed group whose
        // first record finished no later than its own, which keeps the list newest first. Example:
        // groups A, B and C with first finish times 100, 300 and 200 arriving in that order give
        // [A], then [B, A], then [B, C, A]. Groups with equal times follow HashMap iteration
        // order, which is unspecified.
        for (Map.Entry<String, ArrayList<ShowRecordMeta>> entry : recordMap.entrySet())
        {
            String albumId = entry.getKey();
            ArrayList<ShowRecordMeta> entities = entry.getValue();
            if (entities != null && !entities.isEmpty())
            {
                int position;
                ShowRecordMeta showRecordMeta = entities.get(0);
                // When the loop never breaks, position ends at list.size(), so the group is
                // appended as the oldest so far.
                for (position = 0; position < list.size(); ++position)
                {
                    final Pair<String, ArrayList<ShowRecordMeta>> pair = list.get(position);
                    if (pair == null)
                    {
                        continue;
                    }

                    ArrayList<ShowRecordMeta> result = pair.second;
                    if (result == null || result.isEmpty())
                    {
                        continue;
                    }

                    // 插入到第一个完成时间不晚于当前记录的分组之前
                    if (isFinishedAfter(showRecordMeta, result.get(0)))
                    {
                        break;
                    }
                }
                final Pair<String, ArrayList<ShowRecordMeta>> currentPair =
                        new Pair<>(albumId, entities);
                if (list.isEmpty())
                {
                    list.add(currentPair);
                }
                else if (position <= list.size())
                {
                    list.add(position, currentPair);
                }
            }
        }

        return list;
    }


    private static boolean isFinishedAfter(ShowRecordMeta record,
                                           ShowRecordMeta front)
    {
        // Uses >= so a group whose first record finished at the same time goes in front of the
        // compared one. A null record on either side counts as not later.
        return record != null
                && front != null
                && record.getFinishTimeMillis() >= front.getFinishTimeMillis();
    }

    public static HashSet<String> collectAlbumIds(Collection<AlbumRecordMeta> source)
    {
        if (source == null)
        {
            return null;
        }

        HashSet<String> albumIds = new HashSet<>();
        for (AlbumRecordMeta entity : source)
        {
            // Null and empty IDs are dropped, and the set removes duplicates.
            if (entity != null && !TextUtils.isEmpty(entity.albumId))
            {
                albumIds.add(entity.albumId);
            }
        }

        return albumIds;
    }

    public static long getTotalAudioSize(ArrayList<AlbumInfo> albums)
    {
        long byteSize = 0L;
        if (albums != null && !albums.isEmpty())
        {
            for (AlbumInfo albumInfo : albums)
            {
                byteSize += getAlbumAudioSize(albumInfo);
            }
        }
        return byteSize;
    }

    /**
     * Sums, over every non-null show in allShowList, the size RadioUtil reports for its audio URL
     * at that show's quality code. A null album or a null or empty list yields 0.
     */
    public static long getAlbumAudioSize(AlbumInfo album)
    {
        long byteSize = 0L;
        if (album != null && album.allShowList != null && !album.allShowList.isEmpty())
        {
            for (Show show : album.allShowList)
            {
                if (show != null)
                {
                    byteSize += RadioUtil.getAudioSize(show.audioURL, RadioUtil.getShowQualityCode(show));
                }
            }
        }
        return byteSize;
    }
}
