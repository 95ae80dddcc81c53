/*
 * Container activity set up the same way as the conversation activity: base onCreate first, then
 * initContainer(false).
 */
package com.tencent.radio.message.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * 会话列表编辑页面
 */

public class MessageConversationEditActivity extends RadioContainerActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContainer(false);
	}
}
