/*
 * Builds a share model from the sounds in the ASMR panel and the pack title. Each play info
 * becomes a "|"-separated field group, and the groups are joined with "^". That string, the screen
 * size and the title are appended to a configurable URL prefix. The resulting URL is set as the
 * qqURL, wxURL and dataUrl of an OutShare whose cover also comes from config.
 */
package zalrenix;

import EVBEBEX.OutShare;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.asmr.download.AsmrPackData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * ASMR分享工具类
 */

public final class AsmrShareUtil {

    @NonNull
    public static OutShare buildShareModel(@NonNull ArrayList<AsmrPlayInfo> asmrPlayInfos, @NonNull AsmrPackData asmrPackData) {
        String shareUrl = buildShareUrl(asmrPlayInfos, asmrPackData.title);
        // The cover URL is read from the "RadioConfig" entry, with a built-in fallback when it is
        // not set.
        String defaultShareCover = RadioContext.getInstance().getConfig().getConfigValue("RadioConfig", "AsmrShareCoverUrl", "https://images.example/fm/operation/share_cover_360.png");

        OutShare outShare = new OutShare();
        outShare.title = asmrPackData.title;
        outShare.cover = defaultShareCover;
        // summary and weiboSummary get the same formatted text, which contains the pack title.
        outShare.weiboSummary = outShare.summary = RadioUtil.getFormattedString(R.string.asmr_default_share_content, asmrPackData.title);
        outShare.qqURL = shareUrl;
        outShare.wxURL = shareUrl;
        outShare.type = 2;
        outShare.dataUrl = shareUrl;

        return outShare;
    }

    @Nullable
    private static String buildShareUrl(@NonNull ArrayList<AsmrPlayInfo> asmrShareBizs, @NonNull String asmrPackTitle) {
        StringBuilder sounds = new StringBuilder();
        String shareUrl = null;

        // The caller's list is processed in place before its size is taken.
        RadioUtil.removeNullElements(asmrShareBizs);
        switch (RadioUtil.getCollectionSize(asmrShareBizs)) {
            case 0:
                // With nothing to share, the URL stays null, so every link field of the OutShare
                // is null as well.
                Logger3.warn("AsmrShareUtil", "asmrShareBizs is null");
                break;

            default:
                for (int i = 0; i < asmrShareBizs.size(); i++) {
                    AsmrPlayInfo asmrPlayInfo = asmrShareBizs.get(i);
                    // Fields go in the order height, flags, width, name, path; two sounds give
                    // "h1|f1|w1|n1|p1^h2|f2|w2|n2|p2".
                    sounds.append(asmrPlayInfo.height)
                            .append("|").append(asmrPlayInfo.flags)
                            .append("|").append(asmrPlayInfo.width)
                            .append("|").append(asmrPlayInfo.name)
                            .append("|").append(asmrPlayInfo.path);

                    if (i == asmrShareBizs.size() - 1) {
                        continue;
                    }

                    sounds.append("^");
                }

                String urlPrefix = RadioContext.getInstance().getConfig().getConfigValue("RadioConfig", "AsmrShareUrl", "https://h5.example/fm/asmr?_wv=1");

                // Screen width and height are appended raw, and only the title and the sound list
                // are URL-encoded, so their "|" and "^" become percent escapes.
                shareUrl = new StringBuilder(urlPrefix).append("&canvas_width=").append(DisplayUtils.getScreenWidth())
                        .append("&canvas_height=").append(DisplayUtils.getScreenHeight())
                        .append("&name=").append(urlEncode(asmrPackTitle))
                        .append("&sounds=").append(urlEncode(sounds.toString())).toString();
                break;
        }

        return shareUrl;
    }

    private static String urlEncode(@NonNull String string) {
        String result = string;
        try {
            // URLEncoder produces form encoding, so "+" for a space is turned into %20, and the
            // escaped ! ' ( ) ~ are turned back into literal characters: "a b(1)" becomes
            // "a+b%281%29" and then "a%20b(1)".
            result = URLEncoder.encode(string, "UTF-8")
                    .replaceAll("\\+", "%20").replaceAll("\\%21", "!")
                    .replaceAll("\\%27", "'").replaceAll("\\%28", "(")
                    .replaceAll("\\%29", ")").replaceAll("\\%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // ignore it.
        }

        // If encoding fails, the input string is returned unencoded.
        return result;
    }
}
