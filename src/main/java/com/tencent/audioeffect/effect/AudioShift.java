/*
 * Declares a voice-effect processor contract over AudioProcessor2, plus a source-only annotation
 * for tagging shift type values.
 */
package com.tencent.audioeffect.effect;

import zalrenix.AudioProcessor2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AudioShift<T> extends AudioProcessor2<T> {

	/**
	 * 人声特效类型
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ShiftType {
	}
}
