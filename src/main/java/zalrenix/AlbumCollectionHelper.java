/*
 * Helpers around album collections. They wrap AlbumInfo objects as collection items of type 1, and
 * remove albums from a list in place by ID. They also pick one play-history entry whose container
 * ID appears in a collection's album ID list. The history lookup reads the play controller's show
 * history on each call.
 */
package zalrenix;

import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.ShowHistoryBiz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AlbumCollectionHelper
{
	@NonNull
	public static AlbumCollectionItem toCollectionItem(AlbumInfo item)
	{
		AlbumCollectionItem collectionItem = new AlbumCollectionItem();
		collectionItem.albumInfo = item;
		collectionItem.type = 1;
		return collectionItem;
	}

	@Deprecated
	public static ArrayList<AlbumCollectionItem> toCollectionItems(ArrayList<AlbumInfo> list)
	{
		ArrayList<AlbumCollectionItem> items = new ArrayList<>();
		AlbumCollectionItem item;
		for (AlbumInfo info : list)
		{
			// Null albums are skipped, so the result can be shorter than the input; a null list
			// throws in the for-each.
			if (info == null)
			{
				continue;
			}

			item = new AlbumCollectionItem();
			item.albumInfo = info;
			item.type = 1;
			items.add(item);
		}
		return items;
	}

	public static ShowHistoryBiz.HistoryEntry findEarliestMatchingHistory(@NonNull AlbumCollection collection)
	{
		// AlbumIDList为Null，或者长度为0，返回Null
		ArrayList<String> albumIDList = collection.albumIDList;
		if (albumIDList == null || albumIDList.isEmpty())
		{
			return null;
		}


		Collection<ShowHistoryBiz.HistoryEntry> historyInfoList = PlayControllerImpl.getInstance().getShowHistory();
		if (RadioUtil.isCollectionEmpty(historyInfoList))
		{
			// 历史列表为null或者空，找不到匹配项
			return null;
		}

		// 找匹配历史列表
		if (!historyInfoList.isEmpty())
		{
			ArrayList<ShowHistoryBiz.HistoryEntry> matchedHistoryList = new ArrayList<>();
			for (ShowHistoryBiz.HistoryEntry historyInfo : historyInfoList)
			{
				// An entry matches when its containerId is one of the collection's album IDs; e.g.
				// IDs [a, b] match only entries whose container is a or b.
				if (albumIDList.contains(historyInfo.containerId))
				{
					matchedHistoryList.add(historyInfo);
				}
			}
			if (!matchedHistoryList.isEmpty())
			{
				// Sorting by HistoryEntry.COMPARATOR and taking index 0 returns whichever match
				// that comparator orders first.
				Collections.sort(matchedHistoryList, ShowHistoryBiz.HistoryEntry.COMPARATOR);
				return matchedHistoryList.get(0);
			}
		}
		return null;
	}

	public static void removeAlbumsById(@NonNull List<AlbumInfo> itemList, @NonNull String id)
	{
		Iterator<AlbumInfo> iterator = itemList.iterator();
		while (iterator.hasNext())
		{
			AlbumInfo next = iterator.next();
			// Every match is removed, not only the first, and albums whose album field is null are
			// kept. Removal goes through the iterator so the loop does not hit
			// ConcurrentModificationException.
			if (next.album != null && TextUtils.equals(id, next.album.albumID))
			{
				iterator.remove();
			}
		}
	}
}
