package zalrenix;

/**
 * Hears that safe mode was triggered in a process that is not killed for it.
 */
public interface SafeModeListener {
    void onTrigger();
}
