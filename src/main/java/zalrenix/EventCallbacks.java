/*
 * Declares an empty nested EventCallback interface with no methods.
 */
package zalrenix;

public interface EventCallbacks {
    interface EventCallback {}
}
