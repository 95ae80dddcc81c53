/*
 * Converts an adapter rule into Bundle entries. The four rule ids go in under fixed keys, then
 * each parameter is parsed by its type code into a typed value. Returns 0 on success and -4 when
 * the rule is null, a parameter or its value is null, or any value fails to parse. On failure the
 * bundle may already hold some entries, so callers should discard it.
 */
package zalrenix;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

public final class DualSimBundleWriter
{
  /**
   * Unknown type codes take the default branch and are skipped silently: they add no key and do
   * not fail the rule.
   */
  public static int fillBundle(DualSimAdapterRule rule, Bundle bundle)
  {
    if (rule == null) {
      return -4;
    }
    bundle.putInt("adapter_id", rule.adapterId);
    bundle.putInt("model_case_id", rule.modelCaseId);
    bundle.putInt("solution_id", rule.solutionId);
    bundle.putInt("rule_id", rule.ruleId);
    if (rule.params != null)
    {
      Map<String, DualSimAdapterRule.ParamValue> params = rule.params;
      Iterator<String> iterator = params.keySet().iterator();
      while (iterator.hasNext())
      {
        String key = iterator.next();
        DualSimAdapterRule.ParamValue paramValue = params.get(key);
        // A single null parameter aborts the whole rule, even though earlier keys were already
        // written.
        if ((paramValue == null) || (paramValue.value == null)) {
          return -4;
        }
        int i;
        try
        {
          i = paramValue.type;
          switch (i)
          {
          default: 
            break;
          case 2102273: 
            // For scalar types an empty string writes nothing, so the key stays absent rather than
            // becoming zero.
            if (!TextUtils.isEmpty(paramValue.value)) {
              bundle.putInt(key, Integer.parseInt(paramValue.value));
            }
            break;
          case 2102274: 
            // Array types treat an empty value, or the null marker matched ignoring case, as an
            // empty array. Otherwise items are separated by "||", so "1||2||3" becomes {1,2,3}.
            if ((paramValue.value.length() == 0) || ("dual_sim_cloud_string_null".equalsIgnoreCase(paramValue.value)))
            {
              bundle.putIntArray(key, new int[0]);
              break;
            }
            // split takes a regex, which is why the pipes are escaped. String.split drops trailing
            // empty items, but an empty item in the middle, as in "1||||3", reaches parseInt("")
            // and the rule returns -4.
            String[] intParts = paramValue.value.split("\\|\\|");
            int[] intValues = new int[intParts.length];
            i = 0;
            while (i < intParts.length)
            {
              intValues[i] = Integer.parseInt(intParts[i]);
              i += 1;
            }
            bundle.putIntArray(key, intValues);
            break;
          case 2102275: 
            if (!TextUtils.isEmpty(paramValue.value)) {
              // Boolean.parseBoolean never throws: any text other than "true", ignoring case,
              // becomes false, so "yes" stores false.
              bundle.putBoolean(key, Boolean.parseBoolean(paramValue.value));
            }
            break;
          case 2102276: 
            if ((paramValue.value.length() == 0) || ("dual_sim_cloud_string_null".equalsIgnoreCase(paramValue.value)))
            {
              bundle.putBooleanArray(key, new boolean[0]);
              break;
            }
            String[] booleanParts = paramValue.value.split("\\|\\|");
            boolean[] booleanValues = new boolean[booleanParts.length];
            i = 0;
            while (i < booleanParts.length)
            {
              booleanValues[i] = Boolean.parseBoolean(booleanParts[i]);
              i += 1;
            }
            bundle.putBooleanArray(key, booleanValues);
            break;
          case 2102277: 
            // Unlike the array types, this string check is case-sensitive, and an empty value is
            // stored as an empty string rather than skipped.
            if ("dual_sim_cloud_string_null".equals(paramValue.value)) {
              bundle.putString(key, null);
            } else {
              bundle.putString(key, paramValue.value);
            }
            break;
          case 2102279: 
            if (!TextUtils.isEmpty(paramValue.value)) {
              bundle.putFloat(key, Float.parseFloat(paramValue.value));
            }
            break;
          case 2102280: 
            if ((paramValue.value.length() == 0) || ("dual_sim_cloud_string_null".equalsIgnoreCase(paramValue.value)))
            {
              bundle.putFloatArray(key, new float[0]);
              break;
            }
            String[] floatParts = paramValue.value.split("\\|\\|");
            float[] floatValues = new float[floatParts.length];
            i = 0;
            while (i < floatParts.length)
            {
              floatValues[i] = Float.parseFloat(floatParts[i]);
              i += 1;
            }
            bundle.putFloatArray(key, floatValues);
            break;
          case 2102281: 
            if (!TextUtils.isEmpty(paramValue.value)) {
              bundle.putDouble(key, Double.parseDouble(paramValue.value));
            }
            break;
          case 2102278: 
            if ((paramValue.value.length() == 0) || ("dual_sim_cloud_string_null".equalsIgnoreCase(paramValue.value)))
            {
              bundle.putStringArray(key, new String[0]);
              break;
            }
            String[] stringParts = paramValue.value.split("\\|\\|");
            i = 0;
            while (i < stringParts.length)
            {
              // Individual items equal to the marker (case-sensitive) become null entries in the
              // stored array.
              if ("dual_sim_cloud_string_null".equals(stringParts[i])) {
                stringParts[i] = null;
              }
              i += 1;
            }
            bundle.putStringArray(key, stringParts);
            break;
          case 2102288: 
            if ((paramValue.value.length() == 0) || ("dual_sim_cloud_string_null".equalsIgnoreCase(paramValue.value)))
            {
              bundle.putDoubleArray(key, new double[0]);
              break;
            }
            String[] doubleParts = paramValue.value.split("\\|\\|");
            double[] doubleValues = new double[doubleParts.length];
            i = 0;
            while (i < doubleParts.length)
            {
              doubleValues[i] = Double.parseDouble(doubleParts[i]);
              i += 1;
            }
            bundle.putDoubleArray(key, doubleValues);
            break;
          case 2102289: 
            if (!TextUtils.isEmpty(paramValue.value)) {
              // Byte.parseByte accepts only -128 to 127, so "200" throws and the rule returns -4.
              bundle.putByte(key, Byte.parseByte(paramValue.value));
            }
            break;
          case 2102290: 
            if ((paramValue.value.length() == 0) || ("dual_sim_cloud_string_null".equalsIgnoreCase(paramValue.value)))
            {
              bundle.putByteArray(key, new byte[0]);
            }
            else
            {
              String[] byteParts = paramValue.value.split("\\|\\|");
              byte[] byteValues = new byte[byteParts.length];
              for (i = 0; i < byteParts.length; i = i + 1) {
                byteValues[i] = Byte.parseByte(byteParts[i]);
              }
              bundle.putByteArray(key, byteValues);
            }
            break;
          }
        }
        catch (Exception exception)
        {
          return -4;
        }
      }
    }
    return 0;
  }
}
