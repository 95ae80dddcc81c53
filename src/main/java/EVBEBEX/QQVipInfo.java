/*
 * Carries one account's membership flags, time values, display strings and level data as a JCE
 * struct with sixteen fields under tags 0 to 15. Every constructor first resets all sixteen fields
 * to zero or empty and then assigns a leading run of its parameters in tag order, so a constructor
 * with n arguments sets the first n fields. writeTo emits the fields in ascending tag order and
 * leaves out only the three strings when they are null. readFrom walks the same tags in the same
 * order, so the field list, the constructors and both methods must change together.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QQVipInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Stored as an int and written at tag 0. The code places no range on it, so any int value
     * round-trips.
     */
    public int isVip;
    /**
     * The three long fields at tags 1 to 3 are copied as given. No unit and no ordering between
     * them is enforced here.
     */
    public long vipFirstRegTime;
    public long vipLastRegTime;
    public long vipExpireTime;
    /**
     * Written at tag 4, directly after the tag 1 to 3 longs. The svip fields at tags 5 to 7 mirror
     * those three in type and order.
     */
    public int isSvip;
    public long svipFirstRegTime;
    public long svipLastRegTime;
    public long svipExpireTime;
    /**
     * icon, desc and qq are the only fields that may be null. A null one is skipped on write, and
     * a missing tag reads back as null.
     */
    @Nullable
    public String icon;
    @Nullable
    public String desc;
    /**
     * Kept as a byte, so the stream is written and read through the byte overloads at tag 10.
     * Widening the type would switch both calls to other overloads.
     */
    public byte needRenewal;
    public int isYearVip;
    /**
     * Written and read at tag 12 as a long. The stream identifies it by the tag, not by this name.
     */
    public long grouth;
    public int level;
    @Nullable
    public String qq;
    /**
     * The last field, at tag 15.
     */
    public int isAutoRenew;
    
    /**
     * Sets every field to its default: zero for numbers and the empty string, not null, for the
     * three strings. A fresh instance therefore writes all sixteen tags.
     */
    public QQVipInfo() {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
    }
    
    /**
     * For example, new QQVipInfo(1) gives isVip the value 1 and every other field its default.
     */
    public QQVipInfo(final int isVip) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        // The parameter is assigned after the full reset, so the reset never overrides it.
        this.isVip = isVip;
    }
    
    /**
     * Same reset-then-assign pattern with two parameters. new QQVipInfo(1, 5L) sets isVip to 1 and
     * vipFirstRegTime to 5, and the rest stay at their defaults.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
    }
    
    /**
     * Sets tags 0 to 2 and leaves vipExpireTime at zero.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
    }
    
    /**
     * Sets the first four fields, covering tags 0 to 3. From isSvip on, everything keeps its
     * default.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
    }
    
    /**
     * Adds isSvip at tag 4. The svip time fields at tags 5 to 7 stay zero unless a longer
     * constructor is used.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
    }
    
    /**
     * Sets tags 0 to 5. svipLastRegTime and svipExpireTime remain zero.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
    }
    
    /**
     * Sets tags 0 to 6. Only svipExpireTime among the numeric time fields is left at zero.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
    }
    
    /**
     * Sets all eight numeric fields for tags 0 to 7. icon, desc and qq stay empty strings, so they
     * are still written.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
    }
    
    /**
     * The first constructor that takes a string. Passing null for icon is allowed and makes
     * writeTo leave out tag 8.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
    }
    
    /**
     * Passing null for desc likewise drops tag 9 from the output.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon, final String desc) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
        this.desc = desc;
    }
    
    /**
     * needRenewal is taken as a byte. Callers need a (byte) cast, since Java does not narrow an
     * int argument to byte in a method call.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon, final String desc, final byte needRenewal) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
        this.desc = desc;
        this.needRenewal = needRenewal;
    }
    
    /**
     * Sets tags 0 to 11. grouth, level, qq and isAutoRenew keep their defaults.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon, final String desc, final byte needRenewal, final int isYearVip) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
        this.desc = desc;
        this.needRenewal = needRenewal;
        this.isYearVip = isYearVip;
    }
    
    /**
     * Adds grouth at tag 12. level and isAutoRenew stay zero and qq stays empty.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon, final String desc, final byte needRenewal, final int isYearVip, final long grouth) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
        this.desc = desc;
        this.needRenewal = needRenewal;
        this.isYearVip = isYearVip;
        this.grouth = grouth;
    }
    
    /**
     * Sets tags 0 to 13, leaving qq empty and isAutoRenew zero.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon, final String desc, final byte needRenewal, final int isYearVip, final long grouth, final int level) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
        this.desc = desc;
        this.needRenewal = needRenewal;
        this.isYearVip = isYearVip;
        this.grouth = grouth;
        this.level = level;
    }
    
    /**
     * Passing null for qq here leaves tag 14 out of the output, whereas the empty default would
     * still be written.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon, final String desc, final byte needRenewal, final int isYearVip, final long grouth, final int level, final String qq) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
        this.desc = desc;
        this.needRenewal = needRenewal;
        this.isYearVip = isYearVip;
        this.grouth = grouth;
        this.level = level;
        this.qq = qq;
    }
    
    /**
     * Sets all sixteen fields. The argument order matches tags 0 to 15, the same order writeTo
     * uses.
     */
    public QQVipInfo(final int isVip, final long vipFirstRegTime, final long vipLastRegTime, final long vipExpireTime, final int isSvip, final long svipFirstRegTime, final long svipLastRegTime, final long svipExpireTime, final String icon, final String desc, final byte needRenewal, final int isYearVip, final long grouth, final int level, final String qq, final int isAutoRenew) {
        this.isVip = 0;
        this.vipFirstRegTime = 0L;
        this.vipLastRegTime = 0L;
        this.vipExpireTime = 0L;
        this.isSvip = 0;
        this.svipFirstRegTime = 0L;
        this.svipLastRegTime = 0L;
        this.svipExpireTime = 0L;
        this.icon = "";
        this.desc = "";
        this.needRenewal = 0;
        this.isYearVip = 0;
        this.grouth = 0L;
        this.level = 0;
        this.qq = "";
        this.isAutoRenew = 0;
        this.isVip = isVip;
        this.vipFirstRegTime = vipFirstRegTime;
        this.vipLastRegTime = vipLastRegTime;
        this.vipExpireTime = vipExpireTime;
        this.isSvip = isSvip;
        this.svipFirstRegTime = svipFirstRegTime;
        this.svipLastRegTime = svipLastRegTime;
        this.svipExpireTime = svipExpireTime;
        this.icon = icon;
        this.desc = desc;
        this.needRenewal = needRenewal;
        this.isYearVip = isYearVip;
        this.grouth = grouth;
        this.level = level;
        this.qq = qq;
        this.isAutoRenew = isAutoRenew;
    }
    
    @Override
    public void writeTo(final JceOutputStream os) {
        // Primitive fields are written unconditionally, so a zero still occupies its tag in the
        // output.
        os.write(this.isVip, 0);
        os.write(this.vipFirstRegTime, 1);
        os.write(this.vipLastRegTime, 2);
        os.write(this.vipExpireTime, 3);
        os.write(this.isSvip, 4);
        os.write(this.svipFirstRegTime, 5);
        os.write(this.svipLastRegTime, 6);
        os.write(this.svipExpireTime, 7);
        // Null strings are skipped rather than written. These three checks are the only places
        // where the output depends on whether a field is set.
        if (this.icon != null) {
            os.write(this.icon, 8);
        }
        if (this.desc != null) {
            os.write(this.desc, 9);
        }
        // Uses the byte overload because needRenewal is declared as a byte.
        os.write(this.needRenewal, 10);
        os.write(this.isYearVip, 11);
        os.write(this.grouth, 12);
        os.write(this.level, 13);
        if (this.qq != null) {
            os.write(this.qq, 14);
        }
        // Tag 15 is the last. A new field would take tag 16 and be added after this line, after
        // the matching read, and to the constructors.
        os.write(this.isAutoRenew, 15);
    }
    
    @Override
    public void readFrom(final JceInputStream is) {
        // The current value is passed in and comes back unchanged when the tag is absent. A
        // missing numeric field therefore keeps whatever this object held before the call, which
        // is not necessarily zero.
        this.isVip = is.read(this.isVip, 0, false);
        this.vipFirstRegTime = is.read(this.vipFirstRegTime, 1, false);
        // Reads stay in ascending tag order to match writeTo, since the input stream looks for
        // each tag by moving forward.
        this.vipLastRegTime = is.read(this.vipLastRegTime, 2, false);
        this.vipExpireTime = is.read(this.vipExpireTime, 3, false);
        this.isSvip = is.read(this.isSvip, 4, false);
        this.svipFirstRegTime = is.read(this.svipFirstRegTime, 5, false);
        this.svipLastRegTime = is.read(this.svipLastRegTime, 6, false);
        this.svipExpireTime = is.read(this.svipExpireTime, 7, false);
        // Unlike the numeric reads, readString has no fallback argument. A missing tag 8 sets icon
        // to null even if it held a value before.
        this.icon = is.readString(8, false);
        this.desc = is.readString(9, false);
        // Passing this.needRenewal selects the byte overload, so the result fits the field without
        // a cast.
        this.needRenewal = is.read(this.needRenewal, 10, false);
        this.isYearVip = is.read(this.isYearVip, 11, false);
        // For example, if a stream carries only tags 0 to 11, then grouth, level and isAutoRenew
        // keep their prior values while qq becomes null.
        this.grouth = is.read(this.grouth, 12, false);
        this.level = is.read(this.level, 13, false);
        this.qq = is.readString(14, false);
        // A stream written without tag 15 leaves isAutoRenew unchanged.
        this.isAutoRenew = is.read(this.isAutoRenew, 15, false);
    }
}
