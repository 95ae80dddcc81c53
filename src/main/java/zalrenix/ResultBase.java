/*
 * Empty generic base type with no members; it only declares the type parameter T.
 */
package zalrenix;

public abstract class ResultBase<T> {
}
