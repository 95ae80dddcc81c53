/*
 * Static helpers for the free-data web flow and its server lists. openFreeFlowPage checks the
 * network, collects which of two apps are installed and calls openH5Page. openH5Page returns early
 * through ensureLogin when the user is not logged in. Otherwise it builds a query from
 * mapOperatorToApn, the raw uuid and its encryptUuid hash. formatServers and parseServers share
 * one JSON shape: an "ips" array of ip, port and apn objects. formatServer writes a single server
 * under "FreeServer", a key that parseServers does not read.
 */
package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.freeflow.FreeServer;
import com.tencent.radio.freeflow.ui.KingCardActiveFragment;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FreeFlowUtils
{

  /**
   * Appends a fixed salt, takes the MD5 digest and returns it as lowercase hex. A null or empty
   * uuid, or any failure while hashing, gives "".
   */
  public static String encryptUuid(String paramString)
  {
    String str = "";
    if (!TextUtils.isEmpty(paramString))
    {
      try
      {
        String salted = paramString + "YOUR_UUID_SALT";
        str = DataFormatter.bytesToHex(MessageDigest.getInstance("MD5").digest(salted.getBytes())).toLowerCase(Locale.US);
      }
      catch (Exception localException)
      {
        Logger3.error("FreeFlowUtils", "encryptUUID() fail uuid = " + paramString, localException);
      }
    }
    return str;
  }
  
  /**
   * Returns true when the active mobile connection goes through a WAP access point.
   */
  public static boolean isCmwapNetwork()
  {
    Context localContext = RadioContext.getInstance().getApplication();
    boolean bool1;
    try
    {
      NetworkInfo localNetworkInfo = ((ConnectivityManager)localContext.getSystemService("connectivity")).getActiveNetworkInfo();
      if ((localNetworkInfo != null) && (localNetworkInfo.isAvailable()))
      {
        int i = localNetworkInfo.getType();
        // Type 1 returns false at once; only type 0 goes on to check the extra info for an APN
        // name.
        if (i == 1)
        {
          bool1 = false;
        }
        else
        {
          if (i == 0)
          {
            String extraInfo = localNetworkInfo.getExtraInfo();
            if (extraInfo != null)
            {
              // Lowercased with Locale.US, so "CMWAP" and "cmwap" match alike.
              String apn = extraInfo.toLowerCase(Locale.US);
              if ((apn.equals("cmwap")) || (apn.equals("3gwap")) || (apn.equals("uniwap")))
              {
                return true;
              }
            }
          }
          bool1 = false;
        }
      }
      else
      {
        bool1 = false;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      bool1 = false;
    }
    return bool1;
  }
  
  /**
   * A null server or a JSON error gives null. A host "h", port 80 and apn 1 give
   * {"FreeServer":[{"ip":"h","port":80,"apn":1}]}.
   */
  public static String formatServer(FreeServer paramFreeServer)
  {
    String str = null;
    if (paramFreeServer != null)
    {
      try
      {
        JSONObject localJSONObject1 = new JSONObject();
        localJSONObject1.put("ip", paramFreeServer.getHost());
        localJSONObject1.put("port", paramFreeServer.getPort());
        localJSONObject1.put("apn", paramFreeServer.getAPN());
        JSONArray localJSONArray = new JSONArray();
        localJSONArray.put(localJSONObject1);
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("FreeServer", localJSONArray);
        str = localJSONObject2.toString();
      }
      catch (JSONException localJSONException)
      {
        Logger3.error("FreeFlowUtils", "formatJson() fail ex=", localJSONException);
      }
    }
    return str;
  }
  
  /**
   * A null or empty list gives null. Null entries are skipped, so a list holding only nulls gives
   * {"ips":[]} rather than null.
   */
  public static String formatServers(ArrayList<FreeServer> paramArrayList)
  {
    if ((paramArrayList != null) && (paramArrayList.size() > 0))
    {
      try
      {
        JSONArray localJSONArray = new JSONArray();
        for (FreeServer localFreeServer : paramArrayList)
        {
          if (localFreeServer != null)
          {
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("ip", localFreeServer.getHost());
            localJSONObject.put("port", localFreeServer.getPort());
            localJSONObject.put("apn", localFreeServer.getAPN());
            localJSONArray.put(localJSONObject);
          }
        }
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("ips", localJSONArray);
        return localJSONObject.toString();
      }
      catch (JSONException localJSONException)
      {
        Logger3.error("FreeFlowUtils", "formatJson() fail ex=", localJSONException);
      }
    }
    return null;
  }
  
  /**
   * Never returns null. On any error it returns the servers parsed before the error. If the second
   * entry lacks "port", the list holds only the first server. apn is read as an int, matching what
   * the format methods write.
   */
  public static ArrayList<FreeServer> parseServers(String paramString)
  {
    ArrayList<FreeServer> localArrayList = new ArrayList<>();
    try
    {
      JSONArray localJSONArray = (JSONArray)new JSONObject(paramString).get("ips");
      if (localJSONArray != null)
      {
        int i = 0;
        while (i < localJSONArray.length())
        {
          JSONObject localJSONObject = (JSONObject)localJSONArray.get(i);
          if (localJSONObject != null)
          {
            String str = localJSONObject.getString("ip");
            int j = localJSONObject.getInt("port");
            int k = localJSONObject.getInt("apn");
            localArrayList.add(new FreeServer(str, j, k));
          }
          i += 1;
        }
      }
    }
    catch (Exception localException)
    {
      Logger3.error("FreeFlowUtils", "extractFromJson() fail json = " + paramString + " ex=", localException);
    }
    return localArrayList;
  }
  
  public static void openFreeFlowPage(Activity paramActivity)
  {
    if (paramActivity == null) {
      return;
    }
    // Exits with a tip before the login check, so users with no network are not sent to the auth
    // screen.
    if (!NetworkUtils2.isNetworkConnected(paramActivity.getApplicationContext()))
    {
      BannerTips.showInfoTip(paramActivity, R.string.common_network_unavailable);
      return;
    }
    String str1 = FreeFlowManager.getInstance().getFreeFlowConfig().getUUID();
    boolean hasQQMusic = PackageUtils.isAppInstalled(paramActivity.getApplicationContext(), "com.tencent.qqmusic");
    boolean hasPao = PackageUtils.isAppInstalled(paramActivity.getApplicationContext(), "com.tencent.pao");
    String str2;
    // installedApps is "" when neither app is present, one tag when one is, and both tags joined
    // by "|" when both are.
    if (hasQQMusic) {
      str2 = "qqmusic";
    } else {
      str2 = "";
    }
    if (hasPao)
    {
      if (TextUtils.isEmpty(str2)) {
        str2 = "ttkp";
      } else {
        str2 = str2 + "|ttkp";
      }
    }
    // The phone number goes out empty from this path.
    openH5Page(paramActivity, str1, str2, "", getFreeFlowH5Url());
  }
  
  private static String getFreeFlowH5Url()
  {
    // The trailing "?" lets openH5Page append key=value pairs directly to the configured or
    // default base URL.
    return RadioContext.getInstance().getConfig().getString("RadioConfig", "FreeFlowH5Url", "https://h5.app.example/free") + "?";
  }
  
  /**
   * The values are appended as they are, with no URL escaping. For operator type 1 the query
   * starts "apn=2&uuid=...", and unikey carries encryptUuid of the same uuid.
   */
  private static void openH5Page(@NonNull Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    if (!ensureLogin(paramActivity)) {
      return;
    }
    int i = mapOperatorToApn(KingCardManager.getInstance().getOperatorType());
    String str = encryptUuid(paramString1);
    StringBuilder localStringBuilder = new StringBuilder(paramString4);
    localStringBuilder.append("apn").append("=").append(i).append("&").append("uuid").append("=").append(paramString1).append("&").append("unikey").append("=").append(str).append("&").append("installedApps").append("=").append(paramString2).append("&").append("phoneNumber").append("=").append(paramString3);
    Intent localIntent = RadioIntents.getWebViewIntent(paramActivity, localStringBuilder.toString(), false, false, true, RadioAppDelegate.getInstance().getQua().getValue());
    // The same extra is set in gotoKingCardApplyPage; both web pages open with it.
    localIntent.putExtra("KEY_NEED_LOGIN_STATUS", true);
    paramActivity.startActivity(localIntent);
    Logger3.info("FreeFlowUtils", "cookie_apn=" + i + "  cookie_uuid=" + paramString1 + "  cookie_unikey=" + str + "  cookie_phone_number=" + paramString3);
  }
  
  /**
   * A null context only logs. When the user is not logged in, the auth screen opens instead and
   * the apply page is not shown.
   */
  public static void gotoKingCardApplyPage(Context paramContext)
  {
    if (paramContext == null)
    {
      Logger3.error("FreeFlowUtils", "gotoKingCardApplyPage, context is null");
    }
    else if (ensureLogin(paramContext))
    {
      String str = RadioContext.getInstance().getConfig().getString("RadioConfig", "AKingCardApplyUrl", "https://card.example/apply");
      Intent localIntent = RadioIntents.getWebViewIntent(paramContext, str, false, false, true, RadioAppDelegate.getInstance().getQua().getValue());
      localIntent.putExtra("KEY_NEED_LOGIN_STATUS", true);
      paramContext.startActivity(localIntent);
    }
  }
  
  public static void gotoKingCardActivatedPage(AppBaseActivity paramAppBaseActivity)
  {
    if (paramAppBaseActivity == null)
    {
      Logger3.error("FreeFlowUtils", "gotoKingCardActivatedPage, context is null");
    }
    else
    {
      // Starts the fragment with null arguments inside the given activity.
      paramAppBaseActivity.startFragment(KingCardActiveFragment.class, null);
    }
  }
  
  /**
   * Returns true when the user is already logged in. Otherwise it starts the auth screen and
   * returns false, so callers stop.
   */
  private static boolean ensureLogin(@NonNull Context paramContext)
  {
    boolean bool = true;
    if (!RadioContext.getInstance().getAccountManager().isLoggedIn())
    {
      Intent localIntent = AppIntents.createAuthIntent(paramContext);
      localIntent.putExtra("key_show_without_check_login", true);
      localIntent.addFlags(268435456);
      paramContext.startActivity(localIntent);
      bool = false;
    }
    return bool;
  }
  
  // Maps the operator type (0, 1, 2) to the apn value expected by the H5 page.
  private static int mapOperatorToApn(int paramInt)
  {
    int i;
    // For example, 1 maps to 2, and getOperatorType's unknown value -2 falls to the default and
    // stays -2.
    switch (paramInt)
    {
    case 0: 
      i = 1;
      break;
    case 1: 
      i = 2;
      break;
    case 2: 
      i = 3;
      break;
    default: 
      i = -2;
      break;
    }
    return i;
  }
}
