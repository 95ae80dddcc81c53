package zalrenix;

/**
 * Sent to the IM service's observers when the IM state changed and lists should reload.
 */
public class ImEvent {
}
