/*
 * Holds a hot-patch setting, made of an enabled flag, a download URL and an MD5, built from an
 * app-version response. Its value equality lets two settings be compared.
 */
package zalrenix;

import EVBEBEX.GetAppVersionRsp;

import android.text.TextUtils;

import com.tencent.component.utils.ObjectUtils;

public class PatchConfig
{

    boolean enabled;
    String url;
    String md5;

    /**
     * @throws IllegalArgumentException rsp为空或者其他非法情况
     */
    static PatchConfig fromRsp(GetAppVersionRsp rsp) throws IllegalArgumentException
    {
        // enableHotPatch 0 is accepted with whatever URL and MD5 are present and gives enabled
        // false. A value of 1 is accepted only when both URL and MD5 are non-empty, and any other
        // value, such as 2, throws.
        if (rsp == null)
        {
            throw new IllegalArgumentException("rsp is null");
        }
        else if (rsp.enableHotPatch == 0
                || (rsp.enableHotPatch == 1 && !TextUtils.isEmpty(rsp.HotPatchUrl) && !TextUtils.isEmpty(
                rsp.HotPatchMd5)))
        {
            PatchConfig ret = new PatchConfig();
            ret.enabled = rsp.enableHotPatch == 1;
            ret.md5 = rsp.HotPatchMd5;
            ret.url = rsp.HotPatchUrl;
            return ret;
        }
        else
        {
            throw new IllegalArgumentException("rsp is not valid");
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof PatchConfig)
        {
            PatchConfig other = (PatchConfig) o;
            // TextUtils.equals treats two nulls as equal, so configs that both lack a URL or MD5
            // still compare equal.
            return enabled == other.enabled && TextUtils.equals(url, other.url) && TextUtils.equals(md5, other.md5);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int hashCode = 17;
        // Combines the same three fields that equals compares, in the usual 17-and-31 form.
        hashCode = hashCode * 31 + ObjectUtils.hashCode(enabled);
        hashCode = hashCode * 31 + ObjectUtils.hashCode(md5);
        hashCode = hashCode * 31 + ObjectUtils.hashCode(url);
        return hashCode;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // A null field prints as "url:null" or "md5:null", while a set field prints only its
        // value.
        sb.append("PatchConfig:").append(enabled).append(" , ").append(url == null ? "url:null" : url).append(" , ").append(md5 == null ? "md5:null" : md5);
        return sb.toString();
    }

}
