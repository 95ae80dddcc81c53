package zalrenix;

import android.text.TextUtils;

/**
 * 首页三个 Tab 的标签、下标与 scheme 短码（maintab?tn=）之间的对应，并记下当前选中的 Tab
 */
public final class MainPagerStore {
    private static final String[] PAGERS = {"DiscoveryFragment", "CategoryFragment", "MineFragment"};
    private static final String[] SHORT_CODES = {"dis", "cg", "mine"};

    private static volatile String selectedPager = PAGERS[0];

    private MainPagerStore() {
    }

    /**
     * @return Tab 下标，未知的标签为 -1
     */
    public static int pagerToIndex(String pager) {
        for (int i = 0; i < PAGERS.length; i++) {
            if (PAGERS[i].equals(pager)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return 下标对应的标签，越界时为 null
     */
    public static String indexToPager(int index) {
        return index >= 0 && index < PAGERS.length ? PAGERS[index] : null;
    }

    /**
     * 短码转成标签；不认识的短码原样当作标签
     */
    public static String shortCodeToPager(String shortCode) {
        for (int i = 0; i < SHORT_CODES.length; i++) {
            if (SHORT_CODES[i].equalsIgnoreCase(shortCode)) {
                return PAGERS[i];
            }
        }
        return shortCode;
    }

    public static void setSelectedPager(String pager) {
        if (!TextUtils.isEmpty(pager)) {
            selectedPager = pager;
        }
    }

    public static String getSelectedPager() {
        return selectedPager;
    }
}
