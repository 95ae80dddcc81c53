package zalrenix;

/**
 * A state variable query (QueryStateVariable) a UPnP device receives: the text of the request.
 */
public class Query {
    private final String text;

    public Query(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
