/*
 * Response holding an integer flag plus four maps keyed by Integer, holding Integer, Picture and
 * String values, encoded as JCE tags 0 to 5. writeTo always emits the flag at tag 1, and emits the
 * header and each map only when it is non-null. readFrom reads all six tags as optional in the
 * same ascending order. Map key and value types come from the static single-entry templates, which
 * all instances share.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetRedPointFlagRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * These map templates are shared by every instance. The static block gives each one entry
     * because the reader needs a sample key and value to decode a map.
     */
    static Map<Integer, Integer> cache_updateTime = new HashMap();
    static Map<Integer, Picture> cache_outerShowPic = new HashMap();
    static Map<Integer, Integer> cache_readNum = new HashMap();
    static Map<Integer, String> cache_outerShowText = new HashMap();

    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 是否显示红点  0-不显示  正数-显示红点
     */
    public int redPointFlag = 0;
    /**
     * 各个频道的更新时间
     */
    @Nullable
    public Map<Integer, Integer> updateTime = null;
    /**
     * 各个频道的外显图
     */
    @Nullable
    public Map<Integer, Picture> outerShowPic = null;
    /**
     * 各个频道的阅读量
     */
    @Nullable
    public Map<Integer, Integer> readNum = null;
    /**
     * 未读红点文字
     */
    @Nullable
    public Map<Integer, String> outerShowText = null;

    static {
        // The keys and values here act only as type samples. Changing a value's type, for example
        // Picture to String, changes what readFrom expects for that tag.
        cache_updateTime.put(0, 0);
        cache_outerShowPic.put(0, new Picture());
        cache_readNum.put(0, 0);
        cache_outerShowText.put(0, "");
    }

    public GetRedPointFlagRsp() {
    }

    public GetRedPointFlagRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRedPointFlagRsp(CommonInfo commonInfo, int redPointFlag) {
        this.commonInfo = commonInfo;
        this.redPointFlag = redPointFlag;
    }

    public GetRedPointFlagRsp(CommonInfo commonInfo, int redPointFlag, Map<Integer, Integer> updateTime) {
        this.commonInfo = commonInfo;
        this.redPointFlag = redPointFlag;
        this.updateTime = updateTime;
    }

    public GetRedPointFlagRsp(CommonInfo commonInfo, int redPointFlag, Map<Integer, Integer> updateTime, Map<Integer, Picture> outerShowPic) {
        this.commonInfo = commonInfo;
        this.redPointFlag = redPointFlag;
        this.updateTime = updateTime;
        this.outerShowPic = outerShowPic;
    }

    public GetRedPointFlagRsp(CommonInfo commonInfo, int redPointFlag, Map<Integer, Integer> updateTime, Map<Integer, Picture> outerShowPic, Map<Integer, Integer> readNum) {
        this.commonInfo = commonInfo;
        this.redPointFlag = redPointFlag;
        this.updateTime = updateTime;
        this.outerShowPic = outerShowPic;
        this.readNum = readNum;
    }

    public GetRedPointFlagRsp(CommonInfo commonInfo, int redPointFlag, Map<Integer, Integer> updateTime, Map<Integer, Picture> outerShowPic, Map<Integer, Integer> readNum, Map<Integer, String> outerShowText) {
        this.commonInfo = commonInfo;
        this.redPointFlag = redPointFlag;
        this.updateTime = updateTime;
        this.outerShowPic = outerShowPic;
        this.readNum = readNum;
        this.outerShowText = outerShowText;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        // redPointFlag is primitive, so it is written even when 0, and the receiver always finds
        // tag 1.
        stream.write(this.redPointFlag, 1);
        if (this.updateTime != null) {
            stream.write(this.updateTime, 2);
        }

        if (this.outerShowPic != null) {
            stream.write(this.outerShowPic, 3);
        }

        if (this.readNum != null) {
            stream.write(this.readNum, 4);
        }

        if (this.outerShowText != null) {
            stream.write(this.outerShowText, 5);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        // The current redPointFlag is the fallback value, so a missing tag 1 leaves it unchanged.
        this.redPointFlag = stream.read(this.redPointFlag, 1, false);
        // These reads are unchecked. The key and value types come from the prototypes seeded
        // above.
        this.updateTime = (Map<Integer, Integer>) stream.read(cache_updateTime, 2, false);
        // The Picture sample makes the reader decode each value under tag 3 as a Picture struct.
        // The String sample does the same for the text values under tag 5.
        this.outerShowPic = (Map<Integer, Picture>) stream.read(cache_outerShowPic, 3, false);
        this.readNum = (Map<Integer, Integer>) stream.read(cache_readNum, 4, false);
        this.outerShowText = (Map<Integer, String>) stream.read(cache_outerShowText, 5, false);
    }

}
