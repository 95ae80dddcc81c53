package zalrenix;

/**
 * 是否支持主题
 */
public interface ThemeSupport {
    boolean isThemeSupport();
}
