package zalrenix;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tencent.component.utils.image.BucketInfo;
import com.tencent.component.utils.image.LocalImageInfo;

import java.util.ArrayList;

/**
 * The photos of one local photo folder, as the local image cache lists them.
 */
public final class LocalPhotoLoader {
    private LocalPhotoLoader() {
    }

    /** The folder's readable photos; files that are not valid images are left out. */
    public static ArrayList<LocalImageInfo> loadImages(Context context, BucketInfo bucket) {
        ArrayList<LocalImageInfo> images = new ArrayList<>();
        if (context == null || bucket == null) {
            return images;
        }
        Cursor cursor = null;
        try {
            cursor = LocalImageCache.getInstance(context).queryCursor(bucket.getName());
            int dataColumn = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor != null && dataColumn >= 0 && cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (path == null) {
                    continue;
                }
                try {
                    images.add(new LocalImageInfo(path));
                } catch (LocalImageInfo.InvalidImageException e) {
                    Logger.d("LocalPhotoLoader", "skip " + path + ": " + e.getMessage());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }
}
