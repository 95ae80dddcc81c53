/*
 * Flattens album data into an ordered list of typed items for an album detail screen.
 * convertAlbumDetail turns each detail entry that has text or a picture into an item tagged with
 * its cell type. It then appends one type 3 item that holds the whole album, so its result is
 * never empty. convertRecommendColumns emits, for each non-null column, a type 6 header item
 * followed by type 7 items for that column's albums, and flags the last album of each column.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.RecommendColumn;
import EVBEBEX.StDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link AlbumDetailItem} 的数据转换
 *
 */
public final class AlbumDetailItemConverter {

    /**
     * 转换节目单的详情项列表
     */
    @NonNull
    public static ArrayList<AlbumDetailItem> convertAlbumDetail(
            @NonNull Album originalAlbum) {
        ArrayList<AlbumDetailItem> result = new ArrayList<>();

        // The detail list is read from the album's vecDetail field; a null or empty list only logs
        // a warning, and processing goes on to add the album item.
        ArrayList<StDetail> stDetails = ResourceUtils.toDetailList(originalAlbum.vecDetail);
        if (ResourceUtils.isEmpty(stDetails)) {
            Logger.warn("AlbumDetailExtraItemDataConvertUtil", "stDetails is null");
        } else {
            byte type;
            for (StDetail detail : stDetails) {
                // An entry is kept only when it has non-empty text or a picture with one or more
                // URLs; an entry with neither produces no item.
                if (!TextUtils.isEmpty(detail.strContent) ||
                        (detail.picture != null && ResourceUtils.sizeOf(detail.picture.urls) > 0)) {
                    // Every branch copies the cell type unchanged, so the item type equals
                    // detail.cellType for 0, 1, 2 and any other value alike.
                    switch (detail.cellType) {
                        case 1:
                            type = 1;
                            break;
                        case 2:
                            type = 2;
                            break;
                        case 0:
                            type = 0;
                            break;
                        default:
                            type = detail.cellType;
                            break;
                    }

                    AlbumDetailItem item = new AlbumDetailItem();
                    item.type = type;
                    item.data = detail;
                    result.add(item);
                }
            }
        }

        // The album item is added after all detail items, whether or not any were kept, so it is
        // the last element of the result.
        AlbumDetailItem item = new AlbumDetailItem();
        item.type = 3;
        item.data = originalAlbum;
        result.add(item);

        return result;
    }

    @NonNull
    public static ArrayList<AlbumDetailItem> convertRecommendColumns( @Nullable List<RecommendColumn> columns) {
        ArrayList<AlbumDetailItem> result = new ArrayList<>();

        // A null or empty column list gives an empty, non-null list rather than null.
        if (ResourceUtils.isEmpty(columns)) {
            return result;
        }

        addColumns(result, columns);

        return result;
    }

    private static void addColumns(@NonNull ArrayList<AlbumDetailItem> items, @NonNull List<RecommendColumn> columns){
        int columnCount = columns.size();
        for (int i = 0; i < columnCount; ++i) {
            RecommendColumn column = columns.get(i);
            // A null column is skipped before its header is built, so it leaves no trace in the
            // result.
            if (column == null) {
                continue;
            }

            // add column info
            addColumnHeader(items, column);

            // add column items
            ArrayList<AlbumInfo> albums = column.vec_items;
            // The header was added before this check, so a column with no albums still yields its
            // header item on its own.
            if (ResourceUtils.isEmpty(albums)) {
                continue;
            }

            int count = albums.size();
            for (int j = 0; j < count; ++j) {
                // Only the final index passes true; with three albums, indices 0 and 1 pass false
                // and index 2 passes true. If that final entry is dropped in addAlbumInfo, no item
                // of the column carries the flag.
                if(j == count - 1){
                    addAlbumInfo(items, albums.get(j),true);
                }else{
                    addAlbumInfo(items, albums.get(j),false);
                }
            }
        }
    }

    private static void addAlbumInfo(@NonNull ArrayList<AlbumDetailItem> items,
                                     @Nullable AlbumInfo info, boolean isLast) {
        // Entries without an info object or without a nested album are logged and left out, and
        // nothing takes their place.
        if (info == null || info.album == null) {
            Logger.info("AlbumDetailExtraItemDataConvertUtil", "albumInfo is null");
            return;
        }

        AlbumDetailItem item = new AlbumDetailItem();
        item.type = 7;
        item.data = info;
        // The item id comes from the nested album's ID, and the item data holds the whole
        // AlbumInfo.
        item.id = info.album.albumID;
        item.last = isLast;
        items.add(item);
    }

    private static void addColumnHeader(@NonNull ArrayList<AlbumDetailItem> items,
                                        @NonNull RecommendColumn column) {
        ColumnHeaderItem headerItem = new ColumnHeaderItem();
        headerItem.columnId = column.columnID;
        headerItem.columnName = column.columnName;

        AlbumDetailItem item = new AlbumDetailItem();
        item.type = 6;
        item.data = headerItem;
        item.id = column.columnID;
        // Header items are always marked last, unlike album items, which are marked only at the
        // end of their column.
        item.last = true;
        items.add(item);
    }
}
