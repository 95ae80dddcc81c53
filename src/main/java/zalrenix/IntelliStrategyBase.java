/*
 * Shared base for recommendation strategies, holding the controller and data center every strategy
 * reads, plus a helper that gives the thumbnail URL of the current show's album cover.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ShowInfo;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.playback.model.program.ProgramShow;

/**
 *  智能推荐策略
 *
 */
abstract class IntelliStrategyBase implements PlayEventListener {

    protected final IntelliRecommendController controller;
    protected final IntelliRecommendDataCenter dataCenter;

    public IntelliStrategyBase(IntelliRecommendController ctrl, IntelliRecommendDataCenter dataCenter) {
        this.controller = ctrl;
        this.dataCenter = dataCenter;
    }

    public String getCoverUrl() {
        String result = null;
        ProgramShow show = dataCenter.getCurrentShow();
        ShowInfo showInfo = show != null ? show.getShowInfo() : null;
        Album album = showInfo != null ? showInfo.album : null;
        // Null when there is no current show, show info, album or cover.
        if (album != null && album.cover != null) {
            result = RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
        }
        return result;
    }

}
