/*
 * Declares the AVTransport handler contract and UriParams, a plain holder for an instance id, a
 * URI and its metadata string.
 */
package zalrenix;

public interface AvTransportCommands extends ActionHandler{
    class UriParams{
        public String instanceId;
        public String uri;
        public String metaData;
    }
}
