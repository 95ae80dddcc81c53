/*
 * Overrides getTypeFacePath of AssetsFontTextView to name the Level-boldenItalic font under
 * fonts/. The three constructors only forward to the base class.
 */
package com.tencent.radio.pay.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.radio.common.widget.AssetsFontTextView;

import org.jetbrains.annotations.NotNull;

public class LevelBoldenItalicTextView extends AssetsFontTextView {
    public LevelBoldenItalicTextView(@NotNull Context context) {
        super(context);
    }

    public LevelBoldenItalicTextView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelBoldenItalicTextView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @NotNull
    public String getTypeFacePath() {
        // The path is fixed, so every instance returns the same font path.
        return "fonts/Level-boldenItalic.ttf";
    }
}
