/*
 * Container activity that, after the base onCreate, initializes its container with the false flag.
 */
package com.tencent.radio.message.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MessageConversationActivity extends RadioContainerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContainer(false);
	}
}
