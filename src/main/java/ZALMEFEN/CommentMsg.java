/*
 * Describes one comment entry as a JCE struct with eighteen fields under tags 0 through 17: user
 * id, nick, portrait, message and colour strings, int and byte flags, and nested family, category,
 * VIP and decoration data. writeTo emits the fields in tag order, skipping null strings and
 * objects but always writing the ints and the byte. readFrom decodes the same tags back into the
 * fields. The four static caches are shared type samples for the nested struct and map fields and
 * are filled at class load before any readFrom call. The constructor chain fills a leading run of
 * fields in tag order.
 */
package ZALMEFEN;

import EVBEBEX.LivingFamilyInfo;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CommentMsg extends JceStruct {
    public CommentMsg() {
    }

    @Nullable
    public String userId = "";
    /**
     * Int fields like this one are written unconditionally, so a receiver always finds tag 1 even
     * when the value is 0.
     */
    public int relativeTime = 0;
    @Nullable
    public String nick = "";
    @Nullable
    public String portrait = "";
    @Nullable
    public String msg = "";
    @Nullable
    public String color = "";
    @Nullable
    public String nickColor = "";
    /**
     * A byte, so only values from -128 to 127 fit; tag 7 carries it.
     */
    public byte userType = 0;
    @Nullable
    public String icon = "";
    /**
     * Stored and sent as any int value; nothing here limits isShowPortrait or isColorBack to 0 or
     * 1.
     */
    public int isShowPortrait = 0;
    public int isColorBack = 0;
    @Nullable
    public LivingFamilyInfo stFamilyInfo = null;
    public int profileLevel = 0;
    @Nullable
    public MaterialCate stCate = null;
    /**
     * Map from Integer keys to raw byte arrays under tag 14; this class does not interpret the
     * bytes.
     */
    @Nullable
    public Map<Integer, byte[]> mapDecoBuff = null;
    @Nullable
    public VipInfo vipinfo = null;
    /**
     * msgVisible and optype sit at the two highest tags, 16 and 17, and only the two longest
     * constructors set them.
     */
    public int msgVisible = 0;
    public int optype = 0;

    /**
     * Static sample instances shared by all CommentMsg objects; readFrom passes each one to the
     * stream to describe the type expected at tags 11, 13, 14 and 15.
     */
    static LivingFamilyInfo cache_stFamilyInfo = new LivingFamilyInfo();
    static MaterialCate cache_stCate = new MaterialCate();
    static Map<Integer, byte[]> cache_mapDecoBuff = new HashMap<Integer, byte[]>();
    static VipInfo cache_vipinfo = new VipInfo();

    /**
     * Writes tags 0 to 17 in ascending order. These tag numbers must match readFrom and any peer's
     * encoding, because decoding finds fields by tag rather than by position.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped entirely, so the reader sees the tag as absent rather than as
        // an empty string.
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 0);
        }
        jceOutputStream.write(this.relativeTime, 1);
        if (this.nick != null) {
            jceOutputStream.write(this.nick, 2);
        }
        if (this.portrait != null) {
            jceOutputStream.write(this.portrait, 3);
        }
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 4);
        }
        if (this.color != null) {
            jceOutputStream.write(this.color, 5);
        }
        if (this.nickColor != null) {
            jceOutputStream.write(this.nickColor, 6);
        }
        jceOutputStream.write(this.userType, 7);
        if (this.icon != null) {
            jceOutputStream.write(this.icon, 8);
        }
        jceOutputStream.write(this.isShowPortrait, 9);
        jceOutputStream.write(this.isColorBack, 10);
        // Nested structs are written only when non-null, so tag 11 may be missing from the output.
        if (this.stFamilyInfo != null) {
            jceOutputStream.write(this.stFamilyInfo, 11);
        }
        jceOutputStream.write(this.profileLevel, 12);
        if (this.stCate != null) {
            jceOutputStream.write(this.stCate, 13);
        }
        // A non-null but empty map is still written under tag 14; only null suppresses it.
        if (this.mapDecoBuff != null) {
            jceOutputStream.write(this.mapDecoBuff, 14);
        }
        if (this.vipinfo != null) {
            jceOutputStream.write(this.vipinfo, 15);
        }
        // The last two ints are always emitted. Even a struct built with the one-argument
        // constructor therefore produces tags 1, 7, 9, 10, 12, 16 and 17.
        jceOutputStream.write(this.msgVisible, 16);
        jceOutputStream.write(this.optype, 17);
    }

    /**
     * Decodes in the same tag order as writeTo, with every field marked not required, so input
     * lacking some tags still decodes. Primitive reads get the current field value as their
     * fallback.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString replaces the empty default with the decoded value, or with whatever the
        // library returns for a missing tag.
        this.userId = jceInputStream.readString(0, false);
        this.relativeTime = jceInputStream.read(this.relativeTime, 1, false);
        this.nick = jceInputStream.readString(2, false);
        this.portrait = jceInputStream.readString(3, false);
        this.msg = jceInputStream.readString(4, false);
        this.color = jceInputStream.readString(5, false);
        this.nickColor = jceInputStream.readString(6, false);
        this.userType = jceInputStream.read(this.userType, 7, false);
        this.icon = jceInputStream.readString(8, false);
        this.isShowPortrait = jceInputStream.read(this.isShowPortrait, 9, false);
        this.isColorBack = jceInputStream.read(this.isColorBack, 10, false);
        // The cast is needed because the struct read returns the JceStruct base type; the cached
        // sample supplies the expected class.
        this.stFamilyInfo = (LivingFamilyInfo) jceInputStream.read(cache_stFamilyInfo, 11, false);
        this.profileLevel = jceInputStream.read(this.profileLevel, 12, false);
        this.stCate = (MaterialCate) jceInputStream.read(cache_stCate, 13, false);
        // Raw Map cast; the key and value types come from the single sample entry in
        // cache_mapDecoBuff.
        this.mapDecoBuff = (Map) jceInputStream.read(cache_mapDecoBuff, 14, false);
        this.vipinfo = (VipInfo) jceInputStream.read(cache_vipinfo, 15, false);
        this.msgVisible = jceInputStream.read(this.msgVisible, 16, false);
        // Last read; this method maps no tag above 17 in the input to a field.
        this.optype = jceInputStream.read(this.optype, 17, false);
    }

    private static final long serialVersionUID = 0;

    /**
     * Telescoping constructors each add the next field in tag order, and fields not passed keep
     * their declared defaults. For example, CommentMsg("u1", 30) leaves nick and the other strings
     * empty, the flags 0 and every nested object null.
     */
    public CommentMsg(String userId) {
        this.userId = userId;
    }

    public CommentMsg(String userId, int relativeTime) {
        this.userId = userId;
        this.relativeTime = relativeTime;
    }

    public CommentMsg(String userId, int relativeTime, String nick) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
    }

    /**
     * userType is taken as a byte, so callers must cast an int argument, such as (byte) 1. Method
     * calls do not narrow int to byte automatically.
     */
    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
    }

    /**
     * From here on, nested struct arguments are stored as given; passing null keeps tag 11 out of
     * the encoded output.
     */
    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack, LivingFamilyInfo stFamilyInfo) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
        this.stFamilyInfo = stFamilyInfo;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack, LivingFamilyInfo stFamilyInfo, int profileLevel) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
        this.stFamilyInfo = stFamilyInfo;
        this.profileLevel = profileLevel;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack, LivingFamilyInfo stFamilyInfo, int profileLevel, MaterialCate stCate) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
        this.stFamilyInfo = stFamilyInfo;
        this.profileLevel = profileLevel;
        this.stCate = stCate;
    }

    /**
     * The map argument is stored by reference, so later changes the caller makes to it show up in
     * the next writeTo.
     */
    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack, LivingFamilyInfo stFamilyInfo, int profileLevel, MaterialCate stCate, Map<Integer, byte[]> mapDecoBuff) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
        this.stFamilyInfo = stFamilyInfo;
        this.profileLevel = profileLevel;
        this.stCate = stCate;
        this.mapDecoBuff = mapDecoBuff;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack, LivingFamilyInfo stFamilyInfo, int profileLevel, MaterialCate stCate, Map<Integer, byte[]> mapDecoBuff, VipInfo vipinfo) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
        this.stFamilyInfo = stFamilyInfo;
        this.profileLevel = profileLevel;
        this.stCate = stCate;
        this.mapDecoBuff = mapDecoBuff;
        this.vipinfo = vipinfo;
    }

    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack, LivingFamilyInfo stFamilyInfo, int profileLevel, MaterialCate stCate, Map<Integer, byte[]> mapDecoBuff, VipInfo vipinfo, int msgVisible) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
        this.stFamilyInfo = stFamilyInfo;
        this.profileLevel = profileLevel;
        this.stCate = stCate;
        this.mapDecoBuff = mapDecoBuff;
        this.vipinfo = vipinfo;
        this.msgVisible = msgVisible;
    }

    /**
     * Full form covering all eighteen tags; it is the only constructor that sets optype.
     */
    public CommentMsg(String userId, int relativeTime, String nick, String portrait, String msg, String color, String nickColor, byte userType, String icon, int isShowPortrait, int isColorBack, LivingFamilyInfo stFamilyInfo, int profileLevel, MaterialCate stCate, Map<Integer, byte[]> mapDecoBuff, VipInfo vipinfo, int msgVisible, int optype) {
        this.userId = userId;
        this.relativeTime = relativeTime;
        this.nick = nick;
        this.portrait = portrait;
        this.msg = msg;
        this.color = color;
        this.nickColor = nickColor;
        this.userType = userType;
        this.icon = icon;
        this.isShowPortrait = isShowPortrait;
        this.isColorBack = isColorBack;
        this.stFamilyInfo = stFamilyInfo;
        this.profileLevel = profileLevel;
        this.stCate = stCate;
        this.mapDecoBuff = mapDecoBuff;
        this.vipinfo = vipinfo;
        this.msgVisible = msgVisible;
        this.optype = optype;
    }

    static {
        // Seeds the shared sample map with one Integer-to-byte-array entry, giving readFrom the
        // key and value types for tag 14. Static initialisers run in textual order, so the map
        // declared earlier already exists when this runs.
        cache_mapDecoBuff.put(0, new byte[]{0});
    }
}
