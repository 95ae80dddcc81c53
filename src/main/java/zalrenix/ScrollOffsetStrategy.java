/*
 * Chooses where a header settles: getSnapTarget after a release and getFlingTarget after a fling,
 * each given the current and end offsets.
 */
package zalrenix;

import com.tencent.radio.common.widget.stickyheader.ScrollableLayout;

public interface ScrollOffsetStrategy {

	/**
	 * 返回手指松开后Header的停驻位置
	 */
	int getSnapTarget(ScrollableLayout layout, int currentY, int endY);

	/**
	 * 返回手指快速滑动后Header的停驻位置：scrollToClosedTop：自动滚动到顶部 | 自动滚动到底部
	 */
	int getFlingTarget(ScrollableLayout layout, boolean scrollToClosedTop, int duration, int currentY, int endY);
}
