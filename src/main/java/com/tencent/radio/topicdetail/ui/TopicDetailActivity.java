/*
 * Host activity for the topic detail fragment that requests an action bar overlaying the content,
 * so the list can scroll beneath the fading bar.
 */
package com.tencent.radio.topicdetail.ui;

import android.os.Bundle;
import android.view.Window;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class TopicDetailActivity extends RadioContainerActivity
{
      @Override
      public void onCreate(Bundle savedInstanceState)
      {
          super.onCreate(savedInstanceState);
          supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
      }
}
