/*
 * Each call returns a new object: an ExecutorThreadFactory for threads and an XxteaRsaCryptor for
 * encryption.
 */
package zalrenix;

public final class SharkComponentFactory implements ComponentFactory2 {
    @Override
    public final ExecutorFactory createExecutor() {
        return new ExecutorThreadFactory();
    }

    @Override
    public final AsymmetricCryptor createCryptor() {
        return new XxteaRsaCryptor();
    }
}
