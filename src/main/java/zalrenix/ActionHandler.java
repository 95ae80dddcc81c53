package zalrenix;

/**
 * Action event handler.
 *
 */
public interface ActionHandler {
    boolean handle(ActionRequest action);
}
