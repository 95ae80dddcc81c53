/*
 * Chooses which TCP and HTTP access server endpoints a connection layer should try, and remembers
 * per network the last endpoint that worked. getServers rebuilds ordered candidate lists from
 * configured ports and domains, then returns either the remembered server alone or a batch drawn
 * from the heads of both lists. getNextServer hands out further candidates after a failure by
 * advancing the shared cursors tcpIndex and httpIndex. save stores a successful profile under a
 * network key in RecentlyServerStore, and loadRecentServer reads it back when the network changes.
 * The lists start empty, so before the first getServers call getNextServer yields nulls.
 */
package zalrenix;

import com.tencent.base.os.Http;
import com.tencent.base.os.info.AccessPoint;
import com.tencent.base.os.info.ServiceProvider;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.session.RecentlyServerData;
import com.tencent.wns.session.ServerProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class MultiServerManager extends ServerSelector
{
  /**
   * Lazily created single instance; getInstance is synchronized so only one instance is ever
   * built.
   */
  private static MultiServerManager instance = null;
  /**
   * Access ports used for every domain in both lists; replaced by loadPorts on each getServers
   * call.
   */
  private int[] ports = null;
  private String ssid = null;
  /**
   * Port used only for the single CDN backup entry at the end of the HTTP list.
   */
  private int cdnPort = 80;

  private ServerProfile recentTcpServer = null;
  private ServerProfile recentHttpServer = null;
  /**
   * Millisecond time read from stored recent data, compared against config intervals in
   * isPersistent.
   */
  private long recentTimeStamp = 0L;

  /**
   * Last seen access point name; a case-insensitive mismatch in getServers triggers reloading
   * recent servers and domains.
   */
  private String networkKey = AccessPoint.NONE.getName();

  private int tcpCount = 2;

  private int httpCount = 2;

  private String defaultDomain = null;

  private String carrierDomain = null;

  private String backupDomain = null;

  private String zoneBackupHost = null;

  /**
   * When true, the lists hold only default-domain entries and recent servers are never returned on
   * their own.
   */
  private boolean connectOnlyDomain = false;

  private List<ServerProfile> tcpServers = null;

  private List<ServerProfile> httpServers = null;

  /**
   * Cursor into tcpServers, reset to 0 on each rebuild and advanced by nextTcpServer; shared by
   * getServers and getNextServer.
   */
  private int tcpIndex = 0;

  private int httpIndex = 0;

  /**
   * Last isBackground flag passed to getServers; save reads it to decide whether an unchanged
   * recent server is stored again.
   */
  private boolean isBackground = false;

  public static synchronized ServerSelector getInstance()
  {
    if (instance == null)
      instance = new MultiServerManager();
    return instance;
  }

  private MultiServerManager()
  {
    // Ports must be loaded before any list is built, since both builders iterate this.ports.
    loadPorts();

    this.tcpCount = (int)ConfigManager.a().e().a("TcpParallelConnCount");
    this.httpCount = (int)ConfigManager.a().e().a("HttpParallelConnCount");

    // Config value 1 enables domain-only mode; any other value leaves it off.
    if ((int)ConfigManager.a().e().a("ConnectOnlyUseDomain") == 1) {
      this.connectOnlyDomain = true;
    }

    this.tcpServers = new ArrayList();
    this.httpServers = new ArrayList();
    this.tcpIndex = 0;
    this.httpIndex = 0;
    this.defaultDomain = AppConstants.DEFAULT_HOST;

    ServerAddress carrierEndPoint = ConfigManager.a().f().b();
    // A missing carrier endpoint falls back to the default host, which later makes the carrier and
    // default entries share a domain.
    this.carrierDomain = (carrierEndPoint == null ? AppConstants.DEFAULT_HOST : carrierEndPoint.getIp());

    ServerAddress backupEndPoint = ConfigManager.a().f().g();
    this.backupDomain = (backupEndPoint == null ? AppConstants.DEFAULT_HOST : backupEndPoint.getIp());

    this.zoneBackupHost = "cdn-backup.example";

    this.recentTcpServer = null;
    this.recentHttpServer = null;

    this.isBackground = false;
  }

  /**
   * Builds TCP candidates in try order: carrier domain on every port for the three named
   * providers, or else the single configured Wi-Fi endpoint, then the default domain on every
   * port, then the backup domain on every port. For example, with the four fallback ports on a
   * carrier network and a distinct backup domain, the list holds 4 + 4 + 4 = 12 profiles.
   */
  private void buildTcpList() {
    this.tcpServers.clear();
    this.tcpIndex = 0;

    if (!this.connectOnlyDomain)
    {
      // Provider names are compared with ==, so a match depends on both sides being the same
      // String instance.
      if ((NetworkUtil.getServiceProvider().getName() == ServiceProvider.CHINA_MOBILE.getName()) || 
        (NetworkUtil.getServiceProvider().getName() == ServiceProvider.CHINA_UNICOM.getName()) || 
        (NetworkUtil.getServiceProvider().getName() == ServiceProvider.CHINA_TELECOM.getName()))
      {
        for (int i = 0; i < this.ports.length; i++)
        {
          ServerProfile profiles = new ServerProfile(this.carrierDomain, this.ports[i], 1, 1);
          this.tcpServers.add(profiles);
        }
      }
      else if (NetworkUtil.isWifi())
      {
        ServerAddress wapEndPoint = ConfigManager.a().f().h();
        if (wapEndPoint != null)
        {
          ServerProfile profiles = new ServerProfile(wapEndPoint.ip, wapEndPoint.port, 1, 1);
          this.tcpServers.add(profiles);
        }
      }

    }

    for (int i = 0; i < this.ports.length; i++)
    {
      ServerProfile profiles = new ServerProfile(this.defaultDomain, this.ports[i], 1, 4);
      this.tcpServers.add(profiles);
    }

    // Backup entries are skipped when the backup domain equals the carrier domain, so those hosts
    // are not listed twice.
    if ((!this.connectOnlyDomain) && (this.backupDomain != null) && (!this.backupDomain.equals(this.carrierDomain)))
    {
      for (int i = 0; i < this.ports.length; i++)
      {
        ServerProfile profiles = new ServerProfile(this.backupDomain, this.ports[i], 1, 5);
        this.tcpServers.add(profiles);
      }
    }
  }

  /**
   * Mirrors buildTcpList with protocol 2, and outside domain-only mode always ends with one CDN
   * entry of type 6 on cdnPort.
   */
  private void buildHttpList() {
    this.httpServers.clear();
    this.httpIndex = 0;

    if (!this.connectOnlyDomain)
    {
      if ((NetworkUtil.getServiceProvider().getName() == ServiceProvider.CHINA_MOBILE.getName()) || 
        (NetworkUtil.getServiceProvider().getName() == ServiceProvider.CHINA_UNICOM.getName()) || 
        (NetworkUtil.getServiceProvider().getName() == ServiceProvider.CHINA_TELECOM.getName()))
      {
        for (int i = 0; i < this.ports.length; i++)
        {
          ServerProfile profiles = new ServerProfile(this.carrierDomain, this.ports[i], 2, 1);
          this.httpServers.add(profiles);
        }
      }
      else if (NetworkUtil.isWifi())
      {
        ServerAddress wapEndPoint = ConfigManager.a().f().h();
        if (wapEndPoint != null)
        {
          ServerProfile profiles = new ServerProfile(wapEndPoint.ip, wapEndPoint.port, 2, 1);
          this.httpServers.add(profiles);
        }
      }

    }

    for (int i = 0; i < this.ports.length; i++)
    {
      ServerProfile profiles = new ServerProfile(this.defaultDomain, this.ports[i], 2, 4);
      this.httpServers.add(profiles);
    }

    if (!this.connectOnlyDomain)
    {
      if ((this.backupDomain != null) && (!this.backupDomain.equals(this.carrierDomain)))
      {
        for (int i = 0; i < this.ports.length; i++)
        {
          ServerProfile profiles = new ServerProfile(this.backupDomain, this.ports[i], 2, 5);
          this.httpServers.add(profiles);
        }
      }
      // Added even when the backup domain is skipped, so outside domain-only mode the HTTP list is
      // never empty.
      ServerProfile zone_profiles = new ServerProfile(this.zoneBackupHost, this.cdnPort, 2, 6);
      this.httpServers.add(zone_profiles);
    }
  }

  /**
   * Removes at most the first matching entry from each list so the remembered server is not
   * offered again as an ordinary candidate; a recent profile whose protocol does not match its
   * list is ignored.
   */
  private void removeRecentServers()
  {
    if ((this.recentTcpServer != null) && (this.recentTcpServer.getProtocol() == 1))
    {
      for (int i = 0; i < this.tcpServers.size(); i++)
      {
        if (this.recentTcpServer.equals(this.tcpServers.get(i)))
        {
          this.tcpServers.remove(i);
          break;
        }
      }

    }

    if ((this.recentHttpServer != null) && (this.recentHttpServer.getProtocol() == 2))
    {
      for (int i = 0; i < this.httpServers.size(); i++)
      {
        if (this.recentHttpServer.equals(this.httpServers.get(i)))
        {
          this.httpServers.remove(i);
          break;
        }
      }
    }
  }

  /**
   * Refreshes recent servers and domains on a network or SSID change, then rebuilds both lists,
   * resetting both cursors. Foreground, non-forced calls return just the recent TCP server, or
   * failing that the recent HTTP server. Otherwise they return tcpCount TCP entries followed by
   * httpCount HTTP entries; with counts 2 and 2 that is four slots, and slots past the end of a
   * list are null.
   */
  @Override
  public ServerProfile[] getServers(boolean isBackground, boolean force)
  {
    String nowKey = NetworkUtil.getAccessPointName();
    if (!this.networkKey.equalsIgnoreCase(nowKey))
    {
      this.networkKey = nowKey;

      loadRecentServer();

      ServerAddress carrierEndPoint = ConfigManager.a().f().b();
      this.carrierDomain = (carrierEndPoint == null ? AppConstants.DEFAULT_HOST : carrierEndPoint.getIp());

      ServerAddress backupEndPoint = ConfigManager.a().f().g();
      this.backupDomain = (backupEndPoint == null ? AppConstants.DEFAULT_HOST : backupEndPoint.getIp());
    }
    else if (NetworkUtil.isWifi())
    {
      // The SSID is checked only when the access point name is unchanged, so switching between
      // Wi-Fi networks with the same access point name still reloads the right recent data.
      String nowssid = AccountUtils.getSsid();
      if ((nowssid != null) && (!nowssid.equals(this.ssid)))
      {
        this.ssid = AccountUtils.getSsid();

        loadRecentServer();

        ServerAddress carrierEndPoint = ConfigManager.a().f().b();
        this.carrierDomain = (carrierEndPoint == null ? AppConstants.DEFAULT_HOST : carrierEndPoint.getIp());

        ServerAddress backupEndPoint = ConfigManager.a().f().g();
        this.backupDomain = (backupEndPoint == null ? AppConstants.DEFAULT_HOST : backupEndPoint.getIp());
      }
    }

    loadPorts();
    buildTcpList();
    buildHttpList();

    // Stored before the early returns so a later save sees the mode of the latest call.
    this.isBackground = isBackground;

    if ((!this.connectOnlyDomain) && (!this.isBackground) && (!force))
    {
      // Runs before the early returns so any later getNextServer fallback walks lists without the
      // remembered server.
      removeRecentServers();
      if (this.recentTcpServer != null)
      {
        ServerProfile[] profiles = { this.recentTcpServer };
        Logger7.info("MutiServerManager", "reset isBackGroud = " + isBackground + ",has recently tcp server" + this.recentTcpServer);
        return profiles;
      }
      if (this.recentHttpServer != null)
      {
        ServerProfile[] profiles = { this.recentHttpServer };
        Logger7.info("MutiServerManager", "reset isBackGroud = " + isBackground + ",has recently http server" + this.recentHttpServer);
        return profiles;
      }

    }

    ServerProfile[] profiles = new ServerProfile[this.tcpCount + this.httpCount];
    for (int i = 0; i < this.tcpCount; i++)
    {
      profiles[i] = nextTcpServer();
    }

    for (int i = 0; i < this.httpCount; i++)
    {
      profiles[(this.tcpCount + i)] = nextHttpServer();
    }
    Logger7.info("MutiServerManager", "reset isBackGroud = " + isBackground + ",has no recently server, so try " + this.tcpCount + "+" + this.httpCount + "," + "{" + Arrays.toString(profiles) + "}");

    return profiles;
  }

  /**
   * Returns false when nothing is remembered. Otherwise returns true once the time since
   * recentTimeStamp reaches NoneTcpRetryInterval (no recent TCP server) or UpdateOptimumIpInterval
   * (recent TCP server present), and false before that.
   */
  @Override
  public boolean isPersistent()
  {
    boolean nonePersistent = false;

    if ((this.recentTcpServer == null) && (this.recentHttpServer == null)) {
      return false;
    }

    long now = System.currentTimeMillis();
    if (this.recentTcpServer == null)
    {
      if (now - this.recentTimeStamp >= ConfigManager.a().e().a("NoneTcpRetryInterval"))
      {
        nonePersistent = true;
      }
    }
    else
    {
      if (now - this.recentTimeStamp >= ConfigManager.a().e().a("UpdateOptimumIpInterval"))
      {
        nonePersistent = true;
      }
    }
    return nonePersistent;
  }

  /**
   * Chooses what to try after sp failed. A failed profile of type 3 or 8 brings a new batch; other
   * TCP failures take the next single TCP entry. A failed HTTP profile first gets one retry
   * through a WAP proxy, then falls through to the next single HTTP entry. A protocol other than 1
   * or 2 returns null.
   */
  @Override
  public ServerProfile[] getNextServer(ServerProfile sp, int failReason)
  {
    ServerProfile[] profiles = null;
    if (sp == null)
    {
      Logger7.error("MutiServerManager", "getNext serverProfile == null!!!");
      return null;
    }

    if (!NetworkUtil.isAvailable())
    {
      Logger7.error("MutiServerManager", "getNext Network is not available!!!");
      return null;
    }

    Logger7.info("MutiServerManager", "getNext failserver info:" + sp + ",failReason = " + failReason);

    if (sp.getProtocol() == 1)
    {
      // Type 3 is the type save assigns to remembered profiles, so this branch handles failure of
      // a remembered TCP server.
      if ((sp.getServerType() == 3) || (sp.getServerType() == 8))
      {
        if (this.recentHttpServer != null)
        {
          profiles = new ServerProfile[this.tcpCount + 1];
          for (int i = 0; i < this.tcpCount; i++)
          {
            profiles[i] = nextTcpServer();
          }
          // The remembered HTTP server takes the last slot, so with tcpCount 2 the result is two
          // fresh TCP entries plus that HTTP server.
          profiles[this.tcpCount] = this.recentHttpServer;

          for (int i = 0; i < profiles.length; i++)
          {
            Logger7.info("MutiServerManager", "getNext recently tcp failed,and has rencently http server,so try " + this.tcpCount + "+1, server No." + i + ":" + profiles[i]);
          }
        }
        else
        {
          profiles = new ServerProfile[this.tcpCount + this.httpCount];

          for (int i = 0; i < this.tcpCount; i++)
          {
            profiles[i] = nextTcpServer();
          }
          for (int i = 0; i < this.httpCount; i++)
          {
            profiles[(this.tcpCount + i)] = nextHttpServer();
          }

          for (int i = 0; i < profiles.length; i++)
            Logger7.info("MutiServerManager", "getNext recently tcp failed,and has no rencently http server,so try " + this.tcpCount + "+" + this.httpCount + ", server No." + i + ":" + profiles[i]);
        }
      }
      else
      {
        // An exhausted list returns null rather than an array holding a null entry.
        if (this.tcpIndex == this.tcpServers.size())
        {
          Logger7.info("MutiServerManager", "getNext no tcp server to try");
          return null;
        }

        profiles = new ServerProfile[1];
        profiles[0] = nextTcpServer();
        Logger7.info("MutiServerManager", "getNext get tcp server," + profiles[0]);
      }

    }
    else if (sp.getProtocol() == 2)
    {
      if ((sp.getServerType() == 3) || (sp.getServerType() == 8))
      {
        profiles = new ServerProfile[this.httpCount];

        for (int i = 0; i < this.httpCount; i++)
        {
          profiles[i] = nextHttpServer();
        }

        for (int i = 0; i < profiles.length; i++)
        {
          Logger7.info("MutiServerManager", "getNext recently http failed,so try " + this.httpCount + " http server, server No." + i + ":" + profiles[i]);
        }

      }
      else if ((NetworkUtil.isWap()) && (sp.getProxyIP() == null))
      {
        // On a WAP network retry the same server through the proxy
        profiles = new ServerProfile[1];
        // Sets the proxy on the caller's own profile; once it is set, a further failure of the
        // same profile skips this branch and moves to the next HTTP entry.
        sp.setProxyIP(Http.a.a.a());
        sp.setPorxyPort(Http.a.a.b());
        profiles[0] = sp;
        Logger7.info("MutiServerManager", "getNext http server failed,and is wap network,so try  :" + profiles[0]);
      }
      else
      {
        if (this.httpIndex == this.httpServers.size())
        {
          Logger7.info("MutiServerManager", "getNext no http server to try");
          return null;
        }
        profiles = new ServerProfile[1];
        profiles[0] = nextHttpServer();
        Logger7.info("MutiServerManager", "getNext get http server," + profiles[0]);
      }
    }

    return profiles;
  }

  /**
   * Keys remembered servers by network: APN on mobile, SSID on Wi-Fi, the literal "ethernet" on
   * wired, and "other" otherwise. APN or SSID may be null, which callers treat as no key.
   */
  private String getRecentKey()
  {
    String key = "other";
    if (NetworkUtil.isMobile())
    {
      key = NetworkUtil.getApn();
    }
    else if (NetworkUtil.isWifi())
    {
      key = AccountUtils.getSsid();
    }
    else if (NetworkUtil.isEthernet())
    {
      key = "ethernet"; }
    return key;
  }

  /**
   * Profiles of type 7 or 9 are never remembered. The server IP is resolved through DnsResolver
   * and written back into sp before comparison and storage.
   */
  @Override
  public boolean save(ServerProfile sp)
  {
    if ((sp == null) || (sp.getServerType() == 7) || (sp.getServerType() == 9))
    {
      return false;
    }

    String ip = sp.getServerIP();
    ip = DnsResolver.getInstance().resolve(ip);
    sp.setServerIP(ip);

    if (sp.getProtocol() == 1)
    {
      // In foreground mode an unchanged recent server returns true without rewriting the store, so
      // the stored timestamp is not refreshed.
      if ((!this.isBackground) && (this.recentTcpServer != null) && (this.recentTcpServer.equals(sp))) {
        return true;
      }
      // A copy with type 3 is kept rather than sp itself, so later changes to sp's proxy fields do
      // not alter the remembered entry.
      this.recentTcpServer = new ServerProfile(sp.getServerIP(), sp.getServerPort(), sp.getProxyIP(), sp.getPorxyPort(), sp.getProtocol(), 3);
    }
    else if (sp.getProtocol() == 2)
    {
      if ((!this.isBackground) && (this.recentHttpServer != null) && (this.recentHttpServer.equals(sp))) {
        return true;
      }
      this.recentHttpServer = new ServerProfile(sp.getServerIP(), sp.getServerPort(), sp.getProxyIP(), sp.getPorxyPort(), sp.getProtocol(), 3);
    }
    else
    {
      return false;
    }

    String key = getRecentKey();
    if (key == null)
    {
      Logger7.error("MutiServerManager", "save key == null!!!");
      return false;
    }

    Logger7.info("MutiServerManager", "save key = " + key + ", server profile = " + sp);

    RecentlyServerStore store = RecentlyServerStore.getInstance();
    RecentlyServerData data = store.get(key);
    if (data == null)
    {
      data = new RecentlyServerData();
    }

    // Both protocols are written together, so saving a TCP profile also re-stores the current HTTP
    // recent server under this key, and the reverse.
    data.setRecentlyTcpServerProfile(this.recentTcpServer);
    data.setRecentlyHttpServerProfile(this.recentHttpServer);
    data.setTimeStamp(System.currentTimeMillis());
    store.put(key, data);
    return true;
  }

  /**
   * Clears both recent servers first, so a network with no stored data starts with none;
   * recentTimeStamp is left unchanged in that case.
   */
  private void loadRecentServer()
  {
    this.recentTcpServer = null;
    this.recentHttpServer = null;

    String key = getRecentKey();
    if (key == null)
    {
      Logger7.error("MutiServerManager", "updateRecentlyServerProfile key == null!!!");
      return;
    }

    Logger7.info("MutiServerManager", "updateRecentlyServerProfile key = " + key);

    RecentlyServerStore store = RecentlyServerStore.getInstance();
    RecentlyServerData data = store.get(key);
    if (data != null)
    {
      this.recentTcpServer = data.getRecentlyTcpServerProfile();
      this.recentHttpServer = data.getRecentlyHttpServerProfile();
      this.recentTimeStamp = data.getTimeStamp();
    }
  }

  /**
   * Parses the comma-separated accPort config into ports. Any entry that is not an integer makes
   * the whole list fall back to 80, 443, 8080 and 14000; for example "80,x" gives the defaults.
   * When accPort is absent, ports loaded earlier are kept, and on the first call that means the
   * defaults.
   */
  private void loadPorts()
  {
    String accPort = (String)ConfigManager.a().e().a("accPort", null);
    String[] portTemp = null;
    boolean ret = true;
    if (accPort != null)
    {
      try
      {
        portTemp = accPort.split(",");
      }
      catch (PatternSyntaxException e)
      {
        ret = false;
      }
      if (portTemp != null)
      {
        this.ports = new int[portTemp.length];

        int i = 0;
        for (String temp : portTemp)
        {
          try
          {
            int port = Integer.parseInt(temp);
            this.ports[(i++)] = port;
          }
          catch (NumberFormatException e)
          {
            ret = false;
          }
        }

      }

    }

    // Fall back to the default access ports when the configured list is missing or invalid
    if ((this.ports == null) || (this.ports.length <= 0) || (!ret))
    {
      this.ports = new int[4];
      this.ports[0] = 80;
      this.ports[1] = 443;
      this.ports[2] = 8080;
      this.ports[3] = 14000;
    }

    // Read on every call, so a config change to CdnPort takes effect at the next getServers.
    this.cdnPort = (int)ConfigManager.a().e().a("CdnPort");
  }

  /**
   * Returns null once the cursor reaches the list size; the cursor is never reset here, only by
   * buildTcpList.
   */
  private ServerProfile nextTcpServer()
  {
    return this.tcpIndex == this.tcpServers.size() ? null : this.tcpServers.get(this.tcpIndex++);
  }

  /**
   * Same contract as nextTcpServer for the HTTP list and httpIndex.
   */
  private ServerProfile nextHttpServer()
  {
    return this.httpIndex == this.httpServers.size() ? null : this.httpServers.get(this.httpIndex++);
  }
}
