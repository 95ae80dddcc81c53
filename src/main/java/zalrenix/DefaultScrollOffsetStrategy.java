/*
 * Always settles the header at either 0 or endY.
 */
package zalrenix;

import com.tencent.radio.common.widget.stickyheader.ScrollableLayout;

public class DefaultScrollOffsetStrategy implements ScrollOffsetStrategy {
	@Override
	public int getFlingTarget(ScrollableLayout layout, boolean scrollToClosedTop, int duration, int currentY,
			int endY) {
		return scrollToClosedTop ? 0 : endY;
	}

	@Override
	public int getSnapTarget(ScrollableLayout layout, int currentY, int endY) {
		// Halfway rounds up: with endY 300, currentY 150 gives 300 and 149 gives 0.
		return currentY >= endY / 2 ? endY : 0;
	}
}
