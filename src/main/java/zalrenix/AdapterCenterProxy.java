package zalrenix;

import pelmelix.common.gourd.vine.IAdapterCenter;

/**
 * Forwards adapter queries to a delegate, which starts as HostAdapterCenter and can be swapped at
 * runtime.
 */
public class AdapterCenterProxy implements IAdapterCenter {
    private static Listener listener = null;
    private static volatile AdapterCenterProxy instance = null;
    private IAdapterCenter delegate = new HostAdapterCenter();
    private boolean roachImplSet;

    public interface Listener {
    }

    public static AdapterCenterProxy getInstance() {
        if (instance == null) {
            synchronized (AdapterCenterProxy.class) {
                if (instance == null) {
                    instance = new AdapterCenterProxy();
                }
            }
        }
        return instance;
    }

    @Override
    public Object getAdapterResult(int type, Object... params) {
        return this.delegate.getAdapterResult(type, params);
    }

    /**
     * Replaces the delegate, so every later getAdapterResult call goes to paramIAdapterCenter
     * instead of HostAdapterCenter.
     */
    @Override
    public void setRoachImpl(IAdapterCenter paramIAdapterCenter) {
        this.roachImplSet = true;
        this.delegate = paramIAdapterCenter;
    }
}
