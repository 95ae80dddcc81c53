/*
 * Stores one-time guide flags as booleans in the default shared preferences. A guide counts as
 * enabled until its dismiss method writes false, and resetAllGuides writes true again for three
 * keys. It also offers a helper that computes the screen diagonal from the reported width and
 * height.
 */
package zalrenix;

public final class GuidePrefs
{
    /**
     * 是否展示tab切换引导
     */
    private static final String KEY_CHANGE_TAB_DETAIL_GUIDE = "guide_change_tab_detail_guide";

    /**
     * 是否展示兴趣选择
     */
    private static final String KEY_HOBBY_CHOOSE = "ChooseHobby" + "enable_" + "show_choose_hobby";

    public static boolean isChangeTabDetailGuideEnabled()
    {
        return getFlag(KEY_CHANGE_TAB_DETAIL_GUIDE);
    }

    public static void dismissChangeTabDetailGuide()
    {
        setFlagFalse(KEY_CHANGE_TAB_DETAIL_GUIDE);
    }

    public static boolean isHobbyChooseEnabled()
    {
        return getFlag(KEY_HOBBY_CHOOSE);
    }

    public static void dismissHobbyChoose()
    {
        setFlagFalse(KEY_HOBBY_CHOOSE);
    }

    /**
     * 白色皮肤的引导提示
     */
    private static final String KEY_CHANGE_UI_SKIN_WHITE = "guide_change_ui_skin_white";

    public static void dismissSkinWhiteGuide()
    {
        setFlagFalse(KEY_CHANGE_UI_SKIN_WHITE);
    }

    public static boolean isSkinWhiteGuideEnabled()
    {
        return getFlag(KEY_CHANGE_UI_SKIN_WHITE);
    }

    public static boolean getFlag(String key)
    {
        // A key that has never been written reads as true, so each guide shows on first run.
        return RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().getBoolean(key, true);
    }

    public static void setFlagFalse(String key)
    {
        // apply() updates the in-memory preferences at once, so getFlag sees the change
        // immediately, and writes to disk in the background.
        RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().edit().putBoolean(key, false).apply();
    }

    public static void setFlagTrue(String key)
    {
        RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().edit().putBoolean(key, true).apply();
    }

    public static int getScreenDiagonal()
    {
        final int width = DisplayUtils.getScreenWidth();
        final int height = DisplayUtils.getScreenHeight();
        double v = Math.pow(width, 2) + Math.pow(height, 2);
        // Uses Pythagoras and truncates the result. A 1080 by 1920 screen gives sqrt(1166400 +
        // 3686400) = sqrt(4852800) ≈ 2202.9, returned as 2202.
        return (int) Math.sqrt(v);
    }

    public static void resetAllGuides()
    {
        // The hobby-choice key is not in this list, so a reset leaves that flag as it was.
        final String[] keys = { KEY_CHANGE_UI_SKIN_WHITE, "guide_launch_splash_guide", KEY_CHANGE_TAB_DETAIL_GUIDE };
        for (String key : keys)
        {
            setFlagTrue(key);
        }
    }
}
