/*
 * Consumer track that AAC-encodes the PCM it receives from the splitter and writes it to outFile
 * through a muxer chosen by FileFormat: ADTS uses AdtsAacMuxer and M4A uses SelfM4AMuxer. Its
 * buffer source is the encoder itself, so the splitter output feeds the encoder directly. Attach
 * and detach enable and disable the encoder, flush does nothing, and release requests a detach and
 * then resets the encoder.
 */
package com.tencent.audioeffect.api;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.action.ActionDispatchException;
import com.tencent.audioeffect.action.types.BaseAction;
import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.encoder.SelfM4AMuxer;

import zalrenix.AbstractConsumerTrack;
import zalrenix.AacEncoder;
import zalrenix.AdtsAacMuxer;
import zalrenix.AeLogger;
import zalrenix.AudioBuffer;
import zalrenix.ObjectPool;
import zalrenix.Muxer;
import zalrenix.Pipe;

import java.io.IOException;

/**
 * <h3>消费者音轨，将数据做AAC编码并写入文件</h3>
 */
public class MediaConsumerTrack extends AbstractConsumerTrack
{
    private final PCMFormat pcmFormat;
    @NonNull
    private final AacEncoder sink;

    public enum FileFormat
    {
        ADTS, M4A;
    }

    @Override
    @NonNull
    public Pipe getBufferSource()
    {
        // Returns the encoder so that wiring in prepare connects the splitter straight to it.
        return getSink();
    }

    /**
     * 构造函数，内部会构建一个AAC编码通路
     * @param bufferPool AudioBuffer的回收池子
     * @param pcmFormat 生产者提供的pcm格式
     * @param outFile 输出文件路径
     * @param format 输出的类型
     * @throws IOException 创建muxer失败时抛出
     */
    public MediaConsumerTrack(@NonNull String effectName,
                              @NonNull ObjectPool<AudioBuffer> bufferPool,
                              @NonNull PCMFormat pcmFormat,
                              @NonNull String outFile,
                              @NonNull FileFormat format) throws IOException
    {
        super(effectName);
        this.pcmFormat = pcmFormat;


        Muxer muxer;
        // Every format other than ADTS, M4A included, gets SelfM4AMuxer.
        if (format == FileFormat.ADTS)
        {
            muxer = new AdtsAacMuxer(outFile);
        }
        else
        {
            muxer = new SelfM4AMuxer(outFile);
        }

        AeLogger.log.debug("AE-MediaConsumerTrack", "chosen muxer is" + muxer);

        // The encoder takes ownership of the muxer; an IOException from muxer creation leaves no
        // encoder built.
        sink = new AacEncoder(pcmFormat, muxer, bufferPool);
    }

    @Override
    public PCMFormat getFormat()
    {
        return pcmFormat;
    }

    @NonNull
    public AacEncoder getSink()
    {
        return sink;
    }


    @Override
    public void performDetach()
    {
        // Disabling stops encoding without resetting, so a later attach resumes on the same
        // encoder and file.
        sink.disable();
    }

    @Override
    public void performAttach()
    {
        sink.enable();
    }

    @Override
    public void performFlush()
    {

    }

    /**
     * 处理action，交给父类处理
     * @param action 动作
     * @return 是否成功，表示该动作是否被处理
     * @throws ActionDispatchException 处理失败时抛出
     */
    @Override
    public boolean handleAction(@NonNull BaseAction action) throws ActionDispatchException
    {
        return super.handleAction(action);
    }

    @Override
    public void release()
    {
        // Detach is requested before reset so the encoder is not reset while it is still enabled.
        requestDetach();

        sink.reset();
    }
}
