/*
 * Flattens discovery columns into one list of display items for a profile page. Each column with
 * items and a known style gets a header item of type 0. The header is followed by rows of up to
 * three entries: album rows of type 1 holding AlbumRowData, or show rows of type 2 holding
 * ChargeInfo. Columns with an empty item list or another style add nothing.
 */
package zalrenix;

import EVBEBEX.ColumnItem;
import EVBEBEX.DiscoveryColumn;
import EVBEBEX.ShowInfo;

import java.util.ArrayList;
import java.util.Collection;

public class ProfileDiscoveryConverter
{

    public static ArrayList<DiscoveryItem> convertColumns(ArrayList<DiscoveryColumn> discoveryColumnList)
    {
        // Stays null for a null or empty input, so callers must handle a null result rather than
        // an empty list.
        ArrayList<DiscoveryItem> itemList = null;

        if (RadioUtil.isCollectionEmpty((Collection) discoveryColumnList)) {
            Logger3.error("ProfileDataConvertHelper", "convert failed, discoveryColumnList is empty");
        } else {
            itemList = new ArrayList<>();

            addAllColumns(discoveryColumnList, itemList);
        }

        return itemList;
    }

    private static void addColumnRows(ArrayList<DiscoveryItem> itemList, DiscoveryColumn column)
    {
        // Style 3 yields album rows and style 5 yields show rows. Any other style is skipped
        // without a header.
        switch (column.columnStyle) {
            case 3: {
                // album column
                addColumnHeader(itemList, column);
                addAlbumRows(itemList, column);
                break;
            }
            case 5: {
                // show column
                addColumnHeader(itemList, column);
                addShowRows(itemList, column);
                break;
            }
            default:
                break;
        }
    }

    private static void addAllColumns(ArrayList<DiscoveryColumn> discoveryColumnList, ArrayList<DiscoveryItem> itemList)
    {
        for (DiscoveryColumn column : discoveryColumnList) {
            // Skipping empty columns here lets the row builders call get(i) on the first slot
            // without a size check.
            if (RadioUtil.isCollectionEmpty((Collection) column.itemList)) {
                Logger3.error("ProfileDataConvertHelper", "convert failed, discoveryColumnList is empty");
            } else {
                addColumnRows(itemList, column);
            }
        }
    }

    private static void addAlbumRows(ArrayList<DiscoveryItem> itemList, DiscoveryColumn column)
    {
        ArrayList<ColumnItem> columnItemList = column.itemList;
        int count = columnItemList.size();

        // three albums per row
        for (int i = 0; i < count; i += 3) {
            DiscoveryItem item = new DiscoveryItem();
            item.columnId = column.columnId;
            item.type = 1;

            AlbumRowData rows = new AlbumRowData();
            rows.first = columnItemList.get(i).albumInfo;
            // This check stops before get(i + 1) would run past the end. The partial row is added
            // and the loop ends.
            if (i + 1 >= count) {
                item.data = rows;
                itemList.add(item);
                break;
            }

            rows.second = columnItemList.get(i + 1).albumInfo;
            if (i + 2 >= count) {
                item.data = rows;
                itemList.add(item);
                break;
            }

            rows.third = columnItemList.get(i + 2).albumInfo;

            item.data = rows;
            itemList.add(item);
        }
    }

    private static void addShowRows(ArrayList<DiscoveryItem> itemList, DiscoveryColumn column)
    {
        ArrayList<ColumnItem> columnItemList = column.itemList;
        // Every show row of the column gets the same list of all non-null show infos, not just its
        // own three.
        ArrayList<ShowInfo> showInfos = collectShowInfos(columnItemList);

        int count = columnItemList.size();
        // three shows per row
        for (int i = 0; i < count; i += 3) {
            DiscoveryItem item = new DiscoveryItem();
            item.columnId = column.columnId;
            item.type = 2;

            ChargeInfo chargeInfo = new ChargeInfo();
            chargeInfo.showList = showInfos;
            chargeInfo.firstShow = columnItemList.get(i).showInfo;
            if (i + 1 >= count) {
                item.data = chargeInfo;
                itemList.add(item);
                break;
            }

            chargeInfo.secondShow = columnItemList.get(i + 1).showInfo;
            if (i + 2 >= count) {
                item.data = chargeInfo;
                itemList.add(item);
                break;
            }

            chargeInfo.thirdShow = columnItemList.get(i + 2).showInfo;

            item.data = chargeInfo;
            itemList.add(item);
        }
    }

    /**
     * The header item gets no columnId of its own; the column ID travels inside the AlbumContent
     * payload.
     */
    private static void addColumnHeader(ArrayList<DiscoveryItem> itemList, DiscoveryColumn column)
    {
        DiscoveryItem item = new DiscoveryItem();
        item.type = 0;
        item.data = toColumnHeader(column);
        itemList.add(item);
    }

    private static AlbumContent toColumnHeader(DiscoveryColumn column)
    {
        AlbumContent content = new AlbumContent();
        content.columnId = column.columnId;
        content.columnName = column.columnName;
        content.columnStyle = column.columnStyle;
        return content;
    }

    private static ArrayList<ShowInfo> collectShowInfos(ArrayList<ColumnItem> columnItemList)
    {
        // Items without show info are left out, so the list can be shorter than the column and its
        // indices need not match row positions.
        ArrayList<ShowInfo> showInfos = new ArrayList<>(columnItemList.size());

        for (ColumnItem item : columnItemList) {
            if (item.showInfo != null) {
                showInfos.add(item.showInfo);
            }
        }

        return showInfos;
    }
}
