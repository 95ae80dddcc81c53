/*
 * Declares an empty public class with no fields or methods.
 */
package zalrenix;

public class PlaceholderStub {
}
