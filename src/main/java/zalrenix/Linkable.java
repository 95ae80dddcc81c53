package zalrenix;

/**
 * A view that reacts when a linked view next to it is chosen (onLinkage) or when the link is
 * cleared (onLinkageReset).
 */
public interface Linkable {
    default void onLinkage() {
    }

    default void onLinkageReset() {
    }
}
