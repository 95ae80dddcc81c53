package zalrenix;

/**
 * Service that NetworkChangeMonitor asks to refresh its state once the network is connected again.
 */
public interface ServiceProviderD {
    void refresh();
}
