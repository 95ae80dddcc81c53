package zalrenix;

/** A text message from the backend, e.g. the guid it assigned. */
public interface ServerMessageListener {
    void onMessage(int type, String body);
}
