/*
 * Entry point for typed SIM queries. Each static method builds a fresh query object of the
 * matching kind and returns its CloudResult, passing the slot, context and rule bundle through.
 * The lazily created singleton holds no state, and the static methods do not use it.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

public class DualSimQueryFactory
{
  private static DualSimQueryFactory instance = null;
  
  private DualSimQueryFactory() {}
  
  public static DualSimQueryFactory getInstance()
  {
    if (instance == null) {
      synchronized (DualSimQueryFactory.class)
      {
        if (instance == null) {
          instance = new DualSimQueryFactory();
        }
      }
    }
    return instance;
  }
  
  /**
   * Argument order differs between methods: here slot comes before context, while queryTelephony
   * takes it after.
   */
  public static CloudResult<String> queryString(int slot, Context context, Bundle bundle)
  {
    return new SimStringQuery().query(slot, context, bundle);
  }
  
  public static CloudResult<ITelephony> queryTelephony(Context context, int slot, Bundle bundle)
  {
    return new SimTelephonyQuery().query(context, slot, bundle);
  }
  
  public static CloudResult<Integer> queryInteger(Context context, Bundle bundle)
  {
    return new SimIntegerQuery().query(context, bundle);
  }
  
  public static CloudResult<Boolean> queryBoolean(Bundle bundle)
  {
    return new SimBooleanQuery().query(bundle);
  }
  
  public static CloudResult<ArrayList<Integer>> queryIntegerList(Context context, Bundle bundle)
  {
    return new SimIntegerListQuery().query(context, bundle);
  }
}
