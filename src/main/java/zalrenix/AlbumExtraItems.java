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
 * 专辑详情“简介”页的列表项（ListEntry），type 与 AlbumDetailExtraAdapter 的行类型一致：
 * 0 文本详情、1 段落、2 图片（payload 为 StDetail），3 专辑简介头（Album），6 栏目标题（KeyValuePair：key 栏目 ID，
 * value 栏目名），7 栏目中的专辑（AlbumInfo）。
 */
public final class AlbumExtraItems
{
    private AlbumExtraItems()
    {
    }

    /**
     * 有文字或图片的详情项按原顺序在前，最后是一项专辑简介头
     */
    @NonNull
    public static List<ListEntry> fromAlbum(@NonNull Album album)
    {
        List<ListEntry> list = new ArrayList<>();
        if (album.vecDetail != null) {
            for (StDetail detail : album.vecDetail) {
                if (detail != null && (!TextUtils.isEmpty(detail.strContent)
                        || (detail.picture != null && detail.picture.urls != null && !detail.picture.urls.isEmpty()))) {
                    list.add(entry(detail.cellType, detail));
                }
            }
        }
        list.add(entry(3, album));
        return list;
    }

    /**
     * 每个栏目一项标题，其后是栏目里有专辑的各项
     */
    @NonNull
    public static List<ListEntry> fromColumns(@Nullable List<RecommendColumn> columns)
    {
        List<ListEntry> list = new ArrayList<>();
        if (columns == null) {
            return list;
        }
        for (RecommendColumn column : columns) {
            if (column == null) {
                continue;
            }
            KeyValuePair title = new KeyValuePair();
            title.key = column.columnID;
            title.value = column.columnName;
            list.add(entry(6, title));
            if (column.vec_items != null) {
                for (AlbumInfo info : column.vec_items) {
                    if (info != null && info.album != null) {
                        list.add(entry(7, info));
                    }
                }
            }
        }
        return list;
    }

    private static ListEntry entry(int type, Object payload)
    {
        ListEntry entry = new ListEntry();
        entry.type = type;
        entry.payload = payload;
        return entry;
    }
}
