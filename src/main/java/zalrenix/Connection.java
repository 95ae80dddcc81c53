/*
 * Declares a connection that is opened, given a listener, and sent byte streams, with send
 * reporting success as a boolean.
 */
package zalrenix;

import java.io.IOException;

public interface Connection {
    void connect();

    void setListener(KeyValueStore keyValueStore);

    boolean send(ByteStream byteStream) throws IOException, InterruptedException;
}
