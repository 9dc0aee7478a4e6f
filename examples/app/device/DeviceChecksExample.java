/*
 * Runs three device checks and a report configuration under Robolectric, with stores written in
 * the test that print each call instead of saving it. RootDetector and DevSettingsCheck get a
 * supplier returning false and the anonymous StateStore, and RootDetector also gets a lambda
 * FlagStore. Their log lines are read back from ShadowLog by tag. A certificate from the running
 * JVM's default trust store is written to JSON by CertificateInfoReporter.
 * ReportConfig.getInstance is called twice to print its fields and whether the same object comes
 * back.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the device checks under Robolectric as a caller of the library would, and prints what they
 * log and store. The hidden strings stay as the code gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Every store call is printed. getReport always returns level 1 and API level 3, so the
        // checks always read the same report.
        StateStore states = new StateStore() {
            @Override
            public Report getReport() {
                return new Report() {
                    @Override
                    public int getLevel() {
                        return 1;
                    }

                    @Override
                    public Integer getApiLevel() {
                        return 3;
                    }
                };
            }

            @Override
            public void setLevel(int level) {
                System.out.println("stored level " + level);
            }

            @Override
            public void putState(int level, String tag) {
                System.out.println("stored state " + tag + " at level " + level);
            }
        };
        // FlagStore has a single method here, so a lambda that prints the flag and its value is
        // enough.
        FlagStore flags = (flag, value) -> System.out.println("flag " + flag + " = " + value);

        System.out.println("-- root check");
        new RootDetector(() -> false, flags, states).initialize(context);
        // The root check's log tag is read from the static DetectionTask.tag.
        print(DetectionTask.tag);

        System.out.println("-- developer settings, off then on");
        DevSettingsCheck devSettings = new DevSettingsCheck(() -> false, states);
        devSettings.initialize(context);
        // The setting is written after initialize and before runCheck, so runCheck can read a
        // value that initialize could not have seen; the key is passed exactly as the code has it.
        Settings.Secure.putInt(context.getContentResolver(), "773FF00FEA7CB14E21F78A4F4318656E896695698D2DBDFCEB24283F", 1);
        devSettings.runCheck(context);
        print("DevSettingsCheck");

        System.out.println("-- a certificate of this JVM's trust store as JSON");
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // This is the cacerts file of the JVM running the test; loading with a null password reads
        // the entries without checking the store's integrity.
        try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
            trustStore.load(in, null);
        }
        // Only the first alias is used; an empty store would make nextElement throw
        // NoSuchElementException.
        String alias = trustStore.aliases().nextElement();
        JSONObject json = new JSONObject();
        new CertificateInfoReporter(alias, (X509Certificate) trustStore.getCertificate(alias)).writeTo(json);
        System.out.println(json.toString(2));

        System.out.println("-- report settings");
        // The holder always supplies install id "install-1" and app key "app-key-1", so the
        // printed config can be checked against them.
        ProviderHolder providers = new ProviderHolder() {
            @Override
            public InstallIdStore getPaths() {
                return new InstallIdStore("install-1");
            }

            @Override
            public Prefs getPrefs() {
                return () -> "app-key-1";
            }
        };
        ReportConfig config = ReportConfig.getInstance(providers, () -> "config-session-1", context, null);
        // The second getInstance call passes a different session supplier; the identity check
        // shows whether getInstance returns the object it made first.
        System.out.println("sdkName=" + config.getSdkName() + " appKey=" + config.getAppKey() + " deviceId=" + config.getDeviceId()
                + " sessionId=" + config.getSessionId() + " package=" + config.getAppInfo().packageName
                + " sdkVersion=" + config.getAppInfo().sdkVersion + " same instance=" + (config == ReportConfig.getInstance(providers, () -> "other", context, null)));
    }

    /**
     * Prints every log entry Robolectric recorded under the tag; an empty list prints nothing.
     */
    private static void print(String tag) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            System.out.println("log " + tag + ": " + item.msg);
        }
    }
}
