package zalrenix;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tencent.component.utils.image.BucketInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The phone's photo folders and latest photos as the media store lists them.
 */
public final class LocalImageStore {
    private static final String[] BUCKET_COLUMNS = {
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};

    private LocalImageStore() {
    }

    /** One entry per photo folder, newest photo as cover, with the folder's photo count. */
    public static List<BucketInfo> getBucketList(Context context) {
        LinkedHashMap<String, BucketInfo> buckets = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    BUCKET_COLUMNS, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                if (id == null) {
                    continue;
                }
                BucketInfo bucket = buckets.get(id);
                if (bucket == null) {
                    bucket = new BucketInfo(id, cursor.getString(1));
                    bucket.setCover(cursor.getString(2), cursor.getLong(3) * 1000L);
                    buckets.put(id, bucket);
                }
                Integer count = counts.get(id);
                counts.put(id, count == null ? 1 : count + 1);
            }
        } catch (RuntimeException e) {
            Logger.w("LocalImageStore", "bucket query failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ArrayList<BucketInfo> result = new ArrayList<>(buckets.values());
        for (BucketInfo bucket : result) {
            bucket.setCount(counts.get(bucket.getName()) == null ? 0 : counts.get(bucket.getName()));
        }
        return result;
    }

    /** The newest photos first (at most limit rows are read by callers); null when unavailable. */
    public static Cursor queryLatestImages(Context context, int limit) {
        try {
            return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            Logger.w("LocalImageStore", "latest image query failed", e);
            return null;
        }
    }
}
