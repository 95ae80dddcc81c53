/*
 * Turns the server's IssueItem list into the adapter's DiscoveryItem rows. Type 1 becomes album
 * row 1 with AlbumExposure, 2 becomes picture row 2 with ChargeInfo, 3 becomes single-show row 6
 * with LinearShowData, and 4 becomes column row 0 with AlbumContent. Unknown types and items whose
 * payload is missing produce no row, so the output can be shorter than the input. Before each item
 * is converted, its followedByColumn flag is taken from the next raw item.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.ColumnInfo;
import EVBEBEX.IssueItem;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class IssueDataConverter
{
    /**
     * 将原始数据转换为显示用的 ArrayList<DiscoveryItem> 类型
     *
     * @return null if issueItemList is empty
     */
    @Nullable
    public static ArrayList<DiscoveryItem> convert(@Nullable ArrayList<IssueItem> issueItemList)
    {
        // Returns null rather than an empty list, so callers must handle null.
        if (RadioUtil.isEmpty(issueItemList))
        {
            Logger3.error("IssueDataConvertHelper", "convert failed, issueItemList is empty");
            return null;
        }

        ArrayList<DiscoveryItem> result = new ArrayList<>();
        appendItems(issueItemList, result);

        return result;
    }

    private static void appendItems(@NonNull ArrayList<IssueItem> issueItemList,
            @NonNull ArrayList<DiscoveryItem> result)
    {
        final int totalCount = issueItemList.size();
        boolean followedByColor;
        for (int index = 0; index < totalCount; index++)
        {
            // The flag looks at the raw next item before any conversion. A column that is later
            // dropped for a null columnInfo still counts. Example: [album, column, linear show]
            // gives the album true, because a column follows, and the linear show true, because it
            // is last.
            followedByColor = isFollowedByColumn(issueItemList, totalCount, index);
            convertItem(issueItemList.get(index), result, followedByColor);
        }
    }

    private static boolean isFollowedByColumn(@NonNull ArrayList<IssueItem> issueItemList, int totalCount, int index)
    {
        boolean result;
        if (index + 1 < totalCount)
        {
            // The last item counts as followed by a column. IssueAdapter.addData clears that flag
            // when the next page does not begin with a column.
            result = issueItemList.get(index + 1).type == 4;
        }
        else
        {
            // 最后一项视为后接栏目
            result = true;
        }
        return result;
    }

    private static void convertItem(@NonNull IssueItem issueItem,
            @NonNull ArrayList<DiscoveryItem> result, boolean followedByColor)
    {
        switch (issueItem.type)
        {
            case 1:
                addAlbumItem(issueItem.albumInfo, result, followedByColor);
                break;

            case 2:
                // Show groups ignore the followed-by-column flag.
                addShowGroupItem(issueItem.vecShowInfo, result);
                break;

            case 3:
                addLinearShowItem(issueItem.vecShowInfo, result, followedByColor);
                break;

            case 4:
                addColumnItem(issueItem.columnInfo, result);
                break;

            default:
                break;
        }
    }

    private static void addColumnItem(ColumnInfo columnInfo, @NonNull ArrayList<DiscoveryItem> result)
    {
        if (columnInfo == null)
        {
            Logger3.warn("IssueDataConvertHelper", "columnInfo is null");
            return;
        }

        DiscoveryItem discoveryItem = new DiscoveryItem();
        discoveryItem.type = 0;
        discoveryItem.data = toColumnData(columnInfo);
        result.add(discoveryItem);
    }

    private static void addAlbumItem(AlbumInfo albumInfo,
            @NonNull ArrayList<DiscoveryItem> result, boolean followedByColor)
    {
        // An album entry with no Album inside is dropped along with a null AlbumInfo.
        if (albumInfo == null || albumInfo.album == null)
        {
            Logger3.warn("IssueDataConvertHelper", "albumInfo is null");
            return;
        }

        DiscoveryItem discoveryItem = new DiscoveryItem();
        discoveryItem.type = 1;
        AlbumExposure data = new AlbumExposure();
        data.albumInfo = albumInfo;
        data.followedByColumn = followedByColor;
        discoveryItem.data = data;
        result.add(discoveryItem);
    }

    private static void addShowGroupItem(ArrayList<ShowInfo> showInfoList, @NonNull ArrayList<DiscoveryItem> result)
    {
        if (RadioUtil.isEmpty(showInfoList))
        {
            Logger3.warn("IssueDataConvertHelper", "showInfoList is null");
            return;
        }

        DiscoveryItem discoveryItem = new DiscoveryItem();
        discoveryItem.type = 2;
        ChargeInfo chargeInfo = new ChargeInfo();

        // The list is non-empty here. Each of up to three slots is filled in order, and any list
        // of three or more fills all three, leaving later shows only in showList.
        switch (showInfoList.size())
        {
            case 1:
                chargeInfo.firstShow = showInfoList.get(0);
                break;

            case 2:
                chargeInfo.firstShow = showInfoList.get(0);
                chargeInfo.secondShow = showInfoList.get(1);
                break;

            default:
                chargeInfo.firstShow = showInfoList.get(0);
                chargeInfo.secondShow = showInfoList.get(1);
                chargeInfo.thirdShow = showInfoList.get(2);
                break;
        }

        // 完整列表也一并保存
        chargeInfo.showList = showInfoList;
        discoveryItem.data = chargeInfo;
        result.add(discoveryItem);
    }

    private static void addLinearShowItem(
            ArrayList<ShowInfo> lineShow, @NonNull ArrayList<DiscoveryItem> result, boolean followedByColor)
    {
        if (RadioUtil.isEmpty(lineShow))
        {
            Logger3.warn("IssueDataConvertHelper", "lineShow is null");
            return;
        }
        DiscoveryItem discoveryItem = new DiscoveryItem();
        discoveryItem.type = 6;

        final LinearShowData mShowData = new LinearShowData();
        // Only the first show of the list becomes the row, but every row still carries the
        // followed flag.
        mShowData.showInfo = lineShow.get(0);
        mShowData.followedByColumn = followedByColor;

        discoveryItem.data = mShowData;
        result.add(discoveryItem);
    }

    private static AlbumContent toColumnData(ColumnInfo columnInfo)
    {
        // Only the column ID and name carry over.
        AlbumContent columnData = new AlbumContent();
        columnData.columnId = columnInfo.columnId;
        columnData.columnName = columnInfo.columnName;
        return columnData;
    }
}
