/*
 * Keeps the download selection state of one show group. Shows that the download manager reports in
 * an excluded display status are left out of availableShows when the selection is built, and
 * totalSize and totalCount sum values across the remaining shows. A partly chosen group collects
 * its shows in pendingShows; once these match the available count the group turns checked and
 * pendingShows empties. Unchecking one show of a checked group copies the available set back into
 * pendingShows minus that show. The adapter calls updateItems before syncSelectedIds, and that
 * order is what leaves the group unchecked.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowGroup;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

    /**
     * Selection state of a show group, tracking the shows of the group that can still be downloaded.
     */
    public class ShowGroupSelection extends BuyGroup {
        /**
         * Show id to size map for the shows found downloadable at construction; filled only by
         * initAvailableShows.
         */
        private Map<String/*showId*/, Map<Byte, Integer>> availableShows = new HashMap<>();
        /**
         * Shows chosen one by one while the group is not checked as a whole.
         */
        private Map<String/*showId*/, Map<Byte, Integer>> pendingShows = new HashMap<>();
        /**
         * Ids recorded through addSelectedId and syncSelectedIds; addSelectedId empties it once
         * its size reaches group.noPayNum.
         */
        private final HashSet<String/*showId*/> selectedIds = new HashSet<>();
        private long totalSize;
        private long totalCount;

        public ShowGroupSelection(ShowGroup showGroup, boolean z) {
            super(showGroup, z);
            initAvailableShows();
        }

        public ShowGroupSelection(ShowGroup showGroup) {
            this(showGroup, false);
        }

        /**
         * A checked group counts all its available shows, an unchecked one only its pending shows.
         */
        @Override
        public int getSelectedCount() {
            return checked ? availableShows.size() : pendingShows.size();
        }

        @Override
        public boolean addItem(String showID, int priority) {
            // Example: with 3 available shows, adding the third pending one makes 3 == 3, so
            // pending empties and the group becomes checked, and the count of 3 now comes from
            // availableShows.
            pendingShows.put(showID, group.showAudioSize.get(showID));
            if (pendingShows.size() == availableShows.size()) {
                pendingShows.clear();
                checked = true;
            }
            return super.addItem(showID, priority);
        }

        @Override
        public boolean updateItems(String str, HashMap<String, Integer> hashMap) {
            // A checked group is first expanded into explicit pending shows so one can be removed:
            // 5 available, uncheck one, pending holds 4. checked itself is left for
            // syncSelectedIds to clear.
            if (checked) {
                pendingShows.clear();
                pendingShows.putAll(availableShows);
            }
            if (!pendingShows.isEmpty()) {
                pendingShows.remove(str);
            }
            return super.updateItems(str, hashMap);
        }

        public boolean addSelectedId(String str) {
            selectedIds.add(str);
            // Duplicate ids do not grow the set; with noPayNum 3 the third distinct id empties the
            // set and returns true.
            if (selectedIds.size() == group.noPayNum) {
                selectedIds.clear();
                return true;
            }
            return false;
        }

        public boolean syncSelectedIds(String str, Set<String> set) {
            boolean z = false;
            // On a checked group the given ids are merged in, then the unchecked id is removed and
            // the group drops to unchecked, returning true; when selectedIds is empty at that
            // point, neither happens.
            if (checked) {
                selectedIds.addAll(set);
            }
            if (!ResourceUtils.isCollectionEmpty(selectedIds)) {
                if (selectedIds.contains(str)) {
                    selectedIds.remove(str);
                }
                if (checked) {
                    checked = false;
                    z = true;
                }
            }
            return z;
        }

        private void initAvailableShows() {
            // Iterates over a copy of showAudioSize; the first and second values of each kept
            // show's range are added to totalSize and totalCount.
            for (Map.Entry entry : new HashMap<>(group.showAudioSize).entrySet()) {
                if (!isInvalidStatus((String) entry.getKey())) {
                    ((Map) availableShows).put(entry.getKey(), entry.getValue());
                    Pair valueRange = ShowInfoUtil.getValueRange((Map) entry.getValue());
                    totalSize += (long) ((Integer) valueRange.first).intValue();
                    totalCount = ((Integer) valueRange.second).intValue() + totalCount;
                }
            }
        }

        /**
         * True for any of the eight display statuses listed, as reported by DownloadManager2 for
         * the show id.
         */
        private static boolean isInvalidStatus(String showId) {
            int displayStatus = DownloadManager2.getInstance().getDisplayStatus(showId);
            if (displayStatus == 1 || displayStatus == 0 || displayStatus == 2 || displayStatus == 259 || displayStatus == 257 || displayStatus == 258 || displayStatus == 5 || displayStatus == 3) {
                return true;
            }
            return false;
        }

        /**
         * Returns null for a null or empty list; otherwise maps each show id not in an excluded
         * status to i, with repeated ids kept once.
         */
        public HashMap<String, Integer> buildCheckedMap(ArrayList<Show> arrayList, int i) {
            if (arrayList == null || arrayList.isEmpty()) {
                return null;
            }
            Map hashMap = new HashMap();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Show show = (Show) it.next();
                if (!isInvalidStatus(show.showID)) {
                    hashMap.put(show.showID, Integer.valueOf(i));
                }
            }
            return (HashMap) hashMap;
        }

        public int getAvailableCount() {
            return availableShows.size();
        }

        public int getPendingCount() {
            return pendingShows.size();
        }

        public int getSelectedCount2() {
            return selectedIds.size();
        }

        /**
         * Returns the live maps, so changes made by callers alter this selection's counts.
         */
        public Map<String, Map<Byte, Integer>> getAvailableShows() {
            return availableShows;
        }

        public Map<String, Map<Byte, Integer>> getPendingShows() {
            return pendingShows;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public long getTotalCount() {
            return totalCount;
        }
    }
