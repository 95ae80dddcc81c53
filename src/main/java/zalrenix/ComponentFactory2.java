package zalrenix;

/**
 * Makes the thread and crypto parts that the SDK's network core uses.
 */
public interface ComponentFactory2 {
    ExecutorFactory createExecutor();

    AsymmetricCryptor createCryptor();
}
