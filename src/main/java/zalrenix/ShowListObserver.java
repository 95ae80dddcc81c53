/*
 * Callbacks for all-day list refreshes and live-show changes from LiveRoomShowUpdateMonitor.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;

public interface ShowListObserver
{
	void onListUpdated();
	void onPlayShowChanged(AllDayBroadcastInfo playAllDayInfo);
}
