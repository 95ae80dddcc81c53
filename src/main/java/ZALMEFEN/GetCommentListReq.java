/*
 * Holds request fields as a JCE struct with ten fields under tags 0 through 9: common info, room,
 * base time, user, a string-to-string extension map, anchor, scene, a byte flag and two id
 * strings. writeTo emits each field under its tag, skipping object and string fields that are
 * null. readFrom decodes the same tags in the same order, using the static caches as type samples
 * for the common info and the map. The constructor chain fills a leading run of fields in tag
 * order and leaves the rest at their defaults.
 */
package ZALMEFEN;

import EVBEBEX.CommonInfo;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetCommentListReq extends JceStruct {
    /**
     * Public constant holding the command name for this request type.
     */
    public static final String WNS_COMMAND = "GetCommentList";

    public GetCommentListReq() {
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String roomId = "";
    /**
     * A long, so it is always written under tag 2, even when left at 0.
     */
    public long baseTime = 0L;
    @Nullable
    public String userId = "";
    @Nullable
    public Map<String, String> extendinfo = null;
    @Nullable
    public String anchorId = "";
    public int scene = 0;
    /**
     * Stored as a single byte and always written under tag 7; the shown code puts no limit on its
     * value.
     */
    public byte isMicUser = 0;
    @Nullable
    public String currentTopicId = "";
    @Nullable
    public String currentDressId = "";
    static CommonInfo cache_commonInfo = new CommonInfo();
    static Map<String, String> cache_extendinfo = new HashMap<String, String>();

    static {
        // Adds one String-to-String entry at class load, so the sample map tells readFrom the key
        // and value types for tag 4.
        cache_extendinfo.put("", "");
    }

    /**
     * Writes fields in ascending tag order. A peer decoding this payload matches fields by tag
     * number, so renumbering any tag breaks compatibility with data already encoded.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.roomId != null) {
            jceOutputStream.write(this.roomId, 1);
        }
        jceOutputStream.write(this.baseTime, 2);
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 3);
        }
        // An empty map is still written; only a null map is left out.
        if (this.extendinfo != null) {
            jceOutputStream.write(this.extendinfo, 4);
        }
        if (this.anchorId != null) {
            jceOutputStream.write(this.anchorId, 5);
        }
        jceOutputStream.write(this.scene, 6);
        jceOutputStream.write(this.isMicUser, 7);
        if (this.currentTopicId != null) {
            jceOutputStream.write(this.currentTopicId, 8);
        }
        if (this.currentDressId != null) {
            jceOutputStream.write(this.currentDressId, 9);
        }
    }

    /**
     * Every read passes false for required, so a missing tag does not fail the decode; primitive
     * reads receive the current field value as the fallback.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.roomId = jceInputStream.readString(1, false);
        this.baseTime = jceInputStream.read(this.baseTime, 2, false);
        this.userId = jceInputStream.readString(3, false);
        // The raw Map cast is unchecked; the library fills the map according to the sample's key
        // and value types.
        this.extendinfo = (Map) jceInputStream.read(cache_extendinfo, 4, false);
        this.anchorId = jceInputStream.readString(5, false);
        this.scene = jceInputStream.read(this.scene, 6, false);
        this.isMicUser = jceInputStream.read(this.isMicUser, 7, false);
        this.currentTopicId = jceInputStream.readString(8, false);
        this.currentDressId = jceInputStream.readString(9, false);
    }

    private static final long serialVersionUID = 0;

    /**
     * Each constructor sets one more field than the one before, in tag order. For example,
     * GetCommentListReq(info, "r1", 100L) sets tags 0 to 2 and leaves userId and the other strings
     * empty, scene and isMicUser at 0, and extendinfo null.
     */
    public GetCommentListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime, String userId) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
        this.userId = userId;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime, String userId, Map<String, String> extendinfo) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
        this.userId = userId;
        this.extendinfo = extendinfo;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime, String userId, Map<String, String> extendinfo, String anchorId) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
        this.userId = userId;
        this.extendinfo = extendinfo;
        this.anchorId = anchorId;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime, String userId, Map<String, String> extendinfo, String anchorId, int scene) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
        this.userId = userId;
        this.extendinfo = extendinfo;
        this.anchorId = anchorId;
        this.scene = scene;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime, String userId, Map<String, String> extendinfo, String anchorId, int scene, byte isMicUser) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
        this.userId = userId;
        this.extendinfo = extendinfo;
        this.anchorId = anchorId;
        this.scene = scene;
        this.isMicUser = isMicUser;
    }

    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime, String userId, Map<String, String> extendinfo, String anchorId, int scene, byte isMicUser, String currentTopicId) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
        this.userId = userId;
        this.extendinfo = extendinfo;
        this.anchorId = anchorId;
        this.scene = scene;
        this.isMicUser = isMicUser;
        this.currentTopicId = currentTopicId;
    }

    /**
     * Full form setting all ten fields; passing null for any object or string argument makes
     * writeTo omit that tag.
     */
    public GetCommentListReq(CommonInfo commonInfo, String roomId, long baseTime, String userId, Map<String, String> extendinfo, String anchorId, int scene, byte isMicUser, String currentTopicId, String currentDressId) {
        this.commonInfo = commonInfo;
        this.roomId = roomId;
        this.baseTime = baseTime;
        this.userId = userId;
        this.extendinfo = extendinfo;
        this.anchorId = anchorId;
        this.scene = scene;
        this.isMicUser = isMicUser;
        this.currentTopicId = currentTopicId;
        this.currentDressId = currentDressId;
    }
}
