/*
 * Text view that gives AssetsFontTextView a fixed asset font path; each of its three constructors
 * just forwards to the matching superclass constructor.
 */
package com.tencent.radio.albumdetail.ui

import android.content.Context
import android.util.AttributeSet

import com.tencent.radio.common.widget.AssetsFontTextView

class DINAlterBoldTextView : AssetsFontTextView {
    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    override val typeFacePath: String
        get() = "fonts/DINAlternate-Bold.ttf"

}
