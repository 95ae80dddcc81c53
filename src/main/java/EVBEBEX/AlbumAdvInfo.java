/*
 * Bundles one album advertisement's text, category, action, time range, numeric ID, tag text and a
 * nested report record into a JCE struct over tags 0 to 7. Constructor parameters follow the tag
 * order exactly, so each longer constructor adds the next tag's field. The two nested structs,
 * Action at tag 1 and AdvertiseReportInfo at tag 7, are written when non-null and read back
 * through static templates shared by all instances. Strings default to "" and ints to 0, so a
 * default object writes tags 0, 2, 3, 4, 5 and 6.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumAdvInfo extends JceStruct {
    /**
     * The template passed to the reader for tag 1, shared by every instance rather than kept per
     * object.
     */
    static Action cache_action = new Action();
    /**
     * The template for the nested report struct at tag 7, which is read with the same tag layout
     * that AdvertiseReportInfo defines.
     */
    static AdvertiseReportInfo cache_advertiseReportInfo = new AdvertiseReportInfo();
    private static final long serialVersionUID = 0;
    /**
     * Declared first but carried at tag 5, after the two time fields, because the tag sets the
     * wire order.
     */
    public int advertId = 0;
    @Nullable
    public String advCategoryId = "";
    @Nullable
    public String advText = "";
    @Nullable
    public Action action = null;
    /**
     * Sent as plain ints at tags 3 and 4, and nothing here checks that startTime comes before
     * endTime.
     */
    public int startTime = 0;
    public int endTime = 0;
    @Nullable
    public AdvertiseReportInfo advertiseReportInfo = null;
    @Nullable
    public String tagText = "";

    public AlbumAdvInfo() {
    }

    public AlbumAdvInfo(String advText) {
        this.advText = advText;
    }

    public AlbumAdvInfo(String advText, Action action) {
        this.advText = advText;
        this.action = action;
    }

    public AlbumAdvInfo(String advText, Action action, String advCategoryId) {
        this.advText = advText;
        this.action = action;
        this.advCategoryId = advCategoryId;
    }

    public AlbumAdvInfo(String advText, Action action, String advCategoryId, int startTime) {
        this.advText = advText;
        this.action = action;
        this.advCategoryId = advCategoryId;
        this.startTime = startTime;
    }

    public AlbumAdvInfo(String advText, Action action, String advCategoryId, int startTime, int endTime) {
        this.advText = advText;
        this.action = action;
        this.advCategoryId = advCategoryId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public AlbumAdvInfo(String advText, Action action, String advCategoryId, int startTime, int endTime, int advertId) {
        this.advText = advText;
        this.action = action;
        this.advCategoryId = advCategoryId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.advertId = advertId;
    }

    public AlbumAdvInfo(String advText, Action action, String advCategoryId, int startTime, int endTime, int advertId, String tagText) {
        this.advText = advText;
        this.action = action;
        this.advCategoryId = advCategoryId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.advertId = advertId;
        this.tagText = tagText;
    }

    public AlbumAdvInfo(String advText, Action action, String advCategoryId, int startTime, int endTime, int advertId, String tagText, AdvertiseReportInfo advertiseReportInfo) {
        this.advText = advText;
        this.action = action;
        this.advCategoryId = advCategoryId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.advertId = advertId;
        this.tagText = tagText;
        this.advertiseReportInfo = advertiseReportInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the three int fields are written without a null check, and every other field is
        // dropped from the stream when null.
        if (this.advText != null) {
            jceOutputStream.write(this.advText, 0);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 1);
        }
        if (this.advCategoryId != null) {
            jceOutputStream.write(this.advCategoryId, 2);
        }
        jceOutputStream.write(this.startTime, 3);
        jceOutputStream.write(this.endTime, 4);
        jceOutputStream.write(this.advertId, 5);
        if (this.tagText != null) {
            jceOutputStream.write(this.tagText, 6);
        }
        if (this.advertiseReportInfo != null) {
            jceOutputStream.write(this.advertiseReportInfo, 7);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.advText = jceInputStream.readString(0, false);
        this.action = (Action) jceInputStream.read((JceStruct) cache_action, 1, false);
        this.advCategoryId = jceInputStream.readString(2, false);
        this.startTime = jceInputStream.read(this.startTime, 3, false);
        this.endTime = jceInputStream.read(this.endTime, 4, false);
        this.advertId = jceInputStream.read(this.advertId, 5, false);
        this.tagText = jceInputStream.readString(6, false);
        // Each tag read here mirrors one write in writeTo, so adding a field means using tag 8 in
        // both methods.
        this.advertiseReportInfo = (AdvertiseReportInfo) jceInputStream.read((JceStruct) cache_advertiseReportInfo, 7, false);
    }
}
