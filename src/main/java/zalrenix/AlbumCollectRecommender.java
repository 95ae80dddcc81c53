/*
 * Decides, at each auto-play check, whether to prompt the user to collect the current album. A
 * switch to a different album resets the play counter and requests fresh collection state and
 * recommendation data. Each later check bumps the counter and fetches the same data again one play
 * before the threshold. The dialog is shown once the threshold is reached, if the album is
 * uncollected and followable and the recommendation has not been shown.
 */
package zalrenix;

import EVBEBEX.Album;

import androidx.annotation.NonNull;

import com.tencent.radio.intellirecommend.model.AlbumRecommendInfo;
import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;
import com.tencent.radio.playback.model.program.ProgramShow;

final class AlbumCollectRecommender
        extends IntelliStrategyBase
{
    private int playCount;

    public AlbumCollectRecommender(IntelliRecommendController controller, IntelliRecommendDataCenter dataCenter)
    {
        super(controller, dataCenter);
    }

    @Override
    public boolean onProgramChanged(@NonNull ProgramShow p, int categoryId, int pCategoryId, int albumType)
    {
        if (!this.dataCenter.isSameAlbum())
        {
            resetPlayCount();
            this.dataCenter.requestCollectionState();
            this.dataCenter.requestAlbumRecommend();
        }
        return false;
    }

    @Override
    public boolean onAutoPlayCheck(boolean hasNext, int categoryId, int pCategoryId, int showsState)
    {
        if (showsState == 17) {
            return false;
        }
        int interval = this.dataCenter.getRecommendNum();
        this.playCount += 1;
        // Fetching at interval - 1 lets the data arrive before the threshold check. With interval
        // 5, the fourth check refreshes and returns, and the fifth may prompt. With interval 1 the
        // counter is at least 1 here, so it never equals 0 and no fetch happens.
        if (this.playCount == interval - 1)
        {
            this.dataCenter.requestCollectionState();
            this.dataCenter.requestAlbumRecommend();
            return false;
        }
        // Using >= rather than == keeps later checks eligible when the check at the threshold was
        // blocked, for example by no next item or a refresh not being allowed.
        if ((hasNext) && (this.dataCenter.canRefresh()) && (this.playCount >= interval))
        {
            AlbumRecommendInfo info = this.dataCenter.getAlbumRecommend();
            Album album = this.dataCenter.getAlbumWithUserState();
            if ((album != null) && (album.isCollected == 0) && (album.isAllowFollowed == 1) && (info != null))
            {
                if (!info.recommended)
                {
                    IntelliRecommendDialogActivity.launch(album, getCoverUrl());
                    this.dataCenter.markAlbumRecommend();
                    this.dataCenter.skipRecommendation();
                    Logger3.info("IntelliRecommend_AlbumCollect", "recommend collect album " + IntelliRecommendUtil.getAlbumName(album) + " played " + this.playCount + " times");

                    return true;
                }
            }
        }
        return false;
    }

    private void resetPlayCount()
    {
        this.playCount = 0;
    }
}
