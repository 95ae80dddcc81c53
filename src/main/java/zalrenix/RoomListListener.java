/*
 * Callback that receives the old and new integer room lists, called on a worker thread.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;

public interface RoomListListener
{

    @WorkerThread
    void onListsChanged(@NonNull List<Integer> oldRoom, @NonNull List<Integer> newRoom);
}
