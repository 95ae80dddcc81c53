/*
 * Tracks per-album download counters, keyed by albumId, in two AlbumUISpec objects: one for
 * category 1 show records and one for category 2. applyUpdate adds a new show record's
 * contribution and then subtracts the replaced record's through applyRemoval. specFor chooses the
 * counter set by category, and mergeSpecs combines both for any other category. toEntity builds an
 * AlbumRecordEntity from the fields, and equality and hashing use albumId alone.
 */
package zalrenix;

import EVBEBEX.Album;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Id;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

public class AlbumRecordMeta implements Cloneable{
    private static final String TAG = "AlbumRecord";

    // 主键
    @Id
    @NonNull
    public String albumId;

    public String albumName;

    public AlbumUISpec customSpec;

    public AlbumUISpec subscribeSpec;

    public int sortedMethod;

    public int updateTime;

    protected AlbumRecordMeta() {
        customSpec = new AlbumUISpec(1);
        subscribeSpec = new AlbumUISpec(2);
    }

    /**
     * The new entity shares these spec objects rather than copies of them, so counter changes made
     * through either object are seen by both; album may be null.
     */
    public AlbumRecordEntity toEntity(@Nullable Album album) {
        AlbumRecordEntity albumEntity = new AlbumRecordEntity();
        albumEntity.album = album;
        albumEntity.albumId = albumId;
        albumEntity.albumName = albumName;
        albumEntity.customSpec = customSpec;
        albumEntity.subscribeSpec = subscribeSpec;
        albumEntity.sortedMethod = sortedMethod;
        albumEntity.updateTime = updateTime;
        return albumEntity;
    }

    public void transformStrings(Interner<String> interner) {
        this.albumId = interner.intern(this.albumId);
        this.albumName = interner.intern(this.albumName);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares customSpec and subscribeSpec with this
     * object; the class is Cloneable, so the checked exception cannot occur and is turned into an
     * AssertionError.
     */
    public AlbumRecordMeta copy() {
        try {
            AlbumRecordMeta copiedRecord = (AlbumRecordMeta) super.clone();
            return copiedRecord;
        } catch (CloneNotSupportedException cloneEx) {
            throw new AssertionError(cloneEx);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals treats two null ids as equal; name, specs and counters play no part.
        return obj != null && obj instanceof AlbumRecordMeta &&
                TextUtils.equals(albumId, ((AlbumRecordMeta) obj).albumId);
    }

    @Override
    public int hashCode() {
        return albumId.hashCode() + 0x20f;
    }

    @Override
    public String toString() {
        return "AlbumRecordMeta{" +
                "albumId='" + albumId + '\'' +
                ", albumName='" + albumName + '\'' +
                ", customSpec=" + customSpec +
                ", subscribeSpec=" + subscribeSpec +
                ", sortedMethod=" + sortedMethod +
                ", updateTime=" + updateTime +
                '}';
    }

    public synchronized void resetSpecs() {
        if (customSpec != null) {
            customSpec.reset();
        }
        if (subscribeSpec != null) {
            subscribeSpec.reset();
        }
    }

    /**
     * Subtracts a record's contribution under the same conditions applyUpdate uses to add it:
     * status 3 removes one downloaded item plus its duration and size, not-listened removes one
     * unread, and newFlag of 0 or below removes one second-level-new. lastDownloadedTime is left
     * unchanged.
     */
    public synchronized void applyRemoval(@NonNull ShowRecordMeta destRecord) {
        AlbumUISpec uiSpec = specFor(destRecord.category);
        // remove downloaded
        if (destRecord.getStatus() == 3) {
            uiSpec.downloadedCount--;
            uiSpec.totalTime -= destRecord.audioDurationSeconds;
            uiSpec.totalSize -= destRecord.getSize();
        }

        // remove unread
        if (!destRecord.hasListen()) {
            uiSpec.unReadCount--;
        }

        // remove secondLevelNew
        if (destRecord.newFlag <= 0) {
            uiSpec.secondLvNewCount--;
        }
    }

    public synchronized void applyUpdate(@NonNull ShowRecordMeta newRecord,
                                         @Nullable ShowRecordMeta oldRecord) {
        AlbumUISpec uiSpec = specFor(newRecord.category);
        // lastDownloadedTime only moves forward: with 1000 stored, a finish time of 1500 sets it
        // to 1500, while 800 leaves it at 1000.
        if (newRecord.getStatus() == 3) {
            uiSpec.downloadedCount++;
            if (uiSpec.lastDownloadedTime < newRecord.getFinishTimeMillis()) {
                uiSpec.lastDownloadedTime = newRecord.getFinishTimeMillis();
            }
            uiSpec.totalTime += newRecord.audioDurationSeconds;
            uiSpec.totalSize += newRecord.getSize();
        }

        if (!newRecord.hasListen()) {
            uiSpec.unReadCount++;
        }

        if (newRecord.newFlag <= 0) {
            uiSpec.secondLvNewCount++;
        }

        // The old record is subtracted after the new one is added, so a replacement nets the
        // difference: for a record that went from unread to listened, the new one adds nothing to
        // unReadCount and the old one takes one away. Passing null makes this a plain insert.
        if (oldRecord != null) {
            applyRemoval(oldRecord);
        }
    }

    @NonNull
    public AlbumUISpec specFor(int category) {
        if (category == 1) {
            if (customSpec == null) {
                customSpec = new AlbumUISpec(1);
            }
            return customSpec;
        } else if (category == 2) {
            if (subscribeSpec == null) {
                subscribeSpec = new AlbumUISpec(2);
            }
            return subscribeSpec;
        } else {
            // For other categories the category field is overwritten on mergeSpecs' result; when
            // only one spec exists, that result is the stored object itself, and when neither
            // exists a blank spec is returned.
            AlbumUISpec merged = mergeSpecs(customSpec, subscribeSpec);
            if (merged == null) merged = new AlbumUISpec();
            merged.category = category;
            return merged;
        }
    }

    /**
     * When both specs are present, counts, size and time are summed into a new object and the
     * later lastDownloadedTime is kept, e.g. downloaded counts 3 and 4 give 7, and times 100 and
     * 250 give 250.
     */
    public AlbumUISpec mergeSpecs(AlbumUISpec c, AlbumUISpec s) {
        AlbumUISpec merged = s;

        if (c == null && s == null) {
            merged = null;
        } else {
            if (c != null) {
                if (s == null) {
                    merged = c;
                } else {
                    merged = new AlbumUISpec();
                    merged.downloadedCount = c.downloadedCount + s.downloadedCount;
                    merged.unReadCount = c.unReadCount + s.unReadCount;
                    merged.totalSize = c.totalSize + s.totalSize;
                    merged.lastDownloadedTime = c.lastDownloadedTime > s.lastDownloadedTime ?
                            c.lastDownloadedTime : s.lastDownloadedTime;
                    merged.secondLvNewCount = c.secondLvNewCount + s.secondLvNewCount;
                    merged.totalTime = c.totalTime + s.totalTime;
                }
            }
        }
        return merged;
    }
}
