package zalrenix;

/**
 * Dual-SIM adapter calls of the card SDK by operation code (1001 and on), with their arguments.
 */
public interface DualSimService {
    Object invoke(int op, Object... args);

    /** Drops what was cached per SIM slot, so the next calls read the device again. */
    void clearCache();
}
