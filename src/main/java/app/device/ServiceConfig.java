/*
 * Immutable bundle of package name, crypto settings, version name and SDK version, returned by
 * AppConfig.getAppInfo; each field is stored as given, nulls included.
 */
package app.device;

public class ServiceConfig {
    public final String packageName;
    public final CheckSettings.CryptoConfig cryptoConfig;
    public final String versionName;
    public final String sdkVersion;

    public ServiceConfig(String packageName, CheckSettings.CryptoConfig cryptoConfig, String versionName, String sdkVersion) {
        this.packageName = packageName;
        this.cryptoConfig = cryptoConfig;
        this.versionName = versionName;
        this.sdkVersion = sdkVersion;
    }
}
