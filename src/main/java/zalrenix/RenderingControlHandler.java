package zalrenix;

/**
 * Rendering control events handler, like volume actions.
 *
 */
public interface RenderingControlHandler extends ActionHandler {
}
