/*
 * Declares the values a host supplies (a metric cache, app and network info, session, key, SDK
 * name and device id), plus two static helpers that read version data through a Context.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

public interface AppConfig {
    MetricMap getRequestCache();

    ServiceConfig getAppInfo();

    String getSessionId();

    UserInfo getNetworkInfo();

    String getAppKey();

    String getSdkName();

    String getDeviceId();

    /**
     * The app's version name, or null when the package cannot be read.
     */
    static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Gives the app's target SDK level as text, not the API level of the device it runs on.
     */
    static String getSdkVersion(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }
}
