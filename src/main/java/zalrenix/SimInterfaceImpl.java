/*
 * Gives one shared ISimInterface whose methods each forward to DualSimService.invoke with a fixed
 * numeric code, plus a slot or flag argument where one is needed, and cast the result to the
 * declared type. Any Throwable becomes a fixed fallback return, including a missing service, a
 * failed cast, or a null result being unboxed. The fallback is false for most booleans, true for
 * both permission warnings, -1 for the data slot, 2 for the special permission check, and null for
 * strings and the slot list.
 */
package zalrenix;

import android.content.Context;

import dualsim.common.ISimInterface;

import java.util.ArrayList;

public class SimInterfaceImpl
  implements ISimInterface
{
  /**
   * volatile makes a fully constructed instance visible to threads that skip the synchronized
   * block in getInstance.
   */
  private static volatile ISimInterface instance = null;

  private SimInterfaceImpl()
  {
  }

  /**
   * Double-checked locking: the lock is taken only while instance is still null, and the second
   * check stops two threads from each creating an instance.
   */
  public static ISimInterface getInstance()
  {
    if (instance == null)
    {
      synchronized (SimInterfaceImpl.class)
      {
        if (instance == null)
          instance = new SimInterfaceImpl();
      }
    }
    return instance;
  }

  @Override
  public int checkSpecialPermission(Context paramContext, int paramInt)
  {
    try
    {
      int i = ((Integer)ServiceLocator.get(DualSimService.class).invoke(1016, Integer.valueOf(paramInt))).intValue();
      return i;
    }
    catch (Throwable localThrowable)
    {
    }
    return 2;
  }

  @Override
  public boolean fetchSoluAndSave()
  {
    ErrorLogger.log("DWT", "DualSimManagerCore fetchSoluAndSave");
    try
    {
      ErrorLogger.log("DWT", "USE_DUAL_ADAPTION fetchSoluAndSave");
      boolean bool = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1013)).booleanValue();
      return bool;
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }

  @Override
  public boolean fetchSoluAndSaveSafely()
  {
    try
    {
      boolean bool = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1014)).booleanValue();
      return bool;
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }

  @Override
  public int getActiveDataTrafficSimSlot(Context paramContext)
  {
    try
    {
      int j = ((Integer)ServiceLocator.get(DualSimService.class).invoke(1010)).intValue();
      return j;
    }
    catch (Throwable localThrowable)
    {
    }
    return -1;
  }

  @Override
  public ArrayList<Integer> getAvailableSimSlotsList(Context paramContext)
  {
    try
    {
      // The cast to a generic list is unchecked, so a result holding non-Integer elements fails
      // only when a caller reads an element, not here.
      ArrayList<Integer> localArrayList = (ArrayList<Integer>)ServiceLocator.get(DualSimService.class).invoke(1011);
      return localArrayList;
    }
    catch (Throwable localThrowable)
    {
    }
    return null;
  }

  @Override
  public String getSlotIMSI(int paramInt, Context paramContext)
  {
    try
    {
      String str = (String)ServiceLocator.get(DualSimService.class).invoke(1007, Integer.valueOf(paramInt));
      return str;
    }
    catch (Throwable localThrowable)
    {
    }
    return null;
  }

  @Override
  public String getSlotIccId(int paramInt, Context paramContext)
  {
    try
    {
      String str = (String)ServiceLocator.get(DualSimService.class).invoke(1167, Integer.valueOf(paramInt));
      return str;
    }
    catch (Throwable localThrowable)
    {
    }
    return null;
  }

  @Override
  public boolean isAdapterFetchSuccessAfterStartup()
  {
    try
    {
      boolean bool = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1012)).booleanValue();
      return bool;
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }

  @Override
  public boolean isDualSimAdapter()
  {
    try
    {
      boolean bool = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1001)).booleanValue();
      return bool;
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }

  @Override
  public boolean isDualSimCards()
  {
    try
    {
      boolean bool = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1002)).booleanValue();
      return bool;
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }

  @Override
  public boolean isPermInstalledPackagesWarning()
  {
    try
    {
      boolean bool2 = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1018)).booleanValue();
      return bool2;
    }
    catch (Throwable localThrowable)
    {
    }
    return true;
  }

  @Override
  public boolean isPermLocationWarning()
  {
    try
    {
      boolean bool2 = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1017)).booleanValue();
      return bool2;
    }
    catch (Throwable localThrowable)
    {
    }
    return true;
  }

  @Override
  public boolean isSingleSimCard()
  {
    try
    {
      boolean bool = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1003)).booleanValue();
      return bool;
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }

  @Override
  public boolean reFetchAdapterIfNeed(boolean paramBoolean)
  {
    try
    {
      boolean bool = ((Boolean)ServiceLocator.get(DualSimService.class).invoke(1015, Boolean.valueOf(paramBoolean))).booleanValue();
      return bool;
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }
}
