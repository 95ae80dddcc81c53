/*
 * Static helpers that each forward to a single method inherited from RadioUtil or to ImageSource.
 * The exceptions are canOperate, which checks the activity itself, and the ShowInfo overload of
 * isShowValid, which combines two inherited checks.
 */
package zalrenix;

import EVBEBEX.Picture;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.StDetail;
import EVBEBEX.User;

import android.app.Activity;
import android.content.Context;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converts between drawable resource ids and the string form used for placeholders. Callers also
 * use this name for RadioUtil, whose members it inherits; the names below are theirs for members
 * that RadioUtil has under other names.
 */
public final class ResourceUtils extends RadioUtil
{
    public static String getResourceName(int resId)
    {
        // Paired with getResourceId; DrawableLoader stores placeholder resources in this string
        // form and turns them back into ids.
        return ImageSource.drawableUri(resId);
    }

    public static int getResourceId(String url)
    {
        // DrawableLoader treats a result of 0 as meaning that the string names no resource.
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
        // isShowPlayable is reached only when hasShow returns true, so showInfo.show is read only
        // in that case.
        return hasShow(showInfo) && isShowPlayable(showInfo.show);
    }

    public static boolean isValidShow(ProgramShow programShow)
    {
        // isValidShow and isValidProgram both forward to isProgramValid, one with a ProgramShow
        // and one with an IProgram.
        return isProgramValid(programShow);
    }

    public static ArrayList<StDetail> toDetailList(ArrayList<StDetail> details)
    {
        return removeNullElements(details);
    }

    public static boolean canOperate(Activity activity)
    {
        // A null or finishing activity yields false.
        return activity != null && !activity.isFinishing();
    }

    public static boolean checkLogin(Context context)
    {
        return startActivityWithLoginCheck(context);
    }

    public static String chooseImageUrl(Picture picture, ImageChooseStrategy.ImageType imageType)
    {
        return getPictureUrlByType(picture, imageType);
    }

    public static int getDimen(int id)
    {
        // getDimen and getDimension both call getDimensionPixelSize2 and return the same value.
        return getDimensionPixelSize2(id);
    }

    public static int getDimension(int id)
    {
        return getDimensionPixelSize2(id);
    }

    public static String getFormatString(int resId, Object... formatArgs)
    {
        // Likewise getFormatString and getFormattedString2 both forward to getFormattedString with
        // the same arguments.
        return getFormattedString(resId, formatArgs);
    }

    public static String getFormattedString2(int resId, Object... formatArgs)
    {
        return getFormattedString(resId, formatArgs);
    }

    public static boolean isDownloaded(ShowInfo showInfo)
    {
        return isShowInfoDownloaded(showInfo);
    }

    public static boolean isValidProgram(IProgram program)
    {
        return isProgramValid(program);
    }

    public static int sizeOf(Map<?, ?> map)
    {
        return getMapSize(map);
    }
}
