/*
 * Play interceptor that drives the recommendation pieces: it owns one data center, the album-end
 * strategy and two further listeners, all sharing that data center. On an auto-play it computes
 * the show's index, the list size and the play-mode size and feeds them to the data center first,
 * and to the strategy and listeners only if the data center reports a new show. On an automatic
 * switch it runs the auto-play check, and the album-end strategy decides whether the switch is
 * taken over. interceptPlay always returns false.
 */
package zalrenix;

import EVBEBEX.Album;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.util.ArrayList;

/**
 * 智能推荐控制器
 *
 */
public class IntelliRecommendController extends PlayInterceptor {

    private final PlayControllerImpl playerModel;
    private final IntelliRecommendDataCenter dataCenter;
    private final AutoPlayNext albumEndHandler;
    private final ArrayList<PlayEventListener> listeners;

    public IntelliRecommendController(PlayControllerImpl playerModel) {
        this.playerModel = playerModel;
        dataCenter = new IntelliRecommendDataCenter();
        albumEndHandler = new AutoPlayNext(this, dataCenter);
        listeners = new ArrayList<>();
        // Listeners are called in insertion order for both events, so the collect recommender is
        // always asked before the anchor recommender.
        listeners.add(new AlbumCollectRecommender(this, dataCenter));
        listeners.add(new AnchorFollowRecommender(this, dataCenter));
    }

    @Override
    public boolean interceptPlay(IProgram show, boolean isAutoPlay, boolean isQQBrowser, IPlayController.PlaySource source, boolean playError) {
        if (isAutoPlay) {
            ProgramShow ps = ProgramShow.from(show);
            if (ps != null && ps.checkValid()) {
                applyShow(ps);
            }
        }
        return false;
    }

    @Override
    public boolean interceptSwitch(boolean auto) {
        // Only automatic switches are intercepted; true means the album-end strategy has started
        // another album.
        return auto && checkAutoPlayNext();
    }

    /**
     * 更换节目事件
     */
    public void applyShow(@NonNull ProgramShow show) {
        int listSize = getPlayingListSize();
        int modeSize = getPlayModeSize();
        int index = getShowIndex(show);
        // The data center updates the current and previous show first; its false result for a
        // repeat of the same program suppresses every downstream notification.
        if (dataCenter.onProgramChanged(show, index, listSize, modeSize)) {
            albumEndHandler.onProgramChanged(show, index, listSize, modeSize);
            for (PlayEventListener li : listeners) {
                li.onProgramChanged(show, index, listSize, modeSize);
            }
        }
    }

    /**
     * 检查播完后
     */
    public boolean checkAutoPlayNext() {

        boolean result = false;
        int index = getShowIndex(dataCenter.getCurrentShow());
        int listSize = getPlayingListSize();
        int modeSize = getPlayModeSize();

        // Runs before the size check, so the played album is counted even when the index or list
        // size is unknown.
        dataCenter.onAutoPlayCheck(true, index, listSize, modeSize);
        if (listSize > 0 && index >= 0) {

            boolean haveHandled = false;
            for (PlayEventListener li : listeners) {
                // Each listener gets can set to true until one returns true; the |= keeps
                // haveHandled set once any listener claims the switch.
                haveHandled |= li.onAutoPlayCheck(!haveHandled, index, listSize, modeSize);
            }

            // The album-end strategy is told whether a listener already handled the switch, and
            // its result alone becomes the return value.
            result = albumEndHandler.onAutoPlayCheck(!haveHandled, index, listSize, modeSize);
        }

        return result;
    }

    /**
     * 获取当前节目的播放位置
     */
    private int getShowIndex(IProgram show) {
        // Falls back to -1 when the list, show or show ID is missing, so a failed lookup reads as
        // no position.
        int index = -1;
        IntelliShowList intelliList = playerModel.getIntelliShowList();
        if (intelliList != null && show != null && !TextUtils.isEmpty(show.getID())) {
            PlainShadow filter = intelliList.getAvailableDataList().getShadow(PlainShadow.class);
            index = intelliList.getIndex(show, filter);
        }
        return index;
    }

    /**
     * 获取 播放列表当前存在的节目数量
     */
    private int getPlayingListSize() {
        // Starts at -1 for unknown; when the list is missing or empty, the current album's showNum
        // is used instead, so an album with 20 shows yields 20.
        int length = -1;
        IntelliShowList intelliList = playerModel.getIntelliShowList();
        if (intelliList != null) {
            ShadowList<IProgram> list = intelliList.getAvailableDataList();
            if (list != null) {
                length = list.size();
            }
        }
        if (length <= 0) {
            Album album = dataCenter.getCurrentAlbum();
            if (album != null) {
                Logger3.info("IntelliRecommend", "playingList length is invalid, get it from the album");
                length = album.showNum;
            }
        }
        return length;
    }

    private int getPlayModeSize() {
        // -1 when there is no play queue, otherwise the queue's type, which AutoPlayNext compares
        // against 18.
        int result = -1;
        ProgramNavigator<IProgram> model = playerModel.getPlayQueue();
        if (model != null) {
            result = model.getType();
        } else {
            Logger3.warn("IntelliRecommend", "current PlayMode is empty");
        }
        return result;
    }

    public boolean isSequentialOrder() {
        IntelliShowList list = playerModel.getIntelliShowList();
        if (list != null) {
            OrderHolder holder = list.getAbility(OrderHolder.class);
            if (holder != null) {
                // Order value 2 is the only one treated as non-sequential; with no list or no
                // order holder the order defaults to sequential.
                return holder.getOrder() != 2;
            }
        }
        return true;
    }

    public boolean isBoundaryIndex(int index, int length) {
        boolean sequential = isSequentialOrder();
        // The boundary is the end of the list in sequential order (index 9 of length 10) and the
        // start of it otherwise (index 0).
        return (sequential && index == length - 1) || (!sequential && index == 0);
    }

    @Override
    public void release() {
        dataCenter.release();
    }

}
