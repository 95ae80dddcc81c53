/*
 * Carries a show group list response through the JCE tagged binary encoding. writeTo puts each
 * field under a fixed tag from 0 to 6, and readFrom reads the same tags back, so both methods must
 * keep the same tag numbers and types or a peer decodes the wrong field. Struct and list fields
 * are written only when non-null, while the two int fields are always written. The static cache_
 * objects are built once, shared by every instance, and serve only as type templates handed to the
 * reader.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetShowGroupListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * readFrom passes these shared instances to the reader as the expected struct or list type for
     * each tag.
     */
    static CommonInfo cache_commonInfo;

    static ArrayList<ShowGroup> cache_vecShowGroup;

    static ShowGroup cache_allRemainShowGroup;

    static ShowGroup cache_nextTenShowGroup;

    static ShowGroup cache_nextThirtyShowGroup;

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<ShowGroup> vecShowGroup = null;

    public int price = 0;

    @Nullable
    public ShowGroup allRemainShowGroup = null;

    @Nullable
    public ShowGroup nextTenShowGroup = null;

    @Nullable
    public ShowGroup nextThirtyShowGroup = null;

    public int originalPrice = 0;

    static {
        cache_commonInfo = new CommonInfo();
        cache_vecShowGroup = new ArrayList<>();
        // The single default ShowGroup marks ShowGroup as the element type of the list at tag 1.
        // It is a template, not data.
        cache_vecShowGroup.add(new ShowGroup());
        cache_allRemainShowGroup = new ShowGroup();
        cache_nextTenShowGroup = new ShowGroup();
        cache_nextThirtyShowGroup = new ShowGroup();
    }

    /**
     * Each overload below fills a prefix of the fields in tag order. Fields after the last
     * argument keep their defaults: null for structs and lists, 0 for ints.
     */
    public GetShowGroupListRsp() {
    }

    public GetShowGroupListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowGroupListRsp(CommonInfo commonInfo, ArrayList<ShowGroup> vecShowGroup) {
        this.commonInfo = commonInfo;
        this.vecShowGroup = vecShowGroup;
    }

    public GetShowGroupListRsp(CommonInfo commonInfo, ArrayList<ShowGroup> vecShowGroup, int price) {
        this.commonInfo = commonInfo;
        this.vecShowGroup = vecShowGroup;
        this.price = price;
    }

    public GetShowGroupListRsp(CommonInfo commonInfo, ArrayList<ShowGroup> vecShowGroup, int price, ShowGroup allRemainShowGroup) {
        this.commonInfo = commonInfo;
        this.vecShowGroup = vecShowGroup;
        this.price = price;
        this.allRemainShowGroup = allRemainShowGroup;
    }

    public GetShowGroupListRsp(CommonInfo commonInfo, ArrayList<ShowGroup> vecShowGroup, int price, ShowGroup allRemainShowGroup, ShowGroup nextTenShowGroup) {
        this.commonInfo = commonInfo;
        this.vecShowGroup = vecShowGroup;
        this.price = price;
        this.allRemainShowGroup = allRemainShowGroup;
        this.nextTenShowGroup = nextTenShowGroup;
    }

    public GetShowGroupListRsp(CommonInfo commonInfo, ArrayList<ShowGroup> vecShowGroup, int price, ShowGroup allRemainShowGroup, ShowGroup nextTenShowGroup, ShowGroup nextThirtyShowGroup) {
        this.commonInfo = commonInfo;
        this.vecShowGroup = vecShowGroup;
        this.price = price;
        this.allRemainShowGroup = allRemainShowGroup;
        this.nextTenShowGroup = nextTenShowGroup;
        this.nextThirtyShowGroup = nextThirtyShowGroup;
    }

    public GetShowGroupListRsp(CommonInfo commonInfo, ArrayList<ShowGroup> vecShowGroup, int price, ShowGroup allRemainShowGroup, ShowGroup nextTenShowGroup, ShowGroup nextThirtyShowGroup, int originalPrice) {
        this.commonInfo = commonInfo;
        this.vecShowGroup = vecShowGroup;
        this.price = price;
        this.allRemainShowGroup = allRemainShowGroup;
        this.nextTenShowGroup = nextTenShowGroup;
        this.nextThirtyShowGroup = nextThirtyShowGroup;
        this.originalPrice = originalPrice;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null struct or list is skipped, so its tag is absent rather than written as empty. For
        // example, a response with only commonInfo set encodes tags 0, 2 and 6.
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.vecShowGroup != null) {
            jceOutputStream.write(this.vecShowGroup, 1);
        }
        // Ints have no null case and are written even at 0, so tags 2 and 6 appear in every
        // encoding.
        jceOutputStream.write(this.price, 2);
        if (this.allRemainShowGroup != null) {
            jceOutputStream.write(this.allRemainShowGroup, 3);
        }
        if (this.nextTenShowGroup != null) {
            jceOutputStream.write(this.nextTenShowGroup, 4);
        }
        if (this.nextThirtyShowGroup != null) {
            jceOutputStream.write(this.nextThirtyShowGroup, 5);
        }
        jceOutputStream.write(this.originalPrice, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false as the required flag, so a missing tag does not fail decoding.
        // Reads follow writeTo's ascending tag order.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.vecShowGroup = (ArrayList) jceInputStream.read(cache_vecShowGroup, 1, false);
        // The current value is passed as the fallback, so if tag 2 is absent, price keeps what it
        // held before, which is 0 on a fresh instance.
        this.price = jceInputStream.read(this.price, 2, false);
        this.allRemainShowGroup = (ShowGroup) jceInputStream.read(cache_allRemainShowGroup, 3, false);
        this.nextTenShowGroup = (ShowGroup) jceInputStream.read(cache_nextTenShowGroup, 4, false);
        this.nextThirtyShowGroup = (ShowGroup) jceInputStream.read(cache_nextThirtyShowGroup, 5, false);
        this.originalPrice = jceInputStream.read(this.originalPrice, 6, false);
    }
}
