/*
 * Turns an image url plus display options into a derived string. PathExtractor keeps the part from
 * a slash onward, and FragmentStripper also removes a '#' fragment from that result.
 */
package zalrenix;

import android.text.TextUtils;

public abstract interface UrlProcessor
{
    public abstract String process(String url, DisplayOptions options);

    public static class PathExtractor
            implements UrlProcessor
    {
        @Override
        public String process(String url, DisplayOptions options)
        {
            String path = null;
            int startIdx = -1;
            if (StringUtils.equalsIgnoreCase(url, "http://"))
            {
                startIdx = url.indexOf("/", "http://".length());
            }
            else if (StringUtils.equalsIgnoreCase(url, "https://"))
            {
                startIdx = url.indexOf("/", "https://".length());
            }
            else
            {
                // For urls without those prefixes the cut starts at the first '/'; for example
                // "host/a/b" gives "/a/b".
                startIdx = url.indexOf("/");
            }
            // A url with no slash leaves path null.
            if (startIdx != -1)
            {
                path = url.substring(startIdx);
            }
            return path;
        }
    }

    public static class FragmentStripper extends UrlProcessor.PathExtractor
    {
        @Override
        public String process(String url, DisplayOptions options)
        {
            String path = super.process(url, options);
            if (!TextUtils.isEmpty(path))
            {
                int index = path.indexOf('#');
                // A null or empty path is returned as is; otherwise it is cut at the first '#',
                // for example "/a#top" becomes "/a".
                if (index > 0)
                {
                    path = path.substring(0, index);
                }
            }
            return path;
        }
    }
}
