/*
 * Declares an empty interface whose only use is as a type.
 */
package zalrenix;

public interface Marker {

}
