/*
 * Resolves a folder path to a display label: exact paths under the external storage root are
 * looked up in a fixed table built once at class load, and any other path falls back to its last
 * segment without the extension.
 */
package zalrenix;

import android.os.Environment;

import java.util.HashMap;

public class FolderLabels
{
    /**
     * Keys are full paths compared exactly, so a trailing slash or a different letter case misses
     * the table; putLabel replaces the label of a repeated path.
     */
    private static HashMap<String, String> labels = new HashMap<String, String>();

    static
    {
        putLabel(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera", "相机照片");
        putLabel(Environment.getExternalStorageDirectory().getPath() + "/DCIM/100Camera", "相机照片");
        putLabel(Environment.getExternalStorageDirectory().getPath() + "/Tencent/QzonePic", "QQ空间");
        putLabel(Environment.getExternalStorageDirectory().getPath() + "/Tencent/MobileQQ/photo", "手机QQ");
        putLabel(Environment.getExternalStorageDirectory().getPath() + "/QQBrowser/图片收藏", "QQ浏览器");
        putLabel(Environment.getExternalStorageDirectory().getPath() + "/Tencent/weibo/sava", "腾讯微博");
    }

    static void putLabel(String path, String label)
    {
        labels.put(path, label);
    }

    public static String getLabel(String path)
    {
        String label = labels.get(path);
        if (label == null)
            label = folderName(path);
        return label;
    }

    // last path segment ('/' = 47) without its extension ('.' = 46)
    public static String folderName(String path)
    {
        int slashIndex = path.lastIndexOf(47);
        if (slashIndex >= 0)
        {
            slashIndex++;
            // With a trailing slash the index passes the end, so the path is kept whole; for
            // example "/a/b/" stays "/a/b/".
            if (slashIndex < path.length())
                path = path.substring(slashIndex);
        }
        int dotIndex = path.lastIndexOf(46);
        // Requiring an index above zero keeps a name like ".nomedia" intact, while "IMG.1.jpg"
        // becomes "IMG.1".
        return dotIndex > 0 ? path.substring(0, dotIndex) : path;
    }
}
