/*
 * Flattens discovery columns into a list of DiscoveryItem rows, each tagged with a type code and a
 * payload object. dispatchColumn picks the layout by columnStyle, usually adding a type 0 header
 * row built from the column and then content rows. The content types are 1 albums, 2 show triples,
 * 3 user triples, 4 direct areas, 5 native-issue pairs, 7 single native issues and 8
 * multi-function rows. convertColumns applies this to every column but the first;
 * convertColumnItems applies it to one column and strips its header. The last album or
 * single-issue row of a column is flagged lastInColumn.
 */
package zalrenix;

import EVBEBEX.AlbumIssueMix;
import EVBEBEX.ColumnItem;
import EVBEBEX.DiscoveryColumn;
import EVBEBEX.MultiFunction;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class DiscoveryDataConverter
{
	/**
	 * Returns null for a null or empty list, otherwise a list that may be empty. E.g. a
	 * single-column input yields no rows because the first column is skipped.
	 */
	@Nullable
	public static ArrayList<DiscoveryItem> convertColumns(@NonNull ArrayList<DiscoveryColumn> discoveryColumnList)
	{
		if (RadioUtil.isCollectionEmpty(discoveryColumnList))
		{
			Logger3.error("discovery.DiscoveryDataConvertHelper", "convert failed, discoveryColumnList is empty");
			return null;
		}
		ArrayList<DiscoveryItem> items = new ArrayList<>();
		convertColumnList(discoveryColumnList, items);
		return items;
	}


	/**
	 * The rows of one column on a page of its own, without the column header row (type 0).
	 */
	@NonNull
	public static ArrayList<DiscoveryItem> convertColumnItems(@NonNull DiscoveryColumn column)
	{
		ArrayList<DiscoveryItem> items = new ArrayList<>();
		// A column with no items gives an empty list, never null.
		if (!RadioUtil.isCollectionEmpty(column.itemList))
		{
			dispatchColumn(items, column);
		}
		items.removeIf(item -> item.type == 0);
		return items;
	}

	private static void dispatchColumn(@NonNull ArrayList<DiscoveryItem> items, @NonNull DiscoveryColumn column)
	{
		// Styles not listed here add nothing; styles 7 and 11 add no header row.
		switch (column.columnStyle)
		{
			case 7:     // 直接显示区域
				addDirectAreaItems(items, column);
				break;

			case 3:     // 专辑排版
				addHeaderItem(items, column);
				addAlbumItems(items, column);
				break;

			case 11:    // 全功能
				addMultiFunctionItems(items, column);
				break;

			case 5:     // 三列排版
				addHeaderItem(items, column);
				addShowItems(items, column);
				break;

			case 4:     // 用户排版
				addHeaderItem(items, column);
				addUserItems(items, column);
				break;

			case 10:    // 专辑节目混排
				addHeaderItem(items, column);
				addMixItems(items, column);
				break;

			case 9:     // 两列卡片排版
				// addNativeIssuePair reads indexes 0 and 1, so a column with fewer than two items
				// is dropped entirely, header included.
				if (RadioUtil.getCollectionSize(column.itemList) < 2)
				{
					Logger3.error("discovery.DiscoveryDataConvertHelper", "issueItemList size isn't two");
					return;
				}
				addHeaderItem(items, column);
				addNativeIssuePair(items, column);
				break;
		}
	}

	private static void convertColumnList(@NonNull ArrayList<DiscoveryColumn> discoveryColumnList,
	                                      @NonNull ArrayList<DiscoveryItem> items)
	{
		// 第一个栏目不参与转换
		for (DiscoveryColumn column : discoveryColumnList.subList(1, discoveryColumnList.size()))
		{
			// Columns with no items are logged and skipped, and the rest are still converted.
			if (RadioUtil.isCollectionEmpty(column.itemList))
			{
				Logger3.error("discovery.DiscoveryDataConvertHelper", "convert failed, discoveryColumnList is empty");
			}
			else
			{
				dispatchColumn(items, column);
			}
		}
	}

	private static void addDirectAreaItems(@NonNull ArrayList<DiscoveryItem> items,
	                                       @NonNull final DiscoveryColumn column)
	{
		final ArrayList<ColumnItem> itemList = column.itemList;
		final int size = RadioUtil.getCollectionSize(itemList);
		// One type 4 row per item, in item order.
		for (int i = 0; i < size; i++)
		{
			DiscoveryItem item = new DiscoveryItem();
			item.columnId = column.columnId;
			item.type = 4;

			DirectAreaPayload payload = new DirectAreaPayload();
			payload.directArea = itemList.get(i).directArea;
			item.data = payload;
			items.add(item);
		}
	}

	private static void addNativeIssuePair(@NonNull ArrayList<DiscoveryItem> items,
	                                       @NonNull DiscoveryColumn column)
	{
		final ArrayList<ColumnItem> itemList = column.itemList;
		if (itemList == null)
		{
			return;
		}

		DiscoveryItem item = new DiscoveryItem();
		item.columnId = column.columnId;
		item.type = 5;

		NativeIssuePairPayload payload = new NativeIssuePairPayload();
		payload.first = itemList.get(0).nativeIssue;
		payload.second = itemList.get(1).nativeIssue;
		// Two or three items fill only the first pair, e.g. 3 items give first and second only.
		// Four or more fill all four slots, and items past the fourth are ignored.
		if (itemList.size() >= 4)
		{
			payload.third = itemList.get(2).nativeIssue;
			payload.fourth = itemList.get(3).nativeIssue;
		}
		item.data = payload;
		items.add(item);
	}

	private static void addAlbumItems(@NonNull ArrayList<DiscoveryItem> items, @NonNull DiscoveryColumn column)
	{
		final ArrayList<ColumnItem> itemList = column.itemList;
		final int size = RadioUtil.getCollectionSize(itemList);
		// Kept outside the loop so only the final album row gets lastInColumn; an empty column
		// flags nothing.
		AlbumExposure lastPayload = null;
		for (int i = 0; i < size; i++)
		{
			DiscoveryItem item = new DiscoveryItem();
			item.columnId = column.columnId;
			item.type = 1;

			lastPayload = new AlbumExposure();
			lastPayload.albumInfo = itemList.get(i).albumInfo;

			item.data = lastPayload;
			items.add(item);
		}

		if (lastPayload != null)
		{
			lastPayload.lastInColumn = true;
		}
	}

	private static void addShowItems(@NonNull ArrayList<DiscoveryItem> items, @NonNull DiscoveryColumn column)
	{
		final ArrayList<ColumnItem> itemList = column.itemList;
		if (itemList == null)
		{
			return;
		}

		final int size = itemList.size();
		// Every row of the column shares this one list, which holds all the column's non-null
		// shows.
		ArrayList<ShowInfo> showInfoList = collectShowInfos(itemList);
		// Items go three per row; e.g. 7 items give rows (0,1,2), (3,4,5) and (6), with the short
		// last row added before returning. A null showInfo stays null in its slot.
		for (int i = 0; i < size; i += 3)
		{
			DiscoveryItem item = new DiscoveryItem();
			item.columnId = column.columnId;
			item.type = 2;

			ChargeInfo show = new ChargeInfo();
			show.showList = showInfoList;
			show.firstShow = itemList.get(i).showInfo;

			if (i + 1 >= size)
			{
				item.data = show;
				items.add(item);
				return;
			}

			show.secondShow = itemList.get(i + 1).showInfo;
			if (i + 2 >= size)
			{
				item.data = show;
				items.add(item);
				return;
			}
			show.thirdShow = itemList.get(i + 2).showInfo;
			item.data = show;
			items.add(item);
		}
	}

	private static void addUserItems(@NonNull ArrayList<DiscoveryItem> items, @NonNull DiscoveryColumn column)
	{
		ArrayList<ColumnItem> itemList = column.itemList;
		final int size = RadioUtil.getCollectionSize(itemList);
		// Same three-per-row grouping as addShowItems; e.g. 5 users give one row of three and one
		// of two.
		for (int i = 0; i < size; i += 3)
		{
			DiscoveryItem item = new DiscoveryItem();
			item.columnId = column.columnId;
			item.type = 3;

			UserPayload payload = new UserPayload();
			payload.firstUser = itemList.get(i).user;

			if (i + 1 >= size)
			{
				item.data = payload;
				items.add(item);
				break;
			}

			payload.secondUser = itemList.get(i + 1).user;
			if (i + 2 >= size)
			{
				item.data = payload;
				items.add(item);
				break;
			}

			payload.thirdUser = itemList.get(i + 2).user;
			item.data = payload;
			items.add(item);
		}
	}

	private static void addMixItems(@NonNull ArrayList<DiscoveryItem> items, @NonNull DiscoveryColumn column)
	{
		ArrayList<ColumnItem> itemList = column.itemList;
		if (itemList == null)
		{
			return;
		}

		Object lastPayload = null;
		for (ColumnItem columnItem : itemList)
		{
			final AlbumIssueMix payloadInfo = columnItem.stAlbumIssueMix;
			if (payloadInfo == null)
			{
				continue;
			}

			DiscoveryItem item = new DiscoveryItem();
			item.columnId = column.columnId;


			// Mix type 3 becomes an album row (type 1) and type 9 a single native-issue row (type
			// 7). Items of any other mix type, or with no mix data, are skipped and never become
			// the last row.
			if (payloadInfo.type == 3)
			{
				AlbumExposure payload = new AlbumExposure();
				payload.albumInfo = payloadInfo.albumInfo;

				item.type = 1;
				item.data = payload;
			}
			else if (payloadInfo.type == 9)
			{
				SingleNativeIssuePayload payload = new SingleNativeIssuePayload();
				payload.nativeIssue = payloadInfo.nativeIssue;

				item.type = 7;
				item.data = payload;
			}
			else
			{
				continue;
			}
			items.add(item);
			lastPayload = item.data;
		}

		// The flag goes on whichever payload class the last added row used.
		if (lastPayload instanceof AlbumExposure)
		{
			((AlbumExposure) lastPayload).lastInColumn = true;
		}
		else if (lastPayload instanceof SingleNativeIssuePayload)
		{
			((SingleNativeIssuePayload) lastPayload).lastInColumn = true;
		}
	}

	private static void addMultiFunctionItems(@NonNull ArrayList<DiscoveryItem> items,
	                                          @NonNull DiscoveryColumn column)
	{
		// Exactly one type 8 row is added, even when no item carries a function.
		DiscoveryItem item = new DiscoveryItem();
		item.columnId = column.columnId;
		item.type = 8;

		MultiFunctionPayload payload = new MultiFunctionPayload();
		payload.functions = new ArrayList<>();

		int added = 0;
		final int FUNC_MAX_SIZE = 4;
		// Takes the first four non-null functions in order; e.g. six items with the second null
		// yield items 1, 3, 4 and 5.
		for (ColumnItem columnItem : column.itemList)
		{
			if (added >= FUNC_MAX_SIZE)
			{
				break;
			}

			MultiFunction function = columnItem.stMultiFunction;
			if (function != null)
			{
				payload.functions.add(function);
				added++;
			}
		}
		item.data = payload;
		items.add(item);
	}

	private static void addHeaderItem(@NonNull ArrayList<DiscoveryItem> items,
	                                  @NonNull DiscoveryColumn column)
	{
		DiscoveryItem item = new DiscoveryItem();
		// The header row itself has no columnId set; the column's ID, name, style and action
		// travel in the AlbumContent payload.
		item.type = 0;
		item.data = buildColumnHeader(column);
		items.add(item);
	}

	private static AlbumContent buildColumnHeader(@NonNull DiscoveryColumn column)
	{
		AlbumContent contentHeader = new AlbumContent();
		contentHeader.columnId = column.columnId;
		contentHeader.columnName = column.columnName;
		contentHeader.columnStyle = column.columnStyle;
		contentHeader.action = column.action;
		return contentHeader;
	}

	private static ArrayList<ShowInfo> collectShowInfos(ArrayList<ColumnItem> itemList)
	{
		// Items without a showInfo are left out, so the list can be shorter than the column.
		ArrayList<ShowInfo> showInfoList = new ArrayList<>(itemList.size());
		for (ColumnItem columnItem : itemList)
		{
			if (columnItem.showInfo != null)
			{
				showInfoList.add(columnItem.showInfo);
			}
		}
		return showInfoList;
	}
}
