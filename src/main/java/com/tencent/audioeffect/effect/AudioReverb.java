/*
 * Declares a reverb processor contract over AudioProcessor2, plus a source-only annotation for
 * tagging reverb type values.
 */
package com.tencent.audioeffect.effect;

import zalrenix.AudioProcessor2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AudioReverb<T> extends AudioProcessor2<T> {

	/**
	 * 混响效果类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ReverbType {
	}
}
