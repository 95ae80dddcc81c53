package com.tencent.radio;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AppResources;

/** The app's resources resolve: a format string, a colour, and the skin colours of AppTheme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    @Test
    public void stringsColoursAndThemeResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Gift quantity: 3", res.getString(R.string.gift_quantity, 3));
        assertEquals("Send", res.getString(AppResources.string.send));
        assertEquals(Color.parseColor("#222222"), res.getColor(R.color.skin_t1, null));

        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        TypedValue value = new TypedValue();
        theme.resolveAttribute(R.attr.skinT1, value, true);
        assertEquals(res.getColor(R.color.skin_t1, null), value.data);
        theme.resolveAttribute(R.attr.colorAccent, value, true);
        assertEquals(Color.parseColor("#FF6D00"), value.data);
    }
}
