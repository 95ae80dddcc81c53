/*
 * Builds two lookup tables that route calls made from script code to native plugin classes: a list
 * of plugin classes to load ahead of use, and a map from each call name to the class that handles
 * it. Both are filled once, in the static initializer, when the JVM first initializes the class,
 * so code that reads either field sees them already filled. Only Class objects are stored and no
 * plugin is created here; a caller looks up a name with EVENT_HANDLERS.get(name) and must create
 * or find the instance itself. Many names share one class, so a single class appears as a value
 * many times.
 */
package com.tencent.qqmini.sdk.core.generated;

import com.tencent.qqmini.sdk.plugins.BatteryJsPlugin;

import zalrenix.AppBoxJsPlugin;
import zalrenix.MiniAppManageJsPlugin;
import zalrenix.LoginJsPlugin;
import zalrenix.BannerAdJsPlugin;
import zalrenix.BluetoothJsPlugin;
import zalrenix.ClipboardJsPlugin;
import zalrenix.ContactJsPlugin;
import zalrenix.MiscApiJsPlugin;
import zalrenix.FileJsPlugin;
import zalrenix.ImageJsPlugin;
import zalrenix.KeyboardJsPlugin;
import zalrenix.OpenUrlJsPlugin;
import zalrenix.InterstitialAdJsPlugin;
import zalrenix.DebugJsPlugin;
import zalrenix.LocationJsPlugin;
import zalrenix.DesktopJsPlugin;
import zalrenix.NativePluginJsPlugin;
import zalrenix.NavigationJsPlugin;
import zalrenix.NetworkJsPlugin;
import zalrenix.PaymentJsPlugin;
import zalrenix.PersonalizeJsPlugin;
import zalrenix.BackgroundFetchJsPlugin;
import zalrenix.FriendJsPlugin;
import zalrenix.ReportJsPlugin;
import zalrenix.RequestJsPlugin;
import zalrenix.RewardedVideoJsPlugin;
import zalrenix.OpenSchemeJsPlugin;
import zalrenix.ScreenJsPlugin;
import zalrenix.SensorJsPlugin;
import zalrenix.SettingJsPlugin;
import zalrenix.ShareJsPlugin;
import zalrenix.StorageJsPlugin;
import zalrenix.PhoneJsPlugin;
import zalrenix.UiJsPlugin;
import zalrenix.VoipJsPlugin;
import zalrenix.WifiJsPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and declares no methods; being final it cannot be subclassed.
 */
public final class SdkJsPluginScope {
    /**
     * Raw ArrayList of Class objects kept in insertion order, so NetworkJsPlugin comes before
     * ScreenJsPlugin when iterated. The reference is final but the list stays mutable, so anything
     * added to it later is seen by every reader.
     */
    public static final List PRELOAD_PLUGINS = new ArrayList();
    /**
     * Raw HashMap from a call name String to a plugin Class. Keys match exactly and
     * case-sensitively, so get("readFile") returns FileJsPlugin.class while get("readfile") or an
     * unlisted name returns null. HashMap iteration does not follow the put order below. A second
     * put with the same name would silently replace the first handler; no name below is put twice.
     */
    public static final Map EVENT_HANDLERS = new HashMap();

    static {
        // Both preloaded classes are also handlers in EVENT_HANDLERS, NetworkJsPlugin for
        // getNetworkType and ScreenJsPlugin for three screen calls, so this list is a subset of
        // the handler classes rather than a separate set.
        PRELOAD_PLUGINS.add(NetworkJsPlugin.class);
        PRELOAD_PLUGINS.add(ScreenJsPlugin.class);

        // 事件映射表
        EVENT_HANDLERS.put("setEnableDebug", DebugJsPlugin.class);
        // Seven names route to MiniAppManageJsPlugin; each put maps one name to one class, and the
        // order of puts has no effect on lookup.
        EVENT_HANDLERS.put("startDownloadAppTask", MiniAppManageJsPlugin.class);
        EVENT_HANDLERS.put("cancelDownloadAppTask", MiniAppManageJsPlugin.class);
        EVENT_HANDLERS.put("queryDownloadAppTask", MiniAppManageJsPlugin.class);
        EVENT_HANDLERS.put("queryAppInfo", MiniAppManageJsPlugin.class);
        EVENT_HANDLERS.put("installApp", MiniAppManageJsPlugin.class);
        EVENT_HANDLERS.put("startApp", MiniAppManageJsPlugin.class);
        EVENT_HANDLERS.put("isMicroAppInstalled", MiniAppManageJsPlugin.class);
        // Five wifi names route to WifiJsPlugin.
        EVENT_HANDLERS.put("stopWifi", WifiJsPlugin.class);
        EVENT_HANDLERS.put("startWifi", WifiJsPlugin.class);
        EVENT_HANDLERS.put("getWifiList", WifiJsPlugin.class);
        EVENT_HANDLERS.put("getConnectedWifi", WifiJsPlugin.class);
        EVENT_HANDLERS.put("connectWifi", WifiJsPlugin.class);
        // The key is "Personalize" with a capital P, unlike the lower camel case names around it,
        // so a lookup with "personalize" returns null.
        EVENT_HANDLERS.put("Personalize", PersonalizeJsPlugin.class);
        EVENT_HANDLERS.put("operateAppBox", AppBoxJsPlugin.class);
        // Five names, including updateInput and setKeyboardValue, route to KeyboardJsPlugin.
        EVENT_HANDLERS.put("showKeyboard", KeyboardJsPlugin.class);
        EVENT_HANDLERS.put("updateKeyboard", KeyboardJsPlugin.class);
        EVENT_HANDLERS.put("hideKeyboard", KeyboardJsPlugin.class);
        EVENT_HANDLERS.put("updateInput", KeyboardJsPlugin.class);
        EVENT_HANDLERS.put("setKeyboardValue", KeyboardJsPlugin.class);
        // Banner and interstitial ads go to separate classes: three names to BannerAdJsPlugin and
        // one to InterstitialAdJsPlugin.
        EVENT_HANDLERS.put("createBannerAd", BannerAdJsPlugin.class);
        EVENT_HANDLERS.put("operateBannerAd", BannerAdJsPlugin.class);
        EVENT_HANDLERS.put("updateBannerAdSize", BannerAdJsPlugin.class);
        EVENT_HANDLERS.put("operateInterstitialAd", InterstitialAdJsPlugin.class);
        EVENT_HANDLERS.put("getLocation", LocationJsPlugin.class);
        EVENT_HANDLERS.put("openLocation", LocationJsPlugin.class);
        EVENT_HANDLERS.put("chooseLocation", LocationJsPlugin.class);
        // getNetworkType is the only name routed to NetworkJsPlugin, a class that is also
        // preloaded.
        EVENT_HANDLERS.put("getNetworkType", NetworkJsPlugin.class);
        EVENT_HANDLERS.put("setBackgroundFetchToken", BackgroundFetchJsPlugin.class);
        EVENT_HANDLERS.put("getBackgroundFetchToken", BackgroundFetchJsPlugin.class);
        EVENT_HANDLERS.put("getBackgroundFetchData", BackgroundFetchJsPlugin.class);
        // FileJsPlugin takes 35 names, the largest group, running through downloadWithCache. Most
        // come in pairs such as mkdir and mkdirSync, and both spellings must be listed because
        // each is its own key.
        EVENT_HANDLERS.put("createFileSystemInstance", FileJsPlugin.class);
        EVENT_HANDLERS.put("createDownloadTask", FileJsPlugin.class);
        EVENT_HANDLERS.put("operateDownloadTask", FileJsPlugin.class);
        EVENT_HANDLERS.put("createUploadTask", FileJsPlugin.class);
        EVENT_HANDLERS.put("operateUploadTask", FileJsPlugin.class);
        EVENT_HANDLERS.put("access", FileJsPlugin.class);
        EVENT_HANDLERS.put("accessSync", FileJsPlugin.class);
        // Some file names carry an fs_ prefix (appendFile, copyFile, rename and their Sync forms),
        // so the key is fs_rename, not rename; others such as readFile and unlink have no prefix.
        EVENT_HANDLERS.put("fs_appendFile", FileJsPlugin.class);
        EVENT_HANDLERS.put("fs_appendFileSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("saveFile", FileJsPlugin.class);
        EVENT_HANDLERS.put("saveFileSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("getSavedFileList", FileJsPlugin.class);
        EVENT_HANDLERS.put("removeSavedFile", FileJsPlugin.class);
        EVENT_HANDLERS.put("fs_copyFile", FileJsPlugin.class);
        EVENT_HANDLERS.put("fs_copyFileSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("getFileInfo", FileJsPlugin.class);
        EVENT_HANDLERS.put("mkdir", FileJsPlugin.class);
        EVENT_HANDLERS.put("mkdirSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("readFile", FileJsPlugin.class);
        EVENT_HANDLERS.put("readFileSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("readdir", FileJsPlugin.class);
        EVENT_HANDLERS.put("readdirSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("fs_rename", FileJsPlugin.class);
        EVENT_HANDLERS.put("fs_renameSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("rmdir", FileJsPlugin.class);
        EVENT_HANDLERS.put("rmdirSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("stat", FileJsPlugin.class);
        EVENT_HANDLERS.put("statSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("unlink", FileJsPlugin.class);
        EVENT_HANDLERS.put("unlinkSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("unzip", FileJsPlugin.class);
        EVENT_HANDLERS.put("writeFile", FileJsPlugin.class);
        EVENT_HANDLERS.put("writeFileSync", FileJsPlugin.class);
        EVENT_HANDLERS.put("getSavedFileInfo", FileJsPlugin.class);
        EVENT_HANDLERS.put("downloadWithCache", FileJsPlugin.class);
        // StorageJsPlugin takes twelve names: five async and Sync pairs, plus getGlobalStorage and
        // setGlobalStorage, which have no Sync forms.
        EVENT_HANDLERS.put("setStorage", StorageJsPlugin.class);
        EVENT_HANDLERS.put("setStorageSync", StorageJsPlugin.class);
        EVENT_HANDLERS.put("getStorage", StorageJsPlugin.class);
        EVENT_HANDLERS.put("getStorageSync", StorageJsPlugin.class);
        EVENT_HANDLERS.put("getStorageInfo", StorageJsPlugin.class);
        EVENT_HANDLERS.put("getStorageInfoSync", StorageJsPlugin.class);
        EVENT_HANDLERS.put("removeStorage", StorageJsPlugin.class);
        EVENT_HANDLERS.put("removeStorageSync", StorageJsPlugin.class);
        EVENT_HANDLERS.put("clearStorage", StorageJsPlugin.class);
        EVENT_HANDLERS.put("clearStorageSync", StorageJsPlugin.class);
        EVENT_HANDLERS.put("getGlobalStorage", StorageJsPlugin.class);
        EVENT_HANDLERS.put("setGlobalStorage", StorageJsPlugin.class);
        // Six reporting names route to ReportJsPlugin; api_report uses an underscore while the
        // others are camel case, and lookup needs the exact form.
        EVENT_HANDLERS.put("reportDC", ReportJsPlugin.class);
        EVENT_HANDLERS.put("api_report", ReportJsPlugin.class);
        EVENT_HANDLERS.put("reportKeyValue", ReportJsPlugin.class);
        EVENT_HANDLERS.put("reportDataToDC", ReportJsPlugin.class);
        EVENT_HANDLERS.put("reportRealtimeAction", ReportJsPlugin.class);
        EVENT_HANDLERS.put("realtimeLog", ReportJsPlugin.class);
        EVENT_HANDLERS.put("openSetting", SettingJsPlugin.class);
        EVENT_HANDLERS.put("getSetting", SettingJsPlugin.class);
        // UiJsPlugin takes ten names, covering toast, loading, modal, text area and menu button
        // calls.
        EVENT_HANDLERS.put("showToast", UiJsPlugin.class);
        EVENT_HANDLERS.put("hideToast", UiJsPlugin.class);
        EVENT_HANDLERS.put("hideLoading", UiJsPlugin.class);
        EVENT_HANDLERS.put("showLoading", UiJsPlugin.class);
        EVENT_HANDLERS.put("showModal", UiJsPlugin.class);
        EVENT_HANDLERS.put("insertTextArea", UiJsPlugin.class);
        EVENT_HANDLERS.put("updateTextArea", UiJsPlugin.class);
        EVENT_HANDLERS.put("removeTextArea", UiJsPlugin.class);
        EVENT_HANDLERS.put("getMenuButtonBoundingClientRect", UiJsPlugin.class);
        EVENT_HANDLERS.put("hideHomeButton", UiJsPlugin.class);
        // login and refreshSession both route to LoginJsPlugin.
        EVENT_HANDLERS.put("login", LoginJsPlugin.class);
        EVENT_HANDLERS.put("refreshSession", LoginJsPlugin.class);
        EVENT_HANDLERS.put("updateVoIPChatMuteConfig", VoipJsPlugin.class);
        EVENT_HANDLERS.put("joinVoIPChat", VoipJsPlugin.class);
        EVENT_HANDLERS.put("exitVoIPChat", VoipJsPlugin.class);
        // Five image names route to ImageJsPlugin.
        EVENT_HANDLERS.put("chooseImage", ImageJsPlugin.class);
        EVENT_HANDLERS.put("previewImage", ImageJsPlugin.class);
        EVENT_HANDLERS.put("saveImageToPhotosAlbum", ImageJsPlugin.class);
        EVENT_HANDLERS.put("getImageInfo", ImageJsPlugin.class);
        EVENT_HANDLERS.put("compressImage", ImageJsPlugin.class);
        // OpenUrlJsPlugin takes six names, with openUrl and private_openUrl as separate keys that
        // both resolve to it.
        EVENT_HANDLERS.put("notifyNative", OpenUrlJsPlugin.class);
        EVENT_HANDLERS.put("getStoreAppList", OpenUrlJsPlugin.class);
        EVENT_HANDLERS.put("getQua", OpenUrlJsPlugin.class);
        EVENT_HANDLERS.put("openUrl", OpenUrlJsPlugin.class);
        EVENT_HANDLERS.put("private_openUrl", OpenUrlJsPlugin.class);
        EVENT_HANDLERS.put("launchApplication", OpenUrlJsPlugin.class);
        // ShareJsPlugin takes twelve names, among them showActionSheet and shareInvite alongside
        // the share menu calls.
        EVENT_HANDLERS.put("openQzonePublish", ShareJsPlugin.class);
        EVENT_HANDLERS.put("shareAppMessageDirectly", ShareJsPlugin.class);
        EVENT_HANDLERS.put("shareAppPictureMessageDirectly", ShareJsPlugin.class);
        EVENT_HANDLERS.put("shareAppMessage", ShareJsPlugin.class);
        EVENT_HANDLERS.put("shareAppMessageDirectlyToFriendList", ShareJsPlugin.class);
        EVENT_HANDLERS.put("shareAppPictureMessage", ShareJsPlugin.class);
        EVENT_HANDLERS.put("hideShareMenu", ShareJsPlugin.class);
        EVENT_HANDLERS.put("showShareMenu", ShareJsPlugin.class);
        EVENT_HANDLERS.put("showShareMenuWithShareTicket", ShareJsPlugin.class);
        EVENT_HANDLERS.put("updateShareMenuShareTicket", ShareJsPlugin.class);
        EVENT_HANDLERS.put("showActionSheet", ShareJsPlugin.class);
        EVENT_HANDLERS.put("shareInvite", ShareJsPlugin.class);
        // openScheme routes to OpenSchemeJsPlugin, a class distinct from OpenUrlJsPlugin above.
        EVENT_HANDLERS.put("openScheme", OpenSchemeJsPlugin.class);
        // BatteryJsPlugin is the only handler imported from com.tencent.qqmini.sdk.plugins rather
        // than from the package the other plugins come from; getBatteryInfo and its Sync form both
        // route to it.
        EVENT_HANDLERS.put("getBatteryInfo", BatteryJsPlugin.class);
        EVENT_HANDLERS.put("getBatteryInfoSync", BatteryJsPlugin.class);
        EVENT_HANDLERS.put("saveAppToDesktop", DesktopJsPlugin.class);
        // Three phone names route to PhoneJsPlugin, while addFriend and the clipboard pair below
        // each go to their own classes.
        EVENT_HANDLERS.put("getPhoneNumber", PhoneJsPlugin.class);
        EVENT_HANDLERS.put("makePhoneCall", PhoneJsPlugin.class);
        EVENT_HANDLERS.put("addPhoneContact", PhoneJsPlugin.class);
        EVENT_HANDLERS.put("addFriend", FriendJsPlugin.class);
        EVENT_HANDLERS.put("getClipboardData", ClipboardJsPlugin.class);
        EVENT_HANDLERS.put("setClipboardData", ClipboardJsPlugin.class);
        // invokeNativePlugin is the single name for NativePluginJsPlugin.
        EVENT_HANDLERS.put("invokeNativePlugin", NativePluginJsPlugin.class);
        // These three names make ScreenJsPlugin a call handler as well as a preloaded class.
        EVENT_HANDLERS.put("setScreenBrightness", ScreenJsPlugin.class);
        EVENT_HANDLERS.put("getScreenBrightness", ScreenJsPlugin.class);
        EVENT_HANDLERS.put("setKeepScreenOn", ScreenJsPlugin.class);
        // Two contact names route to ContactJsPlugin, which is separate from private_addContact, a
        // name that goes to MiscApiJsPlugin.
        EVENT_HANDLERS.put("enterContact", ContactJsPlugin.class);
        EVENT_HANDLERS.put("openCustomerServiceConversation", ContactJsPlugin.class);
        // BluetoothJsPlugin takes fourteen names, from opening and closing the adapter through BLE
        // connection and the characteristic read, write and notify calls.
        EVENT_HANDLERS.put("openBluetoothAdapter", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("closeBluetoothAdapter", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("getBluetoothAdapterState", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("startBluetoothDevicesDiscovery", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("stopBluetoothDevicesDiscovery", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("getBluetoothDevices", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("getConnectedBluetoothDevices", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("createBLEConnection", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("closeBLEConnection", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("getBLEDeviceServices", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("getBLEDeviceCharacteristics", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("readBLECharacteristicValue", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("writeBLECharacteristicValue", BluetoothJsPlugin.class);
        EVENT_HANDLERS.put("notifyBLECharacteristicValueChange", BluetoothJsPlugin.class);
        // Two rewarded video names; the operate key is operateRewardedAd, without "Video", and
        // must be looked up in that exact form.
        EVENT_HANDLERS.put("createRewardedVideoAd", RewardedVideoJsPlugin.class);
        EVENT_HANDLERS.put("operateRewardedAd", RewardedVideoJsPlugin.class);
        // MiscApiJsPlugin takes eighteen unrelated names, the second-largest group, so the class
        // for a name cannot be inferred from its theme and must be read from this map.
        EVENT_HANDLERS.put("scanCode", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("invokeGroupJSApi", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getNativeWeRunData", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("openWeRunSetting", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getGroupInfo", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getGroupInfoExtra", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getNativeUserInfo", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("profile", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("private_addContact", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getTextLineHeight", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("reportSubmitForm", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getCloudTicket", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("batchGetContact", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("verifyPlugin", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("operateWXData", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getShareInfo", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getUserInfoExtra", MiscApiJsPlugin.class);
        EVENT_HANDLERS.put("getPerformance", MiscApiJsPlugin.class);
        // SensorJsPlugin takes six names, including vibrateShort and vibrateLong alongside the
        // sensor enable calls.
        EVENT_HANDLERS.put("enableAccelerometer", SensorJsPlugin.class);
        EVENT_HANDLERS.put("enableCompass", SensorJsPlugin.class);
        EVENT_HANDLERS.put("enableGyroscope", SensorJsPlugin.class);
        EVENT_HANDLERS.put("enableDeviceMotionChangeListening", SensorJsPlugin.class);
        EVENT_HANDLERS.put("vibrateShort", SensorJsPlugin.class);
        EVENT_HANDLERS.put("vibrateLong", SensorJsPlugin.class);
        // Three names route to NavigationJsPlugin.
        EVENT_HANDLERS.put("navigateToMiniProgram", NavigationJsPlugin.class);
        EVENT_HANDLERS.put("navigateBackMiniProgram", NavigationJsPlugin.class);
        EVENT_HANDLERS.put("exitMiniProgram", NavigationJsPlugin.class);
        // RequestJsPlugin takes nine names: create and operate pairs for request and socket tasks,
        // three wns request forms, and two group app calls.
        EVENT_HANDLERS.put("createRequestTask", RequestJsPlugin.class);
        EVENT_HANDLERS.put("operateRequestTask", RequestJsPlugin.class);
        EVENT_HANDLERS.put("createSocketTask", RequestJsPlugin.class);
        EVENT_HANDLERS.put("operateSocketTask", RequestJsPlugin.class);
        EVENT_HANDLERS.put("wnsRequest", RequestJsPlugin.class);
        EVENT_HANDLERS.put("wnsCgiRequest", RequestJsPlugin.class);
        EVENT_HANDLERS.put("wnsGroupRequest", RequestJsPlugin.class);
        EVENT_HANDLERS.put("getGroupAppStatus", RequestJsPlugin.class);
        EVENT_HANDLERS.put("addGroupApp", RequestJsPlugin.class);
        // PaymentJsPlugin takes ten names and is the last group put.
        EVENT_HANDLERS.put("requestPayment", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("requestMidasPayment", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("requestMidasGoodsPay", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("requestMidasMonthCardPay", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("queryStarCurrency", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("consumeStarCurrency", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("rechargeStarCurrency", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("rechargeAndConsumeStarCurrency", PaymentJsPlugin.class);
        EVENT_HANDLERS.put("requestMidasPaymentByH5", PaymentJsPlugin.class);
        // This is the final put, so once the static block returns the map holds every name above
        // and nothing else in this class adds to it.
        EVENT_HANDLERS.put("checkH5PayStatus", PaymentJsPlugin.class);
    }
}
