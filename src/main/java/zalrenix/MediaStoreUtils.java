package zalrenix;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * 查询系统相册里的图片，按加入时间倒序。查询失败时返回 null
 */
public final class MediaStoreUtils {
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    };

    private MediaStoreUtils() {
    }

    /**
     * @param bucketId 相册 id，为 null 时查全部图片
     */
    public static Cursor queryImages(Context context, String bucketId) {
        if (bucketId == null) {
            return query(context, null, null);
        }
        return query(context, MediaStore.Images.Media.BUCKET_ID + "=?", new String[] {bucketId});
    }

    /**
     * 大小不小于 minSize 字节、在 [fromMillis, toMillis] 之间加入的图片
     */
    public static Cursor queryImages(Context context, long minSize, long fromMillis, long toMillis) {
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(minSize));
        args.add(String.valueOf(fromMillis / 1000));
        args.add(String.valueOf(toMillis / 1000));
        return query(context, MediaStore.Images.Media.SIZE + ">=? AND " + MediaStore.Images.Media.DATE_ADDED + ">=? AND "
                + MediaStore.Images.Media.DATE_ADDED + "<=?", args.toArray(new String[0]));
    }

    private static Cursor query(Context context, String selection, String[] selectionArgs) {
        if (context == null) {
            return null;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (Exception e) {
            return null;
        }
    }
}
