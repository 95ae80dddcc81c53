/*
 * Builds the album bucket list from the directories LocalImageCache reports, giving each a
 * case-insensitive id from its path, a label, a cover and a file count. It also offers a
 * newest-first ordering and a search for the newest entry.
 */
package zalrenix;

import android.content.Context;
import android.os.Environment;

import com.tencent.component.utils.image.BucketInfo;
import com.tencent.component.utils.image.photoScanner.FileInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BucketUtils
{
  // Orders by modification time, newest first.
  public static Comparator<FileInfo> modifiedTimeComparator = new Comparator<FileInfo>()
  {
    @Override
    public int compare(FileInfo first, FileInfo second)
    {
      long firstTime = first.getLastModified();
      long secondTime = second.getLastModified();
      // Negates the ascending comparison, so the later time sorts first: times 5 and 3 give -1.
      return -(firstTime < secondTime ? -1 : firstTime == secondTime ? 0 : 1);
    }
  };

  public static List<BucketInfo> getBucketInfos(Context context)
  {
    ArrayList<BucketInfo> result;
    if (!"mounted".equals(Environment.getExternalStorageState()))
    {
      // Null, not an empty list, when external storage is not mounted.
      result = null;
    }
    else
    {
      LocalImageCache imageCache = LocalImageCache.getInstance(context);
      result = new ArrayList<>();
      ArrayList<FileInfo> dirs = imageCache.getAllDirs();
      for (int i = 0; i < dirs.size(); i++)
      {
        FileInfo info = dirs.get(i);
        String path = info.getPath();
        BucketInfo bucketInfo = new BucketInfo(hashBucketId(path), FolderLabels.getLabel(path));
        bucketInfo.setCover(info.getCoverPath(), info.getLastModified());
        bucketInfo.setCount(info.getFileCount());
        result.add(bucketInfo);
      }
    }
    return result;
  }

  public static int indexOfLatest(List<FileInfo> list)
  {
    int index;
    if ((list != null) && (!list.isEmpty()))
    {
      long latest = 0L;
      index = 0;
      for (int i = 0; i < list.size(); i++)
      {
        FileInfo info = list.get(i);
        // Strict comparison keeps the first of equal times; since latest starts at 0, a list whose
        // times are all 0 or less returns 0.
        if (latest < info.getLastModified())
        {
          latest = info.getLastModified();
          index = i;
        }
      }
    }
    else
    {
      index = -1;
    }
    return index;
  }

  /**
   * deleteImagesByBucket in LocalAlbumDatabase matches image rows with ids from this method.
   */
  public static String hashBucketId(String path)
  {
    return String.valueOf(path.toLowerCase().hashCode());
  }
}
