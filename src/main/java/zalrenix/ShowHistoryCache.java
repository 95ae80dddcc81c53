/*
 * Keeps play history per show id in memory and sends chosen entries to PlayShowSpendService.
 * Entries arrive whole through replaceAll, one at a time through putProgram and updateHistory, or
 * as bare progress values through updateProgresses and setPlayProgress. Each of these replaces the
 * stored HistoryEntry instead of changing it.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.playback.model.ShowHistoryBiz.HistoryEntry;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShowHistoryCache {
    /**
     * Holds at most 600 entries; adding beyond that evicts the least recently used one, and each
     * get refreshes an entry's recency.
     */
    private final LruCache<String, HistoryEntry> cache = new LruCache<String, HistoryEntry>(600){
        @Override
        protected void entryRemoved(boolean evicted, String key, HistoryEntry oldValue, HistoryEntry newValue) {
            notifyEntryRemoved(evicted, key, oldValue, newValue);
        }

        protected void notifyEntryRemoved(boolean evicted, String key, HistoryEntry oldValue, HistoryEntry newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    };

    public Collection<HistoryEntry> getEntries(){
        // Returns a read-only view of a snapshot copy, so later cache changes do not show in it.
        return Collections.unmodifiableCollection(cache.snapshot().values());
    }

    public void updateHistory(@NonNull ShowHistoryBiz showHistoryBiz){
        boolean upload = false;
        // Only shows already in the cache are updated and uploaded; an unknown show id is ignored
        // entirely.
        if(cache.get(showHistoryBiz.showID) != null){
            upload = true;
        }
        if(upload){
            cache.put(showHistoryBiz.showID, showHistoryBiz.toEntry());
        }
        if(upload){
            uploadHistory(showHistoryBiz);
        }
    }

    public void putProgram(IProgram program, boolean available){
        if(program != null) {
            ShowHistoryBiz historyBiz = new ShowHistoryBiz(TimeCheckManager.getInstance().getServerTimeMillis(), program, available);
            // Carries the stored play progress over, so re-adding a program does not reset it.
            HistoryEntry oldHistory = cache.get(program.getID());
            if(oldHistory != null){
                historyBiz.playProgress = oldHistory.playProgress;
            }
            cache.put(program.getID(), historyBiz.toEntry());
        }
    }

    public void uploadProgram(@NonNull IProgram program){
        // Uploads only when the program has a cached entry, rebuilding the ShowHistoryBiz from
        // that entry and the program.
        HistoryEntry entry = cache.get(program.getID());
        if(entry != null){
            PlayShowSpendService historyService = AppRuntime.getInstance().getService(PlayShowSpendService.class);
            if(historyService != null){
                historyService.saveShowHistory(entry.toShowHistoryBiz(program), null);
            }
        }
    }

    public void uploadHistory(@NonNull ShowHistoryBiz showHistoryBiz){
        PlayShowSpendService historyService = AppRuntime.getInstance().getService(PlayShowSpendService.class);
        if(historyService != null) {
            historyService.saveShowHistory(showHistoryBiz, null);
        }
    }

    public void replaceAll(ArrayList<HistoryEntry> historyList){
        // An empty list leaves the cache as it is; otherwise the cache is cleared, null entries
        // are skipped, and a repeated showID keeps its last entry.
        if(!ResourceUtils.isCollectionEmpty(historyList)){
            cache.evictAll();
            for (HistoryEntry entry : historyList) {
                if(entry != null) {
                    cache.put(entry.showID, entry);
                }
            }
        }
    }

    public void updateProgresses(HashMap<String, Integer> progressMap){
        Map<String, HistoryEntry> map = cache.snapshot();
        // The cache is cleared before the map is checked, so a null or empty map leaves it empty,
        // and any show absent from the map is dropped.
        cache.evictAll();
        if(progressMap != null && !progressMap.isEmpty()){
            for(HashMap.Entry<String, Integer> entry : progressMap.entrySet()){
                String showId = entry.getKey();
                Integer progress = entry.getValue();
                if(!TextUtils.isEmpty(showId) && progress != null){
                    HistoryEntry historyEntry = map.get(showId);
                    if(historyEntry != null){
                        // Progress is multiplied by 1000, so 90 is stored as 90000; values above
                        // 2147483 overflow the int.
                        cache.put(showId, new HistoryEntry(showId, historyEntry.showName, historyEntry.playTime, historyEntry.containerId, historyEntry.containerName, progress * 1000, historyEntry.visible));
                    } else {
                        // A show not cached before gets a placeholder entry with an empty name,
                        // zero play time and visible set.
                        cache.put(showId, new HistoryEntry(showId, "", 0, null, "", progress * 1000, true));
                    }
                }
            }
        }
    }

    public int getPlayProgress(String showId){
        if(!TextUtils.isEmpty(showId)){
            HistoryEntry entry = cache.get(showId);
            // Returns -1 for an empty id or an uncached show, which callers can tell apart from a
            // progress of 0.
            return entry != null ? entry.playProgress : -1;
        }
        return -1;
    }

    public void setPlayProgress(String showId, long progress){
        if(!TextUtils.isEmpty(showId)) {
            HistoryEntry entry = cache.get(showId);
            if(entry != null){
                // The long progress is cast to int, so values beyond the int range wrap instead of
                // being clamped.
                cache.put(entry.showID, new HistoryEntry(entry.showID, entry.showName, entry.playTime, entry.containerId, entry.containerName, (int)progress, entry.visible));
            } else {
                cache.put(showId, new HistoryEntry(showId, "", 0, null, "", (int)progress, true));
            }
        }
    }
}
