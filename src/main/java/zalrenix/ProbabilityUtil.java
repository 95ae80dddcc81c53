package zalrenix;

import android.text.TextUtils;
import android.util.LruCache;

import java.util.Random;

/**
 * 用于产生概率的工具类
 */
public class ProbabilityUtil
{
    /**
     * One generator is shared by every method in this class.
     */
    private static Random random = new Random();

    // 用于缓存String值，供判断是否变化使用，当前默认缓存的数据值最大为50个
    private static volatile LruCache<String, String> stringCache = new LruCache<>(50);
    // 缓存的数据值最大为10个
    private static volatile LruCache<String, Long> timestampCache = new LruCache<>(10);

    /**
     * 以 chance 的几率返回true，以1-chance的几率返回false
     *
     * @param chance 取值在0-1之间
     * @return 一定几率的true，或一定几率的false
     */
    public static boolean chance(float chance)
    {
        // nextFloat lies in [0, 1), so a chance of 0 is never true and 1 or more is always true.
        // With 0.3, about 30% of calls return true.
        return random.nextFloat() < chance;
    }

    /**
     * 产生一定几率的true，或一定几率的false
     *
     * @param percent 百分比，取值在0-100之间
     * @return 产生一定几率的true，或一定几率的false
     */
    public static boolean percentChance(int percent)
    {
        // nextInt(100) yields 0 to 99, so 0 is never true and 100 is always true. With 25, the
        // draws 0 to 24 return true.
        return random.nextInt(100) < percent;
    }

    /**
     * 检查 key 所对应的 value 是否已经改动，是否需要进行覆盖之类的动作
     *
     * @param key    键值
     * @param newVal 准备用于覆盖 key 所对应的缓存value的 value
     * @return true：需要进行覆盖或相关动作 false：不需要进行覆盖或相关动作
     */
    public static boolean updateIfChanged(String key, String newVal)
    {
        boolean isChanged = false;

        // 对比缓存中的数据是否与新的数据相同，如果不同，则返回true
        String oldVal = stringCache.get(key);
        // Two nulls count as equal, so a first call with a null newVal reports no change and
        // stores nothing.
        if (TextUtils.equals(oldVal, newVal)) {
            isChanged = false;
        }
        else {
            // The cache keeps the 50 most recently used keys. An evicted key reports a change
            // again on its next call.
            if (newVal == null) {
                stringCache.remove(key);
            }
            else {
                stringCache.put(key, newVal);
            }
            isChanged = true;
        }

        return isChanged;
    }

    /**
     * 返回范围在0到(bound -1)之间的随机数
     *
     * @param bound 范围
     * @return 范围在0到(bound -1)之间的随机数
     */
    public static int nextRandomInt(int bound)
    {
        // bound must be positive, otherwise Random throws IllegalArgumentException.
        return random.nextInt(bound);
    }
}
