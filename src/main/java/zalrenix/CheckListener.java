/*
 * Turns server command responses into stored configuration. onResponse parses the response body
 * once into a string list, then picks a branch by command id. Each branch checks for a minimum
 * number of values and reports status 2 when there are too few. Otherwise it writes selected
 * values, converted to int, long, boolean or left as strings, to the provider from
 * getConfigProvider, and then reports status 1. A null response, or a command id that has no
 * branch, writes nothing and reports nothing.
 */
package zalrenix;

import android.text.TextUtils;

public final class CheckListener extends ActionListener
{
  /**
   * Looks up the provider through ServiceLocator on every call instead of caching it, so each put
   * goes to whatever provider ConfigService holds at that moment.
   */
  private static ConfigProvider getConfigProvider()
  {
    return ServiceLocator.get(ConfigService.class).getProvider();
  }

  /**
   * The first argument selects the branch, and the two longs are passed unchanged to
   * ResponseHelper.report along with the response. Branches that parse numbers catch format errors
   * only where a try block is shown, and the rest of that branch still runs after a caught error.
   */
  @Override
  public final void onResponse(int paramInt, long paramLong1, long paramLong2, kcsdkint.ServerResponse paramResponse)
  {
    if (paramResponse != null)
    {
      kcsdkint.StringListMessage localMessage;
      // A parse failure leaves localMessage null and logs the error, but the switch still runs, so
      // each branch's hasValues check receives null.
      try
      {
        localMessage = JsonParser.parse(paramResponse.data, new kcsdkint.StringListMessage());
      }
      catch (Throwable localThrowable)
      {
        localMessage = null;
        ErrorLogger.reportError();
      }
      // The first argument to hasValues in each branch is that branch's minimum value count;
      // status 2 marks a response with too few values and status 1 a handled one.
      switch (paramInt)
      {
      // Needs one value. Both values are stored as ints, and an empty string skips the write. For
      // example, ["30", "x"] stores 30 as VALUE0, drops "x" when parseInt fails, and still reports
      // 1.
      case 2071:
      {
        if (!ResponseHelper.hasValues(localMessage, 1))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str1 = localMessage.values.get(0);
        if (!TextUtils.isEmpty(str1))
          getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD2071_VALUE0, Integer.parseInt(str1));
        // The second value is optional, and a parse failure here is swallowed so that the success
        // report below still happens.
        try
        {
          if (localMessage.values.size() > 1)
          {
            String str2 = localMessage.values.get(1);
            if (!TextUtils.isEmpty(str2))
              getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD2071_VALUE1, Integer.parseInt(str2));
          }
        }
        catch (Exception localException)
        {
        }
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      // Needs one value and stores up to three as raw strings. The first goes under PrefKeys and
      // the other two under Common. Entries that are missing or empty leave their keys untouched.
      case 6032:
      {
        if (!ResponseHelper.hasValues(localMessage, 1))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str1 = localMessage.values.get(0);
        if (!TextUtils.isEmpty(str1))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6032_VALUE0, str1);
        if (localMessage.values.size() >= 2)
        {
          String str2 = localMessage.values.get(1);
          if (!TextUtils.isEmpty(str2))
            getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6032_VALUE1, str2);
        }
        if (localMessage.values.size() >= 3)
        {
          String str2 = localMessage.values.get(2);
          if (!TextUtils.isEmpty(str2))
            getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6032_VALUE2, str2);
        }
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      case 6034:
      {
        // This branch parses the response data a second time into its own message instead of using
        // localMessage, so it does not take the parse-failure path above.
        kcsdkint.StringListMessage localMessage2 = JsonParser.parse(paramResponse.data, new kcsdkint.StringListMessage());
        // Needs two values. The first is stored as is with no empty check, and the second is
        // stored as an int. A non-numeric second value is skipped silently.
        if (!ResponseHelper.hasValues(localMessage2, 2))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str1 = localMessage2.values.get(0);
        String str2 = localMessage2.values.get(1);
        getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6034_VALUE0, str1);
        try
        {
          getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6034_VALUE1, Integer.parseInt(str2));
        }
        catch (Exception localException)
        {
        }
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      // Needs five values. Positions 0, 1, 3 and 4 are stored as longs, with parse failures
      // ignored one by one, and position 2 is stored as a string. Positions 5 (long), 6 (int) and
      // 7 (flag list) are optional extras under Common keys.
      case 6039:
      {
        if (!ResponseHelper.hasValues(localMessage, 5))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str8 = localMessage.values.get(0);
        String str7 = localMessage.values.get(1);
        String str6 = localMessage.values.get(2);
        String str5 = localMessage.values.get(3);
        String str4 = localMessage.values.get(4);
        if (!TextUtils.isEmpty(str8))
        {
          try
          {
            getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6039_VALUE0, Long.parseLong(str8));
          }
          catch (Exception localException)
          {
          }
        }
        if (!TextUtils.isEmpty(str7))
        {
          try
          {
            getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6039_VALUE1, Long.parseLong(str7));
          }
          catch (Exception localException)
          {
          }
        }
        if (!TextUtils.isEmpty(str6))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6039_VALUE2, str6);
        if (!TextUtils.isEmpty(str5))
        {
          try
          {
            getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6039_VALUE3, Long.parseLong(str5));
          }
          catch (Exception localException)
          {
          }
        }
        if (!TextUtils.isEmpty(str4))
        {
          try
          {
            getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6039_VALUE4, Long.parseLong(str4));
          }
          catch (Exception localException)
          {
          }
        }
        if (localMessage.values.size() >= 6)
        {
          String str3 = localMessage.values.get(5);
          if (!TextUtils.isEmpty(str3))
          {
            try
            {
              getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6039_VALUE5, Long.parseLong(str3));
            }
            catch (Exception localException)
            {
            }
          }
        }
        if (localMessage.values.size() >= 7)
        {
          String str3 = localMessage.values.get(6);
          if (!TextUtils.isEmpty(str3))
          {
            try
            {
              getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6039_VALUE6, Integer.parseInt(str3));
            }
            catch (Exception localException)
            {
            }
          }
        }
        if (localMessage.values.size() > 7)
        {
          String str3 = localMessage.values.get(7);
          if (!TextUtils.isEmpty(str3))
          {
            // semicolon-separated flags, "1" means enabled
            String[] arrayOfString = str3.split(";");
            // String.split drops trailing empty pieces, so "1;0" sets FLAG0 true and FLAG1 false,
            // while "1;;" gives one piece, sets only FLAG0 and leaves FLAG1 and FLAG2 unchanged.
            getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6039_FLAG0, "1".equals(arrayOfString[0]));
            if (arrayOfString.length > 1)
              getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6039_FLAG1, "1".equals(arrayOfString[1]));
            if (arrayOfString.length > 2)
              getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6039_FLAG2, "1".equals(arrayOfString[2]));
          }
        }
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      // Needs three values, and a fourth is read when present. Positions 0 and 3 become longs,
      // position 1 stays a string, and position 2 becomes true only for exactly "1".
      case 6040:
      {
        if (!ResponseHelper.hasValues(localMessage, 3))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str1 = localMessage.values.get(0);
        String str2 = localMessage.values.get(1);
        String str3 = localMessage.values.get(2);
        // A missing fourth value becomes null, and TextUtils.isEmpty treats null as empty, so its
        // write is skipped below.
        String str4 = localMessage.values.size() > 3 ? localMessage.values.get(3) : null;
        if (!TextUtils.isEmpty(str1))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6040_VALUE0, Long.parseLong(str1));
        if (!TextUtils.isEmpty(str2))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6040_VALUE1, str2);
        if (!TextUtils.isEmpty(str3))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6040_VALUE2, "1".equals(str3));
        if (!TextUtils.isEmpty(str4))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6040_VALUE3, Long.parseLong(str4));
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      // Needs two values. Positions 1 and 2 become booleans that are true only for "1", position 3
      // a long, and position 4 the int 1 for "1" or 0 for any other non-empty string.
      case 6041:
      {
        if (!ResponseHelper.hasValues(localMessage, 2))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str1 = localMessage.values.get(0);
        String str10 = localMessage.values.get(1);
        // "1" in the first field clears the cached data
        if ((!TextUtils.isEmpty(str1)) && ("1".equals(str1)))
        {
          // The stored time, state, data and extra entries are reset before CacheManager is
          // cleared and flagged for reload, and only then is the clear event reported.
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CACHE_TIME, 0L);
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CACHE_STATE, -1);
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CACHE_DATA, null);
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CACHE_EXTRA, null);
          CacheManager.clear();
          CacheManager.setNeedsReload(true);
          EventReporter.getInstance().report("CLOAD_CLEAR_CACHE", false, null);
        }
        if (!TextUtils.isEmpty(str10))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6041_VALUE1, "1".equals(str10));
        if (localMessage.values.size() >= 3)
        {
          String str22 = localMessage.values.get(2);
          if (!TextUtils.isEmpty(str22))
            getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6041_VALUE2, "1".equals(str22));
        }
        if (localMessage.values.size() >= 4)
        {
          String str22 = localMessage.values.get(3);
          if (!TextUtils.isEmpty(str22))
          {
            try
            {
              getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6041_VALUE3, Long.parseLong(str22));
            }
            catch (Exception localException)
            {
            }
          }
        }
        if (localMessage.values.size() >= 5)
        {
          String str22 = localMessage.values.get(4);
          if (!TextUtils.isEmpty(str22))
          {
            try
            {
              getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6041_VALUE4, "1".equals(str22) ? 1 : 0);
            }
            catch (Exception localException)
            {
            }
          }
        }
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      // Needs four values. Positions 0 and 2 are stored as longs and positions 1 and 3 as strings,
      // with empty entries skipped.
      case 6048:
      {
        if (!ResponseHelper.hasValues(localMessage, 4))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str1 = localMessage.values.get(0);
        String str2 = localMessage.values.get(1);
        if (!TextUtils.isEmpty(str1))
          getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6048_VALUE0, Long.parseLong(str1));
        if (!TextUtils.isEmpty(str2))
          getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6048_VALUE1, str2);
        String str3 = localMessage.values.get(2);
        String str4 = localMessage.values.get(3);
        if (!TextUtils.isEmpty(str3))
          getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6048_VALUE2, Long.parseLong(str3));
        if (!TextUtils.isEmpty(str4))
          getConfigProvider().put(kcsdkint.ConfigKeys.Common.CMD6048_VALUE3, str4);
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      // Needs one value, and two more are optional. All three are stored as longs, the first under
      // PrefKeys and the others under Extended keys.
      case 6200:
      {
        if (!ResponseHelper.hasValues(localMessage, 1))
        {
          ResponseHelper.report(paramLong1, paramLong2, paramResponse, 2);
          break;
        }
        String str2 = localMessage.values.get(0);
        String str3 = localMessage.values.size() > 1 ? localMessage.values.get(1) : null;
        if (!TextUtils.isEmpty(str2))
          getConfigProvider().put(kcsdkint.ConfigKeys.PrefKeys.CMD6200_VALUE0, Long.parseLong(str2));
        if (!TextUtils.isEmpty(str3))
          getConfigProvider().put(kcsdkint.ConfigKeys.Extended.CMD6200_VALUE1, Long.parseLong(str3));
        if (localMessage.values.size() > 2)
        {
          String str4 = localMessage.values.get(2);
          if (!TextUtils.isEmpty(str4))
            getConfigProvider().put(kcsdkint.ConfigKeys.Extended.CMD6200_VALUE2, Long.parseLong(str4));
        }
        ResponseHelper.report(paramLong1, paramLong2, paramResponse, 1);
        break;
      }
      default:
        break;
      }
    }
  }

  /**
   * A failed request changes no stored configuration and sends no report.
   */
  public final void onFailure(int paramInt, long paramLong1, long paramLong2, kcsdkint.ServerResponse paramResponse)
  {
  }
}
