/*
 * Binds the privacy settings list to a RadioSettingPrivacyViewModel. Seven text rows get click
 * listeners that forward to the view model's handlers, and the logout and interactive-settings
 * rows are shown only when the view model reports a logged-in user. Nothing is observed, so only
 * setViewModel and invalidateAll mark the binding dirty. executeBindings then reads isLoggedIn
 * once and rebinds every listener together, creating each listener on first use and reusing it
 * afterwards with the current model swapped in.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PrivacyItemsBinding extends BasePrivacyItemsBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are placed by id; mapBindings fills all eight slots 0–7 from the layout.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * This and the six listener fields below are created on the first bind with a non-null view
     * model and reused afterwards.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;
    private FourthClickListener fourthClickListener;
    private FifthClickListener fifthClickListener;
    private SixthClickListener sixthClickListener;
    private SeventhClickListener seventhClickListener;
    // Bit 0: view model changed; bit 1: everything invalidated.
    private long dirtyFlags = -1;
    @NonNull
    private final ScrollView scrollView;

    /**
     * Slot 0 is the ScrollView and slots 1–7 are the text rows.
     */
    public PrivacyItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private PrivacyItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.logoutView.setTag(null);
        this.interactiveSettingsView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.adsOptOutView.setTag(null);
        this.contentManageView.setTag(null);
        this.personalInfoView.setTag(null);
        this.privacyPermissionView.setTag(null);
        this.privacyPolicyView.setTag(null);
        setRootTag(root);
        // The first pass runs with no view model: both login-only rows become GONE and every click
        // listener is null.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with bit 1; mask 3 in executeBindings includes it, so the next pass
     * rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True from a recorded change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 24, the view model's id, is accepted; other ids return false. A non-null
     * object of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (24 != variableId) {
            z = false;
        } else {
            setViewModel((RadioSettingPrivacyViewModel) variable);
        }
        return z;
    }

    /**
     * The model is stored before bit 0 is set so the scheduled rebind sees it.
     * notifyPropertyChanged reports the bindable property change.
     */
    @Override
    public void setViewModel(@Nullable RadioSettingPrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * No field is ever registered here, so there is never a change to record.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        SixthClickListener sixthClickListenerSetModel;
        SeventhClickListener seventhClickListenerSetModel;
        long dirtyFlags;
        boolean z;
        FirstClickListener firstClickListenerSetModel;
        SecondClickListener secondClickListenerSetModel;
        ThirdClickListener thirdClickListenerSetModel;
        FourthClickListener fourthClickListenerSetModel;
        FifthClickListener fifthClickListenerSetModel;
        int i = 0;
        // Taking and clearing the flags under the lock lets a change during binding schedule its
        // own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FirstClickListener firstClickListenerSetModel2 = null;
        SecondClickListener secondClickListenerSetModel2 = null;
        ThirdClickListener thirdClickListenerSetModel2 = null;
        FourthClickListener fourthClickListenerSetModel2 = null;
        FifthClickListener fifthClickListenerSetModel2 = null;
        SixthClickListener sixthClickListenerSetModel2 = null;
        SeventhClickListener seventhClickListenerSetModel2 = null;
        RadioSettingPrivacyViewModel viewModel = this.viewModel;
        // 3 is bit 0 | bit 1, the only bits anything sets, so any pending change reruns the whole
        // bind.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                if (this.firstClickListener == null) {
                    this.firstClickListener = new FirstClickListener();
                }
                firstClickListenerSetModel2 = this.firstClickListener.setModel(viewModel);
                if (this.secondClickListener == null) {
                    this.secondClickListener = new SecondClickListener();
                }
                secondClickListenerSetModel2 = this.secondClickListener.setModel(viewModel);
                if (this.thirdClickListener == null) {
                    this.thirdClickListener = new ThirdClickListener();
                }
                thirdClickListenerSetModel2 = this.thirdClickListener.setModel(viewModel);
                if (this.fourthClickListener == null) {
                    this.fourthClickListener = new FourthClickListener();
                }
                fourthClickListenerSetModel2 = this.fourthClickListener.setModel(viewModel);
                if (this.fifthClickListener == null) {
                    this.fifthClickListener = new FifthClickListener();
                }
                fifthClickListenerSetModel2 = this.fifthClickListener.setModel(viewModel);
                if (this.sixthClickListener == null) {
                    this.sixthClickListener = new SixthClickListener();
                }
                sixthClickListenerSetModel2 = this.sixthClickListener.setModel(viewModel);
                if (this.seventhClickListener == null) {
                    this.seventhClickListener = new SeventhClickListener();
                }
                seventhClickListenerSetModel2 = this.seventhClickListener.setModel(viewModel);
                // isLoggedIn is read only here and not observed. A change in login state reaches
                // the views only after setViewModel or invalidateAll.
                z = viewModel.isLoggedIn();
            } else {
                z = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (z) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Logged in gives 0 (View.VISIBLE); logged out or no view model gives 8 (View.GONE).
            if (z) {
                i = 0;
            } else {
                i = 8;
            }
            firstClickListenerSetModel = firstClickListenerSetModel2;
            secondClickListenerSetModel = secondClickListenerSetModel2;
            thirdClickListenerSetModel = thirdClickListenerSetModel2;
            fourthClickListenerSetModel = fourthClickListenerSetModel2;
            fifthClickListenerSetModel = fifthClickListenerSetModel2;
            sixthClickListenerSetModel = sixthClickListenerSetModel2;
            seventhClickListenerSetModel = seventhClickListenerSetModel2;
        } else {
            // No pending bits: every listener stays null, and the writes below are skipped.
            firstClickListenerSetModel = null;
            secondClickListenerSetModel = null;
            thirdClickListenerSetModel = null;
            fourthClickListenerSetModel = null;
            fifthClickListenerSetModel = null;
            sixthClickListenerSetModel = null;
            seventhClickListenerSetModel = null;
        }
        // Only the logout and interactive-settings rows have their visibility set here, from login
        // state; the other five rows only get listeners. Null listeners (no view model) clear the
        // click handlers.
        if ((dirtyFlags & 3) != 0) {
            this.logoutView.setVisibility(i);
            this.logoutView.setOnClickListener(secondClickListenerSetModel);
            this.interactiveSettingsView.setVisibility(i);
            this.interactiveSettingsView.setOnClickListener(thirdClickListenerSetModel);
            this.adsOptOutView.setOnClickListener(seventhClickListenerSetModel);
            this.contentManageView.setOnClickListener(firstClickListenerSetModel);
            this.personalInfoView.setOnClickListener(sixthClickListenerSetModel);
            this.privacyPermissionView.setOnClickListener(fourthClickListenerSetModel);
            this.privacyPolicyView.setOnClickListener(fifthClickListenerSetModel);
        }
    }

    /**
     * Forwards a click on the privacy policy row to onPrivacyPolicyClick. setModel returns null
     * for a null model so no handler without a model gets installed.
     */
    public static class FifthClickListener implements View.OnClickListener {
        private RadioSettingPrivacyViewModel model;

        public FifthClickListener setModel(RadioSettingPrivacyViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onPrivacyPolicyClick(arg0);
        }
    }

    /**
     * Forwards a click on the ads opt-out row to onAdsOptOutClick.
     */
    public static class SeventhClickListener implements View.OnClickListener {
        private RadioSettingPrivacyViewModel model;

        public SeventhClickListener setModel(RadioSettingPrivacyViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onAdsOptOutClick(arg0);
        }
    }

    /**
     * Forwards a click on the content management row to onContentManageClick.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private RadioSettingPrivacyViewModel model;

        public FirstClickListener setModel(RadioSettingPrivacyViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onContentManageClick(arg0);
        }
    }

    /**
     * Forwards a click on the logout row to onLogoutClick. The row is clickable only while it is
     * visible, that is, while logged in.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private RadioSettingPrivacyViewModel model;

        public SecondClickListener setModel(RadioSettingPrivacyViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onLogoutClick(arg0);
        }
    }

    /**
     * Forwards a click on the personal info row to onPersonalInfoClick.
     */
    public static class SixthClickListener implements View.OnClickListener {
        private RadioSettingPrivacyViewModel model;

        public SixthClickListener setModel(RadioSettingPrivacyViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onPersonalInfoClick(arg0);
        }
    }

    /**
     * Forwards a click on the interactive settings row to onInteractiveSettingsClick. Like logout,
     * this row is shown only while logged in.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private RadioSettingPrivacyViewModel model;

        public ThirdClickListener setModel(RadioSettingPrivacyViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onInteractiveSettingsClick(arg0);
        }
    }

    /**
     * Forwards a click on the privacy permission row to onPrivacyPermissionClick.
     */
    public static class FourthClickListener implements View.OnClickListener {
        private RadioSettingPrivacyViewModel model;

        public FourthClickListener setModel(RadioSettingPrivacyViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onPrivacyPermissionClick(arg0);
        }
    }
}
