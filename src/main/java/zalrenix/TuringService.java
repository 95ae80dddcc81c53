package zalrenix;

/**
 * The device-risk (Turing) service as registered in ServiceLocator: it is told when new data is
 * available and asks its data provider for the open-id ticket and OAID.
 */
public interface TuringService {
    void notifyData();

    void setDataProvider(TuringDataProvider provider);
}
