/*
 * Container activity that finishes base creation and then initializes its container with the false
 * flag.
 */
package com.tencent.radio.message.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class CommentLikeActivity extends RadioContainerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the base activity is set up first.
		initContainer(false);
	}
}
