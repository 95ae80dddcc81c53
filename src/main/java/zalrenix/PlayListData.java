/*
 * Reports the current playback list to a requester once its data around a position or program is
 * loaded. Both request methods store the requester, take the shared play list, register as a
 * change listener and ask its loader to fetch. onDataChanged then posts once and unregisters, so
 * each request yields one post. Callers then read the list through buildShowListSnapshot or
 * getAvailablePrograms, which read the list held by the play controller, with the index range set
 * by the last request.
 */
package zalrenix;

import androidx.annotation.Nullable;

import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;

public class PlayListData extends SspDataBase implements IntelliShowList.DataChangeListener {
    /**
     * -1 in both indices means no range was requested; requestData resets them to it.
     */
    private int endIndex = -1;
    private IntelliShowList playList;
    private int startIndex = -1;

    public PlayListData() {
        this.type = "TYPE_PLAY_LIST";
    }

    /**
     * With a ProgramDataLoader, the post waits for onDataChanged. Without one, it posts at once and
     * stops listening, because no change will follow.
     */
    private void loadDataAt(int position) {
        if (this.playList != null) {
            ProgramDataLoader loadDataAbility = this.playList.getAbility(ProgramDataLoader.class);
            if (loadDataAbility != null) {
                // Passes the list's current shadow along with the position so the loader can work
                // on the data now shown.
                loadDataAbility.tryLoadData(position, getClass().getSimpleName(), this.playList.getAvailableDataList().getCurrentShadow());
                return;
            }
            postResult();
            this.playList.removeDataChangeListener(this);
        }
    }

    private void loadDataAtProgram(IProgram program) {
        if (this.playList != null) {
            ProgramDataLoader loadDataAbility = this.playList.getAbility(ProgramDataLoader.class);
            if (loadDataAbility != null) {
                loadDataAbility.tryLoadData(program, getClass().getSimpleName(), this.playList.getAvailableDataList().getCurrentShadow());
                return;
            }
            postResult();
            this.playList.removeDataChangeListener(this);
        }
    }

    public void requestFromPosition(Object from, int startIndex, int endIndex) {
        setData(from);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.playList = PlayControllerImpl.getInstance().getIntelliShowList();
        if (this.playList == null) {
            Logger3.error("SSPPlayListData", "requestFromPosition() mPlayList is empty.");
            return;
        }
        // Registered before loading, so a change reported during tryLoadData is not missed.
        this.playList.addDataChangeListener(this, false);
        loadDataAt(startIndex);
    }

    @Override
    public void requestData(Object from) {
        // Nothing happens, not even setData, when the current program is not valid.
        IProgram curProgram = PlayControllerImpl.getInstance().getPlayProgram();
        if (ResourceUtils.isProgramValid(curProgram)) {
            setData(from);
            this.startIndex = -1;
            this.endIndex = -1;
            this.playList = PlayControllerImpl.getInstance().getIntelliShowList();
            if (this.playList == null) {
                Logger3.error("SSPPlayListData", "requestData() mPlayList is empty.");
                return;
            }
            this.playList.addDataChangeListener(this, false);
            loadDataAtProgram(curProgram);
        }
    }

    @Override
    public void onDataChanged(IntelliShowList data) {
        // Posts once and unregisters, so later list changes do not post again until the next
        // request registers anew.
        postResult();
        this.playList.removeDataChangeListener(this);
    }

    public static IntelliShowList getPlayList() {
        return PlayControllerImpl.getInstance().getIntelliShowList();
    }

    @Nullable
    public ProgramList buildShowListSnapshot() {
        ArrayList<IProgram> availableShowList = getAvailablePrograms();
        if (ResourceUtils.isCollectionEmpty(availableShowList)) {
            return null;
        }
        return new ProgramList(availableShowList, this.startIndex, this.endIndex);
    }

    @Nullable
    public ArrayList<IProgram> getAvailablePrograms() {
        IntelliShowList intelliShowList = getPlayList();
        if (intelliShowList == null) {
            return null;
        }
        ShadowList<IProgram> shadowList = intelliShowList.getAvailableDataList();
        if (shadowList == null) {
            return null;
        }
        // Copies the entries of the list's current shadow into a new ArrayList.
        return SspUtils.toProgramList(shadowList);
    }
}
