/*
 * Holds the identifiers and app details attached to outgoing reports as one lazily built,
 * process-wide instance. On the first call, getInstance gathers a session id, device info, version
 * strings and stored ids. The AppConfig getters then return those fixed values.
 */
package app.device;

import android.content.Context;

import app.config.ConfigHolder;

public class ReportConfig implements AppConfig {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a reference
     * to a partly built object.
     */
    public static volatile ReportConfig instance;

    public final String sdkName;

    public final String appKey;


    public final String deviceId;

    public final ServiceConfig appInfo;

    public final String sessionId;

    public final UserInfo networkInfo;

    public final MetricMap requestCache;

    public ReportConfig(String sdkName, String appKey, String deviceId, ServiceConfig appInfo, String sessionId, UserInfo networkInfo) {
        this.sdkName = sdkName;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.appInfo = appInfo;
        this.sessionId = sessionId;
        this.networkInfo = networkInfo;
        // Each instance starts with its own empty cache.
        this.requestCache = new MetricMap();
    }


    /**
     * Only the first call that builds the instance uses its arguments. Later calls return the
     * stored instance and ignore theirs, so the first caller's context and holders fix every
     * value.
     */
    public static ReportConfig getInstance(ProviderHolder providerHolder, ConfigHolder configHolder, Context context, CheckSettings.CryptoConfig cryptoConfig) {
        if (instance == null) {
            synchronized (ReportConfig.class) {
                if (instance == null) {
                    String sessionId = SessionId.getSessionId();
                    DeviceInfoHolder deviceInfo = DeviceInfoHolder.lock.getUserInfo(context);

                    String versionName = AppConfig.getVersionName(context);
                    String sdkVersion = AppConfig.getSdkVersion(context);
                    ServiceConfig serviceConfig = new ServiceConfig(context.getPackageName(), cryptoConfig, versionName, sdkVersion);

                    InstallIdStore paths = providerHolder.getPaths();
                    // Arguments map by position: the install id fills sdkName, the generated
                    // session id fills deviceId, and the config holder's session id fills
                    // sessionId.
                    instance = new ReportConfig(paths.installId, providerHolder.getPrefs().getAppKey(), sessionId, serviceConfig, configHolder.getSessionId(), deviceInfo);
                }
            }
        }
        return instance;
    }

    @Override
    public MetricMap getRequestCache() {
        return requestCache;
    }

    @Override
    public ServiceConfig getAppInfo() {
        return appInfo;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public UserInfo getNetworkInfo() {
        return networkInfo;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getSdkName() {
        return sdkName;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }


}
