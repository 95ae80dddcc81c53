/*
 * Empty container activity that FeedbackFragment registers as its host in its static initializer.
 */
package com.tencent.radio.feedback.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class FeedbackActivity extends RadioContainerActivity {
}
