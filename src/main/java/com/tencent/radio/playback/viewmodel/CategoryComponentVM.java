/*
 * Exposes the current random-listen category name and a formatted description as observable fields
 * for data binding. setActive turns the component on or off: turning it on reloads the saved name
 * and registers with CommandDispatcher, and turning it off calls registerListenerDefault, as
 * onCleared also does. Dispatched commands update the fields only while the component is active
 * and running in the main process.
 */
package com.tencent.radio.playback.viewmodel;

import androidx.databinding.ObservableField;
import android.os.Bundle;

import com.tencent.radio.R;

import zalrenix.RadioContext;
import androidx.lifecycle.ViewModel;
import zalrenix.CommandDispatcher;
import zalrenix.ProcessUtils;
import zalrenix.RadioUtil;

public class CategoryComponentVM extends ViewModel implements CommandDispatcher.CommandListener {
    // region fields for binding
    public final ObservableField<String> categoryName = new ObservableField<>();
    public final ObservableField<String> categoryDescription = new ObservableField<>();

    // endregion

    private boolean active = false;

    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            loadCategoryName();
            CommandDispatcher.getInstance().registerListener(this, false);
        } else {
            CommandDispatcher.getInstance().registerListenerDefault(this);
        }
    }

    @Override
    public void onDispatchCommand(int commandType, Bundle info) {
        // Commands arriving in another process or while inactive are dropped, so the bound fields
        // change only for the visible, active component.
        if (!ProcessUtils.isMainProcess(RadioUtil.getContext()) || !active) {
            return;
        }

        switch (commandType) {
            // Command 1 rereads the saved preference. Command 23 carries the new name in its
            // bundle under the same key, and a null bundle leaves both fields as they are.
            case 1: {
                loadCategoryName();
                break;
            }

            case 23: {
                if (info != null) {
                    String name = info.getString("random_listen_CATEGORY_NAME");
                    showCategory(name);
                }
                break;
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CommandDispatcher.getInstance().registerListenerDefault(this);
    }

    private void loadCategoryName() {
        // The built-in default name is used when the preference has never been written.
        String name = RadioContext.getInstance().getPreferenceManager().getPreferences()
                .getString("random_listen_CATEGORY_NAME", "音乐");
        showCategory(name);
    }

    private void showCategory(String name) {
        categoryName.set(name);
        String description = RadioUtil.getContext().getString(R.string.desc_current_category);
        // The string resource is a format pattern that is filled with the name, so the description
        // always matches categoryName.
        categoryDescription.set(String.format(description, name));
    }
}
