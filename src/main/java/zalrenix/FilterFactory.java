/*
 * Maps a filter type number to a new filter instance. Six numbers get the filters named in the
 * switch, and every other number is passed unchanged to DefaultFilterFactory.createDefaultFilter.
 */
package zalrenix;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.art.BokehFilter;

public class FilterFactory extends DefaultFilterFactory
{
    public static BaseFilter createFilter(int type)
    {
        BaseFilter result;
        switch (type)
        {
        case 82:
            result = new BokehFilter();
            break;
        case 231:
            result = new DetailEnhanceFilter();
            break;
        case 203:
            result = new Filter203();
            break;
        case 218:
            result = new Filter218();
            break;
        case 126:
            result = new Filter126();
            break;
        case 109:
            result = new Filter109();
            break;
        default:
            // Any number not matched above, including negative ones, goes to the default factory
            // as it is.
            result = DefaultFilterFactory.createDefaultFilter(type);
        }
        return result;
    }
}
