/*
 * Lets a component declare whether it supports theming, with dark mode read from ThemeManager by
 * default.
 */
package zalrenix;

/**
 * 是否支持主题
 */
public interface ThemeSupport {
    boolean isThemeSupport();

    /**
     * 当前是否为深色主题，默认跟随 ThemeManager
     */
    default boolean isDarkTheme() {
        return ThemeManager.getInstance().isDarkTheme();
    }
}
