/*
 * Callback contract that reports an item moving from one position to another.
 */
package zalrenix;

public interface OnPositionChangedListener {
    void onPositionChanged(int fromPosition,int toPosition);
}
