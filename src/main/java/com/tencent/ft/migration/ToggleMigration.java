/*
 * Moves stored toggle data from the private "Togglefeature" shared preferences into the profile's
 * preference store, doing nothing when the context, profile or preference is null.
 */
package com.tencent.ft.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ft.common.ToggleProfile;

public class ToggleMigration {

    public static void migrate(Context context, ToggleProfile profile) {
        if (context == null || profile == null) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("Togglefeature", Context.MODE_PRIVATE);
        if (profile.getPreference() != null) {
            profile.getPreference().migrateFromSharedPreferences(sp);
        }
    }
}
