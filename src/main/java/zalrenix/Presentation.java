package zalrenix;

/**
 * A request to a UPnP device's presentation page, as the device hands it to its
 * PresentationListener: the content the control point sent.
 */
public class Presentation {
    private final String content;

    public Presentation(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
