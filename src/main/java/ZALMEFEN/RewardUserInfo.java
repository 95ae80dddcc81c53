/*
 * Carries a User, a rank number, icon and desc strings, a LivingFamilyInfo and a profile level as
 * a JCE struct under tags 0 to 5. writeTo skips null object fields but always writes the two ints,
 * and readFrom reads every tag as optional. The two static cache objects are built once and shared
 * by all instances. In the shown code they are used only as the samples passed to readFrom for the
 * nested structs at tags 0 and 4.
 */
package ZALMEFEN;

import EVBEBEX.LivingFamilyInfo;
import EVBEBEX.User;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RewardUserInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static LivingFamilyInfo cache_stFamilyInfo = new LivingFamilyInfo();
    static User cache_userInfo = new User();
    @Nullable
    public User userInfo = null;
    public int rankNum = 0;
    @Nullable
    public String icon = "";
    @Nullable
    public String desc = "";
    @Nullable
    public LivingFamilyInfo stFamilyInfo = null;
    public int profileLevel = 0;

    public RewardUserInfo() {
    }

    /**
     * Each constructor fills a leading run of fields in tag order and leaves the rest at their
     * defaults. The User and LivingFamilyInfo passed in are stored as the same objects.
     */
    public RewardUserInfo(User user) {
        this.userInfo = user;
    }

    public RewardUserInfo(User user, int rankNum) {
        this.userInfo = user;
        this.rankNum = rankNum;
    }

    public RewardUserInfo(User user, int rankNum, String icon) {
        this.userInfo = user;
        this.rankNum = rankNum;
        this.icon = icon;
    }

    public RewardUserInfo(User user, int rankNum, String icon, String desc) {
        this.userInfo = user;
        this.rankNum = rankNum;
        this.icon = icon;
        this.desc = desc;
    }

    public RewardUserInfo(User user, int rankNum, String icon, String desc, LivingFamilyInfo livingFamilyInfo) {
        this.userInfo = user;
        this.rankNum = rankNum;
        this.icon = icon;
        this.desc = desc;
        this.stFamilyInfo = livingFamilyInfo;
    }

    public RewardUserInfo(User user, int rankNum, String icon, String desc, LivingFamilyInfo livingFamilyInfo, int profileLevel) {
        this.userInfo = user;
        this.rankNum = rankNum;
        this.icon = icon;
        this.desc = desc;
        this.stFamilyInfo = livingFamilyInfo;
        this.profileLevel = profileLevel;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        User user = this.userInfo;
        if (user != null) {
            jceOutputStream.write(user, 0);
        }
        jceOutputStream.write(this.rankNum, 1);
        String icon = this.icon;
        if (icon != null) {
            jceOutputStream.write(icon, 2);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 3);
        }
        LivingFamilyInfo livingFamilyInfo = this.stFamilyInfo;
        if (livingFamilyInfo != null) {
            jceOutputStream.write(livingFamilyInfo, 4);
        }
        jceOutputStream.write(this.profileLevel, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag makes icon or desc null. rankNum and profileLevel are passed their current
        // values as defaults, so they stay unchanged when their tags are missing: a rankNum of 3
        // stays 3 if tag 1 is absent.
        this.userInfo = (User) jceInputStream.read(cache_userInfo, 0, false);
        this.rankNum = jceInputStream.read(this.rankNum, 1, false);
        this.icon = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        this.stFamilyInfo = (LivingFamilyInfo) jceInputStream.read(cache_stFamilyInfo, 4, false);
        this.profileLevel = jceInputStream.read(this.profileLevel, 5, false);
    }
}
