/*
 * Adds no members; it gives TypedCallback<T> a separate named type.
 */
package zalrenix;

public interface BizRequestListener<T> extends TypedCallback<T> {
}
