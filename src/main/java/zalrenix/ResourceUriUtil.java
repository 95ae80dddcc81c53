package zalrenix;

import androidx.annotation.DrawableRes;

/**
 * 资源 id 转成图片加载用的 uri
 */
public class ResourceUriUtil {

    // 如 android.resource://com.tencent.radio/2131230720
    public static String getDrawableUri(@DrawableRes int resId) {
        return "android.resource://" + AppContext.getInstance().getApplication().getPackageName() + "/" + resId;
    }
}
