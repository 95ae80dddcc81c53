/*
 * Paging request with a cookie string, an item id string and four ints, encoded under JCE tags 0
 * to 5. Unlike the other request bodies in this package, it has no common info struct, so the
 * cookie takes tag 0. writeTo skips null strings and always writes the ints. readFrom reads the
 * same tags as optional in ascending order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowListPagingReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static int cache_itemType = 0;

    static int cache_sourceType = 0;

    public static final String WNS_COMMAND = "GetShowListPaging";

    @Nullable
    public String cookie = "";

    @Nullable
    public String itemId = "";

    public int itemType = 0;

    /**
     * index and num are sent exactly as given. Nothing here checks their range, so a zero or
     * negative value reaches the encoding unchanged.
     */
    public int index = 0;

    public int num = 0;

    public int sourceType = 0;

    public GetShowListPagingReq() {
    }

    public GetShowListPagingReq(String cookie) {
        this.cookie = cookie;
    }

    public GetShowListPagingReq(String cookie, String itemId) {
        this.cookie = cookie;
        this.itemId = itemId;
    }

    /**
     * Each overload fills fields in tag order, and unset ints stay 0 while unset strings stay
     * empty.
     */
    public GetShowListPagingReq(String cookie, String itemId, int itemType) {
        this.cookie = cookie;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public GetShowListPagingReq(String cookie, String itemId, int itemType, int index) {
        this.cookie = cookie;
        this.itemId = itemId;
        this.itemType = itemType;
        this.index = index;
    }

    public GetShowListPagingReq(String cookie, String itemId, int itemType, int index, int num) {
        this.cookie = cookie;
        this.itemId = itemId;
        this.itemType = itemType;
        this.index = index;
        this.num = num;
    }

    public GetShowListPagingReq(String cookie, String itemId, int itemType, int index, int num, int sourceType) {
        this.cookie = cookie;
        this.itemId = itemId;
        this.itemType = itemType;
        this.index = index;
        this.num = num;
        this.sourceType = sourceType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.cookie != null) {
            jceOutputStream.write(this.cookie, 0);
        }
        if (this.itemId != null) {
            jceOutputStream.write(this.itemId, 1);
        }
        // All four ints are written even at 0. For example, a request built with only a cookie
        // still encodes tags 2 to 5 as zeros.
        jceOutputStream.write(this.itemType, 2);
        jceOutputStream.write(this.index, 3);
        jceOutputStream.write(this.num, 4);
        jceOutputStream.write(this.sourceType, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Strings are read with the required flag false and assigned directly, so the reader's
        // result for a missing tag replaces the empty-string default.
        this.cookie = jceInputStream.readString(0, false);
        this.itemId = jceInputStream.readString(1, false);
        this.itemType = jceInputStream.read(this.itemType, 2, false);
        this.index = jceInputStream.read(this.index, 3, false);
        this.num = jceInputStream.read(this.num, 4, false);
        this.sourceType = jceInputStream.read(this.sourceType, 5, false);
    }
}
