/*
 * Builds a read-only snapshot of a program from a MediaMetadataCompat. fromMetaData copies the
 * standard metadata keys and the extra collected flag into plain fields once, and the getters then
 * return those copies without touching the metadata again. Every field except the flag and the
 * duration may be null, because any key can be missing from the source metadata.
 */
package com.tencent.radio.mediasession.control;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProgramInfo {

    private String mediaId;
    private String artistName;
    private String albumName;
    private String programTitle;
    private long programDurationMillis;
    private String displayIconUrl;
    private String artistUrl;
    private boolean collected;

    /**
     * Always returns a new instance, never null: a null argument gives an object whose strings are
     * all null, whose duration is 0 and whose collected flag is false.
     */
    @NonNull
    public static ProgramInfo fromMetaData(@Nullable MediaMetadataCompat metaData) {
        ProgramInfo result = new ProgramInfo();
        if (metaData != null) {
            result.mediaId = metaData.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            result.artistName = metaData.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            result.albumName = metaData.getString(MediaMetadataCompat.METADATA_KEY_ALBUM);
            result.programTitle = metaData.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            // MediaMetadataCompat.getLong returns 0 when the duration key is absent, so 0 means
            // either unknown or missing, not a real zero-length program.
            result.programDurationMillis = metaData.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            result.displayIconUrl = metaData.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI);
            result.artistUrl = metaData.getString(MediaMetadataCompat.METADATA_KEY_ART_URI);
            // The flag travels as a string, and Boolean.parseBoolean ignores case and treats null
            // or any other text as false: "TRUE" gives true, while "1" or "yes" gives false.
            result.collected = Boolean.parseBoolean(metaData.getString(Protocol.ExtraMeta.METADATA_KEY_IS_COLLECTED));
        }
        return result;
    }

    @Nullable
    public String getArtistName() {
        return artistName;
    }

    @Nullable
    public String getAlbumName() {
        return albumName;
    }

    @Nullable
    public String getProgramTitle() {
        return programTitle;
    }

    public long getProgramDurationMillis() {
        return programDurationMillis;
    }

    @Nullable
    public String getDisplayIconUrl() {
        return displayIconUrl;
    }

    @Nullable
    public String getArtistUrl() {
        return artistUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    @Override
    public String toString() {
        return "ProgramInfo{" +
                "mArtistName='" + artistName + '\'' +
                ", mAlbumName='" + albumName + '\'' +
                ", mProgramTitle='" + programTitle + '\'' +
                ", mProgramDurationMillis=" + programDurationMillis +
                ", mDisplayIconUrl='" + displayIconUrl + '\'' +
                ", mArtistUrl='" + artistUrl + '\'' +
                ", mIsCollected=" + collected +
                '}';
    }
}
