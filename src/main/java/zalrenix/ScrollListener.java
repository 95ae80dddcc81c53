/*
 * Callback that receives the current scroll offset, its maximum and the latest change.
 */
package zalrenix;

public interface ScrollListener {

	void onScrollChanged(int currentY, int maxY, int dy);
}
