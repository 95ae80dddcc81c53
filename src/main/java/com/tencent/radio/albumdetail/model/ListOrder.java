/*
 * Stores one integer order value per album in a db-annotated class keyed by albumID as the id
 * column; both getters return the public fields unchanged.
 */
package com.tencent.radio.albumdetail.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ListOrder {
    @Column(id = true)
    public String albumID;
    public int order;

    public ListOrder() {
    }

    public ListOrder(String albumID, int order) {
        this.albumID = albumID;
        this.order = order;
    }

    public String getAlbumID() {
        return this.albumID;
    }

    public int getOrder() {
        return this.order;
    }
}
