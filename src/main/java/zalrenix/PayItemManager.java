package zalrenix;

/**
 * 付费物料状态的缓存，同 {@link PayCacheManager}
 */
public final class PayItemManager {
    private PayItemManager() {
    }

    public static PayCacheManager getInstance() {
        return PayCacheManager.getInstance();
    }
}
