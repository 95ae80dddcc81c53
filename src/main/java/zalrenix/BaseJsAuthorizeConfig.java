package zalrenix;

/**
 * 网页 JS 调用的授权配置：决定某个页面 url 能否调用某个 JS 方法。
 * Subclasses are registered with AuthorizeRegistry and built through a (Context) constructor.
 */
public abstract class BaseJsAuthorizeConfig {

    /**
     * methodName is "<package>.<method>" of the call, url the page that makes it.
     */
    public abstract boolean isAuthorized(String url, String methodName);
}
