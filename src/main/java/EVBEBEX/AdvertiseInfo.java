/*
 * Holds one advertisement record as a JCE struct and converts it to and from the tagged binary
 * form carried by JceOutputStream and JceInputStream. Each public field owns a fixed numeric tag
 * from 0 to 32. writeTo emits the fields in ascending tag order, and readFrom reads them back in
 * that same order. The field list, the tags in both methods and the constructor parameter order
 * therefore have to change together. The static cache_ objects are shared decoding templates that
 * readFrom hands to the stream for the nested struct and list fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is optional on the wire. writeTo skips null references, and readFrom passes false as
 * the required flag for all 33 tags, so a stream missing any tag still decodes into an instance.
 */
public final class AdvertiseInfo extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * Type sample for tag 2: readFrom passes it to the stream so that tag is decoded as a Picture.
     * Being static, this one object serves every AdvertiseInfo instance and every readFrom call.
     */
    static Picture cache_advertLogo = new Picture();
    /**
     * Separate Picture sample for tag 3, although tags 2 and 3 share a type. readFrom pairs each
     * cache object with exactly one tag.
     */
    static Picture cache_advertCover = new Picture();
    /**
     * Type sample for tag 4, handed to the stream as the Audio template when advertAudio is
     * decoded.
     */
    static Audio cache_advertAudio = new Audio();
    /**
     * Type sample for tag 5, used only by the advertAction read in readFrom.
     */
    static Action cache_advertAction = new Action();
    /**
     * Type sample for tag 6, the last nested struct before the run of int tags that starts at 7.
     */
    static Video cache_advertVideo = new Video();
    static int cache_type = 0;
    /**
     * List template for tag 29. readFrom passes this static list object itself, so every decode of
     * gdtMultiPic uses the same template instance.
     */
    static ArrayList<Picture> cache_gdtMultiPic = new ArrayList<>();

    // The list template needs one element so readFrom knows which struct type to decode.
    static {
        // Runs once at class initialisation, so the element is in place before any readFrom call
        // can reach the list template.
        Picture picture = new Picture();
        cache_gdtMultiPic.add(picture);
    }

    static int cache_gdtAdtType = 0;


    /**
     * Tag 0. It defaults to the empty string rather than null, so a freshly built instance still
     * writes this tag. Only a null assigned by a constructor argument, a caller or readFrom drops
     * it from writeTo's output.
     */
    @Nullable
    public String advertID = "";


    /**
     * Tag 1. It is set by the two-argument constructor and every longer overload, and it keeps the
     * empty-string default otherwise, so it is written unless explicitly nulled.
     */
    @Nullable
    public String advertSummary = "";


    /**
     * Tag 2. Unlike the string fields it starts as null, so a default-built record omits tags 2
     * through 6 entirely. The three-argument constructor is the first overload that sets a struct.
     */
    @Nullable
    public Picture advertLogo = null;


    /**
     * Tag 3. It holds whatever reference it is given. If the same Picture is also in advertLogo,
     * writeTo serialises it twice, once under tag 2 and once under tag 3.
     */
    @Nullable
    public Picture advertCover = null;


    /**
     * Tag 4. It stays null unless a caller, a constructor with at least five arguments or readFrom
     * assigns it, and writeTo omits the tag while it is null.
     */
    @Nullable
    public Audio advertAudio = null;


    /**
     * Tag 5. It is decoded with cache_advertAction as its template and is written only when
     * non-null.
     */
    @Nullable
    public Action advertAction = null;


    /**
     * Tag 6, the last of the nested struct fields. The seven-argument constructor is the shortest
     * overload that sets it.
     */
    @Nullable
    public Video advertVideo = null;


    /**
     * Tag 7, the first int field. Ints have no null state, so writeTo always emits tags 7 through
     * 16, even when every value is 0.
     */
    public int type = 0;


    /**
     * Tag 8. The nine-argument constructor is the shortest overload that sets it.
     */
    public int maxExposeCount = 0;


    /**
     * Tag 9. It is set by overloads with ten or more parameters and otherwise stays 0, which is
     * still written.
     */
    public int maxClickCount = 0;


    /**
     * Tag 10. This class never compares it with maxExposeCount at tag 8; both are stored and sent
     * exactly as given.
     */
    public int exposeCount = 0;


    /**
     * Tag 11. As with tags 8 and 10, this class applies no bound against maxClickCount at tag 9.
     */
    public int clickCount = 0;


    /**
     * Tag 12, stored as a 32-bit int. This class does no unit conversion and no ordering check
     * against advertEndTime at tag 15.
     */
    public int advertStartTime = 0;


    /**
     * Tag 13, an int written on every call to writeTo.
     */
    public int advertLong = 0;


    /**
     * Tag 14. It is set first by the fifteen-argument overload.
     */
    public int level = 0;


    /**
     * Tag 15. It is declared after advertLong and level, so its tag is 15 rather than following
     * advertStartTime's 12 directly.
     */
    public int advertEndTime = 0;


    /**
     * Tag 16, the end of the unconditional int run that begins at tag 7.
     */
    public int advCommomType = 0;


    /**
     * Tag 17, the first string after the int run. From here to the end, writeTo alternates between
     * null-checked and unconditional writes.
     */
    @Nullable
    public String corporateName = "";


    /**
     * Tag 18, an int that sits between the strings at 17 and 19, so it is written even when both
     * neighbours are skipped.
     */
    public int advertPlayType = 0;


    /**
     * Tag 19, an optional string with an empty-string default, written unless it is null.
     */
    @Nullable
    public String gdtAPUrl = "";


    /**
     * Tag 20. Together with tag 21 it forms a pair of always-written ints.
     */
    public int imgDisplayTime = 0;


    /**
     * Tag 21. It is set first by the twenty-two-argument overload.
     */
    public int displayTimeLimit = 0;


    /**
     * Tag 22, the start of four consecutive optional strings (tags 22 to 25), each guarded
     * separately in writeTo.
     */
    @Nullable
    public String negFeedback = "";


    /**
     * Tag 23. It defaults to the empty string and is therefore written on a default-built
     * instance.
     */
    @Nullable
    public String gdtViewID = "";


    /**
     * Tag 24. It is first set by the twenty-five-argument overload.
     */
    @Nullable
    public String gdtAppAdvertClickUrl = "";


    /**
     * Tag 25, the last string before the int run at tags 26 to 28.
     */
    @Nullable
    public String qbossResTraceinfo = "";


    /**
     * Tag 26, the first of three always-written ints.
     */
    public int qbossAppID = 0;


    /**
     * Tag 27. It is set by overloads with twenty-eight or more parameters.
     */
    public int qbossResourceID = 0;


    /**
     * Tag 28, the last int before the list field at tag 29.
     */
    public int qbossPatternID = 0;


    /**
     * Tag 29, the only list field. It starts as null, so it is omitted until a list is assigned.
     * An empty list is not null and is therefore written.
     */
    @Nullable
    public ArrayList<Picture> gdtMultiPic = null;


    /**
     * Tag 30, an int written unconditionally between the list at 29 and the string at 31.
     */
    public int gdtAdtType = 0;


    /**
     * Tag 31. It is set only by the two longest overloads.
     */
    @Nullable
    public String gdtPosId = "";


    /**
     * Tag 32, the highest tag. A new field would take tag 33 and must be appended to writeTo, to
     * readFrom and to the end of the longest constructor.
     */
    @Nullable
    public String gdtVideoAd = "";

    /**
     * Leaves every field at its declared default. On this instance writeTo emits 27 of the 33
     * tags: all ten strings are written as empty strings and all seventeen ints as 0, while tags 2
     * to 6 and 29 are skipped because they are null.
     */
    public AdvertiseInfo() {
    }

    /**
     * A null argument here replaces the empty-string default, so writeTo then skips tag 0 as well.
     */
    public AdvertiseInfo(String advertID_) {
        advertID = advertID_;
    }

    /**
     * Fills tags 0 and 1. Each longer overload repeats these assignments and adds one more field.
     */
    public AdvertiseInfo(String advertID_, String advertSummary_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
    }

    /**
     * The first overload that sets a nested struct. The Picture is stored by reference, so changes
     * the caller makes to it later appear in the next writeTo.
     */
    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_, Picture advertCover_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
    }

    /**
     * The eight arguments map to tags 0 through 7. Each longer overload adds exactly one
     * parameter, the next field in tag order, so an overload with N parameters fills tags 0
     * through N-1.
     */
    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
    }

    /**
     * Its eighteen parameters fill tags 0 through 17. The last is the first string after the int
     * run, so passing null here removes tag 17 from the output.
     */
    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_, int qbossAppID_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
        qbossAppID = qbossAppID_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_, int qbossAppID_,
                         int qbossResourceID_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
        qbossAppID = qbossAppID_;
        qbossResourceID = qbossResourceID_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_, int qbossAppID_,
                         int qbossResourceID_, int qbossPatternID_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
        qbossAppID = qbossAppID_;
        qbossResourceID = qbossResourceID_;
        qbossPatternID = qbossPatternID_;
    }

    /**
     * Its thirty parameters fill tags 0 through 29. The list is assigned by reference, so this
     * record and the caller share one ArrayList, and elements added to it later are serialised
     * too.
     */
    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_, int qbossAppID_,
                         int qbossResourceID_, int qbossPatternID_, ArrayList<Picture> gdtMultiPic_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
        qbossAppID = qbossAppID_;
        qbossResourceID = qbossResourceID_;
        qbossPatternID = qbossPatternID_;
        gdtMultiPic = gdtMultiPic_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_, int qbossAppID_,
                         int qbossResourceID_, int qbossPatternID_, ArrayList<Picture> gdtMultiPic_,
                         int gdtAdtType_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
        qbossAppID = qbossAppID_;
        qbossResourceID = qbossResourceID_;
        qbossPatternID = qbossPatternID_;
        gdtMultiPic = gdtMultiPic_;
        gdtAdtType = gdtAdtType_;
    }

    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_, int qbossAppID_,
                         int qbossResourceID_, int qbossPatternID_, ArrayList<Picture> gdtMultiPic_,
                         int gdtAdtType_, String gdtPosId_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
        qbossAppID = qbossAppID_;
        qbossResourceID = qbossResourceID_;
        qbossPatternID = qbossPatternID_;
        gdtMultiPic = gdtMultiPic_;
        gdtAdtType = gdtAdtType_;
        gdtPosId = gdtPosId_;
    }

    /**
     * Sets all 33 fields, one per tag from 0 to 32. It is the only overload that fills gdtVideoAd;
     * every shorter one leaves it as the empty string, which is still written.
     */
    public AdvertiseInfo(String advertID_, String advertSummary_, Picture advertLogo_,
                         Picture advertCover_, Audio advertAudio_, Action advertAction_,
                         Video advertVideo_, int type_, int maxExposeCount_, int maxClickCount_,
                         int exposeCount_, int clickCount_, int advertStartTime_, int advertLong_,
                         int level_, int advertEndTime_, int advCommomType_, String corporateName_,
                         int advertPlayType_, String gdtAPUrl_, int imgDisplayTime_,
                         int displayTimeLimit_, String negFeedback_, String gdtViewID_,
                         String gdtAppAdvertClickUrl_, String qbossResTraceinfo_, int qbossAppID_,
                         int qbossResourceID_, int qbossPatternID_, ArrayList<Picture> gdtMultiPic_,
                         int gdtAdtType_, String gdtPosId_, String gdtVideoAd_) {
        advertID = advertID_;
        advertSummary = advertSummary_;
        advertLogo = advertLogo_;
        advertCover = advertCover_;
        advertAudio = advertAudio_;
        advertAction = advertAction_;
        advertVideo = advertVideo_;
        type = type_;
        maxExposeCount = maxExposeCount_;
        maxClickCount = maxClickCount_;
        exposeCount = exposeCount_;
        clickCount = clickCount_;
        advertStartTime = advertStartTime_;
        advertLong = advertLong_;
        level = level_;
        advertEndTime = advertEndTime_;
        advCommomType = advCommomType_;
        corporateName = corporateName_;
        advertPlayType = advertPlayType_;
        gdtAPUrl = gdtAPUrl_;
        imgDisplayTime = imgDisplayTime_;
        displayTimeLimit = displayTimeLimit_;
        negFeedback = negFeedback_;
        gdtViewID = gdtViewID_;
        gdtAppAdvertClickUrl = gdtAppAdvertClickUrl_;
        qbossResTraceinfo = qbossResTraceinfo_;
        qbossAppID = qbossAppID_;
        qbossResourceID = qbossResourceID_;
        qbossPatternID = qbossPatternID_;
        gdtMultiPic = gdtMultiPic_;
        gdtAdtType = gdtAdtType_;
        gdtPosId = gdtPosId_;
        gdtVideoAd = gdtVideoAd_;
    }

    /**
     * Emits each present field under its tag in ascending order from 0 to 32. References are
     * checked for null and skipped, and ints are always written. For example, a record built with
     * only an ID writes tag 0 with that ID, tag 1 as an empty string and skips tags 2 to 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null string leaves tag 0 absent from the stream. Because readFrom reads tag 0
        // as not required, the gap decodes without error.
        if (null != advertID) {
            _os.write(advertID, 0);
        }

        if (null != advertSummary) {
            _os.write(advertSummary, 1);
        }

        // The Picture goes under tag 2 as a nested struct. Its contents are produced by Picture's
        // own serialisation, not by this class.
        if (null != advertLogo) {
            _os.write(advertLogo, 2);
        }

        if (null != advertCover) {
            _os.write(advertCover, 3);
        }

        if (null != advertAudio) {
            _os.write(advertAudio, 4);
        }

        if (null != advertAction) {
            _os.write(advertAction, 5);
        }

        if (null != advertVideo) {
            _os.write(advertVideo, 6);
        }

        // Tags 7 through 16 carry no null check, so zero values still take space in the stream,
        // and a reader cannot tell a 0 from a value that was never set.
        _os.write(type, 7);
        _os.write(maxExposeCount, 8);
        _os.write(maxClickCount, 9);
        _os.write(exposeCount, 10);
        _os.write(clickCount, 11);
        _os.write(advertStartTime, 12);
        _os.write(advertLong, 13);
        _os.write(level, 14);
        _os.write(advertEndTime, 15);
        _os.write(advCommomType, 16);

        // corporateName's guard sits between two runs of unconditional int writes, and the tag
        // order has to stay 16, 17, 18 here.
        if (null != corporateName) {
            _os.write(corporateName, 17);
        }

        // Tag 18 is written even when both neighbouring strings are null.
        _os.write(advertPlayType, 18);

        if (null != gdtAPUrl) {
            _os.write(gdtAPUrl, 19);
        }

        // Tags 20 and 21 are always present, so their zero defaults show up in every encoded
        // record.
        _os.write(imgDisplayTime, 20);
        _os.write(displayTimeLimit, 21);

        // Each of tags 22 to 25 is guarded on its own, so any subset of these four strings can be
        // missing from the output.
        if (null != negFeedback) {
            _os.write(negFeedback, 22);
        }

        if (null != gdtViewID) {
            _os.write(gdtViewID, 23);
        }

        if (null != gdtAppAdvertClickUrl) {
            _os.write(gdtAppAdvertClickUrl, 24);
        }

        if (null != qbossResTraceinfo) {
            _os.write(qbossResTraceinfo, 25);
        }

        // Tags 26 to 28 are written without checks, in the same order readFrom expects them.
        _os.write(qbossAppID, 26);
        _os.write(qbossResourceID, 27);
        _os.write(qbossPatternID, 28);

        // Only a null list is skipped. An empty ArrayList still produces a tag 29 entry with no
        // elements.
        if (null != gdtMultiPic) {
            _os.write(gdtMultiPic, 29);
        }

        // Tag 30 sits between the optional list and the optional strings, and it is written
        // whatever their state.
        _os.write(gdtAdtType, 30);

        if (null != gdtPosId) {
            _os.write(gdtPosId, 31);
        }

        // Tag 32 is the last write, which keeps the ascending order ending at the highest tag.
        if (null != gdtVideoAd) {
            _os.write(gdtVideoAd, 32);
        }
    }

    /**
     * Overwrites every field from the stream in the same ascending tag order that writeTo uses,
     * with each tag optional. Keep this order matched to writeTo: the input stream looks for each
     * tag moving forward, so reading a higher tag before a lower one would step past the lower
     * one.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // String reads take no current value as an argument, so whatever the field held before has
        // no effect on what is assigned here.
        advertID = _is.readString(0, false);
        advertSummary = _is.readString(1, false);
        // The cached Picture is passed as the type sample for tag 2. The cast is needed because
        // the stream's struct read returns the general JceStruct type.
        advertLogo = (Picture) _is.read(cache_advertLogo, 2, false);
        advertCover = (Picture) _is.read(cache_advertCover, 3, false);
        advertAudio = (Audio) _is.read(cache_advertAudio, 4, false);
        advertAction = (Action) _is.read(cache_advertAction, 5, false);
        advertVideo = (Video) _is.read(cache_advertVideo, 6, false);
        // For int tags, the current field value goes in as the fallback. A missing tag 7 therefore
        // leaves type unchanged: 0 on a fresh instance, but the previous value when an instance is
        // decoded a second time.
        type = _is.read(type, 7, false);
        maxExposeCount = _is.read(maxExposeCount, 8, false);
        maxClickCount = _is.read(maxClickCount, 9, false);
        exposeCount = _is.read(exposeCount, 10, false);
        clickCount = _is.read(clickCount, 11, false);
        advertStartTime = _is.read(advertStartTime, 12, false);
        advertLong = _is.read(advertLong, 13, false);
        level = _is.read(level, 14, false);
        advertEndTime = _is.read(advertEndTime, 15, false);
        advCommomType = _is.read(advCommomType, 16, false);
        // Tag 17 is read between the int tags 16 and 18, mirroring where writeTo places it.
        corporateName = _is.readString(17, false);
        advertPlayType = _is.read(advertPlayType, 18, false);
        gdtAPUrl = _is.readString(19, false);
        imgDisplayTime = _is.read(imgDisplayTime, 20, false);
        displayTimeLimit = _is.read(displayTimeLimit, 21, false);
        negFeedback = _is.readString(22, false);
        gdtViewID = _is.readString(23, false);
        gdtAppAdvertClickUrl = _is.readString(24, false);
        qbossResTraceinfo = _is.readString(25, false);
        // Tags 26 to 28 follow the same fallback rule as the other ints, each keeping its current
        // value when its tag is absent.
        qbossAppID = _is.read(qbossAppID, 26, false);
        qbossResourceID = _is.read(qbossResourceID, 27, false);
        qbossPatternID = _is.read(qbossPatternID, 28, false);
        // The static single-element template tells the stream that tag 29 holds Pictures. The cast
        // to ArrayList<Picture> is unchecked, because Java erases the element type at run time.
        gdtMultiPic = (ArrayList<Picture>) _is.read(cache_gdtMultiPic, 29, false);
        gdtAdtType = _is.read(gdtAdtType, 30, false);
        gdtPosId = _is.readString(31, false);
        // The final read covers tag 32, matching the last write in writeTo. Any tag above 32 in
        // the stream is not read into this record.
        gdtVideoAd = _is.readString(32, false);
    }
}
