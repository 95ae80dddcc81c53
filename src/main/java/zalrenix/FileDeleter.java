package zalrenix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deleting files and directories, and keeping one serialized object in a file.
 */
public final class FileDeleter {
    private FileDeleter() {
    }

    /** Deletes a file, or a directory with its content; true when it is gone. */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        FileUtils2.delete(file);
        return !file.exists();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    /** The object serialized in file, or null when it is missing or unreadable. */
    public static Object readObject(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger.w("FileDeleter", "readObject " + file + " failed", e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /** Replaces the content of file with the serialized object; false when that fails. */
    public static boolean writeObject(File file, Serializable object) {
        ObjectOutputStream out = null;
        try {
            FileUtils2.ensureDirectory(file.getParentFile());
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
            out.close();
            return true;
        } catch (IOException e) {
            Logger.w("FileDeleter", "writeObject " + file + " failed", e);
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
