package zalrenix;

/**
 * Connection manager actions handler.
 *
 */
public interface ConnectionHandler extends ActionHandler {
}
