/*
 * Holds one media record as 43 public fields and converts it to and from the tagged JCE binary
 * format through writeTo and readFrom. Each field owns a fixed tag from 0 to 42. That tag equals
 * the field's position in the longest constructor's parameter list, and both methods walk the tags
 * in the same ascending order. Reference fields may be null and are then left out of the output,
 * while every numeric field is always written. The static cache_ instances are shared by every
 * Show and are passed to readFrom's struct reads as type templates. The 44 constructors each fill
 * a growing prefix of the fields and leave the rest at their initializers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Final subclass of JceStruct whose wire form is defined entirely by the writeTo and readFrom
 * overrides below. Renaming a field changes nothing in the bytes, but changing a tag number or a
 * field's Java type changes both what writeTo emits and which tag readFrom looks for.
 */
public final class Show extends JceStruct {

    /**
     * Template Picture handed to the stream when readFrom decodes tag 4. Being static, this one
     * instance is shared by every Show, and its only use in this class is as that read argument.
     */
    static Picture cache_cover = new Picture();
    /**
     * Template for the Audio at tag 5. It is a separate instance from cache_auditionURL even
     * though both are Audio, so each nested tag has its own template.
     */
    static Audio cache_audioURL = new Audio();
    /**
     * Template for the User struct read at tag 8, shared across all Show objects.
     */
    static User cache_owner = new User();
    /**
     * Template for the OutShare struct read at tag 14, shared across all Show objects.
     */
    static OutShare cache_share = new OutShare();
    static int cache_copyrightFlag = 0;
    /**
     * Template for the AdvertiseInfo struct read at tag 28, shared across all Show objects.
     */
    static AdvertiseInfo cache_advert = new AdvertiseInfo();
    /**
     * Template for the Audio read at tag 41. It is kept apart from cache_audioURL so the two Audio
     * tags never pass the same template object.
     */
    static Audio cache_auditionURL = new Audio();
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0, written only when non-null. Every constructor except the no-arg one overwrites the
     * empty-string default with whatever the caller passes, and a null there makes writeTo drop
     * tag 0.
     */
    @Nullable
    public String showID = "";   /* [0]:0:0:0 */

    /**
     * Tag 1, a byte that writeTo emits even when it is 0. If the stream lacks tag 1, readFrom
     * leaves the current value in place.
     */
    public byte type = 0;   /* [1]:0:0:0 */
    /**
     * Tag 2. Like all twelve String fields here it starts as an empty string, and an empty string
     * is still written because writeTo tests only for null.
     */
    @Nullable
    public String name = "";   /* [2]:0:0:0 */
    /**
     * Tag 3, with the same rule as name: only null suppresses the tag.
     */
    @Nullable
    public String desc = "";   /* [3]:0:0:0 */
    /**
     * Tag 4, a nested Picture that starts null, so a Show writes no cover until one is assigned.
     * readFrom decodes it using cache_cover as the type.
     */
    @Nullable
    public Picture cover = null;   /* [4]:0:0:0 */
    /**
     * Tag 5, a nested Audio. It and auditionURL share a type but use different tags, 5 and 41, and
     * different templates.
     */
    @Nullable
    public Audio audioURL = null;   /* [5]:0:0:0 */
    /**
     * Tag 6, an int that is always written. Nothing in this class checks or converts its units.
     */
    public int createTime = 0;   /* [6]:0:0:0 */
    /**
     * Tag 7. This class enforces no relation between it and startTime, endTime or
     * auditionDuration.
     */
    public int duration = 0;   /* [7]:0:0:0 */
    /**
     * Tag 8, a nested User that starts null and is omitted from output while null.
     */
    @Nullable
    public User owner = null;   /* [8]:0:0:0 */
    /**
     * Tag 9, an int counter. lPlayNum at tag 34 is a separate long field, and this class never
     * copies one into the other, so the two can hold different values.
     */
    public int playNum = 0;   /* [9]:0:0:0 */
    /**
     * Tags 10, 11 and 12 in declaration order, all written unconditionally, including when 0.
     */
    public int likeNum = 0;   /* [10]:0:0:0 */
    public int commentNum = 0;   /* [11]:0:0:0 */
    public int downloadNum = 0;   /* [12]:0:0:0 */
    /**
     * Tag 13, held as a byte rather than a boolean, so any value from -128 to 127 is written and
     * read back unchanged.
     */
    public byte isLiked = 0;   /* [13]:0:0:0 */
    /**
     * Tag 14, a nested OutShare that starts null and is skipped on write while null.
     */
    @Nullable
    public OutShare share = null;   /* [14]:0:0:0 */

    /**
     * Tag 15, a String skipped on write only when null.
     */
    @Nullable
    public String sourceInfo = "";   /* [15]:0:0:0 */

    /**
     * Tag 16, the third and last byte field, always written.
     */
    public byte isCollected = 0;   /* [16]:0:0:0 */
    /**
     * Tag 17. From here the tags keep following declaration order, ending with strKeyMd5 at 42.
     */
    @Nullable
    public String reservedRight = "";
    /**
     * Tag 18, always written. readFrom fills it from the stream with its current value as the
     * fallback.
     */
    public int copyrightFlag = 0;

    /**
     * Tags 19 and 20 belong to startTime and endTime. Both are always written, and this class does
     * not require startTime to be below endTime.
     */
    public int startTime = 0;
    public int endTime = 0;
    /**
     * Tag 21, and the only field initialized to -1. A Show built by any constructor with fewer
     * than 22 parameters writes -1 here unless the field is set later.
     */
    public int numInAlbum = -1;
    /**
     * Tag 22, an int always written.
     */
    public int isCharge = 0;
    /**
     * Tag 23, a String skipped on write only when null.
     */
    @Nullable
    public String albumID = "";

    /**
     * Tag 24, a String with the same null-only skip rule.
     */
    @Nullable
    public String operationName = "";

    /**
     * Tag 25, a String with the same null-only skip rule.
     */
    @Nullable
    public String categoryName = "";

    /**
     * Tag 26, a String with the same null-only skip rule.
     */
    @Nullable
    public String cornerMarkUrl = "";

    /**
     * Tag 27, initialized to 1 instead of 0. Every constructor with fewer than 28 parameters
     * leaves it at 1, so those objects write 1 here unless the field is changed afterward.
     */
    public int silence = 1;
    /**
     * Tag 28, a nested AdvertiseInfo that starts null and is skipped while null.
     */
    @Nullable
    public AdvertiseInfo advert = null;

    /**
     * Tag 29 and the only double field. It is written through the double overload of write and
     * read back through the matching double read.
     */
    public double balanceRatio = 0.0d;
    /**
     * Tag 30, an int always written.
     */
    public int allowGift = 0;
    /**
     * Tag 31, an int always written. It is separate from createTime at tag 6, and nothing here
     * derives one from the other.
     */
    public int uploadTime = 0;
    /**
     * Tag 32, a String skipped only when null.
     */
    @Nullable
    public String ipDirectHost = "";

    /**
     * Tag 33, an int always written.
     */
    public int iControl = 0;

    /**
     * Tag 34 and the only long field, written through the long overload.
     */
    public long lPlayNum = 0;
    /**
     * Tag 35, a String skipped only when null.
     */
    @Nullable
    public String strMid = "";

    /**
     * Tag 36, an int always written.
     */
    public int status = 0;

    /**
     * Tag 37, an int always written.
     */
    public int idType = 0;

    /**
     * Tag 38, an int always written.
     */
    public int authorityType = 0;

    /**
     * Tag 39, an int always written.
     */
    public int lyricstatus = 0;

    /**
     * Tag 40, an int always written.
     */
    public int auditionDuration = 0;
    /**
     * Tag 41, a nested Audio that starts null and is decoded with cache_auditionURL as its
     * template.
     */
    @Nullable
    public Audio auditionURL = null;
    /**
     * Tag 42, the highest tag. A new field would need tag 43 in both writeTo and readFrom, placed
     * after this one in each method to keep the ascending order.
     */
    @Nullable
    public String strKeyMd5 = "";

    /**
     * Leaves every field at its initializer: strings empty, the six nested structs (tags 4, 5, 8,
     * 14, 28, 41) null, and numbers 0, except numInAlbum at -1 and silence at 1. If readFrom is
     * then called, those values are the fallbacks for absent numeric tags.
     */
    public Show() {
    }

    /**
     * Sets only tag 0. Passing null here means writeTo emits nothing for tag 0, while tag 1 and
     * all other numeric tags are still written.
     */
    public Show(String showID) {
        this.showID = showID;
    }

    /**
     * From here each constructor repeats all earlier assignments and adds exactly one parameter,
     * the next field in tag order. An int literal must be cast, as in Show("a", (byte) 3), because
     * Java does not narrow arguments; that call writes "a" at tag 0, 3 at tag 1 and an empty
     * string at tag 2.
     */
    public Show(String showID, byte type) {
        this.showID = showID;
        this.type = type;
    }

    /**
     * Adds name for tag 2. desc stays an empty string and cover stays null, so tag 3 is written
     * and tag 4 is absent.
     */
    public Show(String showID, byte type, String name) {
        this.showID = showID;
        this.type = type;
        this.name = name;
    }

    /**
     * Adds desc for tag 3. The next parameters begin the nested structs, which these constructors
     * store as the caller's references, so later changes to those objects show up when this Show
     * is written.
     */
    public Show(String showID, byte type, String name, String desc) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
    }

    /**
     * Adds cover_ for tag 4. The Picture is kept by reference, not duplicated, and a null argument
     * leaves tag 4 out of the output.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
    }

    /**
     * Adds audioURL_ for tag 5, stored by reference like cover_.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
    }

    /**
     * Adds createTime_ for tag 6, the first int parameter. Ints are copied by value, so later
     * changes to the caller's variable do not reach this object.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
    }

    /**
     * Adds duration_ for tag 7. owner is still null here, so tag 8 is skipped on write.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
    }

    /**
     * Adds owner_ for tag 8, the third nested struct, stored by reference.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
    }

    /**
     * Adds playNum_ for tag 9. lPlayNum is not set from it and stays 0 until the 35-parameter
     * constructor.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
    }

    /**
     * Adds likeNum_ for tag 10. commentNum and downloadNum stay 0 but are still written at tags 11
     * and 12.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
    }

    /**
     * Adds commentNum_ for tag 11.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
    }

    /**
     * Adds downloadNum_ for tag 12, completing the run of int counters from tag 9.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
    }

    /**
     * Adds isLiked_ for tag 13. It is a byte parameter, so an int literal argument needs a (byte)
     * cast.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
    }

    /**
     * Adds share_ for tag 14, the fourth nested struct. A null here leaves tag 14 out of the
     * output.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
    }

    /**
     * Adds sourceInfo_ for tag 15. A null argument replaces the empty-string default and
     * suppresses the tag.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
    }

    /**
     * Adds isCollected_ for tag 16, another byte parameter that needs a cast for int literals.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
    }

    /**
     * Adds reservedRight_ for tag 17, the first field that has no bracketed note in its
     * declaration.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
    }

    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
    }

    /**
     * Adds startTime_ for tag 19. endTime stays 0 here, so a Show built this way can have
     * startTime greater than endTime, and nothing in the class rejects that.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
    }

    /**
     * Adds endTime_ for tag 20. numInAlbum is still -1 from its initializer.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
    }

    /**
     * Adds numInAlbum_ for tag 21. This is the first constructor that can replace the -1 default,
     * for example with 0 or a position.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
    }

    /**
     * Adds isCharge_ for tag 22, completing the int run from tag 18 to 22.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
    }

    /**
     * Adds albumID_ for tag 23, the first of four consecutive String tags.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
    }

    /**
     * Adds operationName_ for tag 24.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
    }

    /**
     * Adds categoryName_ for tag 25.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
    }

    /**
     * Adds cornerMarkUrl_ for tag 26. silence is still 1 at this point.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
    }

    /**
     * Adds silence_ for tag 27. This is the first constructor that can change silence from its
     * default of 1; passing 0 writes 0 at tag 27.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
    }

    /**
     * Adds advert_ for tag 28, the fifth nested struct, stored by reference.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
    }

    /**
     * Adds balanceRatio_ for tag 29. An int argument widens to double automatically, so 1 is
     * stored as 1.0.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
    }

    /**
     * Adds allowGift_ for tag 30.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
    }

    /**
     * Adds uploadTime_ for tag 31. It is set independently of createTime_, which went into tag 6.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
    }

    /**
     * Adds ipDirectHost_ for tag 32. A null argument suppresses the tag, while an empty string is
     * still written.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
    }

    /**
     * Adds iControl_ for tag 33.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
    }

    /**
     * Adds lPlayNum_ for tag 34. An int argument widens to long, and playNum_ is set separately,
     * so the two counters can differ.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
    }

    /**
     * Adds strMid_ for tag 35.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
    }

    /**
     * Adds status_ for tag 36, the first of five consecutive unconditional int tags.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_, int status_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
        this.status = status_;
    }

    /**
     * Adds idType_ for tag 37.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_, int status_, int idType_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
        this.status = status_;
        this.idType = idType_;
    }

    /**
     * Adds authorityType_ for tag 38.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_, int status_, int idType_, int authorityType_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
        this.status = status_;
        this.idType = idType_;
        this.authorityType = authorityType_;
    }

    /**
     * Adds lyricstatus_ for tag 39.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_, int status_, int idType_, int authorityType_, int lyricstatus_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
        this.status = status_;
        this.idType = idType_;
        this.authorityType = authorityType_;
        this.lyricstatus = lyricstatus_;
    }

    /**
     * Adds auditionDuration_ for tag 40. No check ties it to duration_ at tag 7.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_, int status_, int idType_, int authorityType_, int lyricstatus_, int auditionDuration_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
        this.status = status_;
        this.idType = idType_;
        this.authorityType = authorityType_;
        this.lyricstatus = lyricstatus_;
        this.auditionDuration = auditionDuration_;
    }

    /**
     * Adds auditionURL_ for tag 41. It may be the very same Audio object as audioURL_, since
     * nothing prevents that, and writeTo would then encode it twice, at tags 5 and 41.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_, int status_, int idType_, int authorityType_, int lyricstatus_, int auditionDuration_, Audio auditionURL_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
        this.status = status_;
        this.idType = idType_;
        this.authorityType = authorityType_;
        this.lyricstatus = lyricstatus_;
        this.auditionDuration = auditionDuration_;
        this.auditionURL = auditionURL_;
    }

    /**
     * Sets all 43 fields, so nothing is left at its initializer. The k-th parameter counting from
     * 0 is written at tag k; for example, the 22nd parameter, numInAlbum_, goes to tag 21 and the
     * last, strKeyMd5_, to tag 42.
     */
    public Show(String showID, byte type, String name, String desc, Picture cover_, Audio audioURL_, int createTime_, int duration_, User owner_, int playNum_, int likeNum_, int commentNum_, int downloadNum_, byte isLiked_, OutShare share_, String sourceInfo_, byte isCollected_, String reservedRight_, int copyrightFlag_, int startTime_, int endTime_, int numInAlbum_, int isCharge_, String albumID_, String operationName_, String categoryName_, String cornerMarkUrl_, int silence_, AdvertiseInfo advert_, double balanceRatio_, int allowGift_, int uploadTime_, String ipDirectHost_, int iControl_, long lPlayNum_, String strMid_, int status_, int idType_, int authorityType_, int lyricstatus_, int auditionDuration_, Audio auditionURL_, String strKeyMd5_) {
        this.showID = showID;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.cover = cover_;
        this.audioURL = audioURL_;
        this.createTime = createTime_;
        this.duration = duration_;
        this.owner = owner_;
        this.playNum = playNum_;
        this.likeNum = likeNum_;
        this.commentNum = commentNum_;
        this.downloadNum = downloadNum_;
        this.isLiked = isLiked_;
        this.share = share_;
        this.sourceInfo = sourceInfo_;
        this.isCollected = isCollected_;
        this.reservedRight = reservedRight_;
        this.copyrightFlag = copyrightFlag_;
        this.startTime = startTime_;
        this.endTime = endTime_;
        this.numInAlbum = numInAlbum_;
        this.isCharge = isCharge_;
        this.albumID = albumID_;
        this.operationName = operationName_;
        this.categoryName = categoryName_;
        this.cornerMarkUrl = cornerMarkUrl_;
        this.silence = silence_;
        this.advert = advert_;
        this.balanceRatio = balanceRatio_;
        this.allowGift = allowGift_;
        this.uploadTime = uploadTime_;
        this.ipDirectHost = ipDirectHost_;
        this.iControl = iControl_;
        this.lPlayNum = lPlayNum_;
        this.strMid = strMid_;
        this.status = status_;
        this.idType = idType_;
        this.authorityType = authorityType_;
        this.lyricstatus = lyricstatus_;
        this.auditionDuration = auditionDuration_;
        this.auditionURL = auditionURL_;
        this.strKeyMd5 = strKeyMd5_;
    }

    /**
     * Emits every field under its tag in ascending order from 0 to 42. Strings and nested structs
     * are written only when non-null, so a null leaves a gap in the tags, while byte, int, long
     * and double fields always go out, zeros included. For example, a Show built with the no-arg
     * constructor writes the strings at tags 0, 2 and 3 as empty, skips the six struct tags 4, 5,
     * 8, 14, 28 and 41, and writes -1 at tag 21.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping null instead of substituting an empty string means a reader finds tag 0 absent
        // rather than empty.
        if (this.showID != null) {
            jceOutputStream.write(this.showID, 0);
        }
        // A primitive cannot be null, so tag 1 is present in every output this method produces.
        jceOutputStream.write(this.type, 1);
        if (this.name != null) {
            jceOutputStream.write(this.name, 2);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 3);
        }
        // The Picture is written as an embedded struct with its own inner tags, which do not clash
        // with tags 0 to 42 of this class.
        if (this.cover != null) {
            jceOutputStream.write(this.cover, 4);
        }
        if (this.audioURL != null) {
            jceOutputStream.write(this.audioURL, 5);
        }
        // Tags 6 and 7 are written with no null or range check.
        jceOutputStream.write(this.createTime, 6);
        jceOutputStream.write(this.duration, 7);
        if (this.owner != null) {
            jceOutputStream.write(this.owner, 8);
        }
        // Tags 9 through 13 follow: four int counters and the isLiked byte, all unconditional.
        jceOutputStream.write(this.playNum, 9);
        jceOutputStream.write(this.likeNum, 10);
        jceOutputStream.write(this.commentNum, 11);
        jceOutputStream.write(this.downloadNum, 12);
        jceOutputStream.write(this.isLiked, 13);
        if (this.share != null) {
            jceOutputStream.write(this.share, 14);
        }
        // sourceInfo at tag 15 is skipped only when null, like the other strings.
        if (this.sourceInfo != null) {
            jceOutputStream.write(this.sourceInfo, 15);
        }
        jceOutputStream.write(this.isCollected, 16);
        // reservedRight at tag 17 sits between the unconditional byte at 16 and the int run
        // starting at 18.
        if (this.reservedRight != null) {
            jceOutputStream.write(this.reservedRight, 17);
        }
        // Tags 18 to 22 form a run of unconditional ints. numInAlbum at 21 goes out as -1 unless
        // it was set.
        jceOutputStream.write(this.copyrightFlag, 18);
        jceOutputStream.write(this.startTime, 19);
        jceOutputStream.write(this.endTime, 20);
        jceOutputStream.write(this.numInAlbum, 21);
        jceOutputStream.write(this.isCharge, 22);
        // Tags 23 to 26 are four strings, each left out only when null.
        if (this.albumID != null) {
            jceOutputStream.write(this.albumID, 23);
        }
        if (this.operationName != null) {
            jceOutputStream.write(this.operationName, 24);
        }
        if (this.categoryName != null) {
            jceOutputStream.write(this.categoryName, 25);
        }
        if (this.cornerMarkUrl != null) {
            jceOutputStream.write(this.cornerMarkUrl, 26);
        }
        // silence goes out as 1 unless changed, since 1 is its initializer.
        jceOutputStream.write(this.silence, 27);
        if (this.advert != null) {
            jceOutputStream.write(this.advert, 28);
        }
        // balanceRatio uses the double overload at tag 29. allowGift and uploadTime then follow as
        // ints at 30 and 31.
        jceOutputStream.write(this.balanceRatio, 29);
        jceOutputStream.write(this.allowGift, 30);
        jceOutputStream.write(this.uploadTime, 31);
        if (this.ipDirectHost != null) {
            jceOutputStream.write(this.ipDirectHost, 32);
        }
        // iControl goes out as an int at 33, then lPlayNum through the long overload at 34.
        jceOutputStream.write(this.iControl, 33);
        jceOutputStream.write(this.lPlayNum, 34);
        if (this.strMid != null) {
            jceOutputStream.write(this.strMid, 35);
        }
        // Tags 36 to 40 are five ints written with no condition.
        jceOutputStream.write(this.status, 36);
        jceOutputStream.write(this.idType, 37);
        jceOutputStream.write(this.authorityType, 38);
        jceOutputStream.write(this.lyricstatus, 39);
        jceOutputStream.write(this.auditionDuration, 40);
        // auditionURL at tag 41 is written only when set, as with the other nested structs.
        if (this.auditionURL != null) {
            jceOutputStream.write(this.auditionURL, 41);
        }
        // strKeyMd5 at tag 42 is the last write, so any field added later must be written after
        // this block to keep the tags ascending.
        if (this.strKeyMd5 != null) {
            jceOutputStream.write(this.strKeyMd5, 42);
        }
    }

    /**
     * Fills this object from the stream one tag at a time, in the same ascending order writeTo
     * used. Every read passes false, marking the tag optional, so an absent tag does not stop the
     * read. Primitive reads pass the field's current value as the fallback, so a missing numeric
     * tag leaves that field unchanged. String reads take no fallback and struct reads take a
     * static template, so for those fields the declared initializers are not what fills an absent
     * tag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // No current value is passed for a string, so the empty-string initializer is not offered
        // as the fallback for tag 0.
        this.showID = jceInputStream.readString(0, false);
        // this.type is both the fallback and the target, so an absent tag 1 keeps the value set by
        // the constructor or by an earlier read.
        this.type = jceInputStream.read(this.type, 1, false);
        this.name = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        // cache_cover tells the stream which struct type to decode at tag 4. The result is cast to
        // Picture, so the template type and the cast must stay the same class, or the cast throws
        // ClassCastException.
        this.cover = (Picture) jceInputStream.read(cache_cover, 4, false);
        // Tag 5 uses cache_audioURL and tag 41 uses cache_auditionURL; each tag keeps its own
        // template.
        this.audioURL = (Audio) jceInputStream.read(cache_audioURL, 5, false);
        // No field is reset before reading. If one Show is reused for two messages and the second
        // lacks tag 6, createTime keeps the value from the first.
        this.createTime = jceInputStream.read(this.createTime, 6, false);
        this.duration = jceInputStream.read(this.duration, 7, false);
        // The User at tag 8 is decoded with the shared cache_owner as its template and cast back
        // to User.
        this.owner = (User) jceInputStream.read(cache_owner, 8, false);
        // Tags 9 to 13 are read back into the same fields, in the same order writeTo wrote them.
        this.playNum = jceInputStream.read(this.playNum, 9, false);
        this.likeNum = jceInputStream.read(this.likeNum, 10, false);
        this.commentNum = jceInputStream.read(this.commentNum, 11, false);
        this.downloadNum = jceInputStream.read(this.downloadNum, 12, false);
        this.isLiked = jceInputStream.read(this.isLiked, 13, false);
        // The OutShare at tag 14 uses cache_share as its template.
        this.share = (OutShare) jceInputStream.read(cache_share, 14, false);
        this.sourceInfo = jceInputStream.readString(15, false);
        // isCollected is read through the byte overload because the field and its fallback are
        // bytes.
        this.isCollected = jceInputStream.read(this.isCollected, 16, false);
        this.reservedRight = jceInputStream.readString(17, false);
        // Tags 18 to 22 are read next. When the object came from the no-arg constructor and the
        // stream omits tag 21, numInAlbum stays -1.
        this.copyrightFlag = jceInputStream.read(this.copyrightFlag, 18, false);
        this.startTime = jceInputStream.read(this.startTime, 19, false);
        this.endTime = jceInputStream.read(this.endTime, 20, false);
        this.numInAlbum = jceInputStream.read(this.numInAlbum, 21, false);
        this.isCharge = jceInputStream.read(this.isCharge, 22, false);
        // Tags 23 to 26 are plain string reads without fallbacks, the same as the other strings.
        this.albumID = jceInputStream.readString(23, false);
        this.operationName = jceInputStream.readString(24, false);
        this.categoryName = jceInputStream.readString(25, false);
        this.cornerMarkUrl = jceInputStream.readString(26, false);
        // When tag 27 is missing, silence keeps whatever it held before the call, which is 1 for
        // an object fresh from a constructor with fewer than 28 parameters.
        this.silence = jceInputStream.read(this.silence, 27, false);
        // The AdvertiseInfo at tag 28 uses cache_advert as its template.
        this.advert = (AdvertiseInfo) jceInputStream.read(cache_advert, 28, false);
        // The double fallback keeps balanceRatio at its prior value, 0.0 for a fresh object, when
        // tag 29 is absent.
        this.balanceRatio = jceInputStream.read(this.balanceRatio, 29, false);
        this.allowGift = jceInputStream.read(this.allowGift, 30, false);
        this.uploadTime = jceInputStream.read(this.uploadTime, 31, false);
        // ipDirectHost at tag 32 follows the same fallback-free string read as the other strings.
        this.ipDirectHost = jceInputStream.readString(32, false);
        this.iControl = jceInputStream.read(this.iControl, 33, false);
        // lPlayNum is read through the long overload at 34, independently of playNum at tag 9.
        this.lPlayNum = jceInputStream.read(this.lPlayNum, 34, false);
        this.strMid = jceInputStream.readString(35, false);
        // Tags 36 to 40 are five int reads, each keeping the prior value when its tag is absent.
        this.status = jceInputStream.read(this.status, 36, false);
        this.idType = jceInputStream.read(this.idType, 37, false);
        this.authorityType = jceInputStream.read(this.authorityType, 38, false);
        this.lyricstatus = jceInputStream.read(this.lyricstatus, 39, false);
        this.auditionDuration = jceInputStream.read(this.auditionDuration, 40, false);
        // The Audio at tag 41 uses cache_auditionURL as its template and is cast back to Audio.
        this.auditionURL = (Audio) jceInputStream.read(cache_auditionURL, 41, false);
        // This is the last read, at tag 42; this method reads no tag above 42.
        this.strKeyMd5 = jceInputStream.readString(42, false);
    }
}
