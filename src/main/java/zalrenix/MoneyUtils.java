package zalrenix;

/**
 * 金豆换成整数元，同 {@link PriceUtils}
 */
public final class MoneyUtils {
    private MoneyUtils() {
    }

    public static int convertMoney(int jindou) {
        return PriceUtils.toMoney(jindou);
    }
}
