package com.tencent.radio.topicdetail.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class TopicDetailActivity extends RadioContainerActivity
{
      @Override
      protected void onCreate(Bundle savedInstanceState)
      {
          super.onCreate(savedInstanceState);
          // Content draws under the action bar, which the fragment fades while scrolling.
          setActionBarOverlay(true);
      }
}
