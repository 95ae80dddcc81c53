/*
 * Persistent record that links a fetched broadcast show to its broadcast ID and an integer book
 * source, with the show ID marked as the table's identifier column.
 */
package com.tencent.radio.broadcast.broadcastdetail.book;

import EVBEBEX.BroadcastShow;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class BookBroadcastShowBiz
{
    @Column(id = true)
    public String broadcastShowID;
    public BroadcastShow broadcastShow;
    public String broadcastID;
    public int bookSource;
    
    public BookBroadcastShowBiz(String broadcastShowID, BroadcastShow broadcastShow, String broadcastID, int bookSource)
    {
        this.broadcastShowID = broadcastShowID;
        this.broadcastShow = broadcastShow;
        this.broadcastID = broadcastID;
        this.bookSource = bookSource;
    }
    
    /**
     * Empty constructor: both strings and the show stay null and the book source stays zero.
     */
    public BookBroadcastShowBiz()
    {
    }
}
