package cn.zenbedex.android.collector.system;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import cn.zenbedex.android.collector.InitState;
import cn.zenbedex.android.collector.recorder.InfoRecorder;
import cn.zenbedex.android.collector.stage.DeviceProbe;
import cn.zenbedex.android.collector.stage.Initializer;
import cn.zenbedex.android.collector.stage.Packer;
import cn.zenbedex.android.collector.stage.Stage;
import cn.zenbedex.android.core.Scheduler;
import cn.zenbedex.android.core.config.Constants;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.ErrorReporter;
import cn.zenbedex.android.shell.common.ErrorReporter.Tags;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.task.CollectTask;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class SystemInfoCollector {

    private static volatile SystemInfoCollector instance = null;
    private InfoRecorder recorder = null;
    private Context context = null;

    private TelephonyManager telephonyManager = null;
    private WifiManager wifiManager = null;
    private ActivityManager activityManager = null;
    private WindowManager windowManager = null;
    private ConnectivityManager connectivityManager = null;
    private SensorManager sensorManager = null;
    private LocationManager locationManager = null;
    private Collector collector = null;

    private final Object lock = new Object();

    /**
     * Static access to the instance's recorder. The owner must be non-null.
     */
    public static InfoRecorder getRecorder(SystemInfoCollector owner) {
        return owner.recorder;
    }

    /**
     * Static access to the context stored at construction. The owner must be non-null.
     */
    public static Context getContext(SystemInfoCollector owner) {
        return owner.context;
    }

    /**
     * If getSystemService throws, every manager after the failing one stays null. Those nulls are
     * passed as they are to the collectors in collect(). sensorManager also stays null whenever
     * sensors are disabled.
     */
    private SystemInfoCollector(Context context) {
        this.context = context;
        recorder = new InfoRecorder();
        collector = new Collector();

        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if(Constants.SENSOR_ENABLED) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            }
        }
        catch(Exception e) {

            // record error info.
            ErrorReporter.report(Tags.SERVICE, "get system service error");
        }
    }

    /**
     * Double-checked locking relies on the field being volatile. Only the context from the first
     * call is kept. Contexts passed on later calls are ignored.
     */
    public static SystemInfoCollector getInstance(Context context) {

        if(instance == null) {
            synchronized(SystemInfoCollector.class) {
                if(instance == null) {
                    instance = new SystemInfoCollector(context);
                }
            }
        }

        return instance;
    }

    /**
     * Synchronized on this instance, while fetch() locks a separate object, so a fetch can run
     * while a collection is in progress. The option must be non-null. The latch may be null.
     * Everything recorded after flush() below is not yet in the flushed data when the latch is
     * released.
     */
    public synchronized void collect(TDOption option, CountDownLatch latch) {

        // Returning here skips the countdown, so a caller waiting on the latch would block. The
        // constructor always sets recorder, and no shown code clears it.
        if(recorder == null) return;

        // A null or empty partner code falls back to the default. The same value is passed to all
        // three native calls below.
        String partnerCode = TextUtils.isEmpty(option.getPartnerCode()) ?
                Constants.DEFAULT_PARTNER_CODE : option.getPartnerCode();

        // Stage and Initializer are set up before the first record call, so every recorder step
        // runs after both.
        Stage.begin();
        Initializer.init();

        CollectTask task = CollectTask.getInstance();
        task.setContext(context);

        // When async is enabled, this runnable is queued on the scheduler and may run alongside
        // the rest of this method.
        if(Constants.ASYNC_ENABLED) {
            Scheduler.schedule(new CollectRunnable(this));
        }

        HelperJNI.call(59,
                new Object[]{ Constants.SDK_TAG });

        recorder.recordStart(TokenActivity.complete());

        HelperJNI.call(55, new Object[]{context});

        recorder.recordTelephony(TelephonyCollector.getDeviceId(context));

        recorder.recordWifi(WifiCollector.getWifiInfo(context));

        recorder.recordBattery(BatteryCollector.getBattery(context));

        HelperJNI.call(50,
                new Object[]{ context, partnerCode, option.getMask() });

        recorder.recordNetwork(NetworkCollector.getNetwork(context, telephonyManager));

        // The Wi-Fi manager is passed here and to the camera, Wi-Fi list, proxy and IP/port
        // collectors. Any of them may receive null if construction failed.
        recorder.recordSim(SimCollector.getSim(context, wifiManager));
        recorder.recordCell(CellCollector.getCell(context));
        recorder.recordAccount(AccountCollector.getAccount());
        recorder.recordScreen(ScreenCollector.getScreen(context, sensorManager, windowManager));
        recorder.recordLocale(LocaleCollector.getLocale());
        recorder.recordTimezone(TimezoneCollector.getTimezone());
        recorder.recordDisplay(DisplayCollector.getDisplay(context, activityManager));
        recorder.recordLanguage(LanguageCollector.getLanguage(context));
        recorder.recordCarrier(CarrierCollector.getCarrier(context));
        recorder.recordInput(InputCollector.getInput(context));
        recorder.recordKernel(KernelCollector.getKernel());
        recorder.recordApp(AppCollector.getApp(context));
        recorder.recordRuntime(RuntimeCollector.getRuntime(context));

        HelperJNI.call(54,
                new Object[]{ context, partnerCode, option.getMask() });
        recorder.recordBuild(BuildCollector.getBuild());
        recorder.recordPackage(PackageCollector.getPackage(context));
        recorder.recordPermission(PermissionCollector.getPermission());
        recorder.recordStorage(StorageCollector.getStorage());
        recorder.recordCpu(CpuCollector.getCpu(context));
        recorder.recordMemory(MemoryCollector.getMemory());
        recorder.recordSensor(SensorCollector.getSensor());
        recorder.recordHardware(HardwareCollector.getHardware(context));
        // Checked before the flush, so a missing session token is already in the early data as
        // error 308.
        if(Constants.ASYNC_ENABLED) {
            // without a session token, error code 308 is recorded instead
            InfoRecorder.Session mSession = recorder.getSession();
            if(mSession == null || TextUtils.isEmpty((CharSequence) mSession.token)) {
                recorder.recordError(ErrorCollector.getError(context, 308));
            }
        }

        // The flush must stay before the countdown. A thread waiting on the latch relies on
        // everything recorded above already being flushed. Moving a record call below this point
        // removes it from that first flush.
        flush();

        // Released exactly once, after the first flush. The remaining collectors keep running on
        // this thread after the waiter has resumed.
        if(latch != null) {
            latch.countDown();
        }

        // Everything from here on is collected after the waiter has been released.
        recorder.recordLog(LogCollector.getPackageLog());

        recorder.recordRoot(RootCollector.getRoot(context));

        recorder.recordHook(HookCollector.getHook());

        recorder.recordWebview(WebViewCollector.getWebView(context));
        recorder.recordProxy(ProxyCollector.getProxy(context, wifiManager, connectivityManager, telephonyManager));

        recorder.recordVpn(VpnCollector.getVpn(context));


        recorder.recordBluetooth(BluetoothCollector.getBluetooth(context));
        recorder.recordNfc(NfcCollector.getNfc(context));
        recorder.recordWifiList(WifiListCollector.getWifiList(context, wifiManager));
        recorder.recordLocation(LocationCollector.getLocation(context, locationManager));
        recorder.recordUsb(UsbCollector.getUsb(context));

        recorder.recordAudio(AudioCollector.getAudio());

        recorder.recordCamera(CameraCollector.getCamera(context, wifiManager));
        recorder.recordPower(PowerCollector.getPower(context));

        recorder.recordSnapshot(SnapshotCollector.getSnapshot());

        recorder.recordFile(FileCollector.getFile(context));
        recorder.recordDebug(DebugCollector.getDebug(context));
        recorder.recordThread(ThreadCollector.getThread());
        recorder.recordConnection(ConnectionCollector.getConnection(context, connectivityManager));
        recorder.recordCurrency(CurrencyCollector.getCurrency());
        recorder.recordIpPort(IpPortCollector.getIpPort(context, connectivityManager, wifiManager));
        recorder.recordProcess(ProcessCollector.getProcess(context));

        // System properties are recorded only in debug builds.
        if(Constants.DEBUG) {
            recorder.recordSystemProperty(SystemPropertyCollector.getSystemProperty(context, activityManager));
        }

        recorder.recordFeature(FeatureCollector.getFeature(context));
        recorder.recordUid(UidCollector.getUid(context));
        recorder.recordSdk(SdkCollector.getSdk());
        recorder.recordSystem(SystemCollector.getSystem());
        recorder.recordEnvironment(EnvironmentCollector.getEnvironment());
        recorder.recordSetting(SettingCollector.getSetting(context));
        recorder.recordProperty(PropertyCollector.getProperty());
        recorder.recordInstaller(InstallerCollector.getInstaller(context));
        recorder.recordSignature(SignatureCollector.getSignature(context));
        recorder.recordFont(FontCollector.getFont());
        recorder.recordGps(GpsCollector.getGps(context, locationManager));
        recorder.recordCodec(CodecCollector.getCodec());
        recorder.recordAccessibility(AccessibilityCollector.getAccessibility(context));

        // Uses the same flag that decides whether sensorManager is obtained in the constructor.
        if(Constants.SENSOR_ENABLED){
            recorder.recordSensorExtra(SensorExtraOne.recorderNameOne());
            recorder.recordSensorExtra2(SensorExtraTwo.recorderNameTwo());
            recorder.recordSensorExtra3(SensorExtraThree.recorderNameThree());
            recorder.recordSensorExtra4(SensorExtraFour.recorderNameFour());
            recorder.recordSensorExtra5(SensorExtraFive.recorderNameFive());
        }
        HelperJNI.call(37,
                new Object[]{ context, partnerCode, option.getMask() });
        // Uses the same task instance that collect() bound to this context above.
        recorder.recordFinish(FinishCollector.getFinish(task));
        recorder.recordEnd(EndCollector.getEnd(context));

        // The same check runs again after the full run, so the final record also carries error 308
        // if the token is still absent.
        if(Constants.ASYNC_ENABLED) {
            InfoRecorder.Session mSession = recorder.getSession();
            if(mSession == null || TextUtils.isEmpty((CharSequence) mSession.token)) {
                recorder.recordError(ErrorCollector.getError(context, 308));
            }
        }
    }



    /**
     * Reads recorder once into a local, so the null check and the flush apply to the same object.
     */
    public void flush() {

        InfoRecorder current = recorder;
        if(current != null) {
            current.flush(FlushCollector.complete());
        }
    }

    /**
     * Returns the raw packed bytes with no Base64. Returns null when the native call yields
     * nothing. Any Throwable is reported under the FETCH tag and also yields null, so callers must
     * handle null.
     */
    public byte[] complete() {
        try {

            return fetch(recorder, "complete");
        }
        catch(Throwable t) {

            // record error info.
            JSONObject error = ErrorReporter.toJson(t);
            ErrorReporter.reportError(Tags.FETCH, error);

            return null;
        }
    }

    /**
     * Decodes the Base64 text as UTF-8. Base64 output is ASCII, so this cannot fail on the data
     * itself. Returns null if the native call yields nothing or anything throws.
     */
    public String demotion() {
        try {

            byte[] data = fetch(recorder, "demotion");

            if(data != null) {
                return new String(data, "utf-8");
            }
        }
        catch(Throwable t) {

            //record error info.
            JSONObject error = ErrorReporter.toJson(t);
            ErrorReporter.reportError(Tags.FETCH, error);
        }

        return null;

    }

    /**
     * The lock keeps Packer.prepare and the native call together, so a second fetch cannot
     * re-prepare between them. Tags other than "complete" are returned as URL-safe Base64 with no
     * wrapping or padding. For example, 4 bytes give 6 characters instead of 8 with "==".
     */
    private byte[] fetch(InfoRecorder recorder, String tag) throws Throwable {

        synchronized(lock) {

            Packer.prepare(recorder, tag, null);
            // The flag is true only for the "demotion" tag.
            byte[] data = (byte[]) HelperJNI.call(12, new Object[]{"demotion".equals(tag)});

            if(data != null) {
                return "complete".equals(tag) ? data : Base64.encode(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            }

            return null;
        }
    }

    /**
     * The static getters from here on only delegate. They read no fields of this instance.
     */
    public static String getDeviceIdInfo() {
        return SystemInfoImpl. getDeviceIdInfo();

    }
    public static String getWifiInfo(){
        return SystemInfoImpl. getWifiInfo();
    }
    public static String getNetworkInfo(Context context) {
        return SystemInfoImpl. getNetworkInfo(context);

    }

    public static String getSimInfo(Context context) {
        return SystemInfoImpl. getSimInfo(context);

    }


    public static String getCellInfo(Context context, TelephonyManager telephonyManager) {
        return SystemInfoImpl. getCellInfo(context, telephonyManager);

    }

    public static String getAccountInfo(Context context, WifiManager wifiManager) {
        return SystemInfoImpl. getAccountInfo(context, wifiManager);

    }
    public static String getLocaleInfo(Context context) {
        return SystemInfoImpl. getLocaleInfo(context);

    }

    public static String getDisplayInfo(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return SystemInfoImpl. getDisplayInfo(context, connectivityManager, wifiManager);

    }

    public static String getBuildInfo(Context context, WifiManager wifiManager) {
        return SystemInfoImpl. getBuildInfo(context, wifiManager);

    }
    public static String getPackageInfo(Context context) {
        return SystemInfoImpl. getPackageInfo(context);

    }
    public static String getPermissionInfo(Context context) {
        return SystemInfoImpl. getPermissionInfo(context);

    }
    public static String getStorageInfo(Context context, ConnectivityManager connectivityManager) {
        return SystemInfoImpl. getStorageInfo(context, connectivityManager);

    }

    public static String getCpuInfo() {
        return SystemInfoImpl. getCpuInfo();

    }

    public static String getTimezoneInfo(Context context) {
        return SystemInfoImpl. getTimezoneInfo(context);

    }

    public static String getFileInfo(Context context) {
        return SystemInfoImpl. getFileInfo(context);

    }

    /**
     * Sensor, snapshot and memory data come from DeviceProbe rather than SystemInfoImpl.
     */
    public static String getSensorInfo(Context context) {
        return DeviceProbe. getSensorInfo(context);

    }

    public static String getSnapshotInfo() {
        return DeviceProbe. getSnapshotInfo();

    }

    public static String getRuntimeInfo() {
        return SystemInfoImpl. getRuntimeInfo();

    }

    public static int getProcessCount(Context context) {
        return SystemInfoImpl. getProcessCount(context);

    }

    public static String getFontInfo() {
        return SystemInfoImpl. getFontInfo();

    }

    public static String getInputInfo() {
        return SystemInfoImpl. getInputInfo();

    }

    public static String getMemoryInfo(Context context, ActivityManager activityManager) {
        // The delegate's value is copied into a new String with the same content.
        return new StringBuilder(DeviceProbe.getMemoryInfo(context, activityManager)).toString();

    }


    public static long getUptime(Context context) {
        return SystemInfoImpl. getUptime(context);

    }

    public static String getBatteryInfo() {
        return SystemInfoImpl. getBatteryInfo();

    }

    public static String getRootInfo(){
        return SystemInfoImpl. getRootInfo();

    }

    public static String getHookInfo() throws Throwable {
        return SystemInfoImpl. getHookInfo();

    }

    public static int getSensorCount() {
        return SystemInfoImpl. getSensorCount();

    }

    public static String getLogInfo() {
        return SystemInfoImpl. getLogInfo();

    }

    public static String getProxyInfo() {
        return SystemInfoImpl. getProxyInfo();

    }

    public static String getCallInfo() {
        return SystemInfoImpl. getCallInfo();

    }

    public static String getNetworkType() {
        return SystemInfoImpl. getNetworkType();

    }

    public static String getVpnInfo(Context context) {
        return SystemInfoImpl. getVpnInfo(context);

    }

    public static Integer getCoreCount() {
        return SystemInfoImpl. getCoreCount();

    }

    public static String getBluetoothInfo(Context context) {
        return SystemInfoImpl. getBluetoothInfo(context);

    }

    public static String getLocationInfo(Context context) {
        return SystemInfoImpl. getLocationInfo(context);

    }

    public static String getNfcInfo(Context context, SensorManager sensorManager, WindowManager windowManager) {
        return SystemInfoImpl. getNfcInfo(context, sensorManager, windowManager);

    }

    public static String getUsbInfo(Context context) {
        return SystemInfoImpl. getUsbInfo(context);

    }

    public static String getAudioInfo() {
        return SystemInfoImpl. getAudioInfo();

    }

    public static String getCameraInfo(Context context, ActivityManager activityManager) {
        return SystemInfoImpl. getCameraInfo(context, activityManager);

    }

    public static String getAccessibilityInfo() {
        return SystemInfoImpl. getAccessibilityInfo();

    }

    public static String getPowerInfo(Context context, LocationManager locationManager) {
        return SystemInfoImpl. getPowerInfo(context, locationManager);

    }

    public static String getDebugInfo(Context context) {
        return SystemInfoImpl. getDebugInfo(context);

    }

    public static String getSystemPropertyInfo() {
        return SystemInfoImpl. getSystemPropertyInfo();

    }

    public static boolean isRooted(Context context) {
        return SystemInfoImpl. isRooted(context);

    }

    /**
     * Battery detail, serial, telephony and Android ID come from Collector, not SystemInfoImpl.
     */
    public static String getBatteryDetail() {
        return Collector. getBatteryDetail();

    }

    public static String getSerialInfo() {
        return Collector. getSerialInfo();

    }

    public static String getMacInfo(Context context) {
        return SystemInfoImpl. getMacInfo(context);

    }

    public static String getTelephonyInfo() {
        return Collector. getTelephonyInfo();

    }

    public static String getAndroidIdInfo() {
        return Collector. getAndroidIdInfo();

    }

    public static String getKernelInfo() {
        return SystemInfoImpl. getKernelInfo();

    }

    /**
     * A clock set back before the start time would give a negative value, so this returns 1
     * instead. For example, a start of 5000 and a current time of 4000 gives 1. Equal times still
     * give 0, so the result is never negative but can be zero.
     */
    public static Long getElapsedTime() {
        long elapsedTime = System.currentTimeMillis() - InitState.START_TIME;
        return elapsedTime < 0 ? 1 : elapsedTime;


    }

    public static String getSdkInfo() {
        return SystemInfoImpl. getSdkInfo();

    }

    public static String getCarrierInfo(Context context) {
        return SystemInfoImpl. getCarrierInfo(context);

    }

    public static String getThermalInfo() {
        return SystemInfoImpl. getThermalInfo();

    }

    public static Integer getWifiState(Context context, WifiManager wifiManager) {
        return SystemInfoImpl. getWifiState(context, wifiManager);

    }

    public static String getCodecInfo(Context context) {
        return SystemInfoImpl. getCodecInfo(context);

    }

    public static String getFeatureInfo(Context context) {
        return SystemInfoImpl. getFeatureInfo(context);

    }

    public static String getSecurityInfo(Context context) {
        return SystemInfoImpl. getSecurityInfo(context);

    }

    public static String getProcessInfo(Context context) {
        return SystemInfoImpl. getProcessInfo(context);

    }

    public static String getDrmInfo(Context context) {
        return SystemInfoImpl. getDrmInfo(context);

    }

    public static String getBootInfo(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                                     TelephonyManager telephonyManager) {
        return SystemInfoImpl. getBootInfo(context, wifiManager, connectivityManager, telephonyManager);

    }

    public static Integer getDensity(Context context) {
        return SystemInfoImpl. getDensity(context);

    }

    public static String getUserAgentInfo() {
        return SystemInfoImpl. getUserAgentInfo();

    }

    public static String getLanguageInfo(Context context) {
        return SystemInfoImpl. getLanguageInfo(context);

    }

    public static boolean isEmulator(Context context) {
        return SystemInfoImpl. isEmulator(context);

    }

    public static String getSimStateInfo() {
        return SystemInfoImpl. getSimStateInfo();

    }

    public static int getCellCount(Context context, LocationManager locationManager) {
        return SystemInfoImpl. getCellCount(context, locationManager);

    }

    public static String getSensorNames(Context context) {
        return SystemInfoImpl. getSensorNames(context);

    }

    public static String getDeviceStateInfo(Context context) {
        return SystemInfoImpl. getDeviceStateInfo(context);

    }

    public static String getBuildTagsInfo(Context context) {
        return SystemInfoImpl. getBuildTagsInfo(context);

    }

    public static String getDeviceProfileInfo(Context context) {
        return SystemInfoImpl. getDeviceProfileInfo(context);

    }

    public static String getTaskInfo(CollectTask task) {
        return SystemInfoImpl. getTaskInfo(task);

    }
}
