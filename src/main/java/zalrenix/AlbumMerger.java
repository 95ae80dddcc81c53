/*
 * Merges the Album objects of show programs so that albums sharing an ID can be combined. For a
 * program of type Show, mergeAlbum passes the album of its ShowInfo to an Interner and stores
 * whatever the interner returns back into that ShowInfo. AlbumMergeCallback gives the interner its
 * key, which is the albumID. It also gives the merge rule: the first album keeps its own values
 * and only fills null or zero fields from the second.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

/**
 * 专辑数据合并器
 */

public final class AlbumMerger
{
    /**
     * One interner per merger, so only albums merged through the same AlbumMerger instance are
     * matched against each other.
     */
    private final Interner<Album> albumCache = new Interner<Album>(new AlbumMergeCallback());

    public void mergeAlbum(@NonNull IProgram program)
    {
        if (program.type() == IProgram.Type.Show)
        {
            ProgramShow show = (ProgramShow) program;
            ShowInfo showInfo = show.getShowInfo();
            // A non-null album whose albumID is null or empty is left unchanged, because it has no
            // key to match on.
            if (showInfo.album == null || !TextUtils.isEmpty(showInfo.album.albumID))
            {
                // The interner's result replaces the album field of the ShowInfo in place.
                showInfo.album = albumCache.intern(showInfo.album);
            }
        }
    }

    /**
     * Keys albums by albumID and merges two albums with the same key into the first one.
     */
    static class AlbumMergeCallback implements Interner.Canonicalizer<String, Album>
    {

        private AlbumMergeCallback()
        {
        }

        @NonNull
        @Override
        public String keyOf(@NonNull Album album)
        {
            // Albums with a null or empty albumID are not passed to intern by mergeAlbum.
            return pickNonNull(album.albumID, "");
        }

        @Override
        @NonNull
        public Album merge(@NonNull Album album1, @NonNull Album album2)
        {
            // album1 is changed in place and returned, so album2 only fills gaps and never
            // overwrites a value album1 already has.
            mergeAlbumFields(album1, album2);
            return album1;
        }

        /**
         * Each listed field keeps the value from album unless that value is null, or 0 for the two
         * counters, in which case appendAlbum's value is used. For example, collectNum 0 and 12
         * gives 12, while 5 and 12 gives 5. Fields not listed here, such as albumID, are never
         * touched.
         */
        private void mergeAlbumFields(final Album album, final Album appendAlbum)
        {
            album.name = pickNonNull(album.name, appendAlbum.name);
            album.owner = pickNonNull(album.owner, appendAlbum.owner);
            album.cover = pickNonNull(album.cover, appendAlbum.cover);
            album.categoryName = pickNonNull(album.categoryName, appendAlbum.categoryName);
            album.chargTips = pickNonNull(album.chargTips, appendAlbum.chargTips);
            album.copyrightTip = pickNonNull(album.copyrightTip, appendAlbum.copyrightTip);
            album.cornerMarkUrl = pickNonNull(album.cornerMarkUrl, appendAlbum.cornerMarkUrl);
            album.desc = pickNonNull(album.desc, appendAlbum.desc);
            album.mapIconUrl = pickNonNull(album.mapIconUrl, appendAlbum.mapIconUrl);
            album.share = pickNonNull(album.share, appendAlbum.share);
            album.operationName = pickNonNull(album.operationName, appendAlbum.operationName);
            album.vecCate = pickNonNull(album.vecCate, appendAlbum.vecCate);
            album.vecDetail = pickNonNull(album.vecDetail, appendAlbum.vecDetail);
            // A real count of 0 on album looks the same as a missing count, so it is also replaced
            // by appendAlbum's value.
            album.collectNum = pickNonZero(album.collectNum, appendAlbum.collectNum);
            album.commentNum = pickNonZero(album.commentNum, appendAlbum.commentNum);
        }

        private static int pickNonZero(final int value1, final int value2)
        {
            return value1 != 0 ? value1 : value2;
        }

        /**
         * Only null falls back to obj2; an empty string or empty collection counts as present and
         * is kept.
         */
        private static <T> T pickNonNull(final T obj1, final T obj2)
        {
            return null != obj1 ? obj1 : obj2;
        }
    }
}
