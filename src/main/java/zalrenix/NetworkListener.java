package zalrenix;

import com.tencent.app.network.NetworkRequest;
import com.tencent.app.network.NetworkResponse;

/**
 * 网络请求结果回调接口
 */
public interface NetworkListener
{
    /**
     * 请求成功回调
     * @param request 请求内容
     * @param response 请求结果
     */
    void onNetworkSucceed(NetworkRequest request, NetworkResponse response);

    /**
     * 请求失败时回调
     * @param request 请求内容
     * @param response 请求结果
     */
    void onNetworkFailed(NetworkRequest request, NetworkResponse response);
}
