/*
 * Static helpers for the data sources above. They copy the play list, check an index range and
 * look up shows, programs, albums, records and SSP items by id. They also subscribe to pay status
 * to mark chargeable shows.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPRecommendItem;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SspUtils {
    /**
     * Returns an empty list, never null, when the shadow list is empty, and otherwise copies index
     * 0 to size minus 1 from the current shadow.
     */
    public static ArrayList<IProgram> toProgramList(ShadowList<IProgram> shadowList) {
        ArrayList<IProgram> programList = new ArrayList();
        if (!ResourceUtils.isShadowListEmpty(shadowList)) {
            for (int i = 0; i < shadowList.size(); i++) {
                programList.add(shadowList.getCurrentShadow().get(i));
            }
        }
        return programList;
    }

    /**
     * True only when the list is present, 0 <= startIndex <= endIndex < size and every position in
     * the range holds a program. Example: size 5 with range 2 to 4 checks 2, 3 and 4, while range
     * 2 to 5 fails the size test. Each false result is logged with its reason.
     */
    public static boolean isShowListContainsArea2(IntelliShowList playingIntelliShowList, int startIndex, int endIndex) {
        boolean result = false;
        if (playingIntelliShowList != null && startIndex >= 0 && startIndex <= endIndex) {
            ShadowList<IProgram> showList = playingIntelliShowList.getAvailableDataList();
            if (ResourceUtils.isShadowListEmpty(showList)) {
                Logger3.warn("SSPUtils", "isShowListContainsArea() return false. showList is empty");
                return false;
            } else if (endIndex < showList.size()) {
                int position = startIndex;
                while (position <= endIndex) {
                    if (showList.getCurrentShadow().get(position) == null) {
                        Logger3.warn("SSPUtils", "isShowListContainsArea() return false. position = " + position + " is null.");
                        return false;
                    }
                    position++;
                }
                return true;
            } else {
                Logger3.warn("SSPUtils", "isShowListContainsArea() return false. endIndex = " + endIndex + " showList size = " + showList.size());
                return false;
            }
        }
        Logger3.warn("SSPUtils", "isShowListContainsArea() return false. playingIntelliShowList is null or startIndex = " + startIndex + " endIndex = " + endIndex);
        return result;
    }

    /**
     * Returns the first show whose showID equals id, skipping entries without show data; null for
     * an empty list, empty id or no match.
     */
    public static ShowInfo getShowInfoById2(ArrayList<ShowInfo> showInfoList, String id) {
        if (ResourceUtils.isCollectionEmpty((Collection) showInfoList) || TextUtils.isEmpty(id)) {
            Logger3.error("SSPUtils", "getShowInfoById(). ShowInfoList is empty or id is empty.");
            return null;
        }
        Iterator it = showInfoList.iterator();
        while (it.hasNext()) {
            ShowInfo showInfo = (ShowInfo) it.next();
            if (ResourceUtils.hasShow(showInfo) && TextUtils.equals(showInfo.show.showID, id)) {
                return showInfo;
            }
        }
        Logger3.error("SSPUtils", "getShowInfoById().Not found show id = " + id);
        return null;
    }

    /**
     * Same search over programs, skipping invalid programs and matching on getID; its log messages
     * use the show lookup's name.
     */
    public static IProgram getProgramById(ArrayList<IProgram> programList, String id) {
        if (ResourceUtils.isCollectionEmpty((Collection) programList) || TextUtils.isEmpty(id)) {
            Logger3.error("SSPUtils", "getShowInfoById(). ShowInfoList is empty or id is empty.");
            return null;
        }
        Iterator it = programList.iterator();
        while (it.hasNext()) {
            IProgram program = (IProgram) it.next();
            if (ResourceUtils.isProgramValid(program) && TextUtils.equals(program.getID(), id)) {
                return program;
            }
        }
        Logger3.error("SSPUtils", "getShowInfoById().Not found show id = " + id);
        return null;
    }

    /**
     * First album whose albumID equals id, skipping null entries or entries without album data;
     * null otherwise, without logging.
     */
    public static AlbumInfo getAlbumInfoById(ArrayList<AlbumInfo> collectAlbumList, String id) {
        if (ResourceUtils.isCollectionEmpty((Collection) collectAlbumList) || TextUtils.isEmpty(id)) {
            return null;
        }
        Iterator it = collectAlbumList.iterator();
        while (it.hasNext()) {
            AlbumInfo albumInfo = (AlbumInfo) it.next();
            if (albumInfo != null && albumInfo.album != null && TextUtils.equals(albumInfo.album.albumID, id)) {
                return albumInfo;
            }
        }
        return null;
    }

    /**
     * Groups are keyed by their first element; returns the first group whose key equals id, or
     * null.
     */
    public static ArrayList<ShowRecordMeta> getRecordGroupById(ArrayList<Pair<String, ArrayList<ShowRecordMeta>>> groups, String id) {
        if (ResourceUtils.isCollectionEmpty((Collection) groups) || TextUtils.isEmpty(id)) {
            return null;
        }
        for (Pair<String, ArrayList<ShowRecordMeta>> group : groups) {
            if (group != null && TextUtils.equals((CharSequence) group.first, id)) {
                return (ArrayList) group.second;
            }
        }
        return null;
    }

    /**
     * First record whose showId equals id, skipping nulls; null when none matches.
     */
    public static ShowRecordMeta getShowRecordMetaById(ArrayList<ShowRecordMeta> recordList, String id) {
        if (ResourceUtils.isCollectionEmpty((Collection) recordList) || TextUtils.isEmpty(id)) {
            return null;
        }
        Iterator it = recordList.iterator();
        while (it.hasNext()) {
            ShowRecordMeta record = (ShowRecordMeta) it.next();
            if (record != null && TextUtils.equals(record.showId, id)) {
                return record;
            }
        }
        return null;
    }

    // type 0 looks up a show item, type 1 an album item
    public static SSPItem getSspItemById(ArrayList<SSPRecommendItem> recommendList, String id, int type) {
        if (ResourceUtils.isCollectionEmpty((Collection) recommendList) || TextUtils.isEmpty(id)) {
            Logger3.error("SSPUtils", "getSSPItemById(). RecommendList is empty or id is empty.");
            return null;
        }
        // Scans every column in order and returns the first match, so a duplicate id in a later
        // column is never reached. Columns without items are logged and skipped.
        for (SSPRecommendItem recommendItem : recommendList) {
            List<SSPItem> sspItems = recommendItem.getItems();
            if (ResourceUtils.isCollectionEmpty((Collection) sspItems)) {
                Logger3.error("SSPUtils", "getSSPItemById() sspItems is empty column id " + recommendItem.getColId() + " name " + recommendItem.getColName());
            } else {
                for (SSPItem item : sspItems) {
                    if (type == 0) {
                        // The id must match and the item must also be of the expected subclass;
                        // any type other than 0 or 1 matches nothing and returns null after the
                        // full scan.
                        if (TextUtils.equals(item.getShow().getShowId(), id) && (item instanceof AlbumShowItem)) {
                            return item;
                        }
                    } else if (type == 1 && TextUtils.equals(item.getAlbum().getAlbumId(), id) && (item instanceof SspAlbumItem)) {
                        return item;
                    }
                }
            }
        }
        Logger3.error("SSPUtils", "getSSPItemById() not found item id = " + id + " type = " + type);
        return null;
    }

    /**
     * Only chargeable shows subscribe; the fee flag is set later, inside the pay status callback.
     */
    public static void checkShowPaid(@Nullable ShowInfo showInfo, @NonNull final AlbumShowItem item) {
        if (PayUtils.isChargeableShowInfo(showInfo)) {
            PayCacheManager.getInstance().subscribe(null, showInfo.show.showID, new AsyncPayStatusListener(false) {
                @Override
                public void dispatchPayStatus(int errorCode, @Nullable String albumFee, @Nullable String showFee, PayItemInfo payItemInfo) {
                    // The error code is ignored. A missing pay item counts as unpaid, and the flag
                    // is only ever set to true, never cleared.
                    if (payItemInfo == null || !PayUtils.isFreeForCurrentUser(payItemInfo)) {
                        item.setFee(true);
                    }
                }
            }, true);
        }
    }

    /**
     * Adds the show id to unpaidShowIds from the pay status callback, using the same unpaid rule
     * as checkShowPaid.
     */
    public static void collectUnpaidShowIds(@Nullable final ShowInfo showInfo, @NonNull final HashSet<String> unpaidShowIds) {
        if (PayUtils.isChargeableShowInfo(showInfo)) {
            PayCacheManager.getInstance().subscribe(null, showInfo.show.showID, new AsyncPayStatusListener(false) {
                @Override
                public void dispatchPayStatus(int errorCode, @Nullable String albumFee, @Nullable String showFee, PayItemInfo payItemInfo) {
                    if (payItemInfo == null || !PayUtils.isFreeForCurrentUser(payItemInfo)) {
                        unpaidShowIds.add(showInfo.show.showID);
                    }
                }
            }, true);
        }
    }

    /**
     * Only sees ids whose callbacks from collectUnpaidShowIds have already run when it reads the
     * set. Non-chargeable shows are left unmarked.
     */
    public static void applyPaidFilter(@NonNull AlbumShowItem item, @NonNull HashSet<String> unpaidShowIds, @Nullable ShowInfo shwoInfo) {
        if (!PayUtils.isChargeableShowInfo(shwoInfo)) {
            return;
        }
        if (unpaidShowIds.contains(shwoInfo.show.showID)) {
            item.setFee(true);
        }
    }
}
