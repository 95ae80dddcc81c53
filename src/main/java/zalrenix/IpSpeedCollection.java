/*
 * Holds the ordered list of candidate addresses for one service type, plus a per-URL cache of
 * addresses to skip for that resource. Entries carry a generation number (the finger), and the
 * add, choose and failure-report paths compare it so that results from an older generation are
 * ignored. The selection methods filter a copy of the list, so excluded entries are dropped
 * without changing the shared order. SortStrategy reorders that order by score or by time and
 * updates it on success and failure reports. All list access goes through one lock object, which
 * getLock also hands out.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.ipdc.SortStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpHost;

public class IpSpeedCollection
        implements Cloneable
{
    /**
     * Within this class the list is changed only while the lock is held. It may contain null
     * entries, which every iteration helper skips.
     */
    private ArrayList<IpSpeedStruct> ipList = new ArrayList();
    /**
     * This is the current generation: an entry belongs to it when the entry's structFinger equals
     * this value.
     */
    private AtomicInteger structFinger = new AtomicInteger(0);
    /**
     * This zero-length array is used only as a monitor. super.clone copies the reference, so a
     * copy synchronizes on the same monitor as its source.
     */
    private final byte[] lock = new byte[0];
    /**
     * Maps a URL cache key from IpdcUtil.getCacheKeyFromUrl to the structs that getIpStruct
     * excludes for that resource. Copies share this map by reference.
     */
    private LruCache2<String, ArrayList<IpSpeedStruct>> urlIpCache = new LruCache2<>(5L);
    private SortStrategy sortStrategy = new SortStrategy();
    public String networkId;
    /**
     * The value is -1 until set, and reset sets it to 0.
     */
    public long initTime = -1L;
    private final int serviceType;

    public IpSpeedCollection(int serviceType)
    {
        this.serviceType = serviceType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Delegates to copy, which turns CloneNotSupportedException into an AssertionError, so the
        // checked exception declared here never escapes.
        return copy();
    }

    public IpSpeedCollection copy()
    {
        synchronized (this.lock)
        {
            try
            {
                // Shallow clone first. lock, urlIpCache, sortStrategy and serviceType stay shared
                // with the source, and only the fields reassigned below get their own values.
                IpSpeedCollection clone = (IpSpeedCollection)super.clone();
                // The copy gets a new list object holding the same struct instances. Removing from
                // the copy leaves this list intact, but changes to a struct's fields are seen
                // through both lists.
                clone.ipList = ((ArrayList)this.ipList.clone());
                // The copy gets its own counter, starting at the current generation, so setFinger
                // on the copy does not move this one.
                clone.structFinger = new AtomicInteger(this.structFinger.get());
                clone.networkId = this.networkId;
                clone.initTime = this.initTime;
                return clone;
            }
            catch (CloneNotSupportedException e)
            {
                // This cannot happen because the class implements Cloneable.
                throw new AssertionError(e);
            }
        }
    }

    public boolean isIpListEmpty()
    {
        synchronized (this.lock)
        {
            return (this.ipList == null) || (this.ipList.isEmpty());
        }
    }

    void reset()
    {
        synchronized (this.lock)
        {
            // The list, the generation and the per-URL exclusions are cleared together, so no
            // entry or exclusion from before the reset survives it.
            this.ipList.clear();
            this.networkId = null;
            this.structFinger.set(0);
            this.urlIpCache.clear();
            this.initTime = 0L;
            Logger3.info(logTag(), "reset, clear ipList");
            return;
        }
    }

    void sortByPerformance()
    {
        synchronized (this.lock)
        {
            // Sorts in place with SortStrategy's time comparator. Collections.sort is stable, so
            // entries that compare equal keep their relative order.
            sortList(this.ipList, this.sortStrategy.getTimeComparator());
            return;
        }
    }

    public void sortByDefault()
    {
        synchronized (this.lock)
        {
            sortList(this.ipList, this.sortStrategy.getScoreComparator());
            return;
        }
    }

    private void sortList(ArrayList<IpSpeedStruct> ipList, @NonNull Comparator<IpSpeedStruct> comparator)
    {
        if ((ipList != null) && (!ipList.isEmpty()))
            Collections.sort(ipList, comparator);
    }

    int getFinger()
    {
        return this.structFinger.get();
    }

    void setFinger(int finger)
    {
        this.structFinger.set(finger);
    }

    boolean isFingerMatch(IpSpeedStruct ipStruct)
    {
        // Returns false for null. Otherwise it compares the struct's stamped generation with the
        // current one.
        return (ipStruct != null) && (this.structFinger.get() == ipStruct.structFinger);
    }

    void updateFinger(int finger)
    {
        // The counter is set before the lock is taken. Then every non-null entry is restamped, so
        // all current entries pass isFingerMatch afterwards.
        setFinger(finger);
        synchronized (this.lock)
        {
            if (this.ipList != null)
            {
                Iterator iterator = this.ipList.iterator();
                while (iterator.hasNext())
                {
                    IpSpeedStruct ipSpeedStruct = (IpSpeedStruct)iterator.next();
                    if (ipSpeedStruct == null)
                        continue;
                    ipSpeedStruct.structFinger = finger;
                }
            }
        }
    }

    boolean addIpStruct(IpSpeedStruct ipStruct)
    {
        return addStruct(ipStruct, false);
    }

    /**
     * Appends ipStruct unless it is null or already present by equals. Without force it must also
     * carry the current generation. Returns whether it was added.
     */
    boolean addStruct(IpSpeedStruct ipStruct, boolean force)
    {
        boolean added = false;
        if (ipStruct != null)
        {
            synchronized (this.lock)
            {
                boolean exists = this.ipList.contains(ipStruct);
                boolean match = isFingerMatch(ipStruct);
                if ((!exists) && ((match) || (force)))
                {
                    this.ipList.add(ipStruct);
                    added = true;
                }
            }
        }
        return added;
    }

    void resetIpList(Collection<IpSpeedStruct> structs)
    {
        synchronized (this.lock)
        {
            // The old contents are dropped even when the input is null or empty, which leaves the
            // collection empty.
            this.ipList.clear();
            if ((structs == null) || (structs.isEmpty()))
                return;
            Iterator iterator = structs.iterator();
            while (iterator.hasNext())
            {
                IpSpeedStruct ipSpeedStruct = (IpSpeedStruct)iterator.next();
                // force skips the generation check, so every non-null struct in the input is kept
                // whatever its stamp, with duplicates dropped.
                addStruct(ipSpeedStruct, true);
            }
        }
    }

    boolean hasProxy()
    {
        synchronized (this.lock)
        {
            if (this.ipList != null)
            {
                Iterator<IpSpeedStruct> iterator = this.ipList.iterator();
                while (iterator.hasNext())
                {
                    IpSpeedStruct ipSpeedStruct = iterator.next();
                    // Returns true as soon as any entry has a forward or reverse proxy host set.
                    if ((ipSpeedStruct != null) && ((ipSpeedStruct.proxy != null) || (ipSpeedStruct.reverseProxy != null)))
                        return true;
                }
            }
            return false;
        }
    }

    public boolean containsAllIps(String url)
    {
        synchronized (this.lock)
        {
            boolean containsAll = false;
            String cacheKey = IpdcUtil.getCacheKeyFromUrl(url);
            if (!TextUtils.isEmpty(cacheKey))
            {
                ArrayList ips = (ArrayList)this.urlIpCache.get(cacheKey);
                // This is true only when the URL has a cache entry holding every current struct.
                // With an empty ipList and an existing entry it is true, since containsAll of an
                // empty list holds.
                if (ips != null)
                    containsAll = ips.containsAll(this.ipList);
            }
            return containsAll;
        }
    }

    public boolean addIpToUrlCache(String url, String ip)
    {
        synchronized (this.lock)
        {
            boolean added = false;
            String cacheKey = IpdcUtil.getCacheKeyFromUrl(url);
            if (!TextUtils.isEmpty(cacheKey))
            {
                ArrayList existingIpStructs = (ArrayList)this.urlIpCache.get(cacheKey);
                // An empty entry is stored for the key even when the address is not found below.
                if (existingIpStructs == null)
                {
                    existingIpStructs = new ArrayList();
                    this.urlIpCache.put(cacheKey, existingIpStructs);
                }
                // host is matched against each struct's ip or cdn field, and that same instance is
                // stored, so a later removal by equals takes it out of a copy.
                IpSpeedStruct ip2Add = findIpByAddress(ip);
                if (ip2Add != null)
                {
                    existingIpStructs.add(ip2Add);
                    added = true;
                }
            }
            return added;
        }
    }

    @Nullable
    IpSpeedStruct getIpStruct(String sourceUrl, int finger, List<IpSpeedStruct> usedIps, String reverseProxy, HttpHost proxy, Map<String, String> proxyHeaders)
    {
        synchronized (this.lock)
        {
            // Starts from a struct built from the URL itself. Service types 3 and 4 get the
            // reverse proxy; other types get the forward proxy and headers when a proxy is given.
            IpSpeedStruct ipStruct = IpSpeedStruct.parse(sourceUrl);
            if ((this.serviceType != 4) && (this.serviceType != 3))
            {
                if (proxy != null)
                {
                    ipStruct.proxyPort = proxy.getPort();
                    ipStruct.proxy = proxy.getHostName();
                    ipStruct.proxyHeaders = proxyHeaders;
                }
            }
            else
            {
                ipStruct.reverseProxy = reverseProxy;
            }
            // The URL struct is stamped with the current generation so that addIpStruct on the
            // copy below accepts it.
            ipStruct.structFinger = this.structFinger.get();
            // With no candidates, the URL's own struct is returned, or null if the caller has
            // already used it.
            if (isIpListEmpty())
            {
                if ((usedIps != null) && (usedIps.contains(ipStruct)))
                {
                    Logger3.warn(logTag(), "IpSpeedList is empty and sourceurl has used, get null!");
                    ipStruct = null;
                }
            }
            else if ((usedIps != null) && (!usedIps.isEmpty()) && (finger == this.structFinger.get()))
            {
                IpSpeedCollection copy = copy();
                copy.addIpStruct(ipStruct);
                String cacheKey = IpdcUtil.getCacheKeyFromUrl(sourceUrl);
                if (!TextUtils.isEmpty(cacheKey))
                {
                    // Drops the structs recorded for this resource in urlIpCache. If that removes
                    // everything, the first usable entry of the shared list is put back so a
                    // fallback remains before usedIps are removed.
                    copy.removeUsedIps((List)this.urlIpCache.get(cacheKey));
                    if (copy.isIpListEmpty())
                        copy.addIpStruct(firstNonNull(this.ipList));
                }
                // Score order decides which remaining candidate comes first. Sorting the copy
                // leaves the shared list's order untouched.
                sortList(copy.ipList, this.sortStrategy.getScoreComparator());
                // Example: copy [A,B,C] sorted to [B,A,C] with usedIps [B] returns A, while
                // usedIps [A,B,C] returns null.
                copy.removeUsedIps(usedIps);
                if (copy.ipList.isEmpty())
                {
                    LegacyLogger.warn(logTag(), "all ip has used!");
                    ipStruct = null;
                }
                else
                {
                    ipStruct = firstNonNull(copy.ipList);
                }
            }
            else
            {
                ipStruct = firstNonNull(this.ipList);
            }
            return ipStruct;
        }
    }

    IpSpeedStruct getFirstIp(int finger, ArrayList<IpSpeedStruct> usedIps)
    {
        synchronized (this.lock)
        {
            IpSpeedStruct struct;
            if (isIpListEmpty())
            {
                LegacyLogger.warn(logTag(), "get IpSpeedStruct is null");
                struct = null;
            }
            else if (finger != this.structFinger.get())
            {
                // A stale generation skips exclusion and returns the head of the shared list,
                // which may itself be a null entry.
                struct = this.ipList.get(0);
            }
            else
            {
                IpSpeedCollection copy = copy();
                if ((usedIps != null) && (!usedIps.isEmpty()))
                {
                    // Used entries are removed from a copy, and null is returned when every entry
                    // has been used.
                    copy.removeUsedIps(usedIps);
                    if (!copy.ipList.isEmpty())
                        struct = copy.ipList.get(0);
                    else
                        struct = null;
                }
                else
                {
                    struct = copy.ipList.get(0);
                }
            }
            return struct;
        }
    }

    private IpSpeedStruct findIpByAddress(String host)
    {
        synchronized (this.lock)
        {
            Iterator<IpSpeedStruct> iterator = this.ipList.iterator();
            while (iterator.hasNext())
            {
                IpSpeedStruct struct = iterator.next();
                // Either field counts, because structs parsed from a CDN list keep their address
                // in cdn and leave ip unset.
                if ((struct != null) && ((TextUtils.equals(struct.ip, host)) || (TextUtils.equals(struct.cdn, host))))
                    return struct;
            }
            return null;
        }
    }

    public IpSpeedStruct findSameIp(IpSpeedStruct struct)
    {
        if (struct != null)
        {
            synchronized (this.lock)
            {
                Iterator<IpSpeedStruct> iterator = this.ipList.iterator();
                while (iterator.hasNext())
                {
                    IpSpeedStruct ipStruct = iterator.next();
                    // Only the ip field is compared, so two structs whose ip is null match here.
                    if ((ipStruct != null) && (TextUtils.equals(struct.ip, ipStruct.ip)))
                        return ipStruct;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * This method takes no lock itself; each removal goes through removeIp, which locks.
     */
    private void removeUsedIps(List<IpSpeedStruct> usedIpStructs)
    {
        if (usedIpStructs == null)
            return;
        Iterator iterator = usedIpStructs.iterator();
        while (iterator.hasNext())
        {
            IpSpeedStruct ipStruct = (IpSpeedStruct)iterator.next();
            if (ipStruct == null)
                continue;
            removeIp(ipStruct);
        }
    }

    IpSpeedStruct removeIp(IpSpeedStruct ip)
    {
        IpSpeedStruct removed = null;
        if (ip != null)
            synchronized (this.lock)
            {
                // Removes only the first element equal to ip and returns the stored instance
                // rather than the argument.
                int index = this.ipList.indexOf(ip);
                if (index != -1)
                {
                    removed = this.ipList.get(index);
                    this.ipList.remove(index);
                }
            }
        return removed;
    }

    void reportSuccess()
    {
        this.sortStrategy.updateScores(this);
    }

    void reportContentTypeError(IpSpeedStruct ipStruct)
    {
        this.sortStrategy.penalizeCapped(this, ipStruct);
        Logger3.warn(logTag(), "contentTypeErrorScore, ip = " + ipStruct.ip + ", cdn = " + ipStruct.cdn);
        logIpList();
    }

    void reportDownloadFailure(int finger, String sourceUrl, IpSpeedStruct ipStruct, boolean onlyAvailable)
    {
        synchronized (this.lock)
        {
            // A failure report is dropped when the list is empty, when it comes from an older
            // generation or when the URL has no cache key; then neither exclusion nor penalty
            // applies.
            if (isIpListEmpty())
            {
                Logger3.warn(logTag(), "downloadFailScore, but IpSpeedList is null");
                return;
            }
            if (finger != this.structFinger.get())
                return;
            String cacheKey = IpdcUtil.getCacheKeyFromUrl(sourceUrl);
            if (TextUtils.isEmpty(cacheKey))
                return;
            // With onlyAvailable, the failing struct is recorded once for this resource, so
            // getIpStruct stops offering it for that URL.
            if (onlyAvailable)
            {
                ArrayList existingIpStructs = (ArrayList)this.urlIpCache.get(cacheKey);
                if (existingIpStructs == null)
                {
                    existingIpStructs = new ArrayList();
                    this.urlIpCache.put(cacheKey, existingIpStructs);
                }
                if (!existingIpStructs.contains(ipStruct))
                    existingIpStructs.add(ipStruct);
            }
            // The penalty applies whether or not onlyAvailable is set.
            this.sortStrategy.penalize(this, ipStruct);
            Logger3.warn(logTag(), "downloadFailScore, ip = " + ipStruct.ip + ", cdn = " + ipStruct.cdn);
            logIpList();
        }
    }

    private IpSpeedStruct firstNonNull(ArrayList<IpSpeedStruct> structs)
    {
        Iterator iterator = structs.iterator();
        while (iterator.hasNext())
        {
            IpSpeedStruct ipStruct = (IpSpeedStruct)iterator.next();
            if (ipStruct == null)
                continue;
            return ipStruct;
        }
        // This is reached for an empty list or for a list holding only nulls.
        LegacyLogger.warn(logTag(), "All ipStruct is null!!!");
        return null;
    }

    void logIpList()
    {
        // Checked before the lock is taken here; isIpListEmpty takes the lock itself.
        if (isIpListEmpty())
        {
            LegacyLogger.error(logTag(), "connectIpTable is null!");
            return;
        }
        synchronized (this.lock)
        {
            Iterator iterator = this.ipList.iterator();
            while (iterator.hasNext())
            {
                IpSpeedStruct ipSpeedStruct = (IpSpeedStruct)iterator.next();
                if (ipSpeedStruct == null)
                    continue;
                Logger3.info(logTag(), ipSpeedStruct.toString());
            }
            Logger3.info(logTag(), "\ninitTime = " + this.initTime);
        }
    }

    public ArrayList<IpSpeedStruct> getIpList()
    {
        synchronized (this.lock)
        {
            // Returns the live list, not a copy, and the lock is released on return.
            return this.ipList;
        }
    }

    public Object getLock()
    {
        return this.lock;
    }

    public int getServiceType()
    {
        return this.serviceType;
    }

    private String logTag()
    {
        // For example, service type 3 gives "3_IPDC-Collection".
        return IpdcUtil.buildCollectionKey("IPDC-Collection", this.serviceType);
    }
}
