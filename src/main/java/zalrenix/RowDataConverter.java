/*
 * Turns a protocol row struct into a RowData by looking up a builder keyed by the row's display
 * style. Each builder picks one typed field out of the row's items. It either collects that field
 * from every item into a list (collectItems) or takes it from the first item only
 * (buildSingleItem), and sets the RowData id from the item ids. The style-to-builder table is
 * filled once in a static initializer and only read afterwards. Rows with no items or an
 * unregistered style produce null, so callers must handle a null result.
 */
package zalrenix;

import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.radio.commonview.model.RowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 将协议中的数据转换成需要的 RowData 类型
 */
class RowDataConverter {

    /**
     * Keyed by iDisplayStyle; styles absent from the table, such as 5, 15 or 16, have no builder.
     */
    private static SparseArray<RowBuilder> styleBuilders = new SparseArray<>();

    /**
     * The default id for a row item is its strId.
     */
    private static final ItemIdProvider itemIdGetter = item -> item.strId;

    static {
        styleBuilders.put(1, struct -> buildMultiPicture(struct));
        styleBuilders.put(2, struct -> buildMultiFunction(struct));
        styleBuilders.put(3, struct -> buildDirectAreaPictureLeftTextRight(struct));
        styleBuilders.put(4, struct -> buildDirectAreaBigPicture(struct));
        styleBuilders.put(6, struct -> buildPictureUponTextBelow(struct));
        styleBuilders.put(7, struct -> buildPictureLeftTextRightSingle(struct));
        styleBuilders.put(8, struct -> buildSingerVertical(struct));
        styleBuilders.put(9, struct -> buildSingerHorizontal(struct));
        styleBuilders.put(10, struct -> buildIssueBigPicture(struct));
        styleBuilders.put(11, struct -> buildIssueSmallPicture(struct));
        styleBuilders.put(12, struct -> buildCategory(struct));
        styleBuilders.put(13, struct -> buildTitle(struct));
        styleBuilders.put(14, struct -> buildLivingRoom(struct));
        styleBuilders.put(17, struct -> buildGender(struct));
        styleBuilders.put(18, struct -> buildCategoryPicture(struct));
        styleBuilders.put(19, struct -> buildRankList(struct));
        styleBuilders.put(20, struct -> buildGoldbeanPictureUponTextBelow(struct));
        styleBuilders.put(21, struct -> buildTitleRefresh(struct));
        styleBuilders.put(23, struct -> buildHorizontalRichContent(struct));
        styleBuilders.put(22, struct -> buildPictureLeftTextRightList(struct));
        styleBuilders.put(31, struct -> buildGoldbeanPictureUponTextBelowList(struct));
        // The five ad styles share one builder, so their RowData differs only in its display
        // style.
        int[] adStyles = {24, 25, 26, 27, 28};
        for (int adStyle : adStyles) {
            styleBuilders.put(adStyle, struct -> buildAdtCommonStyle(struct));
        }
        styleBuilders.put(29, struct -> buildNewUserBenefitEntrance(struct));
        styleBuilders.put(30, struct -> buildVipIdentity(struct));
    }

    public static RowData convert(@NonNull CommonRowStruct struct) {
        // Checking emptiness here means the builders' assertion and their get(0) calls always see
        // at least one item.
        if (ResourceUtils.isCollectionEmpty(struct.vecCommonItem)) {
            return null;
        } else {
            RowBuilder builder = styleBuilders.get(struct.iDisplayStyle);
            return builder != null ? builder.build(struct) : null;
        }
    }

    @NonNull
    private static RowData buildMultiPicture(@NonNull CommonRowStruct struct) {
        // A multi-picture item counts only when its picture is present; otherwise it is treated as
        // having no value and is skipped.
        return collectItems(struct, item -> item.stMultiPicture != null && item.stMultiPicture.stPicture != null
                ? item.stMultiPicture : null);
    }

    @NonNull
    private static RowData buildMultiFunction(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stMultiFuction);
    }

    @NonNull
    private static RowData buildDirectAreaPictureLeftTextRight(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stDirectAreaPictureLeftTextRight);
    }

    @NonNull
    private static RowData buildDirectAreaBigPicture(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stDirectAreaBigPicture);
    }

    @NonNull
    private static RowData buildPictureUponTextBelow(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stPictureUponTextBelow);
    }

    @NonNull
    private static RowData buildPictureLeftTextRightSingle(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stPictureLeftTextRight);
    }

    @NonNull
    private static RowData buildSingerVertical(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stSingerVertical);
    }

    @NonNull
    private static RowData buildSingerHorizontal(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stSingerHorizontal);
    }

    @NonNull
    private static RowData buildIssueBigPicture(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stIssueBigPicture);
    }

    @NonNull
    private static RowData buildIssueSmallPicture(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stIssueSmallPicture);
    }

    @NonNull
    private static RowData buildCategory(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stCategory);
    }

    @NonNull
    private static RowData buildTitle(@NonNull CommonRowStruct struct) {
        // Uses the title text as the row id instead of strId. The empty-string fallback is not
        // reached through buildSingleItem, because a null stTitle is rejected before the id is
        // read.
        return buildSingleItem(struct, item -> item.stTitle, item -> item.stTitle != null ? item.stTitle.strTitle : "");
    }

    @NonNull
    private static RowData buildLivingRoom(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stLivingRoom);
    }

    @NonNull
    private static RowData buildGender(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stGender);
    }

    @NonNull
    private static RowData buildCategoryPicture(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stCategoryPicture);
    }

    @NonNull
    private static RowData buildRankList(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stRankList);
    }

    @NonNull
    private static RowData buildGoldbeanPictureUponTextBelow(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stPictureUponTextBelowGoldbean);
    }

    @NonNull
    private static RowData buildTitleRefresh(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stTitleRefresh);
    }

    @NonNull
    private static RowData buildHorizontalRichContent(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stHorizontalRichContent);
    }

    @NonNull
    private static RowData buildPictureLeftTextRightList(@NonNull CommonRowStruct struct) {
        return collectItems(struct, item -> item.stPictureLeftTextRight);
    }

    @NonNull
    private static RowData buildGoldbeanPictureUponTextBelowList(@NonNull CommonRowStruct struct) {
        // Reads the same field as style 20, but is registered under style 31, so the RowData
        // carries a different display style.
        return collectItems(struct, item -> item.stPictureUponTextBelowGoldbean);
    }

    @NonNull
    private static RowData buildAdtCommonStyle(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stAdtCommonStyle);
    }

    @NonNull
    private static RowData buildNewUserBenefitEntrance(@NonNull CommonRowStruct struct) {
        return buildSingleItem(struct, item -> item.stNewUserBenefitEntrance);
    }

    @NonNull
    private static RowData buildVipIdentity(@NonNull CommonRowStruct struct) {
        // No value field is read. mData is a fixed marker string and id is the first item's strId;
        // both are left unset if that item is null.
        Asserts.assertTrue(!ResourceUtils.isCollectionEmpty(struct.vecCommonItem));
        RowData rowData = new RowData(struct.iDisplayStyle);
        CommonItemStruct item = struct.vecCommonItem.get(0);
        if (item != null) {
            rowData.mData = "VipIdentity";
            rowData.id = item.strId;
        }
        return rowData;
    }

    /**
     * Overload that ids each item by its strId.
     */
    private static <T> RowData collectItems(@NonNull CommonRowStruct struct, ItemValueProvider<T> valueGetter) {
        return collectItems(struct, valueGetter, itemIdGetter);
    }

    private static <T> RowData collectItems(@NonNull CommonRowStruct struct, ItemValueProvider<T> valueGetter, ItemIdProvider idGetter) {
        Asserts.assertTrue(!ResourceUtils.isCollectionEmpty(struct.vecCommonItem));
        RowData rowData = new RowData(struct.iDisplayStyle);
        // Sized to the item count, which is the most entries the list can receive.
        List<T> dataList = new ArrayList<>(struct.vecCommonItem.size());
        StringBuilder idBuilder = new StringBuilder();
        for (CommonItemStruct item : struct.vecCommonItem) {
            // Null items and items without the wanted field are skipped, so dataList may be
            // shorter than the input or even empty.
            if (item != null && valueGetter.extract(item) != null) {
                dataList.add(valueGetter.extract(item));
                // Ids are joined with a trailing separator, e.g. items a and b give "a;b;".
                idBuilder.append(idGetter.extract(item)).append(';');
            }
        }
        // If nothing survived, mData and id are left as the RowData constructor set them, and the
        // row is still returned with its display style.
        if (!ResourceUtils.isCollectionEmpty(dataList)) {
            rowData.mData = dataList;
            rowData.id = idBuilder.toString();
        }
        return rowData;
    }

    private static <T> RowData buildSingleItem(@NonNull CommonRowStruct struct, ItemValueProvider<T> valueGetter) {
        return buildSingleItem(struct, valueGetter, itemIdGetter);
    }

    /**
     * Only the first item is read and later items are ignored; a null first item or a missing
     * field leaves mData and id unset.
     */
    private static <T> RowData buildSingleItem(@NonNull CommonRowStruct struct, ItemValueProvider<T> valueGetter, ItemIdProvider idGetter) {
        Asserts.assertTrue(!ResourceUtils.isCollectionEmpty(struct.vecCommonItem));
        RowData rowData = new RowData(struct.iDisplayStyle);
        CommonItemStruct item = struct.vecCommonItem.get(0);
        if (item != null && valueGetter.extract(item) != null) {
            rowData.mData = valueGetter.extract(item);
            rowData.id = idGetter.extract(item);
        }
        return rowData;
    }

    /**
     * Pulls the style-specific value out of an item; null means the item has none.
     */
    interface ItemValueProvider<T> {
        T extract(CommonItemStruct item);
    }

    interface ItemIdProvider {
        String extract(CommonItemStruct item);
    }

    /**
     * Builders must return a non-null RowData; convert turns a missing builder into null instead.
     */
    interface RowBuilder {
        @NonNull
        RowData build(@NonNull CommonRowStruct struct);
    }

}
