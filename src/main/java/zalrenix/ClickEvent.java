/*
 * Holds a click's extras bundle and copies its action, sub-action and reserves strings into a new
 * ClickInfo. A key that is missing from the bundle leaves that field null.
 */
package zalrenix;

import ZENTALIO.ClickInfo;

import android.os.Bundle;

public class ClickEvent implements SubAgent {
    private Bundle bundle;

    private static final String[] KEYS = {
            "actiontype", "subactiontype", "reserves", "reserves5"
    };

    public ClickEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public ClickInfo toClickInfo() {
        ClickInfo info = new ClickInfo();
        info.action = bundle.getString(KEYS[0]);
        info.subaction = bundle.getString(KEYS[1]);
        info.reserves = bundle.getString(KEYS[2]);
        return info;
    }
}
