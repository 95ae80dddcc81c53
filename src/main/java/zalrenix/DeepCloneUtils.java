/*
 * Makes a deep copy of an object by writing it with Java serialization to an in-memory byte array
 * and reading it back, so every object reachable from it must be serializable. deepClone2 logs any
 * failure and returns null instead of throwing.
 */
package zalrenix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DeepCloneUtils
{
    public static Object deepClone2(Serializable obj)
    {
        Object newObj = null;
        try
        {
            newObj = cloneThroughStreams(obj);
        }
        catch (Exception e)
        {
            LegacyLogger.error("CloneUtils", "Exception occurred in deepClone(), e=", e);
        }
        return newObj;
    }

    private static Object cloneThroughStreams(Object obj) throws IOException, ClassNotFoundException
    {
        ObjectInputStream ois = null;
        ByteArrayInputStream bis = null;
        ObjectOutputStream oos = null;
        ByteArrayOutputStream bos = null;
        try
        {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            bis = new ByteArrayInputStream(bos.toByteArray());
            ois = new ObjectInputStream(bis);
            // Yields a new object graph in which references that were shared inside the source
            // stay shared among the copies.
            return ois.readObject();
        }
        finally
        {
            // All four streams are closed even on failure. Close errors are swallowed so they
            // cannot replace the exception being thrown.
            closeQuietly(bos);
            closeQuietly(oos);
            closeQuietly(bis);
            closeQuietly(ois);
        }
    }

    private static void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (Exception e) {}
        }
    }
}
