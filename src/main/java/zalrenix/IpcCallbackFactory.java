/*
 * Factory whose create returns a new IpcCallback bound to its HostJsHandler on each call.
 */
package zalrenix;

final class IpcCallbackFactory extends ServiceFactory2 {
    final HostJsHandler host;

    IpcCallbackFactory(HostJsHandler host) {
        this.host = host;
    }

    @Override
    public final Object create() {
        return new IpcCallback(this);
    }
}
