package zalrenix;
public abstract class BaseRequest {
    public BaseRequest(long uin) {}
}
