/*
 * Receives pay-item updates: either a full refresh or one container, show and type status change.
 */
package zalrenix;

import EVBEBEX.ItemStatus;

import androidx.annotation.Nullable;

public interface ItemStatusListener {
    void onRefresh();
    void onItemStatusChanged(@Nullable String containerId, @Nullable String showId, int itemType, ItemStatus info);
}
