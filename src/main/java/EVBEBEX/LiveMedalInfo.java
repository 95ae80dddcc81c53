/*
 * Medal description combining four ints, three strings and a nested AnimEffectBase. These are
 * encoded as JCE tags 0 to 7 in the order iType, iLevel, sMedalName, sUrl, animRes, iShowType,
 * jumpUrl, iMedalClass. Each constructor first resets every field to its default and then assigns
 * the leading parameters it takes, following that tag order. writeTo omits null strings and a null
 * animRes but always writes the four ints. readFrom reads all eight tags as optional, using
 * cache_animRes as the template for decoding tag 4.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiveMedalInfo extends JceStruct {
    /**
     * Shared type template passed to the stream when reading tag 4. readFrom casts the returned
     * struct to AnimEffectBase, so this must remain an AnimEffectBase instance.
     */
    static AnimEffectBase cache_animRes = new AnimEffectBase();
    private static final long serialVersionUID = 0;
    @Nullable
    public AnimEffectBase animRes;
    /**
     * The fields have no initializers. Every constructor sets all eight explicitly before applying
     * its arguments, so a new overload must keep that reset block.
     */
    public int iLevel;
    public int iMedalClass;
    public int iShowType;
    public int iType;
    @Nullable
    public String jumpUrl;
    @Nullable
    public String sMedalName;
    @Nullable
    public String sUrl;

    public LiveMedalInfo() {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
    }

    public LiveMedalInfo(int iType) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
    }

    public LiveMedalInfo(int iType, int iLevel) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
        this.iLevel = iLevel;
    }

    public LiveMedalInfo(int iType, int iLevel, String sMedalName) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
        this.iLevel = iLevel;
        this.sMedalName = sMedalName;
    }

    public LiveMedalInfo(int iType, int iLevel, String sMedalName, String sUrl) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
        this.iLevel = iLevel;
        this.sMedalName = sMedalName;
        this.sUrl = sUrl;
    }

    /**
     * Passing null for animRes keeps tag 4 out of the output. For example, new LiveMedalInfo(2, 3,
     * "n", "u", null) writes tags 0 to 3, skips 4, and still writes iShowType 0, jumpUrl "" and
     * iMedalClass 0 at tags 5 to 7.
     */
    public LiveMedalInfo(int iType, int iLevel, String sMedalName, String sUrl, AnimEffectBase animRes) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
        this.iLevel = iLevel;
        this.sMedalName = sMedalName;
        this.sUrl = sUrl;
        this.animRes = animRes;
    }

    public LiveMedalInfo(int iType, int iLevel, String sMedalName, String sUrl, AnimEffectBase animRes, int iShowType) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
        this.iLevel = iLevel;
        this.sMedalName = sMedalName;
        this.sUrl = sUrl;
        this.animRes = animRes;
        this.iShowType = iShowType;
    }

    public LiveMedalInfo(int iType, int iLevel, String sMedalName, String sUrl, AnimEffectBase animRes, int iShowType, String jumpUrl) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
        this.iLevel = iLevel;
        this.sMedalName = sMedalName;
        this.sUrl = sUrl;
        this.animRes = animRes;
        this.iShowType = iShowType;
        this.jumpUrl = jumpUrl;
    }

    /**
     * This is the only overload that reaches iMedalClass; the shorter ones leave it at 0.
     */
    public LiveMedalInfo(int iType, int iLevel, String sMedalName, String sUrl, AnimEffectBase animRes, int iShowType, String jumpUrl, int iMedalClass) {
        this.iType = 0;
        this.iLevel = 0;
        this.sMedalName = "";
        this.sUrl = "";
        this.animRes = null;
        this.iShowType = 0;
        this.jumpUrl = "";
        this.iMedalClass = 0;
        this.iType = iType;
        this.iLevel = iLevel;
        this.sMedalName = sMedalName;
        this.sUrl = sUrl;
        this.animRes = animRes;
        this.iShowType = iShowType;
        this.jumpUrl = jumpUrl;
        this.iMedalClass = iMedalClass;
    }

    /**
     * Tags are written in ascending order to match readFrom. Ints at 0, 1, 5 and 7 are always
     * present; tags 2, 3, 4 and 6 appear only when their field is non-null.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.iLevel, 1);
        String sMedalName = this.sMedalName;
        if (sMedalName != null) {
            _os.write(sMedalName, 2);
        }
        String sUrl = this.sUrl;
        if (sUrl != null) {
            _os.write(sUrl, 3);
        }
        AnimEffectBase animRes = this.animRes;
        if (animRes != null) {
            // The cast gives the argument the static type JceStruct, so the struct overload of
            // write encodes animRes as a nested struct.
            _os.write((JceStruct) animRes, 4);
        }
        _os.write(this.iShowType, 5);
        String jumpUrl = this.jumpUrl;
        if (jumpUrl != null) {
            _os.write(jumpUrl, 6);
        }
        _os.write(this.iMedalClass, 7);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Int reads fall back to the current value, so a missing tag leaves that field as it was
        // before readFrom.
        this.iType = _is.read(this.iType, 0, false);
        this.iLevel = _is.read(this.iLevel, 1, false);
        this.sMedalName = _is.readString(2, false);
        this.sUrl = _is.readString(3, false);
        // A nested struct is decoded at tag 4 with the shared template and cast to AnimEffectBase.
        this.animRes = (AnimEffectBase) _is.read((JceStruct) cache_animRes, 4, false);
        this.iShowType = _is.read(this.iShowType, 5, false);
        this.jumpUrl = _is.readString(6, false);
        this.iMedalClass = _is.read(this.iMedalClass, 7, false);
    }
}
