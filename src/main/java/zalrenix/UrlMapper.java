package zalrenix;

/**
 * 下载前改写地址；DEFAULT 原样返回
 */
public interface UrlMapper {
    UrlMapper DEFAULT = url -> url;

    String mapUrl(String url);
}
