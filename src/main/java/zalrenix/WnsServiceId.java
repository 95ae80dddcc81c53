package zalrenix;

/**
 * The WNS server setting a build starts with (NetworkCommand's default server setting): release
 * builds use the formal servers, debug builds the test servers.
 */
public enum WnsServiceId {
    RELEASE(0),
    DEBUG(1);

    private final int id;

    WnsServiceId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
