/*
 * Stores the local album index in two SQLite tables: qzone_buckets holds one row per directory
 * with its time, image count and cover path, and qzone_images holds one row per image keyed by a
 * bucket id. Each query and write first checks that the db field is set; without it writes return
 * false, queryImages returns null and the other queries return empty collections. Each batch write
 * runs in one transaction, and an exception skips setTransactionSuccessful, so endTransaction
 * rolls the whole batch back.
 */
package zalrenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.tencent.component.utils.image.photoScanner.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class LocalAlbumDatabase
{
  /**
   * Read once, when the class loads.
   */
  public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
  private SQLiteDatabase db;
  private Context context;
  public String bucketFilePath;

  public LocalAlbumDatabase(Context context)
  {
    // Keeps the application context, so this object does not hold on to the caller's context.
    this.context = context.getApplicationContext();
    // A file named local_dir.dat in the localalbum directory under the external cache path
    // StorageUtils gives.
    this.bucketFilePath = (StorageUtils.getExternalCachePath(context, "localalbum") + File.separator + "local_dir.dat");
  }

  private boolean isDatabaseOpen()
  {
    return this.db != null;
  }

  // Batch methods swallow database errors; true only means the batch was attempted.
  public boolean deleteBuckets(ArrayList<FileInfo> list)
  {
    // Null, an empty list or a closed database returns false without touching anything.
    boolean result = false;
    if ((list != null) && (list.size() != 0) && (isDatabaseOpen()))
    {
      try
      {
        this.db.beginTransaction();
        for (FileInfo info : list)
          this.db.delete("qzone_buckets", "dir_path=?", new String[] { info.getPath() });
        this.db.setTransactionSuccessful();
      }
      catch (Throwable e)
      {
      }
      finally
      {
        try
        {
          this.db.endTransaction();
        }
        catch (Throwable e)
        {
        }
      }
      result = true;
    }
    return result;
  }

  public boolean updateBuckets(ArrayList<FileInfo> list)
  {
    boolean result = false;
    if ((list != null) && (list.size() != 0) && (isDatabaseOpen()))
    {
      try
      {
        this.db.beginTransaction();
        ContentValues values = new ContentValues();
        for (FileInfo info : list)
        {
          // One ContentValues is reused, so clearing it keeps one row's columns out of the next.
          values.clear();
          values.put("dir_path", info.getPath());
          values.put("modified_time", Long.valueOf(info.getLastModified()));
          values.put("thumb_path", info.getCoverPath());
          values.put("image_count", Integer.valueOf(info.getFileCount()));
          // Update only touches rows that already exist; a path with no row is not added.
          this.db.update("qzone_buckets", values, "dir_path=?", new String[] { info.getPath() });
        }
        this.db.setTransactionSuccessful();
      }
      catch (Throwable e)
      {
      }
      finally
      {
        try
        {
          this.db.endTransaction();
        }
        catch (Throwable e)
        {
        }
      }
      result = true;
    }
    return result;
  }

  public boolean insertBuckets(ArrayList<FileInfo> list)
  {
    boolean result = false;
    if ((list != null) && (list.size() != 0) && (isDatabaseOpen()))
    {
      try
      {
        this.db.beginTransaction();
        ContentValues values = new ContentValues();
        for (FileInfo info : list)
        {
          values.clear();
          values.put("dir_path", info.getPath());
          values.put("modified_time", Long.valueOf(info.getLastModified()));
          values.put("image_count", Integer.valueOf(info.getFileCount()));
          values.put("thumb_path", info.getCoverPath());
          // Android's insert returns -1 on an SQL error instead of throwing, so such a row is
          // skipped and the rest of the batch still commits.
          this.db.insert("qzone_buckets", null, values);
        }
        this.db.setTransactionSuccessful();
      }
      catch (Throwable e)
      {
      }
      finally
      {
        try
        {
          this.db.endTransaction();
        }
        catch (Throwable e)
        {
        }
      }
      result = true;
    }
    return result;
  }

  public Cursor queryImages(String bucketId)
  {
    Cursor cursor = null;
    if (isDatabaseOpen())
    {
      try
      {
        // The cursor holds only the _data column, newest first, and the caller must close it; null
        // when the query throws.
        cursor = this.db.query("qzone_images", LocalAlbumDatabase.ImageColumns.PROJECTION, "bucket_id = ?", new String[] { bucketId }, null, null, "modified_time DESC");
      }
      catch (Throwable e)
      {
      }
    }
    return cursor;
  }

  public ArrayList<FileInfo> queryBuckets()
  {
    ArrayList<FileInfo> list = new ArrayList<>();
    if (isDatabaseOpen())
    {
      Cursor cursor = null;
      try
      {
        cursor = this.db.query("qzone_buckets", LocalAlbumDatabase.BucketColumns.PROJECTION, "image_count > 0 ", null, null, null, null);
        if (cursor != null)
        {
          while (cursor.moveToNext())
          {
            // Indices follow BucketColumns.PROJECTION: 0 path, 1 time, 2 count, 3 thumb;
            // reordering that array breaks these reads.
            String dirPath = cursor.getString(0);
            long modifiedTime = cursor.getLong(1);
            String thumbPath = cursor.getString(3);
            int imageCount = cursor.getInt(2);
            FileInfo info = new FileInfo();
            info.setPath(dirPath);
            info.setCoverPath(thumbPath);
            // The image flag is always 1 here because the query already excludes counts of zero;
            // the real count goes to fileCount.
            info.setImageCount(1);
            info.setLastModified(modifiedTime);
            info.setFileCount(imageCount);
            list.add(info);
          }
        }
      }
      catch (Throwable e)
      {
      }
      finally
      {
        // Closed even after an error, in which case the rows read so far are returned.
        if (cursor != null)
          cursor.close();
      }
    }
    return list;
  }

  protected HashMap<String, FileInfo> queryBucketMap()
  {
    HashMap<String, FileInfo> map = new HashMap<>();
    if (isDatabaseOpen())
    {
      Cursor cursor = null;
      try
      {
        // No count filter here, so empty directories are included.
        cursor = this.db.query("qzone_buckets", LocalAlbumDatabase.BucketColumns.PROJECTION, null, null, null, null, null);
        if (cursor != null)
        {
          while (cursor.moveToNext())
          {
            String dirPath = cursor.getString(0);
            long modifiedTime = cursor.getLong(1);
            String thumbPath = cursor.getString(3);
            int imageCount = cursor.getInt(2);
            FileInfo info = new FileInfo();
            info.setPath(dirPath);
            info.setCoverPath(thumbPath);
            // Only a 0 or 1 flag is kept, and fileCount is left unset, unlike queryBuckets.
            info.setImageCount(imageCount > 0 ? 1 : 0);
            info.setLastModified(modifiedTime);
            // A repeated dir_path replaces the earlier entry.
            map.put(dirPath, info);
          }
        }
      }
      catch (Throwable e)
      {
      }
      finally
      {
        if (cursor != null)
          cursor.close();
      }
    }
    return map;
  }

  public boolean insertImages(ArrayList<FileInfo> list, String bucketId)
  {
    boolean result = false;
    if ((list != null) && (list.size() != 0) && (isDatabaseOpen()))
    {
      try
      {
        this.db.beginTransaction();
        ContentValues values = new ContentValues();
        for (FileInfo info : list)
        {
          values.clear();
          values.put("_size", Long.valueOf(info.getInode()));
          values.put("_data", info.getPath());
          // Every row in the batch gets the same bucketId from the caller.
          values.put("bucket_id", bucketId);
          values.put("modified_time", Long.valueOf(info.getLastModified()));
          this.db.insert("qzone_images", null, values);
        }
        this.db.setTransactionSuccessful();
      }
      catch (Throwable e)
      {
      }
      finally
      {
        try
        {
          this.db.endTransaction();
        }
        catch (Throwable e)
        {
        }
      }
      result = true;
    }
    return result;
  }

  public boolean insertImageMap(HashMap<String, FileInfo> map, String bucketId)
  {
    boolean result = false;
    if ((map != null) && (map.size() != 0) && (isDatabaseOpen()))
    {
      try
      {
        this.db.beginTransaction();
        ContentValues values = new ContentValues();
        // Map keys are not used; rows come from the values in HashMap order.
        for (Map.Entry<String, FileInfo> entry : map.entrySet())
        {
          FileInfo info = entry.getValue();
          values.clear();
          values.put("_size", Long.valueOf(info.getInode()));
          values.put("_data", info.getPath());
          values.put("bucket_id", bucketId);
          values.put("modified_time", Long.valueOf(info.getLastModified()));
          this.db.insert("qzone_images", null, values);
        }
        this.db.setTransactionSuccessful();
      }
      catch (Throwable e)
      {
      }
      finally
      {
        try
        {
          this.db.endTransaction();
        }
        catch (Throwable e)
        {
        }
      }
      result = true;
    }
    return result;
  }

  public boolean deleteImagesByBucket(ArrayList<FileInfo> list)
  {
    boolean result = false;
    if ((list != null) && (list.size() != 0) && (isDatabaseOpen()))
    {
      try
      {
        this.db.beginTransaction();
        for (FileInfo info : list)
          this.db.delete("qzone_images", "bucket_id=?", new String[] { BucketUtils.hashBucketId(info.getPath()) });
        this.db.setTransactionSuccessful();
      }
      catch (Throwable e)
      {
      }
      finally
      {
        try
        {
          this.db.endTransaction();
        }
        catch (Throwable e)
        {
        }
      }
      result = true;
    }
    return result;
  }

  public boolean deleteImagesByPath(ArrayList<String> list)
  {
    boolean result = false;
    if ((list != null) && (list.size() != 0) && (isDatabaseOpen()))
    {
      try
      {
        this.db.beginTransaction();
        for (String path : list)
          this.db.delete("qzone_images", "_data=?", new String[] { path });
        this.db.setTransactionSuccessful();
      }
      catch (Throwable e)
      {
      }
      finally
      {
        try
        {
          this.db.endTransaction();
        }
        catch (Throwable e)
        {
        }
      }
      result = true;
    }
    return result;
  }

  public static abstract interface ImageColumns
  {
    /**
     * queryImages returns just this column, at index 0.
     */
    public static final String[] PROJECTION = { "_data" };
  }

  public static abstract interface BucketColumns
  {
    /**
     * This order fixes the cursor indices read in queryBuckets and queryBucketMap.
     */
    public static final String[] PROJECTION = { "dir_path", "modified_time", "image_count", "thumb_path" };
  }
}
