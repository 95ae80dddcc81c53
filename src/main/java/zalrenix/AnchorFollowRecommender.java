/*
 * Prompts the user to follow the current album's owner once the user's play history shows strong
 * interest. When the album changes and refreshing is allowed, it clears the cached counts and
 * requests the most-played albums, the anchor recommendation and the collection state. Each
 * auto-play check then adds one play and lazily builds the play-count array. It launches the
 * follow dialog when the counts qualify, the owner has a uid and is not followed, a next item
 * exists and the recommendation has not been shown. The check returns false on every path,
 * including after the dialog is launched.
 */
package zalrenix;

import EVBEBEX.Album;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.intellirecommend.model.AlbumRecommendInfo;
import com.tencent.radio.intellirecommend.model.AnchorRecommendInfo;
import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.List;

final class AnchorFollowRecommender
        extends IntelliStrategyBase
{
    /**
     * Play counts of the most-played albums in list order, where entry 0 is the current album. The
     * array stays null until it is loaded, and it keeps being retried while the top album is a
     * different one.
     */
    private int[] playCounts;
    /**
     * Auto-play checks counted since the last album change, added on top of the stored count for
     * the current album.
     */
    private int playTimes;

    public AnchorFollowRecommender(IntelliRecommendController controller, IntelliRecommendDataCenter dataCenter)
    {
        super(controller, dataCenter);
    }

    @Override
    public boolean onProgramChanged(@NonNull ProgramShow p, int categoryId, int pCategoryId, int albumType)
    {
        if ((!this.dataCenter.isSameAlbum()) && (this.dataCenter.canRefresh()))
        {
            resetState();
            this.dataCenter.requestMostPlayedAlbums();
            this.dataCenter.requestAnchorRecommend();
            this.dataCenter.requestCollectionState();
        }
        return false;
    }

    @Override
    public boolean onAutoPlayCheck(boolean hasNext, int categoryId, int pCategoryId, int showsState)
    {
        if (showsState == 17) {
            return false;
        }
        this.playTimes += 1;
        Object album = this.dataCenter.getAlbumWithUserState();
        AnchorRecommendInfo info = this.dataCenter.getAnchorRecommend();
        if ((hasHighPlayCount()) && (album != null) && (((Album)album).owner != null) && (!TextUtils.isEmpty(((Album)album).owner.uid)) && (info != null))
        {
            if ((hasNext) && (this.dataCenter.canRefresh()) && (((Album)album).owner.isFollowed == 0))
            {
                if (!info.recommended)
                {
                    IntelliRecommendDialogActivity.launch(((Album)album).owner, getCoverUrl());
                    this.dataCenter.markAnchorRecommend();
                    this.dataCenter.skipRecommendation();
                    Logger3.info("IntelliRecommend_AnchorFollow", "recommend follow anchor " + IntelliRecommendUtil.getUserNickname(((Album)album).owner));
                }
            }
            else {
                return false;
            }
        }
        return false;
    }

    /**
     * Adds playTimes to entry 0 only for the scan and subtracts it afterwards, so the cached array
     * keeps the fetched counts. The result is true when any album reaches 6 plays or two albums
     * reach 3. For example, [5, 3, 1] with playTimes 1 scans as [6, 3, 1]; one entry is at 6 or
     * more, so the result is true.
     */
    private boolean hasHighPlayCount()
    {
        boolean highPlay = false;
        loadPlayCounts();
        if (this.playCounts != null)
        {
            this.playCounts[0] += this.playTimes;
            int[] arrayOfInt = this.playCounts;
            int count = arrayOfInt.length;
            int i = 0;
            int oneCount = 0;
            int fiveCount = 0;
            while (i < count)
            {
                int j = arrayOfInt[i];
                if (j >= 6) {
                    fiveCount++;
                }
                if (j >= 3) {
                    oneCount++;
                }
                i++;
            }
            this.playCounts[0] -= this.playTimes;
            highPlay = (oneCount >= 2) || (fiveCount >= 1);
        }
        return highPlay;
    }

    private void loadPlayCounts()
    {
        if (this.playCounts == null)
        {
            List<AlbumRecommendInfo> infos = this.dataCenter.getMostPlayedAlbums();
            if (!RadioUtil.isCollectionEmpty(infos))
            {
                AlbumRecommendInfo topAlbum = infos.get(0);
                if (TextUtils.equals(topAlbum.albumID, this.dataCenter.getCurrentAlbumId()))
                {
                    int totalCount = topAlbum.playCount;
                    this.playCounts = new int[infos.size()];
                    this.playCounts[0] = totalCount;
                    for (int i = 1; i < this.playCounts.length; i++) {
                        this.playCounts[i] = infos.get(i).playCount;
                    }
                }
            }
        }
    }

    private void resetState()
    {
        this.playCounts = null;
        this.playTimes = 0;
    }
}
