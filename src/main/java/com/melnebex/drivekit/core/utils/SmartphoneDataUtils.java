/*
 * Gathers descriptive data about the device, the OS and the host app for reporting. Build fields
 * supply the hardware values, and the app's version values are read from its own package through
 * PackageManagerExtensionKt.getPackageInfoCompat on the DriveKit application context. If that
 * lookup fails, the methods return an empty string or -1 instead of throwing. Language values come
 * from the first system locale, not from the app's resources.
 */
package com.melnebex.drivekit.core.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.melnebex.drivekit.core.DriveKit;

import androidx.core.content.pm.PackageInfoCompat;

import androidx.core.os.ConfigurationCompat;

public final class SmartphoneDataUtils {

    public static final SmartphoneDataUtils INSTANCE = new SmartphoneDataUtils();

    private SmartphoneDataUtils() {
    }

    public static String getSdkVersion() {
        // A hard-coded literal, independent of the host app's own version.
        return "1.41.1";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        String manufacturer = getManufacturer();
        String model = getModel();
        // Case-sensitive prefix test, which avoids repeating the maker: manufacturer "acme" with
        // model "acme x1" gives "Acme x1", while model "X1" gives "Acme X1".
        if (kotlin.text.StringsKt.startsWith(model, manufacturer, false)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        // Null or empty input yields "" instead of throwing.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getOsType() {
        return "Android";
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAppVersionName() {
        try {
            DriveKit driveKit = DriveKit.INSTANCE;
            PackageManager pm = driveKit.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = PackageManagerExtensionKt.getPackageInfoCompat(
                    pm, driveKit.getApplicationContext().getPackageName(), 0
            );
            // versionName may be null when the app declares none; "" is returned then.
            return packageInfo.versionName == null ? "" : packageInfo.versionName.toString();
        } catch (PackageManager.NameNotFoundException exception) {
            return "";
        }
    }

    public static int getAppBuildNumber() {
        try {
            DriveKit driveKit = DriveKit.INSTANCE;
            PackageManager pm = driveKit.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = PackageManagerExtensionKt.getPackageInfoCompat(
                    pm, driveKit.getApplicationContext().getPackageName(), 0
            );
            // getLongVersionCode packs versionCodeMajor into the high 32 bits, so the int cast
            // keeps only the plain versionCode.
            return (int) PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException exception) {
            // -1 marks a failed package lookup.
            return -1;
        }
    }

    public static String getPhoneLanguage() {
        // Resources.getSystem reads the device-wide configuration, so a per-app locale override
        // does not change this result.
        String languageCode = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
        // Matching is on the bare language code, so "pt-BR" and "pt-PT" both give PORTUGUESE,
        // while any unlisted code such as "de" gives OTHER.
        switch (languageCode) {
            case "sv":
                return "SWEDISH";
            case "pt":
                return "PORTUGUESE";
            case "it":
                return "ITALIAN";
            case "fr":
                return "FRENCH";
            case "es":
                return "SPANISH";
            case "en":
                return "ENGLISH";
            default:
                return "OTHER";
        }
    }

    public static String getRawPhoneLanguage() {
        // Returns the full language tag, region included, such as "fr-CA", without the reduction
        // applied by getPhoneLanguage.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).toLanguageTag();
    }
}
