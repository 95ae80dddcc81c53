package zalrenix;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Storage read by absolute position. open returns the remaining length, or -1 when nothing usable
 * is there.
 */
public interface DataSource2 {

    /**
     * 打开存储实体
     *
     * @throws IOException
     */
    long open(DataSpec dataSpec) throws IOException;

    /**
     * 读取
     *
     * @param source 读取位置
     * @param buffer 写入缓存
     * @param offset 写入缓存offset
     * @param length 读取长度
     * @return 实际读出长度
     * @throws IOException
     */
    int read(long source, byte[] buffer, int offset, int length) throws IOException;
}
