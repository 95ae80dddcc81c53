/*
 * Native bindings into WXVoice with two handle lifecycles: nativeTRSpeexInit gives an encoder
 * handle for the public encode and release calls, and nativeTRSpeexDecodeInit gives a decoder
 * handle for the package-private decode calls.
 */
package com.qq.wx.voice.vad;

public class TRSpeexNative
{
	public native long nativeTRSpeexInit();
	public native int nativeTRSpeexEncode(long trSpeexEncodeHandler,byte[]sound_data,int sound_data_len,int resEncodeMode,byte[] encoded);
	public native int nativeTRSpeexRelease(long trSpeexEncodeHandler);

	native int nativeTRSpeexDecode(long trSpeexDecodeHandler,byte[] decoded_data,int decoded_data_len, int resEncodeMode, byte[] pcm_data);
	native long nativeTRSpeexDecodeInit();
	native int nativeTRSpeexDecodeRelease(long trSpeexDecodeHandler);

	static {
		System.loadLibrary("WXVoice");
	}

}
