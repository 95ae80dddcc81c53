/*
 * Predicate that decides through accept whether a given position is included.
 */
package zalrenix;

public interface PositionFilter {

    boolean accept(int position);

}
