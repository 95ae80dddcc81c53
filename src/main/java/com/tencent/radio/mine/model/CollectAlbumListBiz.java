package com.tencent.radio.mine.model;

import EVBEBEX.AlbumCollectionItem;
import java.util.ArrayList;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的收藏专辑列表，按 id 存一份。
 */
@Table
public class CollectAlbumListBiz {

    @Column(unique = true)
    public String id;

    public ArrayList<AlbumCollectionItem> mAlbumCollectionItems;

    public CollectAlbumListBiz() {
    }

    public CollectAlbumListBiz(String id, ArrayList<AlbumCollectionItem> albumCollectionItems) {
        this.id = id;
        this.mAlbumCollectionItems = albumCollectionItems;
    }
}
