package zalrenix;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * 数据源读取过程的回调
 *
 * @param <S> 数据源类型
 */
public interface TransferListener2<S> {
    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
