package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.StDetail;
import EVBEBEX.User;

import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between drawable resource ids and the string form used for placeholders.
 */
public final class ResourceUtils extends RadioUtil
{
    public static String getResourceName(int resId)
    {
        return ImageSource.drawableUri(resId);
    }

    public static int getResourceId(String url)
    {
        return ImageSource.drawableId(url);
    }

    public static boolean isFragmentAvailable(BaseHostFragment fragment)
    {
        return isFragmentAlive(fragment);
    }

    public static boolean isSameList(List<String> list1, List<String> list2)
    {
        return isSameStringList(list1, list2);
    }

    public static String getUid(User user)
    {
        return getUserUid(user);
    }

    public static boolean isShowValid(Show show)
    {
        return isShowPlayable(show);
    }

    public static boolean isShowValid(ShowInfo showInfo)
    {
        return hasShow(showInfo) && isShowPlayable(showInfo.show);
    }

    public static boolean isValidShow(ProgramShow programShow)
    {
        return isProgramValid(programShow);
    }

    public static ArrayList<StDetail> toDetailList(ArrayList<StDetail> details)
    {
        return removeNullElements(details);
    }
}
