/*
 * Marker type for effect pipes; it adds no members.
 */
package zalrenix;

public interface EffectPipe<T>
extends Pipe<T> {
}
