/*
 * Caches Bundles per id, built from stored adapter rules. getBundle loads a rule from
 * SolutionCache, converts it with DualSimBundleWriter, reports conversion failures and records a
 * CacheEntry for the id. The constructor can warm several ids on a pool thread. DualSimFetchHelper
 * clears the map after saving new solutions, so later lookups load again.
 */
package zalrenix;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.ConcurrentHashMap;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IThreadPool;

public final class DualSimDataManager
{
  private static DualSimDataManager instance = null;
  private final String tag = "DualSimDataManager";
  /**
   * Package-private so that DualSimFetchHelper can clear it after a successful fetch.
   */
  ConcurrentHashMap<Integer, DualSimDataManager.CacheEntry> cache;
  private volatile boolean initialized;
  private SparseArray<Bundle> sparseCache;
  private boolean useSparseCache = false;
  
  private DualSimDataManager()
  {
    this.sparseCache = new SparseArray<>();
    this.cache = new ConcurrentHashMap<>();
    // initialized is already true here, so non-forced lookups are served before the background
    // warm-up finishes.
    this.initialized = true;
    if (!DualSimFlags.disableAsyncInit) {
      GourdEnv.getInstance().getService(IThreadPool.class).addTask(new Runnable()
      {
        @Override
        public final void run()
        {
          System.currentTimeMillis();
          DualSimDataManager.this.getBundle(1001, true);
          DualSimDataManager.this.getBundle(1033, true);
          DualSimDataManager.this.getBundle(1006, true);
          DualSimDataManager.this.getBundle(1007, true);
          DualSimDataManager.this.getBundle(1003, true);
          DualSimDataManager.this.getBundle(1004, true);
          DualSimDataManager.this.getBundle(1022, true);
          DualSimDataManager.this.initialized = true;
        }
      }, "DualSim_asynchronize_init");
    }
  }
  
  public static DualSimDataManager getInstance()
  {
    if (instance == null) {
      instance = new DualSimDataManager();
    }
    return instance;
  }
  
  public final Bundle getBundle(int id, boolean force)
  {
    if ((this.useSparseCache) && (this.sparseCache != null)) {
      return this.sparseCache.get(id);
    }
    DualSimDataManager.CacheEntry entry = this.cache.get(Integer.valueOf(id));
    // A cached bundle is returned directly as long as its entry is not marked fetched.
    if ((entry != null) && (entry.bundle != null) && (!entry.fetched)) {
      return entry.bundle;
    }
    if ((!force) && (!this.initialized)) {
      return null;
    }
    // An entry without a bundle records an earlier load that found no rule or failed conversion,
    // so null is returned without querying again.
    if (entry != null) {
      return null;
    }
    entry = new DualSimDataManager.CacheEntry();
    SolutionCache.getInstance();
    DualSimAdapterRule rule = SolutionCache.loadSolution(id);
    if (rule != null)
    {
      // description of the queried rule; built but not logged
      StringBuilder builder = new StringBuilder();
      builder.append(String.format("queryData::aid=%d modelid=%d", Integer.valueOf(rule.adapterId), Integer.valueOf(rule.modelCaseId)));
      if (rule.params != null) {
        for (String key : rule.params.keySet()) {
          builder.append("key=" + key + " value=" + String.valueOf(rule.params.get(key)));
        }
      }
    }
    Bundle bundle;
    if (rule != null)
    {
      bundle = new Bundle();
      // A negative result means the rule could not be converted: the partly filled bundle is
      // dropped and the failure is reported, subject to DualSimReportHelper's per-adapter limit.
      int result = DualSimBundleWriter.fillBundle(rule, bundle);
      if (result < 0)
      {
        DualSimReportHelper.reportFailure(rule.adapterId, rule.solutionId, rule.ruleId, result, null);
        bundle = null;
      }
      else
      {
        entry.bundle = bundle;
      }
    }
    else
    {
      bundle = null;
    }
    // The entry is stored even when no bundle was produced, which is what lets the check above
    // skip repeat loads until the cache is cleared.
    this.cache.put(Integer.valueOf(id), entry);
    return bundle;
  }
  
  static final class CacheEntry
  {
    public boolean fetched = false;
    public Bundle bundle = null;
    
    private CacheEntry() {}
  }
}
