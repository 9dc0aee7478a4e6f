/*
 * Holds the plugin's five settings and moves them to and from the private SharedPreferences file
 * "DQPlugin". Load reads each setting from that file first, then from the app manifest's
 * meta-data, then from a built-in default, so a saved value overrides the manifest. Save writes
 * only the non-null fields and leaves earlier stored values in place for the rest. The fields use
 * wrapper types so a partly filled config can be saved, while a loaded config has every field
 * non-null.
 */
package life.fairconnect.melnebex_sdk_plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Locale;

public final class DQSdkPluginConfig {
    public static final Companion Companion = new Companion();
     private String melneBexApiKey;
    /**  Should the autostart come on by default */
     private Boolean driveKitUseAutoStart;
    /**  auto stop timeout, defaults to 240 */
     private Integer driveKitAutoStopTimeout;
    /** Should we collect bluetooth devices */
     private Boolean collectBluetoothDevices;
     /**
      * Loaded as -1 when neither preferences nor manifest give a value.
      */
     private Integer defaultMinBatteryLevel;

     
    /**
     * Instantiates a new Dq SDK plugin config.
     *
     * @param melneBexApiKey the drive quant api key
     * @param driveKitUseAutoStart the drive kit use auto start
     * @param driveKitAutoStopTimeout the drive kit auto stop timeout
     * @param collectBluetoothDevices whether bluetooth devices are collected
     * @param defaultMinBatteryLevel the default min battery level
     */
    public DQSdkPluginConfig( String melneBexApiKey,  Boolean driveKitUseAutoStart, Integer driveKitAutoStopTimeout
    ,   Boolean collectBluetoothDevices, Integer defaultMinBatteryLevel) {
        
        this.melneBexApiKey = melneBexApiKey;
        this.driveKitUseAutoStart = driveKitUseAutoStart;
        this.driveKitAutoStopTimeout = driveKitAutoStopTimeout;
        this.collectBluetoothDevices = collectBluetoothDevices;
        this.defaultMinBatteryLevel = defaultMinBatteryLevel;
    }


    

    /**
     * Uses commit, so the write is synchronous and the returned boolean reports whether it reached
     * storage. A null wrapper field is skipped rather than removed, so saving a config with a null
     * timeout keeps the timeout stored earlier.
     */
    public final boolean save(Context ctx) {
        
        SharedPreferences prefs = ctx.getSharedPreferences("DQPlugin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The API key is put without a null check, unlike the four other settings.
        editor.putString("dq_drivekit_apikey", melneBexApiKey);
        if (driveKitUseAutoStart != null) {
            editor.putBoolean("drivekit_use_autostart", driveKitUseAutoStart);
        }
        if (driveKitAutoStopTimeout != null) {
            editor.putInt("dq_auto_stop_timeout", driveKitAutoStopTimeout);
        }
        if (collectBluetoothDevices != null) {
            editor.putBoolean("collect_bluetooth_devices", collectBluetoothDevices);
        }
        if (defaultMinBatteryLevel != null) {
            editor.putInt("default_min_battery_level", defaultMinBatteryLevel);
        }
        return editor.commit();
    }

     
    @Override public String toString() {
        return "DQSdkPluginConfig(" + "melneBexApiKey='" + melneBexApiKey + "', "
                + "driveKitUseAutoStart=" + driveKitUseAutoStart + ", " + "driveKitAutoStopTimeout=" + driveKitAutoStopTimeout
                 + ", collectBluetoothDevices=" + collectBluetoothDevices
                + ", " + "defaultMinBatteryLevel=" + defaultMinBatteryLevel
                + ")";
    }

    /**
     * Static shortcut to Companion.load; throws NameNotFoundException when the package manager
     * cannot find this app's own package info.
     */
    public static DQSdkPluginConfig load(Context ctx) throws PackageManager.NameNotFoundException {
        return Companion.load(ctx);
    }

    /** The DQSdkPluginConfig Companion. */
    public static final class Companion {
         
        
        /**
         * Private, so the object held in the static Companion field is the only one.
         */
        private Companion() {
        }

         
        public final DQSdkPluginConfig load(Context ctx) throws PackageManager.NameNotFoundException {
            SharedPreferences prefs = ctx.getSharedPreferences("DQPlugin", Context.MODE_PRIVATE);
            ApplicationInfo ai = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no manifest meta-data gets an empty Bundle, so every lookup below falls
            // back to its default instead of failing on null.
            BaseBundle metaData = ai.metaData != null ? ai.metaData : new Bundle();
            String apiKey = prefs.getString("dq_drivekit_apikey", "");
            // An empty stored key counts as absent, so a saved "" does not hide a key given in the
            // manifest.
            if (apiKey == null || apiKey.length() == 0) {
                apiKey = metaData.getString("dq_drivekit_apikey", "");
            }
            // Autostart stays on when neither source sets it.
            boolean useAutoStart = true;
            if (prefs.contains("drivekit_use_autostart")) {
                useAutoStart = prefs.getBoolean("drivekit_use_autostart", true);
            } else {
                // The manifest value is read as a string; a value the Bundle holds as another type
                // makes getString return the "" default, which leaves autostart on.
                String manifestAutoStart = metaData.getString("drivekit_use_autostart", "");
                if (!manifestAutoStart.equals("")) {
                    // Only "no" in any letter case turns autostart off: "NO" gives false, while
                    // "yes" or any other non-empty text gives true.
                    useAutoStart = !manifestAutoStart.toLowerCase(Locale.ROOT).equals("no");
                }
            }
            // contains() is checked first, so a stored value wins over the manifest even when it
            // equals the default; with neither source, the timeout is 240.
            int autoStopTimeout = prefs.contains("dq_auto_stop_timeout") ? 
                prefs .getInt("dq_auto_stop_timeout", 240) :
                metaData.getInt("dq_auto_stop_timeout", 240);

            int defaultMinBatteryLevel = prefs.contains("default_min_battery_level") ? 
                prefs .getInt("default_min_battery_level", -1):
                metaData.getInt("default_min_battery_level", -1);
            // Bluetooth collection defaults to true when neither source sets it.
            boolean collectBluetoothDevices = prefs.contains("collect_bluetooth_devices") ? 
                prefs .getBoolean("collect_bluetooth_devices", true):
                metaData.getBoolean("collect_bluetooth_devices", true);
            // Every argument here is non-null, so saving this object later writes all keys, and
            // from then on those values take precedence over the manifest.
            return new DQSdkPluginConfig(apiKey, useAutoStart, autoStopTimeout, collectBluetoothDevices, defaultMinBatteryLevel);
        }
    }

     
    public final String getMelneBexApiKey() {
        return this.melneBexApiKey;
    }

     
    public final void setMelneBexApiKey( String melneBexApiKey) {
        this.melneBexApiKey = melneBexApiKey;
    }

     
    public final Boolean getDriveKitUseAutoStart() {
        return this.driveKitUseAutoStart;
    }

     
    public final void setDriveKitUseAutoStart(Boolean driveKitUseAutoStart) {
        this.driveKitUseAutoStart = driveKitUseAutoStart;
    }

     
    public final Integer getDriveKitAutoStopTimeout() {
        return this.driveKitAutoStopTimeout;
    }

     
    public final void setDriveKitAutoStopTimeout(Integer driveKitAutoStopTimeout) {
        this.driveKitAutoStopTimeout = driveKitAutoStopTimeout;
    }

     
    public final Boolean getCollectBluetoothDevices() {
        return this.collectBluetoothDevices;
    }

     
    public final void setCollectBluetoothDevices(Boolean collectBluetoothDevices) {
        this.collectBluetoothDevices = collectBluetoothDevices;
    }

    public final Integer getDefaultMinBatteryLevel() {
        return this.defaultMinBatteryLevel;
    }

     
    public final void setDefaultMinBatteryLevel(Integer defaultMinBatteryLevel) {
        this.defaultMinBatteryLevel = defaultMinBatteryLevel;
    }

}
