/*
 * Keeps one DownloadPaths per download type, keyed by the string "audiodownload_type_" plus the
 * type's name. Types 1, 2 and 3 are created eagerly, and any other type is created on first
 * request.
 */
package zalrenix;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadTypeCache
{
  private final ConcurrentHashMap<Integer, DownloadPaths> typeMap = new ConcurrentHashMap<>();
  
  public DownloadTypeCache()
  {
    this.typeMap.put(1, new DownloadPaths(getTypeKey(1)));
    this.typeMap.put(3, new DownloadPaths(getTypeKey(3)));
    this.typeMap.put(2, new DownloadPaths(getTypeKey(2)));
  }
  
  private String getTypeKey(int type)
  {
    String name = null;
    switch (type)
    {
    case 1: 
      name = "custom";
      break;
    case 2: 
      name = "subscribe";
      break;
    case 3: 
      name = "smart";
      break;
    case 1000: 
      name = "atmosphere";
      break;
    default: 
      break;
    }
    // For an unlisted type, name stays null and concatenation yields "audiodownload_type_null".
    // All such types therefore share that key string, although each type gets its own
    // DownloadPaths object.
    return "audiodownload_type_" + name;
  }
  
  public DownloadPaths getReporter(int type)
  {
    DownloadPaths paths = this.typeMap.get(type);
    if (paths == null)
    {
      DownloadPaths created = new DownloadPaths(getTypeKey(type));
      // If two threads race, putIfAbsent keeps the first stored instance, and the losing thread
      // returns that one instead of its own copy.
      paths = this.typeMap.putIfAbsent(type, created);
      if (paths == null) {
        paths = created;
      }
    }
    return paths;
  }
  
  public long getFreeBytes(int type)
  {
    // This may create the type's entry as a side effect.
    return getReporter(type).getStorageSize();
  }
}
