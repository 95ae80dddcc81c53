/*
 * Native bindings into the WXVoice library; Init returns a long handle that AddData, Reset and
 * Release then take.
 */
package com.qq.wx.voice.vad;

public class EVadNative
{
	public native long Init(int fs, int level,float sensitivity,int calib_bias,int history_frames);
	public native int AddData(long vadHandler,short[] sound_data,int sound_data_len);
	public native int Release(long vadHandler);
	public native int Reset(long vadHandler);
	
	static{
        System.loadLibrary("WXVoice"); 
	}
}
