package zalrenix;

/**
 * 解码器接口
 * @param <I> 解码器的输入
 * @param <O> 解码器的输出
 * @param <E> 解码器的异常类型
 */
public interface Decoder2<I, O, E extends Exception>
{
    /**
     * 获取输入
     * @return 相应解码器的输入
     * @throws E 当无法获取输入时抛出此异常
     */
    I getInput() throws E;

    /**
     * 设置输入，传入后可以调用{@link #getOutput()}获取数据
     * @param input 输入
     */
    void setInput(I input) throws E;

    /**
     * 获取输出，调用是否阻塞依赖于实现
     * @return 输出
     * @throws E 当无法获取输出时抛出此异常
     */
    O getOutput() throws E;

    /**
     * 启动解码器
     */
    void start();

    /**
     * 释放解码器占用的资源
     */
    void release();
}
