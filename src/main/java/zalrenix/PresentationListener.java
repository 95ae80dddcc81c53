package zalrenix;

/**
 * Told of each presentation request a UPnP device receives.
 */
public interface PresentationListener {
    void onPresentation(Presentation presentation);
}
