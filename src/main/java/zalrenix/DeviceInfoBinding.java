/*
 * Binds a device information screen to a RadioPrivacyDeviceInfoViewModel. Seven string LiveData
 * values from the view model each fill one TextView and set the visibility of one ConstraintLayout
 * row, and seven copy views get click listeners that forward to the view model's copy methods.
 * Setting the view model, invalidating, or a change in any observed LiveData sets bits in
 * dirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those bits
 * and rewrites only the views whose bits are set. Each LiveData is observed under its own local
 * field id 0–6, and onFieldChange turns a notification for that id into its dirty bit.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tencent.radio.R;

public class DeviceInfoBinding extends BaseDeviceInfoBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the seven label views' ids to slots 22–28 of the bindings array so mapBindings can
     * place them by id.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * This and the six listener fields below are created the first time executeBindings runs with
     * a non-null view model. They are then reused on every later bind, with only their model
     * swapped.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;
    private FourthClickListener fourthClickListener;
    private FifthClickListener fifthClickListener;
    private SixthClickListener sixthClickListener;
    private SeventhClickListener seventhClickListener;
    // Bits 0-6: observed live data changed; bit 7: view model changed; bit 8: everything invalidated.
    private long dirtyFlags = -1;
    /**
     * Row containers and value text views taken from the bindings array in the constructor. Each
     * container's visibility follows whether the text bound next to it is empty.
     */
    @NonNull
    private final ConstraintLayout appVersionContainer;
    @NonNull
    private final TextView appVersionText;
    @NonNull
    private final ConstraintLayout deviceIdContainer;
    @NonNull
    private final TextView deviceIdText;
    @NonNull
    private final ConstraintLayout deviceIdValueContainer;
    @NonNull
    private final ConstraintLayout deviceModelContainer;
    @NonNull
    private final TextView deviceModelText;
    @NonNull
    private final ConstraintLayout deviceOsContainer;
    @NonNull
    private final TextView deviceOsText;
    @NonNull
    private final ConstraintLayout imeiContainer;
    @NonNull
    private final TextView imeiText;
    @NonNull
    private final ConstraintLayout imsiContainer;
    @NonNull
    private final TextView imsiText;
    @NonNull
    private final TextView osVersionText;
    @NonNull
    private final ScrollView scrollView;

    static {
        // These slots follow the tagged views' slots 0–21, so the array passed to mapBindings
        // needs 29 entries.
        viewIds.put(R.id.device_id_label, 22);
        viewIds.put(R.id.device_model_label, 23);
        viewIds.put(R.id.device_os_label, 24);
        viewIds.put(R.id.os_version_label, 25);
        viewIds.put(R.id.app_version_label, 26);
        viewIds.put(R.id.imei_label, 27);
        viewIds.put(R.id.imsi_label, 28);
    }

    /**
     * Builds the 29-slot view array from root and hands it to the private constructor, which casts
     * each slot to its view type.
     */
    public DeviceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewIds));
    }

    private DeviceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData fields this binding can observe, matching the local
        // field ids 0–6 used with updateLiveDataRegistration.
        super(bindingComponent, root, 7, (TextView) bindings[26], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[21], (TextView) bindings[25]);
        // The tag is cleared on every view the binding uses; the root is then tagged with this
        // binding by setRootTag.
        this.copyAppNameView.setTag(null);
        this.copyAndroidIdView.setTag(null);
        this.copyModelView.setTag(null);
        this.copyPlatformView.setTag(null);
        this.copyImeiView.setTag(null);
        this.copyOsVersionView.setTag(null);
        this.copyImsiView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.deviceIdContainer = (ConstraintLayout) bindings[1];
        this.deviceIdContainer.setTag(null);
        this.appVersionContainer = (ConstraintLayout) bindings[10];
        this.appVersionContainer.setTag(null);
        this.appVersionText = (TextView) bindings[11];
        this.appVersionText.setTag(null);
        this.deviceOsContainer = (ConstraintLayout) bindings[13];
        this.deviceOsContainer.setTag(null);
        this.deviceOsText = (TextView) bindings[14];
        this.deviceOsText.setTag(null);
        this.deviceIdValueContainer = (ConstraintLayout) bindings[16];
        this.deviceIdValueContainer.setTag(null);
        this.deviceIdText = (TextView) bindings[17];
        this.deviceIdText.setTag(null);
        this.imeiContainer = (ConstraintLayout) bindings[19];
        this.imeiContainer.setTag(null);
        this.osVersionText = (TextView) bindings[2];
        this.osVersionText.setTag(null);
        this.imeiText = (TextView) bindings[20];
        this.imeiText.setTag(null);
        this.imsiContainer = (ConstraintLayout) bindings[4];
        this.imsiContainer.setTag(null);
        this.imsiText = (TextView) bindings[5];
        this.imsiText.setTag(null);
        this.deviceModelContainer = (ConstraintLayout) bindings[7];
        this.deviceModelContainer.setTag(null);
        this.deviceModelText = (TextView) bindings[8];
        this.deviceModelText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set. With no model, every row binds null text and becomes GONE, and every copy view gets
        // a null listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 8 alone. Every update mask in executeBindings includes
     * bit 8, so the next pass re-reads every LiveData and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings clears the flags.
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
     * Only variable id 24, the view model's id, is accepted; any other id returns false and
     * changes nothing. A non-null object of another type for id 24 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (24 != variableId) {
            z = false;
        } else {
            setViewModel((RadioPrivacyDeviceInfoViewModel) variable);
        }
        return z;
    }

    /**
     * The model is stored before bit 7 is set so a rebind already sees it. Bit 7 is in every
     * update mask, so all LiveData are fetched again from the new model and the listeners are
     * rebound. notifyPropertyChanged reports the bindable property change, and requestRebind
     * schedules executeBindings.
     */
    @Override
    public void setViewModel(@Nullable RadioPrivacyDeviceInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when the LiveData registered under localFieldId changes. Ids 0–6 map to dirty bits 1,
     * 2, 4 … 64 through the helpers below, and unknown ids return false, meaning nothing was
     * marked dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        boolean z2 = false;
        switch (localFieldId) {
            case 0:
                z = onDeviceIdChanged((MutableLiveData) object, fieldId);
                break;
            case 1:
                z = onDeviceModelChanged((MutableLiveData) object, fieldId);
                break;
            case 2:
                z = onOsVersionChanged((MutableLiveData) object, fieldId);
                break;
            case 3:
                z = onImeiChanged((MutableLiveData) object, fieldId);
                break;
            case 4:
                z = onDeviceOsChanged((MutableLiveData) object, fieldId);
                break;
            case 5:
                z = onAppVersionChanged((MutableLiveData) object, fieldId);
                break;
            case 6:
                z = onImsiChanged((MutableLiveData) object, fieldId);
                break;
            default:
                return z2;
        }
        return z;
    }

    /**
     * Local field 0 is registered to getImei() in executeBindings. Only fieldId 0, the id a
     * LiveData change is reported with, sets bit 1, which mask 385 tests; any other fieldId is
     * ignored.
     */
    private boolean onDeviceIdChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 1, registered to getPlatform(). It sets bit 2, which mask 386 tests.
     */
    private boolean onDeviceModelChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2, registered to getAndroidId(). It sets bit 4, which mask 388 tests.
     */
    private boolean onOsVersionChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 3, registered to getImsi(). It sets bit 8, which mask 392 tests.
     */
    private boolean onImeiChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 4, registered to getAppName(). It sets bit 16, which mask 400 tests.
     */
    private boolean onDeviceOsChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 5, registered to getOsVersion(). It sets bit 32, which mask 416 tests.
     */
    private boolean onAppVersionChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Local field 6, registered to getModel(). It sets bit 64, which mask 448 tests.
     */
    private boolean onImsiChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Each value block runs when its own LiveData bit, bit 7 (new view model) or bit 8
     * (invalidate) is set. The matching views are then written only under that same mask.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int osVersionVisibility = 0;
        MutableLiveData<String> imei = null;
        int platformVisibility = 0;
        FirstClickListener firstClickListenerSetModel = null;
        int modelVisibility = 0;
        SecondClickListener secondClickListenerSetModel = null;
        ThirdClickListener thirdClickListenerSetModel = null;
        String osVersionString = null;
        FourthClickListener fourthClickListenerSetModel = null;
        int imeiVisibility = 0;
        FifthClickListener fifthClickListenerSetModel = null;
        SixthClickListener sixthClickListenerSetModel = null;
        String modelString = null;
        String imsiString = null;
        String appNameString = null;
        RadioPrivacyDeviceInfoViewModel viewModel = this.viewModel;
        String platformString;
        String androidIdString;
        int imsiVisibility;
        SeventhClickListener seventhClickListenerSetModel;
        int androidIdVisibility;
        int appNameVisibility;
        String imeiString;
        // 511 covers bits 0–8; when none is set, nothing is read and every write below is skipped.
        if ((dirtyFlags & 511) != 0) {
            // 385 = 256 | 128 | 1: invalidate, new view model, or local field 0 changed. For
            // example, dirtyFlags = 2 gives 2 & 385 = 0, so this block is skipped while the 386
            // block runs.
            if ((dirtyFlags & 385) != 0) {
                if (viewModel != null) {
                    imei = viewModel.getImei();
                }
                // Points local field 0 at the LiveData just fetched, replacing any earlier one.
                // With null (no view model) it stops observing.
                updateLiveDataRegistration(0, imei);
                if (imei != null) {
                    imeiString = imei.getValue();
                } else {
                    imeiString = null;
                }
                // isEmpty treats null and "" alike, so a missing view model, a null LiveData value
                // and an empty string all hide the row. Here 8 is View.GONE and 0 is View.VISIBLE.
                boolean imeiEmpty = TextUtils.isEmpty(imeiString);
                if ((dirtyFlags & 385) != 0) {
                    if (imeiEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                imeiVisibility = imeiEmpty ? 8 : 0;
            } else {
                imeiString = null;
            }
            // Same steps for local field 1 (getPlatform()) under mask 386.
            if ((dirtyFlags & 386) != 0) {
                MutableLiveData<String> platform;
                if (viewModel != null) {
                    platform = viewModel.getPlatform();
                } else {
                    platform = null;
                }
                updateLiveDataRegistration(1, platform);
                if (platform != null) {
                    platformString = platform.getValue();
                } else {
                    platformString = null;
                }
                boolean platformEmpty = TextUtils.isEmpty(platformString);
                if ((dirtyFlags & 386) != 0) {
                    if (platformEmpty) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                platformVisibility = platformEmpty ? 8 : 0;
            } else {
                platformString = null;
            }
            // Listeners are refreshed only when the view model was replaced or everything was
            // invalidated; a LiveData change alone keeps the current listeners. With a null view
            // model every listener stays null, so the copy views lose their click handlers.
            if ((dirtyFlags & 384) != 0 && viewModel != null) {
                if (this.firstClickListener == null) {
                    this.firstClickListener = new FirstClickListener();
                }
                // setModel swaps the model inside the cached listener and returns that same
                // listener, so rebinding allocates nothing new.
                firstClickListenerSetModel = this.firstClickListener.setModel(viewModel);
                if (this.secondClickListener == null) {
                    this.secondClickListener = new SecondClickListener();
                }
                secondClickListenerSetModel = this.secondClickListener.setModel(viewModel);
                if (this.thirdClickListener == null) {
                    this.thirdClickListener = new ThirdClickListener();
                }
                thirdClickListenerSetModel = this.thirdClickListener.setModel(viewModel);
                if (this.fourthClickListener == null) {
                    this.fourthClickListener = new FourthClickListener();
                }
                fourthClickListenerSetModel = this.fourthClickListener.setModel(viewModel);
                if (this.fifthClickListener == null) {
                    this.fifthClickListener = new FifthClickListener();
                }
                fifthClickListenerSetModel = this.fifthClickListener.setModel(viewModel);
                if (this.sixthClickListener == null) {
                    this.sixthClickListener = new SixthClickListener();
                }
                sixthClickListenerSetModel = this.sixthClickListener.setModel(viewModel);
                if (this.seventhClickListener == null) {
                    this.seventhClickListener = new SeventhClickListener();
                }
                seventhClickListenerSetModel = this.seventhClickListener.setModel(viewModel);
            } else {
                seventhClickListenerSetModel = null;
            }
            // Same steps for local field 2 (getAndroidId()) under mask 388.
            if ((dirtyFlags & 388) != 0) {
                MutableLiveData<String> androidId;
                if (viewModel != null) {
                    androidId = viewModel.getAndroidId();
                } else {
                    androidId = null;
                }
                updateLiveDataRegistration(2, androidId);
                if (androidId != null) {
                    androidIdString = androidId.getValue();
                } else {
                    androidIdString = null;
                }
                boolean androidIdEmpty = TextUtils.isEmpty(androidIdString);
                if ((dirtyFlags & 388) != 0) {
                    if (androidIdEmpty) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                androidIdVisibility = androidIdEmpty ? 8 : 0;
            } else {
                androidIdVisibility = 0;
                androidIdString = null;
            }
            // Same steps for local field 3 (getImsi()) under mask 392.
            if ((dirtyFlags & 392) != 0) {
                MutableLiveData<String> imsi;
                if (viewModel != null) {
                    imsi = viewModel.getImsi();
                } else {
                    imsi = null;
                }
                updateLiveDataRegistration(3, imsi);
                if (imsi != null) {
                    imsiString = imsi.getValue();
                } else {
                    imsiString = null;
                }
                boolean imsiEmpty = TextUtils.isEmpty(imsiString);
                if ((dirtyFlags & 392) != 0) {
                    if (imsiEmpty) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                imsiVisibility = imsiEmpty ? 8 : 0;
            } else {
                imsiVisibility = 0;
            }
            // Same steps for local field 4 (getAppName()) under mask 400.
            if ((dirtyFlags & 400) != 0) {
                MutableLiveData<String> appName;
                if (viewModel != null) {
                    appName = viewModel.getAppName();
                } else {
                    appName = null;
                }
                updateLiveDataRegistration(4, appName);
                if (appName != null) {
                    appNameString = appName.getValue();
                } else {
                    appNameString = null;
                }
                boolean appNameEmpty = TextUtils.isEmpty(appNameString);
                if ((dirtyFlags & 400) != 0) {
                    if (appNameEmpty) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                appNameVisibility = appNameEmpty ? 8 : 0;
            } else {
                appNameVisibility = 0;
            }
            // Same steps for local field 5 (getOsVersion()) under mask 416.
            if ((dirtyFlags & 416) != 0) {
                MutableLiveData<String> osVersion;
                if (viewModel != null) {
                    osVersion = viewModel.getOsVersion();
                } else {
                    osVersion = null;
                }
                updateLiveDataRegistration(5, osVersion);
                if (osVersion != null) {
                    osVersionString = osVersion.getValue();
                } else {
                    osVersionString = null;
                }
                boolean osVersionEmpty = TextUtils.isEmpty(osVersionString);
                if ((dirtyFlags & 416) != 0) {
                    if (osVersionEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                osVersionVisibility = osVersionEmpty ? 8 : 0;
            } else {
                osVersionVisibility = 0;
            }
            // Same steps for local field 6 (getModel()) under mask 448.
            if ((dirtyFlags & 448) != 0) {
                MutableLiveData<String> model;
                if (viewModel != null) {
                    model = viewModel.getModel();
                } else {
                    model = null;
                }
                updateLiveDataRegistration(6, model);
                if (model != null) {
                    modelString = model.getValue();
                } else {
                    modelString = null;
                }
                boolean modelEmpty = TextUtils.isEmpty(modelString);
                if ((dirtyFlags & 448) != 0) {
                    if (modelEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                modelVisibility = modelEmpty ? 8 : 0;
            }
        } else {
            // No bits are pending, so these are defaults only; each write below needs at least one
            // bit and is skipped.
            imsiVisibility = 0;
            seventhClickListenerSetModel = null;
            androidIdVisibility = 0;
            sixthClickListenerSetModel = null;
            appNameVisibility = 0;
            imeiString = null;
            platformString = null;
            androidIdString = null;
        }
        // Each copy view's click goes to the view model's copy method of the same name through the
        // listener built above.
        if ((dirtyFlags & 384) != 0) {
            this.copyAppNameView.setOnClickListener(fifthClickListenerSetModel);
            this.copyAndroidIdView.setOnClickListener(fourthClickListenerSetModel);
            this.copyModelView.setOnClickListener(firstClickListenerSetModel);
            this.copyPlatformView.setOnClickListener(secondClickListenerSetModel);
            this.copyImeiView.setOnClickListener(seventhClickListenerSetModel);
            this.copyOsVersionView.setOnClickListener(thirdClickListenerSetModel);
            this.copyImsiView.setOnClickListener(sixthClickListenerSetModel);
        }
        // Each pair below is written only under the mask of the value that feeds it, so rows whose
        // value did not change keep their text. TextViewBindingAdapter.setText also leaves a view
        // alone when its text is unchanged. This pair shows the getAndroidId() value.
        if ((dirtyFlags & 388) != 0) {
            this.deviceIdContainer.setVisibility(androidIdVisibility);
            TextViewBindingAdapter.setText(this.osVersionText, androidIdString);
        }
        // Shows the getOsVersion() value.
        if ((dirtyFlags & 416) != 0) {
            this.appVersionContainer.setVisibility(osVersionVisibility);
            TextViewBindingAdapter.setText(this.appVersionText, osVersionString);
        }
        // Shows the getAppName() value.
        if ((dirtyFlags & 400) != 0) {
            this.deviceOsContainer.setVisibility(appNameVisibility);
            TextViewBindingAdapter.setText(this.deviceOsText, appNameString);
        }
        // Shows the getImei() value.
        if ((dirtyFlags & 385) != 0) {
            this.deviceIdValueContainer.setVisibility(imeiVisibility);
            TextViewBindingAdapter.setText(this.deviceIdText, imeiString);
        }
        // Shows the getImsi() value.
        if ((dirtyFlags & 392) != 0) {
            this.imeiContainer.setVisibility(imsiVisibility);
            TextViewBindingAdapter.setText(this.imeiText, imsiString);
        }
        // Shows the getModel() value.
        if ((dirtyFlags & 448) != 0) {
            this.imsiContainer.setVisibility(modelVisibility);
            TextViewBindingAdapter.setText(this.imsiText, modelString);
        }
        // Shows the getPlatform() value.
        if ((dirtyFlags & 386) != 0) {
            this.deviceModelContainer.setVisibility(platformVisibility);
            TextViewBindingAdapter.setText(this.deviceModelText, platformString);
        }
    }

    /**
     * Forwards a click on the copy-IMEI view, with the clicked view, to copyImei.
     */
    public static class SeventhClickListener implements View.OnClickListener {
        private RadioPrivacyDeviceInfoViewModel model;

        /**
         * Returning null for a null model lets the binding pass the result straight to
         * setOnClickListener, which then clears the handler instead of installing a listener with
         * no model.
         */
        public SeventhClickListener setModel(RadioPrivacyDeviceInfoViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        /**
         * model is non-null whenever this listener was installed, since the binding installs it
         * only from a non-null setModel result.
         */
        @Override
        public void onClick(View arg0) {
            this.model.copyImei(arg0);
        }
    }

    /**
     * Forwards a click on the copy-IMSI view to copyImsi.
     */
    public static class SixthClickListener implements View.OnClickListener {
        private RadioPrivacyDeviceInfoViewModel model;

        public SixthClickListener setModel(RadioPrivacyDeviceInfoViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.copyImsi(arg0);
        }
    }

    /**
     * Forwards a click on the copy-app-name view to copyAppName.
     */
    public static class FifthClickListener implements View.OnClickListener {
        private RadioPrivacyDeviceInfoViewModel model;

        public FifthClickListener setModel(RadioPrivacyDeviceInfoViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.copyAppName(arg0);
        }
    }

    /**
     * Forwards a click on the copy-Android-id view to copyAndroidId.
     */
    public static class FourthClickListener implements View.OnClickListener {
        private RadioPrivacyDeviceInfoViewModel model;

        public FourthClickListener setModel(RadioPrivacyDeviceInfoViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.copyAndroidId(arg0);
        }
    }

    /**
     * Forwards a click on the copy-OS-version view to copyOsVersion.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private RadioPrivacyDeviceInfoViewModel model;

        public ThirdClickListener setModel(RadioPrivacyDeviceInfoViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.copyOsVersion(arg0);
        }
    }

    /**
     * Forwards a click on the copy-platform view to copyPlatform.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private RadioPrivacyDeviceInfoViewModel model;

        public SecondClickListener setModel(RadioPrivacyDeviceInfoViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.copyPlatform(arg0);
        }
    }

    /**
     * Forwards a click on the copy-model view to copyModel.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private RadioPrivacyDeviceInfoViewModel model;

        public FirstClickListener setModel(RadioPrivacyDeviceInfoViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.copyModel(arg0);
        }
    }
}
