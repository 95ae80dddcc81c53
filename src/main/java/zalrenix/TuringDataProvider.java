package zalrenix;

/**
 * Supplies the host's identifiers to TuringService when it asks.
 */
public interface TuringDataProvider {
    String getOpenIdTicket();

    String getOaid();
}
