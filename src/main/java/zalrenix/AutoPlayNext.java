/*
 * Album-end strategy: when the current show sits at the boundary of the playing list, it asks the
 * shared data center for the album play-end response and an album recommendation. When playback
 * auto-advances, it may start the next album from that response, and its answer is what the
 * controller returns from interceptSwitch.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.GetAlbumPlayEndRsp;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.program.ProgramShow;

/**
 * 专辑播放完结推荐
 */
final class AutoPlayNext extends IntelliStrategyBase {

    public AutoPlayNext(IntelliRecommendController ctrl, IntelliRecommendDataCenter dataCenter) {
        super(ctrl, dataCenter);
    }

    @Override
    public boolean onProgramChanged(@NonNull ProgramShow show, int curIndex, int listSize, int modeSize) {
        // Both requests are guarded by flags in the data center, so reaching the boundary again
        // fetches nothing new until the album changes.
        if (controller.isBoundaryIndex(curIndex, listSize)) {
            dataCenter.requestAlbumPlayEnd();
            dataCenter.requestAlbumRecommend();
        }
        return false;
    }

    @Override
    public boolean onAutoPlayCheck(boolean can, int curIndex, int listSize, int modeSize) {
        boolean result = false;
        GetAlbumPlayEndRsp playEnd = dataCenter.getAlbumPlayEndRsp();
        if (playEnd == null) {
            Logger3.warn("IntelliRecommend_AutoPlayNext", "getAlbumPlayEndRsp is null");
        } else if (playEnd.operation == 1) {
            // 专辑播放完毕后自动播放下一专辑内容
            result = modeSize == 18
                    && curIndex == listSize - 1
                    && controller.isSequentialOrder()
                    && playNextAlbum(playEnd);
        } else {
            Logger3.warn("IntelliRecommend_AutoPlayNext", "operation not supported " + playEnd.operation);
        }
        return result;
    }

    private static boolean playNextAlbum(GetAlbumPlayEndRsp playEnd) {
        AlbumInfo albumInfo = playEnd.albumInfo;
        Logger3.info("IntelliRecommend_AutoPlayNext", "Album play end, auto change to " + AlbumShowUtils.getAlbumInfoName(albumInfo));
        return AlbumShowUtils.playAlbumInfo(albumInfo);
    }

}
