/*
 * Holds a list of AlbumCollectionItem entries under a string id, in a @Table-annotated class.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.AlbumCollectionItem;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table
public class ProductAlbumListBiz {

    public ProductAlbumListBiz() {
    }

    /**
     * Stores the caller's list reference as given rather than a copy, so later changes to that
     * list show here too.
     */
    public ProductAlbumListBiz(String id, ArrayList<AlbumCollectionItem> items) {
        mId = id;
        albumCollectionItems = items;
    }

    @Column(i = true)
    public String mId;

    public ArrayList<AlbumCollectionItem> albumCollectionItems;

}
