package zalrenix;

/**
 * 金豆与人民币的换算：10 金豆 = 1 元
 */
public final class PriceUtils {
    public static final int JINDOU_PER_YUAN = 10;

    private PriceUtils() {
    }

    /** 整数元（不足 1 元的部分舍去） */
    public static int toMoney(int jindou) {
        return jindou / JINDOU_PER_YUAN;
    }

    /** 元，保留小数，如 55 金豆为 5.5 元 */
    public static float toMoney(float jindou) {
        return jindou / JINDOU_PER_YUAN;
    }
}
