package zalrenix;

import java.io.IOException;

/**
 * 解码类
 */
public interface Decoder {
    /**
     * 解析响应，生成对应的对象
     *
     * @param response {@link Response}：响应
     * @param param {@link DecodeParams}：解析需要的参数
     * @throws IOException
     */
    DecodeResult parse(Response response, DecodeParams param) throws IOException;
}
