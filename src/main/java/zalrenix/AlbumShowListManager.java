/*
 * Owns one AlbumShowList and passes album data, show ids, show records, sort order and load or
 * refresh requests through to it. The album is stored by onAlbumLoaded or refreshAlbum, and
 * updateShowList feeds ids and shows in. Loading and refreshing only work when the list can supply
 * a ProgramDataLoader or Refreshable2 service. The class also keeps two values it never reads
 * itself: an order-changed flag and an IdList.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.IdList;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;

public class AlbumShowListManager {
    private final AlbumShowList showList;
    private IdList showIdList;
    /**
     * Set by setSortOrder when the order really changes, and never cleared here; it stays true
     * until a caller passes false to setOrderChanged.
     */
    private boolean orderChanged;

    public AlbumShowListManager() {
        this.showList = new AlbumShowList();
        this.orderChanged = false;
    }

    public void onAlbumLoaded(@NonNull Album album) {
        this.showList.setAlbum(album);
        this.showList.setSourceKey(album.sourceInfo);
        // The album and source key are stored even when sourceInfo is empty. The new Exception is
        // passed only so the warning carries a stack trace of the caller.
        if (TextUtils.isEmpty(album.sourceInfo)) {
            Logger3.warn("ShowListForAlbumDetailPage", "ShowListAlbumManager() receive a null sourceInfo, album id = " + album.albumID, new Exception());
        }
    }

    /**
     * Both inputs are copied into new lists, so a null or empty argument becomes an empty list and
     * the caller's lists are never handed to the show list.
     */
    public void updateShowList(ArrayList<String> arrayList, ArrayList<ShowInfo> arrayList2) {
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        if (!RadioUtil.isCollectionEmpty(arrayList)) {
            arrayList3.addAll(arrayList);
        }
        if (!RadioUtil.isCollectionEmpty(arrayList2)) {
            arrayList4.addAll(arrayList2);
        }
        // Ids are updated before the show records are added.
        this.showList.updateShowIdList((ArrayList<String>) arrayList3);
        this.showList.addShows((ArrayList<ShowInfo>) arrayList4);
    }

    public void refreshAlbum(@NonNull Album album) {
        this.showList.updateAlbum(album);
    }

    public boolean loadShowData(int i) {
        ProgramDataLoader programDataLoader = this.showList.getService(ProgramDataLoader.class);
        if (programDataLoader != null) {
            // The current shadow of the show list and this class's simple name go to the loader
            // with the requested index. With no loader service the method returns false and loads
            // nothing.
            return programDataLoader.tryLoadData(i, getClass().getSimpleName(), this.showList.getShowList().getCurrentShadow());
        }
        return false;
    }

    public void addShowListListener(AlbumShowList.Listener programListListener) {
        this.showList.addListener(programListListener, false);
    }

    public ShadowList<IProgram> getShowList() {
        return this.showList.getShowList();
    }

    public void refreshShowList() {
        Refreshable2 refreshable2 = this.showList.getService(Refreshable2.class);
        if (refreshable2 != null) {
            refreshable2.refreshData();
        }
    }

    /**
     * true maps to order 1 and false to order 2. Calls on an empty list do nothing, so an order
     * picked before any shows arrive is not applied. For example, setSortOrder(false) with 3 shows
     * and order 1 sets order 2 and raises orderChanged.
     */
    public void setSortOrder(boolean z) {
        if (getShowList().size() > 0) {
            int i = z ? 1 : 2;
            if (this.showList.getOrder() != i) {
                this.orderChanged = true;
                this.showList.setOrder(i);
            }
        }
    }

    public AlbumShowList getShowListHolder() {
        return this.showList;
    }

    public boolean isOrderChanged() {
        return this.orderChanged;
    }

    public void setOrderChanged(boolean z) {
        this.orderChanged = z;
    }

    /**
     * Only stored for callers to read back; nothing else in this class uses it.
     */
    public void setIdList(IdList idList) {
        this.showIdList = idList;
    }

    public IdList getIdList() {
        return this.showIdList;
    }
}
