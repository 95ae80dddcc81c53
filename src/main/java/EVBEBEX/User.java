/*
 * Holds one user record as forty-five public, mutable fields and converts it to and from the
 * tag-based JCE binary form by overriding the JceStruct hooks writeTo and readFrom. writeTo emits
 * each field under a fixed numeric tag from 0 to 44 in field order, leaving out reference fields
 * that are null, and readFrom reads the same tags back in the same ascending order, treating every
 * one as optional. The many constructors only preset a leading run of fields in that same order,
 * and anything not passed keeps its declared default. Nested structs and the integer list are
 * decoded against static prototype objects that are built once when the class initializes and are
 * shared by every instance.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The state is nothing but the public fields below, with no getters, validation or locking, so any
 * caller can change a field between a write and a read. The class is final and supplies both
 * JceStruct hooks, which must stay in step: each field has one tag number, used once in writeTo
 * and once in readFrom.
 */
public final class User extends JceStruct {
    /**
     * Fixed at zero, so any Java serialization of this type does not depend on an identifier
     * computed from the class shape; adding a field here does not change it.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0. Starts as an empty string rather than null, so a fresh User writes this tag; setting
     * it to null makes writeTo omit tag 0 altogether.
     */
    @Nullable
    public String uid = "";
    /**
     * Tag 1. Same null rule as uid: null means the tag is left out of the output, and an empty
     * string means it is written with no characters.
     */
    @Nullable
    public String nickname = "";
    /**
     * Tag 2, a plain int. writeTo sends it even when it is zero, so a reader cannot tell zero from
     * an unset value by the tag's presence.
     */
    public int timestamp = 0;
    /**
     * Tag 3. Holds a string and is separate from logoPic at tag 14; the two are written and read
     * independently and nothing here keeps them consistent.
     */
    @Nullable
    public String logo = "";
    /**
     * Tag 4. The default is -1, not 0, and because it is a primitive it is always written, so a
     * fresh User sends -1. readFrom passes the current value as the fallback, so a record without
     * tag 4 leaves -1 in place.
     */
    public byte gender = -1;
    /**
     * Tag 5. Nullable string; null omits the tag on write.
     */
    @Nullable
    public String desc = "";
    /**
     * Tag 6. The four counters at tags 6 to 9 are ints, written unconditionally, and nothing here
     * rejects negative values or keeps them in any relation to each other.
     */
    public int albumNum = 0;
    /**
     * Tag 7, always written.
     */
    public int showNum = 0;
    /**
     * Tag 8, always written.
     */
    public int fansNum = 0;
    /**
     * Tag 9, always written.
     */
    public int followNum = 0;
    /**
     * Tag 10. Stored as a byte rather than a boolean, so any of the 256 byte values passes through
     * write and read unchanged; nothing here restricts it to 0 and 1.
     */
    public byte isFollowed = 0;
    /**
     * Tag 11, a byte written unconditionally. Despite the name this is a raw byte, not a Java
     * enum, and no value check is made.
     */
    public byte enumType = (byte)0;
    /**
     * Tag 12, byte, written unconditionally; values above 127 cannot be held.
     */
    public byte level = (byte)0;
    /**
     * Tag 13, a nested struct. Unlike the strings it starts as null, so a fresh User does not
     * write tag 13 until something assigns it.
     */
    @Nullable
    public OutShare share = null;
    /**
     * Tag 14, nested struct, null by default and then omitted from the output.
     */
    @Nullable
    public Picture logoPic = null;
    /**
     * Tag 15. Nullable string, empty by default, so it is written unless set to null.
     */
    @Nullable
    public String sourceInfo = "";
    /**
     * Tag 16, int, always written.
     */
    public int collectNum = 0;
    /**
     * Tag 17, int, always written. No meaning is enforced for its values here.
     */
    public int specialType = 0;
    /**
     * Tag 18. An int stored as given; nothing derives it from birthday or checks the two against
     * each other.
     */
    public int age = 0;
    /**
     * Tag 19, an int written as is; its encoding is not interpreted anywhere in this class.
     */
    public int birthday = 0;
    /**
     * Tag 20. Nullable string, empty by default.
     */
    @Nullable
    public String astro = "";
    /**
     * Tag 21. The three location strings at tags 21 to 23 are each written only when non-null and
     * are read back independently.
     */
    @Nullable
    public String country = "";
    /**
     * Tag 22.
     */
    @Nullable
    public String province = "";
    /**
     * Tag 23.
     */
    @Nullable
    public String city = "";
    /**
     * Tag 24. The five ints at tags 24 to 28 are written unconditionally in this order, zero
     * included.
     */
    public int vipFlag = 0;
    /**
     * Tag 25, int, independent of vipFlag; no check ties a nonzero level to the flag.
     */
    public int vipLevel = 0;
    /**
     * Tag 26. An int rather than a boolean, so any int value round-trips.
     */
    public int isAnnualVip = 0;
    /**
     * Tag 27. Int used as a flag-like value, with no range check.
     */
    public int isBrand = 0;
    /**
     * Tag 28. An int kept separate from the string anchorID at tag 29.
     */
    public int anchorIdentity = 0;
    /**
     * Tag 29. A string, nullable and empty by default; it and anchorIdentity have different types,
     * so they cannot be confused at a call site.
     */
    @Nullable
    public String anchorID = "";
    /**
     * Tag 30, int, always written.
     */
    public int idType = 0;
    /**
     * Tag 31, nested struct, null by default and then absent from the output.
     */
    @Nullable
    public LivingFamilyInfo familyInfo = null;
    /**
     * Tag 32, int, separate from the byte level at tag 12, so it can hold values beyond 127.
     */
    public int growLevel = 0;
    /**
     * Tag 33. Nullable string, distinct from uid at tag 0.
     */
    @Nullable
    public String musicUid = "";
    /**
     * Tag 34. Nullable string, empty by default, written unless set to null.
     */
    @Nullable
    public String strImei = "";
    /**
     * Tag 35. A list of Integer that starts as null, so tag 35 is omitted until a list is
     * assigned; an empty list, by contrast, is still written under the tag.
     */
    @Nullable
    public ArrayList<Integer> vRank = null;
    /**
     * Tag 36. A long, so it is written with the stream's long encoding and is not limited to the
     * int range.
     */
    public long uBusinessId = 0;
    /**
     * Tag 37. Nullable string, empty by default.
     */
    @Nullable
    public String uBusinessPic = "";
    /**
     * Tag 38. Nullable string, empty by default.
     */
    @Nullable
    public String sBusinessAppName = "";
    /**
     * Tag 39, a long written unconditionally, so zero goes out as a value.
     */
    public long uQQ = 0;
    /**
     * Tag 40. Stored as a long despite the flag-like name, so any long value round-trips and no
     * check limits it to 0 or 1.
     */
    public long isFriend = 0;
    /**
     * Tag 41, int, always written.
     */
    public int loginType = 0;
    /**
     * Tag 42, nested struct, null by default and then omitted.
     */
    @Nullable
    public LiveMedalInfo medalInfo = null;
    /**
     * Tag 43. An int written as is; no bit layout is defined or checked in this class.
     */
    public int mask = 0;
    /**
     * Tag 44, the highest tag in use. A field added later would need tag 45 in both writeTo and
     * readFrom.
     */
    @Nullable
    public QQVipInfo qqVipInfo = null;

    /**
     * Leaves every field at its declared default: strings empty, numbers zero, gender -1, structs
     * and list null. This is the usual starting point before readFrom, whose primitive reads fall
     * back to these values for absent tags.
     */
    public User() {

    }

    /**
     * Each constructor sets the first N fields in tag order and leaves the rest at their defaults;
     * each arity from 0 to 45 occurs exactly once, so the argument count alone picks the overload.
     * Passing null here stores null, and writeTo then omits tag 0.
     */
    public User(String uid) {
        this.uid = uid;
    }

    /**
     * Sets tags 0 and 1 only; timestamp stays 0 and gender stays -1, so new User("a", "b") still
     * writes those defaults.
     */
    public User(String uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    /**
     * Sets tags 0 to 2.
     */
    public User(String uid, String nickname, int timestamp) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
    }

    /**
     * Sets tags 0 to 3. Gender is the fifth field, so any constructor with four or fewer arguments
     * leaves it at -1.
     */
    public User(String uid, String nickname, int timestamp, String logo) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
    }

    /**
     * First constructor that sets gender. An int literal such as 1 cannot be passed to a byte
     * parameter without a cast, because method invocation does not narrow constants.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
    }

    /**
     * Sets tags 0 to 5; the counters from tag 6 on keep their zero defaults.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
    }

    /**
     * Sets tags 0 to 6.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
    }

    /**
     * Sets tags 0 to 7.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
    }

    /**
     * Sets tags 0 to 8. The counters are adjacent int parameters, so swapped arguments compile
     * without error and end up under the wrong tags.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
    }

    /**
     * Sets tags 0 to 9, the last of the four int counters.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
    }

    /**
     * Sets tags 0 to 10. isFollowed, enumType and level are consecutive byte parameters, so they
     * also compile when swapped.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
    }

    /**
     * Sets tags 0 to 11.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
    }

    /**
     * Sets tags 0 to 12; the struct fields after this point remain null, so writeTo omits tags 13
     * and 14.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
    }

    /**
     * First constructor taking a nested struct. The reference is stored as given, so later changes
     * the caller makes to that object appear in the next writeTo.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
    }

    /**
     * Sets tags 0 to 14. A null logoPic is accepted and simply keeps tag 14 out of the output.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
    }

    /**
     * Sets tags 0 to 15.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
    }

    /**
     * Sets tags 0 to 16.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
    }

    /**
     * Sets tags 0 to 17.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
    }

    /**
     * Sets tags 0 to 18.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
    }

    /**
     * Sets tags 0 to 19. Argument position k maps to tag k-1, so the 20th argument, birthday, goes
     * to tag 19.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
    }

    /**
     * Sets tags 0 to 20.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
    }

    /**
     * Sets tags 0 to 21.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
    }

    /**
     * Sets tags 0 to 22.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
    }

    /**
     * Sets tags 0 to 23, completing the three location strings, which are consecutive String
     * parameters and can be swapped without a compile error.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
    }

    /**
     * Sets tags 0 to 24; the 25th argument, vipFlag, is the first of five consecutive int
     * parameters.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
    }

    /**
     * Sets tags 0 to 25.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
    }

    /**
     * Sets tags 0 to 26.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
    }

    /**
     * Sets tags 0 to 27.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
    }

    /**
     * Sets tags 0 to 28.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
    }

    /**
     * Sets tags 0 to 29. anchorIdentity (int) and anchorID (String) differ in type, so reversing
     * them is a compile error rather than a silent mix-up.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
    }

    /**
     * Sets tags 0 to 30.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
    }

    /**
     * Sets tags 0 to 31; the family struct is stored by reference, not copied.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
    }

    /**
     * Sets tags 0 to 32.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
    }

    /**
     * Sets tags 0 to 33.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
    }

    /**
     * Sets tags 0 to 34.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
    }

    /**
     * Sets tags 0 to 35. The list is kept by reference, so elements the caller adds afterwards are
     * written too, and a null list omits tag 35.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
    }

    /**
     * Sets tags 0 to 36. uBusinessId is a long parameter, so an int argument widens implicitly,
     * while a long value above the int range needs no cast.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
    }

    /**
     * Sets tags 0 to 37.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
    }

    /**
     * Sets tags 0 to 38.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic, String sBusinessAppName) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
        this.sBusinessAppName = sBusinessAppName;
    }

    /**
     * Sets tags 0 to 39.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic, String sBusinessAppName, long uQQ) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
        this.sBusinessAppName = sBusinessAppName;
        this.uQQ = uQQ;
    }

    /**
     * Sets tags 0 to 40; uQQ and isFriend are adjacent long parameters and compile when swapped.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic, String sBusinessAppName, long uQQ, long isFriend) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
        this.sBusinessAppName = sBusinessAppName;
        this.uQQ = uQQ;
        this.isFriend = isFriend;
    }

    /**
     * Sets tags 0 to 41.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic, String sBusinessAppName, long uQQ, long isFriend, int loginType) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
        this.sBusinessAppName = sBusinessAppName;
        this.uQQ = uQQ;
        this.isFriend = isFriend;
        this.loginType = loginType;
    }

    /**
     * Sets tags 0 to 42.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic, String sBusinessAppName, long uQQ, long isFriend, int loginType, LiveMedalInfo medalInfo) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
        this.sBusinessAppName = sBusinessAppName;
        this.uQQ = uQQ;
        this.isFriend = isFriend;
        this.loginType = loginType;
        this.medalInfo = medalInfo;
    }

    /**
     * Sets tags 0 to 43.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic, String sBusinessAppName, long uQQ, long isFriend, int loginType, LiveMedalInfo medalInfo, int mask) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
        this.sBusinessAppName = sBusinessAppName;
        this.uQQ = uQQ;
        this.isFriend = isFriend;
        this.loginType = loginType;
        this.medalInfo = medalInfo;
        this.mask = mask;
    }

    /**
     * The widest form, setting all 45 fields, so that argument k lands in tag k-1 and the 45th
     * argument, qqVipInfo, fills tag 44. Only serialVersionUID and the static prototypes are
     * outside its reach.
     */
    public User(String uid, String nickname, int timestamp, String logo, byte gender, String desc, int albumNum, int showNum, int fansNum, int followNum, byte isFollowed, byte enumType, byte level, OutShare share, Picture logoPic, String sourceInfo, int collectNum, int specialType, int age, int birthday, String astro, String country, String province, String city, int vipFlag, int vipLevel, int isAnnualVip, int isBrand, int anchorIdentity, String anchorID, int idType, LivingFamilyInfo familyInfo, int growLevel, String musicUid, String strImei, ArrayList<Integer> vRank, long uBusinessId, String uBusinessPic, String sBusinessAppName, long uQQ, long isFriend, int loginType, LiveMedalInfo medalInfo, int mask, QQVipInfo qqVipInfo) {
        this.uid = uid;
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.logo = logo;
        this.gender = gender;
        this.desc = desc;
        this.albumNum = albumNum;
        this.showNum = showNum;
        this.fansNum = fansNum;
        this.followNum = followNum;
        this.isFollowed = isFollowed;
        this.enumType = enumType;
        this.level = level;
        this.share = share;
        this.logoPic = logoPic;
        this.sourceInfo = sourceInfo;
        this.collectNum = collectNum;
        this.specialType = specialType;
        this.age = age;
        this.birthday = birthday;
        this.astro = astro;
        this.country = country;
        this.province = province;
        this.city = city;
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
        this.isBrand = isBrand;
        this.anchorIdentity = anchorIdentity;
        this.anchorID = anchorID;
        this.idType = idType;
        this.familyInfo = familyInfo;
        this.growLevel = growLevel;
        this.musicUid = musicUid;
        this.strImei = strImei;
        this.vRank = vRank;
        this.uBusinessId = uBusinessId;
        this.uBusinessPic = uBusinessPic;
        this.sBusinessAppName = sBusinessAppName;
        this.uQQ = uQQ;
        this.isFriend = isFriend;
        this.loginType = loginType;
        this.medalInfo = medalInfo;
        this.mask = mask;
        this.qqVipInfo = qqVipInfo;
    }

    /**
     * Emits tags 0 to 44 in ascending order. The 25 primitive fields are written unconditionally,
     * and the 20 reference fields only when non-null. A fresh User from the no-argument
     * constructor therefore writes 39 tags: 25 primitives plus 14 empty strings, with the five
     * null structs and the null list left out.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The null check separates absent from empty: null leaves tag 0 out entirely, while ""
        // writes the tag with a zero-length string, which a reader can tell apart.
        if (this.uid != null) {
            _os.write(this.uid, 0);
        }
        if (this.nickname != null) {
            _os.write(this.nickname, 1);
        }
        // No guard for primitives: zero is written like any other value and costs a tag in the
        // output.
        _os.write(this.timestamp, 2);
        // Same null rule for every String field below; each omitted tag is simply missing in the
        // output, and the later tags keep their own numbers.
        if (this.logo != null) {
            _os.write(this.logo, 3);
        }
        // Written with the byte overload, so the default -1 goes out as a byte value.
        _os.write(this.gender, 4);
        if (this.desc != null) {
            _os.write(this.desc, 5);
        }
        // The four counters go out back to back under tags 6 to 9, in the order readFrom expects
        // them.
        _os.write(this.albumNum, 6);
        _os.write(this.showNum, 7);
        _os.write(this.fansNum, 8);
        _os.write(this.followNum, 9);
        // The three byte fields use the byte overload of write, matching the byte fallbacks used
        // when readFrom reads tags 10 to 12.
        _os.write(this.isFollowed, 10);
        _os.write(this.enumType, 11);
        _os.write(this.level, 12);
        // A non-null nested struct is written under tag 13 through its own serialization, so its
        // inner tags are scoped to it and do not clash with this record's tags.
        if (this.share != null) {
            _os.write(this.share, 13);
        }
        // Tag 14 is skipped when logoPic is null, so the output goes from tag 13 straight to 15.
        if (this.logoPic != null) {
            _os.write(this.logoPic, 14);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 15);
        }
        // Tags 16 to 19 are plain ints and are always present in the output.
        _os.write(this.collectNum, 16);
        _os.write(this.specialType, 17);
        _os.write(this.age, 18);
        _os.write(this.birthday, 19);
        if (this.astro != null) {
            _os.write(this.astro, 20);
        }
        if (this.country != null) {
            _os.write(this.country, 21);
        }
        if (this.province != null) {
            _os.write(this.province, 22);
        }
        if (this.city != null) {
            _os.write(this.city, 23);
        }
        // Tags 24 to 28 are always written, zero values included.
        _os.write(this.vipFlag, 24);
        _os.write(this.vipLevel, 25);
        _os.write(this.isAnnualVip, 26);
        _os.write(this.isBrand, 27);
        _os.write(this.anchorIdentity, 28);
        if (this.anchorID != null) {
            _os.write(this.anchorID, 29);
        }
        _os.write(this.idType, 30);
        // A null familyInfo leaves out tag 31; the growLevel int that follows is still written
        // under 32.
        if (this.familyInfo != null) {
            _os.write(this.familyInfo, 31);
        }
        _os.write(this.growLevel, 32);
        if (this.musicUid != null) {
            _os.write(this.musicUid, 33);
        }
        if (this.strImei != null) {
            _os.write(this.strImei, 34);
        }
        // Only a null list is skipped; an empty list is written as a list of zero elements, so a
        // reader sees tag 35 present.
        if (this.vRank != null) {
            _os.write(this.vRank, 35);
        }
        // Written with the long overload; the same holds for uQQ and isFriend under tags 39 and
        // 40.
        _os.write(this.uBusinessId, 36);
        if (this.uBusinessPic != null) {
            _os.write(this.uBusinessPic, 37);
        }
        if (this.sBusinessAppName != null) {
            _os.write(this.sBusinessAppName, 38);
        }
        // Both longs are written unconditionally, so 0 is sent explicitly rather than dropped.
        _os.write(this.uQQ, 39);
        _os.write(this.isFriend, 40);
        _os.write(this.loginType, 41);
        // Tag 42 appears only when a medal struct has been assigned.
        if (this.medalInfo != null) {
            _os.write(this.medalInfo, 42);
        }
        // Written even when zero, like every primitive here.
        _os.write(this.mask, 43);
        // The last tag. A new field must take a fresh number such as 45 rather than reuse one, or
        // data written under the old meaning would be read into the wrong field.
        if (this.qqVipInfo != null) {
            _os.write(this.qqVipInfo, 44);
        }
    }

    /**
     * Reads tags 0 to 44 in the same ascending order writeTo writes them. Every read passes false,
     * so no tag is required and a shorter record, for example one that stops at tag 20, still
     * decodes. Primitives take the current field value as their fallback, while strings, structs
     * and the list take whatever the stream returns for a missing tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no fallback argument, so a missing tag 0 does not restore the ""
        // initializer; the field takes the stream's result for an absent tag.
        this.uid = _is.readString(0, false);
        this.nickname = _is.readString(1, false);
        // The current value serves as the fallback: if tag 2 is absent, timestamp keeps what it
        // had, so on a reused instance an older value survives the read.
        this.timestamp = _is.read(this.timestamp, 2, false);
        this.logo = _is.readString(3, false);
        // Worked case: on a fresh User, a record without tag 4 leaves gender at -1, while one
        // carrying 2 under tag 4 sets it to 2. The byte overload matches the byte written by
        // writeTo.
        this.gender = _is.read(this.gender, 4, false);
        this.desc = _is.readString(5, false);
        // Tags 6 to 9 use the int fallback form, so absent counters keep their prior values rather
        // than resetting to zero.
        this.albumNum = _is.read(this.albumNum, 6, false);
        this.showNum = _is.read(this.showNum, 7, false);
        this.fansNum = _is.read(this.fansNum, 8, false);
        this.followNum = _is.read(this.followNum, 9, false);
        // Byte reads for tags 10 to 12, each falling back to the field's own current value.
        this.isFollowed = _is.read(this.isFollowed, 10, false);
        this.enumType = _is.read(this.enumType, 11, false);
        this.level = _is.read(this.level, 12, false);
        // The shared cache_share object is passed as a prototype that tells the stream which
        // struct type to decode at tag 13; the result is cast back to OutShare.
        this.share = (OutShare) _is.read(cache_share, 13, false);
        // Same prototype pattern for tag 14, using cache_logoPic.
        this.logoPic = (Picture) _is.read(cache_logoPic, 14, false);
        // Strings at tags 15 and 20 to 23 follow the same readString rule as uid, with no fallback
        // to the old value.
        this.sourceInfo = _is.readString(15, false);
        // Tags 16 to 19 fall back to the current values, which are zero on a fresh instance.
        this.collectNum = _is.read(this.collectNum, 16, false);
        this.specialType = _is.read(this.specialType, 17, false);
        this.age = _is.read(this.age, 18, false);
        this.birthday = _is.read(this.birthday, 19, false);
        this.astro = _is.readString(20, false);
        this.country = _is.readString(21, false);
        this.province = _is.readString(22, false);
        this.city = _is.readString(23, false);
        // Tags 24 to 28 keep their previous values when absent.
        this.vipFlag = _is.read(this.vipFlag, 24, false);
        this.vipLevel = _is.read(this.vipLevel, 25, false);
        this.isAnnualVip = _is.read(this.isAnnualVip, 26, false);
        this.isBrand = _is.read(this.isBrand, 27, false);
        this.anchorIdentity = _is.read(this.anchorIdentity, 28, false);
        // String read for tag 29; the adjacent int reads at 28 and 30 fall back to their old
        // values.
        this.anchorID = _is.readString(29, false);
        this.idType = _is.read(this.idType, 30, false);
        // Decoded against the shared cache_familyInfo prototype and cast to LivingFamilyInfo.
        this.familyInfo = (LivingFamilyInfo) _is.read(cache_familyInfo, 31, false);
        // Int fallback read for tag 32, placed between the struct at 31 and the string at 33 to
        // keep ascending order.
        this.growLevel = _is.read(this.growLevel, 32, false);
        this.musicUid = _is.readString(33, false);
        this.strImei = _is.readString(34, false);
        // Decoded against cache_vRank, whose single Integer element gives the stream the element
        // type for tag 35; the raw ArrayList result is assigned to the Integer-typed field.
        this.vRank = (ArrayList) _is.read(cache_vRank, 35, false);
        // Long read with the current value as fallback; a stored value outside the int range comes
        // back intact because the field is a long.
        this.uBusinessId = _is.read(this.uBusinessId, 36, false);
        this.uBusinessPic = _is.readString(37, false);
        this.sBusinessAppName = _is.readString(38, false);
        // Tags 39 and 40 are longs read with their current values as fallbacks, so absent tags
        // leave them unchanged.
        this.uQQ = _is.read(this.uQQ, 39, false);
        this.isFriend = _is.read(this.isFriend, 40, false);
        // Int read for tag 41, keeping the current value when absent.
        this.loginType = _is.read(this.loginType, 41, false);
        // Decoded against the shared cache_medalInfo prototype and cast to LiveMedalInfo.
        this.medalInfo = (LiveMedalInfo) _is.read(cache_medalInfo, 42, false);
        // Int read for tag 43 with the current value as fallback.
        this.mask = _is.read(this.mask, 43, false);
        // Last read, tag 44, against cache_qqVipInfo. Any further tags in the data are never
        // requested by this method.
        this.qqVipInfo = (QQVipInfo) _is.read(cache_qqVipInfo, 44, false);
    }

    /**
     * Prototypes passed to readFrom so the stream knows what type sits at each struct tag. They
     * are static and shared by every User, so code that changes them changes the pattern used by
     * every later read.
     */
    static OutShare cache_share = new OutShare();
    /**
     * Prototype for tag 14, built once when the class initializes.
     */
    static Picture cache_logoPic = new Picture();
    /**
     * Prototype for tag 31.
     */
    static LivingFamilyInfo cache_familyInfo = new LivingFamilyInfo();
    /**
     * Prototype for tag 35. It starts empty and gets its one element in the static block below;
     * without that element the reader would have no element to take the list's element type from.
     */
    static ArrayList<Integer> cache_vRank = new ArrayList<>();
    /**
     * Declared without an initializer and set in the static block. Static initializers run in
     * textual order at class initialization, before any instance can call readFrom, so readFrom
     * never sees these two as null.
     */
    static LiveMedalInfo cache_medalInfo;
    static QQVipInfo cache_qqVipInfo;

    static {
        // A boxed Integer placed into the list prototype; it gives the prototype its element type
        // for tag 35.
        Integer zero = 0;
        // After this line cache_vRank holds exactly one element. The list is static, so anything
        // else that adds to it changes the prototype for every reader.
        cache_vRank.add(zero);
        // Built here rather than at the declaration; the prototype for tag 42.
        cache_medalInfo = new LiveMedalInfo();
        // Prototype for tag 44, the last nested type readFrom decodes.
        cache_qqVipInfo = new QQVipInfo();
    }
}
