package zalrenix;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @Description Serializable存储与查询
 */
public class ObjectStorageUtil {
    private static final String TAG = "ObjectStorageUtil";

    public static <T extends Serializable> void saveObject(Context context, T obj, String fileName) {
        T localObject = obj;
        File localFile = context.getFilesDir();
        try {
            ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(new FileOutputStream(localFile.getAbsolutePath() + fileName));
            localObjectOutputStream.writeObject(localObject);
            localObjectOutputStream.close();
        } catch (Throwable localThrowable) {
            LogUtil.error(TAG, "saveInfoToFile " + fileName, localThrowable);
        }
    }

    public static <T extends Serializable> T loadObject(Context context, String fileName) {
        T localObject1 = null;
        try {
            File localFile = context.getFilesDir();
            ObjectInputStream localObjectInputStream = new ObjectInputStream(new FileInputStream(localFile.getAbsolutePath() + fileName));
            localObject1 = (T) localObjectInputStream.readObject();
            localObjectInputStream.close();
        } catch (Exception localObject2) {
            LogUtil.error(TAG, "readInfoFromFile " + fileName, localObject2);
        }
        return localObject1;
    }
}
