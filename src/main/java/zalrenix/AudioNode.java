/*
 * An audio node is a Pipe with no added members.
 */
package zalrenix;

public interface AudioNode<T> extends Pipe<T> {
}
