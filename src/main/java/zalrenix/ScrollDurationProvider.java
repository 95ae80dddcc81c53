/*
 * Returns a scroll duration for a ScrollableLayout from its current and bounding offsets.
 */
package zalrenix;

import com.tencent.radio.common.widget.stickyheader.ScrollableLayout;

public interface ScrollDurationProvider {

	long getDuration(ScrollableLayout layout, int currentY, int minY, int maxY);
}
