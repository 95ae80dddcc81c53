package zalrenix;

/**
 * 我的余额，同 {@link PayBalanceManager}
 */
public final class MyBalanceManager {
    private MyBalanceManager() {
    }

    public static PayBalanceManager get() {
        return PayBalanceManager.getInstance();
    }
}
