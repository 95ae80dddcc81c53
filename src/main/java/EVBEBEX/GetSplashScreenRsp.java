/*
 * Splash-screen response that gathers launch-time content: splash screens, control flags and their
 * version, a theme, launch text, a gift animation and two egg lists, plus common info. writeTo
 * emits the fields under tags 0 to 8 in declaration order, skips null object fields and always
 * writes the two int fields. readFrom reads the same tags as optional and builds objects from the
 * static cache_ prototypes. Tags identify fields on the wire, so writer and reader must agree on
 * every number.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * GetSplashScreenRsp
 *
 */
public final class GetSplashScreenRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 公共回包信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public ArrayList<SplashScreen> splashScreens;
    /**
     * app的控制标识
     *
     */
    public int controlFlags;
    /**
     * app主题信息
     *
     */
    @Nullable
    public StTheme stTheme;
    /**
     * 启动页文本信息
     *
     */
    @Nullable
    public StWordPng stWordPng;
    /**
     * app礼物动画
     *
     */
    @Nullable
    public StGiftAnimation giftAnimation;
    /**
     * 节日彩蛋
     *
     */
    @Nullable
    public ArrayList<StHolidayEgg> holidayEggs;
    /**
     * app的控制标识的版本
     *
     */
    public int appCtrlFlagVer;
    /**
     * 复活节彩蛋
     *
     */
    @Nullable
    public ArrayList<StEasterEgg> easterEggs;

    /**
     * These are type prototypes for decoding: single structs for tags 0, 3, 4 and 5, and
     * one-element lists for tags 1, 6 and 8 so the reader learns each list's element type.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<SplashScreen> cache_splashScreens = new ArrayList<SplashScreen>();
    static {
        SplashScreen screen = new SplashScreen();
        cache_splashScreens.add(screen);
    }
    static StTheme cache_stTheme = new StTheme();
    static StWordPng cache_stWordPng = new StWordPng();
    static StGiftAnimation cache_giftAnimation = new StGiftAnimation();
    static ArrayList<StHolidayEgg> cache_holidayEggs = new ArrayList<StHolidayEgg>();
    static {
        StHolidayEgg egg = new StHolidayEgg();
        cache_holidayEggs.add(egg);
    }

    /**
     * Both static blocks declare a local named egg, but each block is its own scope, so the names
     * do not clash.
     */
    static ArrayList<StEasterEgg> cache_easterEggs = new ArrayList<StEasterEgg>();
    static {
        StEasterEgg egg = new StEasterEgg();
        cache_easterEggs.add(egg);
    }

    /**
     * The constructors form a chain of overloads, each taking one more field in tag order; any
     * field not passed is set to null, or to 0 for the two ints.
     */
    public GetSplashScreenRsp() {
        this.commonInfo = null;
        this.splashScreens = null;
        this.controlFlags = 0;
        this.stTheme = null;
        this.stWordPng = null;
        this.giftAnimation = null;
        this.holidayEggs = null;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        this.splashScreens = null;
        this.controlFlags = 0;
        this.stTheme = null;
        this.stWordPng = null;
        this.giftAnimation = null;
        this.holidayEggs = null;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = 0;
        this.stTheme = null;
        this.stWordPng = null;
        this.giftAnimation = null;
        this.holidayEggs = null;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens, int controlFlags) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = controlFlags;
        this.stTheme = null;
        this.stWordPng = null;
        this.giftAnimation = null;
        this.holidayEggs = null;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens, int controlFlags, StTheme stTheme) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = controlFlags;
        this.stTheme = stTheme;
        this.stWordPng = null;
        this.giftAnimation = null;
        this.holidayEggs = null;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens, int controlFlags, StTheme stTheme, StWordPng stWordPng) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = controlFlags;
        this.stTheme = stTheme;
        this.stWordPng = stWordPng;
        this.giftAnimation = null;
        this.holidayEggs = null;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens, int controlFlags, StTheme stTheme, StWordPng stWordPng, StGiftAnimation giftAnimation) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = controlFlags;
        this.stTheme = stTheme;
        this.stWordPng = stWordPng;
        this.giftAnimation = giftAnimation;
        this.holidayEggs = null;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens, int controlFlags, StTheme stTheme, StWordPng stWordPng, StGiftAnimation giftAnimation, ArrayList<StHolidayEgg> holidayEggs) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = controlFlags;
        this.stTheme = stTheme;
        this.stWordPng = stWordPng;
        this.giftAnimation = giftAnimation;
        this.holidayEggs = holidayEggs;
        this.appCtrlFlagVer = 0;
        this.easterEggs = null;
    }

    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens, int controlFlags, StTheme stTheme, StWordPng stWordPng, StGiftAnimation giftAnimation, ArrayList<StHolidayEgg> holidayEggs, int appCtrlFlagVer) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = controlFlags;
        this.stTheme = stTheme;
        this.stWordPng = stWordPng;
        this.giftAnimation = giftAnimation;
        this.holidayEggs = holidayEggs;
        this.appCtrlFlagVer = appCtrlFlagVer;
        this.easterEggs = null;
    }

    /**
     * Only this overload sets easterEggs; every shorter one leaves it null, so the encoded message
     * then has no tag 8.
     */
    public GetSplashScreenRsp(CommonInfo commonInfo, ArrayList<SplashScreen> splashScreens, int controlFlags, StTheme stTheme, StWordPng stWordPng, StGiftAnimation giftAnimation, ArrayList<StHolidayEgg> holidayEggs, int appCtrlFlagVer, ArrayList<StEasterEgg> easterEggs) {
        this.commonInfo = commonInfo;
        this.splashScreens = splashScreens;
        this.controlFlags = controlFlags;
        this.stTheme = stTheme;
        this.stWordPng = stWordPng;
        this.giftAnimation = giftAnimation;
        this.holidayEggs = holidayEggs;
        this.appCtrlFlagVer = appCtrlFlagVer;
        this.easterEggs = easterEggs;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.splashScreens != null) {
            os.write(this.splashScreens, 1);
        }
        // controlFlags is an int and is written on every call, even when it is 0, so tag 2 always
        // appears between tags 1 and 3.
        os.write(this.controlFlags, 2);
        if (this.stTheme != null) {
            os.write(this.stTheme, 3);
        }
        if (this.stWordPng != null) {
            os.write(this.stWordPng, 4);
        }
        if (this.giftAnimation != null) {
            os.write(this.giftAnimation, 5);
        }
        if (this.holidayEggs != null) {
            os.write(this.holidayEggs, 6);
        }
        // Like controlFlags, appCtrlFlagVer is always written, under tag 7.
        os.write(this.appCtrlFlagVer, 7);
        if (this.easterEggs != null) {
            os.write(this.easterEggs, 8);
        }
    }

    /**
     * Every read is optional, so a payload that stops at tag 7 still decodes without error.
     */
    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
        this.splashScreens = ((ArrayList<SplashScreen>)is.read(cache_splashScreens, 1, false));
        // Passing the current value as the default means a missing tag 2 keeps the existing
        // controlFlags instead of resetting it. The same holds for appCtrlFlagVer at tag 7.
        this.controlFlags = is.read(this.controlFlags, 2, false);
        this.stTheme = ((StTheme) is.read(cache_stTheme, 3, false));
        this.stWordPng = ((StWordPng) is.read(cache_stWordPng, 4, false));
        this.giftAnimation = ((StGiftAnimation) is.read(cache_giftAnimation, 5, false));
        this.holidayEggs = ((ArrayList<StHolidayEgg>)is.read(cache_holidayEggs, 6, false));
        this.appCtrlFlagVer = is.read(this.appCtrlFlagVer, 7, false);
        this.easterEggs = ((ArrayList<StEasterEgg>)is.read(cache_easterEggs, 8, false));
    }
}
