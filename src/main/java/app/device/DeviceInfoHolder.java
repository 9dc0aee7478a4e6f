/*
 * A UserInfo with no state of its own, handed out through the Companion in the static field lock;
 * the getter is synchronized, so two first callers on different threads still share one instance.
 */
package app.device;

import android.content.Context;

public class DeviceInfoHolder implements UserInfo {
    public static final Companion lock = new Companion();
    private static DeviceInfoHolder instance;

    public static final class Companion {
        /**
         * One holder for the process, made on first use.
         */
        public synchronized DeviceInfoHolder getUserInfo(Context context) {
            if (instance == null) {
                instance = new DeviceInfoHolder();
            }
            return instance;
        }
    }
}
