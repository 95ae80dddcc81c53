/*
 * Callback that ThemeManager invokes on the main thread after a theme switch.
 */
package zalrenix;

public interface ThemeChangeListener {
    /**
     * 主题切换时，会回调这个方法
     */
    void onThemeChanged();
}
