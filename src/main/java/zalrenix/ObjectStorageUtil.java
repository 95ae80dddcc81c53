/*
 * Saves one Serializable object to the app's files directory with Java serialization and reads it
 * back, logging and swallowing any failure.
 */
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

    /**
     * fileName is appended directly to the directory's absolute path with no separator, so it must
     * begin with a path separator to land inside it: "/a.ser" gives files/a.ser, while "a.ser"
     * gives a sibling named filesa.ser.
     */
    public static <T extends Serializable> void saveObject(Context context, T obj, String fileName) {
        T localObject = obj;
        File localFile = context.getFilesDir();
        FileOutputStream localFileOutputStream = null;
        try {
            // An existing file of the same name is overwritten; on any failure nothing is thrown,
            // and the file may be left partly written.
            localFileOutputStream = new FileOutputStream(localFile.getAbsolutePath() + fileName);
            ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localFileOutputStream);
            localObjectOutputStream.writeObject(localObject);
            localObjectOutputStream.close();
        } catch (Throwable localThrowable) {
            LogUtil.error(TAG, "saveInfoToFile " + fileName, localThrowable);
        } finally {
            // Closes the underlying stream again even when the object stream already closed it or
            // construction failed.
            IoUtils.closeQuietly(localFileOutputStream);
        }
    }

    /**
     * Returns null when the file is missing, unreadable or fails to deserialize; callers must
     * treat null as "nothing stored".
     */
    public static <T extends Serializable> T loadObject(Context context, String fileName) {
        T localObject1 = null;
        FileInputStream localFileInputStream = null;
        try {
            File localFile = context.getFilesDir();
            localFileInputStream = new FileInputStream(localFile.getAbsolutePath() + fileName);
            ObjectInputStream localObjectInputStream = new ObjectInputStream(localFileInputStream);
            // The cast is unchecked, so an object of another type is only detected where the
            // caller assigns the result, as a ClassCastException.
            localObject1 = (T) localObjectInputStream.readObject();
            localObjectInputStream.close();
        } catch (Exception localObject2) {
            LogUtil.error(TAG, "readInfoFromFile " + fileName, localObject2);
        } finally {
            IoUtils.closeQuietly(localFileInputStream);
        }
        return localObject1;
    }
}
