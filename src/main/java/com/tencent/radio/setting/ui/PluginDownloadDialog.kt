/*
 * An empty Dialog subclass that only takes a Context.
 */
package com.tencent.radio.setting.ui

import android.app.Dialog
import android.content.Context

class PluginDownloadDialog(context: Context) : Dialog(context)
