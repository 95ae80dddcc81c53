/*
 * Builds a ComponentImpl from the given processor factory, context and list controller, and
 * returns it with no further setup.
 */
package zalrenix;

public final class ComponentFactory {
    public static ComponentImpl create(final ProcessorFactory factory, final ComponentContext context,
                                       final ListController controller) {
        final ComponentImpl componentImpl =
                new ComponentImpl(factory, context, controller);
        return componentImpl;
    }
}
