/*
 * Frees memory held by the framework's preloaded resource caches: it reads static cache fields of
 * Resources by reflection and clears them in place. Each cache has its own try block, so a missing
 * field or failed read is logged and the next cache is still cleared. The color state list field
 * name depends on the API level. One more cache, on a vendor resources class looked up by name, is
 * cleared only when FeatureConfig's vendor check passes.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;

public class MemoryCacheCleaner
{
    public static void clearPreloadedDrawables2()
    {
        Logger3.info("MemoryHelper", "clearPreloadedDrawables()");
        // <strong>drawable</strong>
        try
        {
            Object objDrawable = ReflectionUtils.getFieldValue(Resources.class, "sPreloadedDrawables", (Object) null, 2);
            clearCacheObject(objDrawable);
        }
        catch (Exception e)
        {
            Logger3.e("MemoryHelper", "sPreloadedDrawables fetch failed", e);
        }

        // <strong>color state list</strong>
        String colorStateListFieldName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            colorStateListFieldName = "sPreloadedColorStateLists";
        }
        else
        {
            colorStateListFieldName = "mPreloadedColorStateLists";
        }
        try
        {
            Object objColorStateLists = ReflectionUtils.getFieldValue(Resources.class, colorStateListFieldName, (Object) null, 2);
            clearCacheObject(objColorStateLists);
        }
        catch (Exception e)
        {
            Logger3.e("MemoryHelper", "sPreloadedColorStateLists fetch failed", e);
        }

        // <strong>SparseArray for color int</strong>
        try
        {
            Object objColors = ReflectionUtils.getFieldValue(Resources.class, "sPreloadedColorDrawables", (Object) null, 2);
            clearCacheObject(objColors);
        }
        catch (Exception e)
        {
            Logger3.e("MemoryHelper", "sPreloadedColorDrawables fetch failed", e);
        }

        // <strong>clear miui drawable</strong>
        if (FeatureConfig.isMiui())
        {
            try
            {
                Object objMiuiSources = ReflectionUtils.getFieldValue("android.content.res.MiuiResources", "sPreloadDrawableSources", null, 2);
                clearCacheObject(objMiuiSources);
            }
            catch (Exception e)
            {
                Logger3.e("MemoryHelper", "MiuiResources.sPreloadDrawableSources fetch failed", e);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void clearCacheObject(Object obj) throws Exception
    {
        // Clears only the container types handled here. Anything else, including null from an
        // empty field, is only logged and left intact.
        if (obj instanceof SparseArray)
        {
            ((SparseArray) obj).clear();
        }
        else if (obj instanceof LongSparseArray)
        {
            ((LongSparseArray) obj).clear();
        }
        else if (obj instanceof LongSparseArray[])
        {
            LongSparseArray[] array = (LongSparseArray[]) obj;
            for (LongSparseArray item : array)
            {
                // Null slots in the array are skipped.
                if (item != null) item.clear();
            }
        }
        else
        {
            Logger3.d("MemoryHelper", "clearCache() seems we miss some type, obj = " + obj);
        }
    }
}
