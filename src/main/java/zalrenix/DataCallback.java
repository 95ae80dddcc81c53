package zalrenix;

/**
 * Session接收数据接口
 */


public interface DataCallback {

    /**
     * 接收文件数据
     *
     * @param ds 数据
     */
    public boolean onData(byte[] ds);

    /**
     * 接收并处理数据包
     *
     * @param oidb     是否为oidb数据包
     * @param push     是否为push包
     * @param uin      uin
     * @param ds       data
     */
    boolean onPacket(boolean oidb, boolean push, int uin, byte[] ds);


    /**
     * 错误回调，传递服务器返回的错误码
     *
     * @param code 服务器返回错误码
     */
    boolean onError(int code);


}
