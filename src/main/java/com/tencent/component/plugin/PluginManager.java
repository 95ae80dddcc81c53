/*
 * Keeps a single per-process manager that fronts a remote plugin service, loads plugin objects and
 * their Resources on demand, builds intents that open plugin screens in host activities, and
 * relays plugin broadcasts to listeners. Service queries go through getService, which reconnects
 * when the cached binder is dead; when no service is reachable they return null or false.
 * loadPlugin and getResources2 fetch or create a per-id entry with getEntry, then fill it under a
 * per-id lock using a check, lock, recheck pattern. The constructor registers a receiver for the
 * created and changed actions, and a changed broadcast with the matching bits drops the entry so
 * the next load rebuilds it. A static initializer uses reflection to replace the fragment class
 * caches so that plugin classes are not kept there.
 */
package com.tencent.component.plugin;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.tencent.component.plugin.annotation.Public;
import com.tencent.component.plugin.server.PluginService;

import zalrenix.KeyedLocks;
import zalrenix.Logger3;
import zalrenix.PluginResourcesUtils;
import zalrenix.PluginServiceInterface;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public class PluginManager
{
  /**
   * Both action strings start with TAG, so each is this class's full name plus a suffix; the
   * receiver registered in the constructor listens for exactly these two.
   */
  private static final String TAG = PluginManager.class.getName();
  public static final String ACTION_PLUGIN_CHANGED = TAG + "_plugin_changed";
  public static final String ACTION_PLUGIN_CREATED = TAG + "_plugin_created";
  /**
   * The unlocked first check in get relies on volatile to see a fully constructed instance; the
   * field is only written while holding the class lock.
   */
  private static volatile PluginManager sInstance;
  /**
   * The application context is kept instead of the caller's context, so the singleton does not
   * hold on to an activity.
   */
  private final Context appContext;
  /**
   * Guarded by synchronizing on the set itself.
   */
  private final HashSet<PluginChangeListener> changeListeners = new HashSet();
  /**
   * getLock(pluginId) hands out the lock used by loadPlugin and getResources2, so those two
   * methods serialize loading for a given id.
   */
  private final KeyedLocks<String> pluginLocks = new KeyedLocks();
  /**
   * Maps plugin id to its cached plugin and resources reference and is guarded by synchronizing on
   * the map. getEntry creates entries on demand and removeEntry drops them.
   */
  private final HashMap<String, PluginEntry> pluginEntries = new HashMap();
  /**
   * Cached binder proxy; getService replaces it when it is null, its binder is dead, or it fails a
   * ping.
   */
  private PluginServiceInterface pluginService;
  private final Object serviceLock = new Object();
  private PluginManager.PluginListener statusListener;
  
  /**
   * Runs once when the class loads, before any instance exists. Each of the two classes is patched
   * on its own, so a logged failure for one does not stop the other.
   */
  static
  {
    initFragmentCache(Fragment.class);
    initFragmentCache(FragmentFactory.class);
  }
  
  /**
   * Instances come only from get; init registers the receiver at once, so broadcasts are observed
   * from the moment the manager exists.
   */
  private PluginManager(Context paramContext)
  {
    this.appContext = paramContext.getApplicationContext();
    init();
  }
  
  private void init()
  {
    registerPluginReceiver();
  }
  
  private PluginServiceInterface getService()
  {
    // A live proxy is returned without locking. Otherwise a fresh proxy is fetched under
    // serviceLock. If fetching throws, the error is logged and the field keeps its previous value,
    // which is returned. That value may be null, and callers check for null before use.
    PluginServiceInterface localService;
    if ((this.pluginService != null) && (this.pluginService.asBinder().isBinderAlive()) && (this.pluginService.asBinder().pingBinder())) {
      localService = this.pluginService;
    }
    else
    {
      synchronized (this.serviceLock)
      {
        // Checked again under the lock, so threads that waited here reuse the proxy the first
        // thread fetched instead of connecting again.
        if ((this.pluginService != null) && (this.pluginService.asBinder().isBinderAlive()) && (this.pluginService.asBinder().pingBinder())) {
          localService = this.pluginService;
        }
        else
        {
          try
          {
            this.pluginService = PluginService.getRemoteService(this.appContext);
          }
          catch (Throwable localThrowable)
          {
            Logger3.error("PluginManager", "getService", localThrowable);
          }
          localService = this.pluginService;
        }
      }
    }
    return localService;
  }
  
  @Public
  public static PluginManager get(Context paramContext)
  {
    // Double-checked singleton: once the instance exists, the context passed by later callers is
    // ignored.
    PluginManager localPluginManager;
    if (sInstance != null) {
      localPluginManager = sInstance;
    }
    else
    {
      synchronized (PluginManager.class)
      {
        if (sInstance != null)
        {
          localPluginManager = sInstance;
        }
        else
        {
          localPluginManager = new PluginManager(paramContext);
          sInstance = localPluginManager;
        }
      }
    }
    return localPluginManager;
  }
  
  // Builds a replacement for the fragment class cache that refuses to keep classes loaded from plugins.
  private static Object createFragmentCache(Class<?> paramClass)
  {
    Object localCache;
    // The choice depends on the declared type of the field. A field declared as Map or HashMap
    // gets a HashMap subclass, ArrayMap gets an ArrayMap subclass, and SimpleArrayMap gets a
    // SimpleArrayMap subclass, so the replacement can be assigned to the field.
    if ((paramClass.isAssignableFrom(Map.class)) || (paramClass.isAssignableFrom(HashMap.class)))
    {
      localCache = new HashMap<String, Class<?>>()
      {
        @Override
        public Class<?> put(String paramAnonymousString, Class<?> paramAnonymousClass)
        {
          // Returning null without storing keeps any class from a plugin loader out of the static
          // map. Other classes are stored as usual.
          return PluginManager.isPluginClass(paramAnonymousClass) ? null : super.put(paramAnonymousString, paramAnonymousClass);
        }
      };
    }
    else if (paramClass.isAssignableFrom(ArrayMap.class))
    {
      localCache = new ArrayMap<String, Class<?>>()
      {
        @Override
        public Class<?> put(String paramAnonymousString, Class<?> paramAnonymousClass)
        {
          return PluginManager.isPluginClass(paramAnonymousClass) ? null : super.put(paramAnonymousString, paramAnonymousClass);
        }
      };
    }
    else
    {
      if (!paramClass.isAssignableFrom(SimpleArrayMap.class)) {
        throw new UnsupportedOperationException("Fragment cache declaring type is " + paramClass + ", which is not supported yet.");
      }
      localCache = new SimpleArrayMap<String, Class<?>>()
      {
        @Override
        public Class<?> put(String paramAnonymousString, Class<?> paramAnonymousClass)
        {
          return PluginManager.isPluginClass(paramAnonymousClass) ? null : super.put(paramAnonymousString, paramAnonymousClass);
        }
      };
    }
    return localCache;
  }
  
  Intent createIntent(Context paramContext, PluginInfo paramPluginInfo, String paramString, Intent paramIntent)
  {
    // A null info gives null. When entryClass is empty, the remote service resolves entryUri into
    // the intent. Otherwise an explicit intent targets a host activity and carries the fragment
    // name, the caller's extras, the id and the info. A null context falls back to the application
    // context.
    Intent localIntent;
    if (paramPluginInfo == null)
    {
      localIntent = null;
    }
    else
    {
      if (paramContext == null) {
        paramContext = this.appContext;
      }
      if (TextUtils.isEmpty(paramPluginInfo.entryClass))
      {
        localIntent = resolvePluginUri(paramPluginInfo.pluginId, paramPluginInfo.entryUri);
        // starting from a non-activity context needs a new task
        if (((paramContext == paramContext.getApplicationContext()) || (paramContext == this.appContext)) && (localIntent != null)) {
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
      }
      else
      {
        localIntent = new Intent();
        // The fragment name is added only when it is non-empty; createLaunchIntent passes null, so
        // its intents carry none.
        if (!TextUtils.isEmpty(paramString)) {
          localIntent.putExtra("PluginUI_plugin_fragment", paramString);
        }
        if (paramIntent != null)
        {
          // Only the extras and flags of the caller's intent are copied; its action, data and
          // component are not.
          localIntent.putExtra("PluginUI_plugin_args", paramIntent.getExtras());
          localIntent.addFlags(paramIntent.getFlags());
          // Clears Intent.FLAG_ACTIVITY_CLEAR_TOP even if the caller's intent set it.
          localIntent.setFlags(localIntent.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
          // With launchMode 0, Intent.FLAG_ACTIVITY_SINGLE_TOP copied from the caller is cleared as
          // well.
          if (paramPluginInfo.options.launchMode == 0) {
            localIntent.setFlags(localIntent.getFlags() & ~Intent.FLAG_ACTIVITY_SINGLE_TOP);
          }
        }
        // starting from a non-activity context needs a new task
        if ((paramContext == paramContext.getApplicationContext()) || (paramContext == this.appContext)) {
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The singleProcess option selects PluginHostSingleProcessActivity; otherwise
        // PluginHostActivity is used.
        localIntent.setClass(paramContext, paramPluginInfo.options.singleProcess ? PluginHostSingleProcessActivity.class : PluginHostActivity.class);
        localIntent.putExtra("PluginUI_plugin_id", paramPluginInfo.pluginId);
        localIntent.putExtra("PluginUI_plugin_info", paramPluginInfo);
      }
    }
    return localIntent;
  }
  
  private PluginEntry getEntry(String paramString, boolean paramBoolean)
  {
    PluginEntry localPluginEntry;
    // A null or empty id returns null even when create is true.
    if (!isValidPluginId(paramString))
    {
      localPluginEntry = null;
    }
    else
    {
      synchronized (this.pluginEntries)
      {
        localPluginEntry = this.pluginEntries.get(paramString);
        // Creating the entry under the map lock means concurrent callers for one id all receive
        // the same entry object, which the per-id lock then fills.
        if ((paramBoolean) && (localPluginEntry == null))
        {
          localPluginEntry = new PluginEntry();
          this.pluginEntries.put(paramString, localPluginEntry);
        }
      }
    }
    return localPluginEntry;
  }
  
  private void sendPluginCreatedBroadcast(String paramString)
  {
    Intent localIntent = new Intent(ACTION_PLUGIN_CREATED);
    // setPackage limits delivery to receivers in this app's package, including this manager's own
    // receiver, which forwards the event to statusListener.
    localIntent.setPackage(this.appContext.getPackageName());
    localIntent.putExtra("plugin_id", paramString);
    this.appContext.sendBroadcast(localIntent);
  }
  
  private Plugin createPlugin(PluginInfo paramPluginInfo)
  {
    Plugin localPlugin = null;
    if (isValidPluginInfo(paramPluginInfo)) {
      try
      {
        // Any Throwable from generate, errors included, is logged at debug level and turned into a
        // null result.
        localPlugin = Plugin.generate(this.appContext, paramPluginInfo);
      }
      catch (Throwable localThrowable)
      {
        Logger3.debug("PluginManager", "fail to generate plugin for " + paramPluginInfo, localThrowable);
      }
    }
    return localPlugin;
  }
  
  private Resources loadResources(PluginInfo paramPluginInfo)
  {
    Resources localResources = null;
    if (!isValidPluginInfo(paramPluginInfo)) {
      return localResources;
    }
    String str = paramPluginInfo.installPath;
    // Built-in plugins, and plugins with an empty install path, share the host Resources object
    // directly instead of getting their own.
    if ((paramPluginInfo.isBuiltIn()) || (TextUtils.isEmpty(str))) {
      return getHostResources();
    }
    localResources = PluginResourcesUtils.createResources(this.appContext, str);
    // With mergeHostResources, the host package path is added to the plugin's asset paths, so host
    // resources can also be looked up through it. This is skipped when createResources returned
    // null.
    if ((localResources != null) && (paramPluginInfo.options.mergeHostResources)) {
      PluginResourcesUtils.addAssetPath(localResources, getHostResourcePath());
    }
    return localResources;
  }
  
  private void notifyPluginChanged(String paramString, int paramInt1, int paramInt2)
  {
    // The field is read once into a local, so the null check and the call use the same listener.
    PluginListener localListener = this.statusListener;
    if (localListener != null) {
      localListener.onPluginChanged(paramString, paramInt1, paramInt2);
    }
    PluginChangeListener[] localListeners;
    // Listeners are copied to an array under the lock and called outside it, so a listener can add
    // or remove listeners without disturbing the iteration. The call order follows the set's
    // iteration order, not the order of registration.
    synchronized (this.changeListeners)
    {
      if (this.changeListeners.isEmpty()) {
        localListeners = null;
      } else {
        localListeners = new PluginChangeListener[this.changeListeners.size()];
      }
      if (localListeners != null) {
        localListeners = this.changeListeners.toArray(localListeners);
      }
    }
    if (localListeners != null)
    {
      int j = localListeners.length;
      for (int i = 0; i < j; i++)
      {
        PluginChangeListener localChangeListener = localListeners[i];
        if (localChangeListener != null) {
          localChangeListener.onPluginStatusChanged(paramString, paramInt1, paramInt2);
        }
      }
    }
  }
  
  private void notifyPluginCreated(String paramString)
  {
    PluginListener localListener = this.statusListener;
    if (localListener != null) {
      localListener.onPluginCreated(paramString);
    }
  }
  
  private Intent resolvePluginUri(String paramString, Uri paramUri)
  {
    // Returns null when the service is unreachable or the call throws RemoteException.
    // createIntent then returns that null.
    PluginServiceInterface localService = getService();
    if (localService != null) {
      try
      {
        return localService.resolveIntent(paramString, paramUri);
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.error("PluginManager", "handlePluginUri", localRemoteException);
      }
    }
    return null;
  }
  
  private void removeEntry(String paramString)
  {
    // Removing the entry drops both the cached plugin and the resources reference; the next
    // loadPlugin or getResources2 for this id builds new ones.
    synchronized (this.pluginEntries)
    {
      this.pluginEntries.remove(paramString);
      return;
    }
  }
  
  private void registerPluginReceiver()
  {
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction(ACTION_PLUGIN_CREATED);
    localIntentFilter.addAction(ACTION_PLUGIN_CHANGED);
    // Registered on the application context without a handler, so onReceive and the listener calls
    // it makes run on the main thread.
    this.appContext.registerReceiver(new BroadcastReceiver()
    {
      @Override
      public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
      {
        if (PluginManager.ACTION_PLUGIN_CREATED.equals(paramAnonymousIntent.getAction()))
        {
          String str = paramAnonymousIntent.getStringExtra("plugin_id");
          if (PluginManager.isValidPluginId(str)) {
            PluginManager.this.notifyPluginCreated(str);
          }
        }
        else if (PluginManager.ACTION_PLUGIN_CHANGED.equals(paramAnonymousIntent.getAction()))
        {
          String str = paramAnonymousIntent.getStringExtra("plugin_id");
          // Missing extras read as 0, so such a broadcast removes nothing but still notifies the
          // listeners.
          int i = paramAnonymousIntent.getIntExtra("plugin_change", 0);
          int j = paramAnonymousIntent.getIntExtra("plugin_status", 0);
          if (PluginManager.isValidPluginId(str))
          {
            // The entry is removed only when bit 0x1 is set in the change value and clear in the
            // status value. For example, change 0x1 with status 0x0 removes it, while change 0x3
            // with status 0x1 keeps it.
            if (((i & 0x1) != 0) && ((j & 0x1) == 0)) {
              PluginManager.this.removeEntry(str);
            }
            PluginManager.this.notifyPluginChanged(str, i, j);
          }
        }
      }
    }, localIntentFilter);
  }
  
  public static boolean isValidPluginId(String paramString)
  {
    // Any non-empty string is valid; no other format check is made.
    return !TextUtils.isEmpty(paramString);
  }
  
  public static boolean isValidPluginInfo(PluginInfo paramPluginInfo)
  {
    return (paramPluginInfo != null) && (isValidPluginId(paramPluginInfo.pluginId));
  }
  
  /**
   * Replaces the static field sClassMap of the given class by reflection, because the field is
   * private. set is called with a null receiver, which works only for a static field. Returns
   * false and logs when the field is absent or cannot be written.
   */
  private static boolean initFragmentCache(Class paramClass)
  {
    try
    {
      Field localField = paramClass.getDeclaredField("sClassMap");
      localField.setAccessible(true);
      localField.set(null, createFragmentCache(localField.getType()));
      return true;
    }
    catch (NoSuchFieldException localNoSuchFieldException)
    {
      Logger3.warn("PluginManager", "fail to init plugin fragment cache", localNoSuchFieldException);
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      Logger3.warn("PluginManager", "fail to init plugin fragment cache", localIllegalAccessException);
    }
    return false;
  }
  
  private static boolean isPluginClass(Class<?> paramClass)
  {
    // A class counts as a plugin class when its loader is a Plugin.PluginClassLoader or a subclass
    // of it. A null class does not count, so caches still store null values.
    return (paramClass != null) && ((paramClass.getClassLoader() instanceof Plugin.PluginClassLoader));
  }
  
  public void addChangeListener(PluginChangeListener paramPluginChangeListener)
  {
    if (paramPluginChangeListener != null) {
      synchronized (this.changeListeners)
      {
        this.changeListeners.add(paramPluginChangeListener);
      }
    }
  }
  
  @Public
  public PluginDAO getPluginDAO(String paramString)
  {
    // Has a side effect: the first call for an id creates, attaches and starts the plugin through
    // loadPlugin.
    Plugin localPlugin = loadPlugin(getPluginInfo(paramString));
    return localPlugin == null ? null : localPlugin.getDAO();
  }
  
  public PluginInfo getPluginInfo(String paramString)
  {
    PluginServiceInterface localService = getService();
    if (localService != null) {
      try
      {
        return localService.getPluginInfo(paramString);
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.error("PluginManager", "getPluginInfo", localRemoteException);
      }
    }
    return null;
  }
  
  @SuppressLint("NewApi")
  private String getHostResourcePath()
  {
    String str;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
    {
      str = this.appContext.getPackageResourcePath();
    }
    else
    {
      ApplicationInfo localApplicationInfo = this.appContext.getApplicationInfo();
      str = localApplicationInfo != null ? localApplicationInfo.sourceDir : null;
    }
    return str;
  }
  
  Context getHostContext()
  {
    return this.appContext;
  }
  
  Resources getHostResources()
  {
    return this.appContext.getResources();
  }
  
  public Resources getResources2(PluginInfo paramPluginInfo)
  {
    Resources localResources;
    if (paramPluginInfo == null)
    {
      localResources = null;
    }
    else
    {
      // The soft reference is read once without the lock. On a miss, the per-id lock is taken and
      // the reference read again, so only one thread per id builds the Resources.
      PluginEntry localEntry = getEntry(paramPluginInfo.pluginId, true);
      ResourcesReference localReference = localEntry.resourcesRef;
      localResources = localReference == null ? null : localReference.get();
      if (localResources == null)
      {
        Lock localLock = this.pluginLocks.getLock(paramPluginInfo.pluginId);
        localLock.lock();
        try
        {
          localReference = localEntry.resourcesRef;
          localResources = localReference == null ? null : localReference.get();
          if (localResources == null)
          {
            localResources = loadResources(paramPluginInfo);
            // A null result is not cached, so the next call tries loading again.
            if (localResources != null) {
              localEntry.resourcesRef = new ResourcesReference(localResources);
            }
          }
        }
        finally
        {
          localLock.unlock();
        }
      }
    }
    return localResources;
  }
  
  public Intent createLaunchIntent(Context paramContext, String paramString, Intent paramIntent)
  {
    PluginInfo localPluginInfo = getPluginInfo(paramString);
    // Two remote calls are made, one for the info and one for the enabled flag. An unknown or
    // disabled plugin, or an unreachable service, gives null.
    return (localPluginInfo != null) && (isPluginEnabled(paramString)) ? createIntent(paramContext, localPluginInfo, null, paramIntent) : null;
  }
  
  Plugin loadPlugin(PluginInfo paramPluginInfo)
  {
    // Stays true only for the thread that itself created a non-null plugin. Example: threads A and
    // B both miss the unlocked read. A takes the lock first, creates and stores the plugin, and
    // keeps true. B then finds the stored plugin, sets false, and returns the same object without
    // calling onCreate.
    boolean bool = true;
    Plugin localPlugin;
    if (paramPluginInfo == null)
    {
      localPlugin = null;
    }
    else
    {
      PluginEntry localEntry = getEntry(paramPluginInfo.pluginId, true);
      localPlugin = localEntry.plugin;
      if (localPlugin == null)
      {
        Lock localLock = this.pluginLocks.getLock(paramPluginInfo.pluginId);
        localLock.lock();
        try
        {
          localPlugin = localEntry.plugin;
          if (localPlugin == null)
          {
            localPlugin = createPlugin(paramPluginInfo);
            if (localPlugin != null) {
              // attach runs before the plugin is stored in the entry.
              localPlugin.attach(this.appContext, paramPluginInfo);
            }
            // A failed creation stores null, so a later call for this id tries again.
            localEntry.plugin = localPlugin;
            if (localPlugin == null) {
              bool = false;
            }
          }
          else
          {
            bool = false;
          }
        }
        finally
        {
          localLock.unlock();
        }
        // only the thread that created the plugin starts it, outside the lock
        if (bool)
        {
          localPlugin.onCreate();
          sendPluginCreatedBroadcast(paramPluginInfo.pluginId);
        }
      }
    }
    return localPlugin;
  }
  
  public boolean installPlugin(File paramFile, boolean paramBoolean)
  {
    PluginServiceInterface localService = getService();
    if (localService != null) {
      try
      {
        // The file is sent as its absolute path, and the boolean is passed through unchanged.
        // Returns false when there is no service or the call throws RemoteException.
        return localService.installPlugin(paramFile.getAbsolutePath(), paramBoolean);
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.error("PluginManager", "installPlugin", localRemoteException);
      }
    }
    return false;
  }
  
  @Public
  public boolean isPluginEnabled(String paramString)
  {
    PluginServiceInterface localService = getService();
    if (localService != null) {
      try
      {
        return localService.isPluginEnabled(paramString);
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.error("PluginManager", "isPluginEnabled", localRemoteException);
      }
    }
    return false;
  }
  
  @Public
  public boolean isPluginInstalled(String paramString)
  {
    PluginServiceInterface localService = getService();
    if (localService != null) {
      try
      {
        // False covers both a plugin that is not installed and an unreachable service; the caller
        // cannot tell them apart.
        return localService.hasPlugin(paramString);
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.error("PluginManager", "isPluginRegistered", localRemoteException);
      }
    }
    return false;
  }
  
  public void removeChangeListener(PluginChangeListener paramPluginChangeListener)
  {
    if (paramPluginChangeListener != null) {
      synchronized (this.changeListeners)
      {
        this.changeListeners.remove(paramPluginChangeListener);
      }
    }
  }
  
  Context wrapContext(Context paramContext)
  {
    // The given context is the base, and the application context supplies resources, class loader
    // and inflater.
    return new PluginContext(paramContext, getHostContext());
  }
  
  // Wraps a context so that resources, class loader and layout inflater come from the host context.
  static final class PluginContext
    extends ContextWrapper
  {
    private final Context hostContext;
    
    public PluginContext(Context paramContext1, Context paramContext2)
    {
      super(paramContext1);
      this.hostContext = paramContext2;
    }
    
    @Override
    public AssetManager getAssets()
    {
      // Assets come from the host Resources; the wrapped base's assets are used only if those
      // Resources or their AssetManager are null.
      Resources localResources = getResources();
      AssetManager localAssetManager;
      if (localResources != null) {
        localAssetManager = localResources.getAssets();
      } else {
        localAssetManager = null;
      }
      return localAssetManager == null ? super.getAssets() : localAssetManager;
    }
    
    @Override
    public ClassLoader getClassLoader()
    {
      return this.hostContext.getClassLoader();
    }
    
    @Override
    public Resources getResources()
    {
      return this.hostContext.getResources();
    }
    
    @Override
    public Object getSystemService(String paramString)
    {
      // Only the layout inflater is taken from the host; every other service name goes to the base
      // context.
      return "layout_inflater".equals(paramString) ? this.hostContext.getSystemService(paramString) : super.getSystemService(paramString);
    }
  }
  
  public static abstract interface PluginChangeListener
  {
    /**
     * Receives the plugin id and the change and status values read from the changed broadcast; the
     * values default to 0 when absent.
     */
    public abstract void onPluginStatusChanged(String paramString, int paramInt1, int paramInt2);
  }
  
  public static abstract interface PluginListener
  {
    public abstract void onPluginCreated(String paramString);
    
    /**
     * Called before any change listener is called, with the same arguments they get.
     */
    public abstract void onPluginChanged(String paramString, int paramInt1, int paramInt2);
  }
  
  /**
   * Its fields are written under the per-id lock but first read without it by loadPlugin and
   * getResources2.
   */
  static final class PluginEntry
  {
    Plugin plugin;
    PluginManager.ResourcesReference resourcesRef;
  }
  
  /**
   * The soft reference lets the garbage collector clear plugin Resources under memory pressure;
   * getResources2 rebuilds them on its next call.
   */
  static final class ResourcesReference
    extends SoftReference<Resources>
  {
    public ResourcesReference(Resources paramResources)
    {
      super(paramResources);
    }
  }
}
