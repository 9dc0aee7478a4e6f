/*
 * Runs the device checks under Robolectric. RootDetector and DevSettingsCheck get lambdas and an
 * in-memory StateStore. The tests read back what the checks log through ShadowLog, and what they
 * store through the stored list and the flags map. CertificateInfoReporter is fed a certificate
 * parsed from the PEM text at the end and must write its fields as JSON under its alias.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies the application context, Settings.Secure, Build tags and the captured Log
 * lines that the checks read and write.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {
    // The strings below are the code's own, as given (none is decoded).
    private static final String ROOT_TAG = "7B35E901F5";
    // The file whose absence the root check counts; a clean device has it.
    private final File expectedFile = new File("3C3FF209A960A44031EB976449527E6E816B9768A63BFDE7E038");

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects what RootDetector writes through its second argument; for example, initialize sets
     * REPORTED to TRUE.
     */
    private final Map<CacheStore.Flag, Boolean> flags = new EnumMap<>(CacheStore.Flag.class);
    /**
     * Records every setLevel and putState call in order, as "level N" and "tag N".
     */
    private final List<String> stored = new ArrayList<>();
    /**
     * Mutable so a test can change, between runs, the level the report returns; it starts at 1.
     */
    private int reportLevel = 1;

    /**
     * getReport builds a new Report on each call that reads reportLevel at that moment, with a
     * fixed api level of 2.
     */
    private final StateStore states = new StateStore() {
        @Override
        public Report getReport() {
            return new Report() {
                @Override
                public int getLevel() {
                    return reportLevel;
                }

                @Override
                public Integer getApiLevel() {
                    return 2;
                }
            };
        }

        @Override
        public void setLevel(int level) {
            stored.add("level " + level);
        }

        @Override
        public void putState(int level, String tag) {
            stored.add(tag + " " + level);
        }
    };

    /**
     * Created before each test so the root check finds the file it expects; createNewFile leaves
     * an existing file alone.
     */
    @Before
    public void createExpectedFile() throws Exception {
        expectedFile.createNewFile();
    }

    /**
     * The relative path resolves against the working directory, so removing the file here keeps
     * runs independent.
     */
    @After
    public void deleteExpectedFile() {
        expectedFile.delete();
    }

    /**
     * Keeps only the message text logged under the tag, in logging order.
     */
    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * initialize logs the clean result line with an empty finding map, then "level 1". A second
     * run with the same level logs only the result line, while stored grows by a level and tag
     * pair on every run. After reportLevel becomes 2, the fifth log line (index 4) is "level 2".
     */
    @Test
    public void cleanDeviceReportsNotRootedStoresItsLevelAndLogsTheLevelOnlyWhenItChanges() {
        RootDetector detector = new RootDetector(() -> true, flags::put, states);
        detector.initialize(context);
        assertEquals(List.of("true true true {}", "level 1"), logs(ROOT_TAG));
        assertEquals(Boolean.TRUE, flags.get(CacheStore.Flag.REPORTED));
        assertEquals(List.of("level 1", ROOT_TAG + " 1"), stored);

        detector.runCheck(context);
        assertEquals(List.of("true true true {}", "level 1", "true true true {}"), logs(ROOT_TAG));

        reportLevel = 2;
        detector.runCheck(context);
        assertEquals("level 2", logs(ROOT_TAG).get(4));
        assertEquals(List.of("level 1", ROOT_TAG + " 1", "level 1", ROOT_TAG + " 1", "level 2", ROOT_TAG + " 2"), stored);
    }

    @Test
    public void buildTagsWithTheMarkerAndAMissingFileAreReported() {
        // Build tags carrying the marker turn the first field of the result line false and are
        // listed under their finding key.
        ShadowBuild.setTags("release-keys,673FF51EAB78A45A37");
        new RootDetector(() -> true, flags::put, states).runCheck(context);
        assertEquals("false true true {7228E33EE360B56821E08D555E1C7376856C=release-keys,673FF51EAB78A45A37}", logs(ROOT_TAG).get(0));

        // Clears the captured log so that get(0) reads this second run's line.
        ShadowLog.clear();
        ShadowBuild.setTags("release-keys");
        // The missing expectedFile is another finding, and its value is the file's path.
        expectedFile.delete();
        new RootDetector(() -> true, flags::put, states).runCheck(context);
        assertEquals("false true true {7A29C91EE750A45130F09879531C657FAD618169BB26B4=" + expectedFile.getPath() + "}", logs(ROOT_TAG).get(0));
    }

    @Test
    public void developerSettingsOnAndOff() {
        // Set to 1 and then 0 in Settings.Secure: only the run with 1 logs a finding, and the run
        // after logs the clean line again.
        String setting = "773FF00FEA7CB14E21F78A4F4318656E896695698D2DBDFCEB24283F";
        DevSettingsCheck check = new DevSettingsCheck(() -> true, states);
        check.initialize(context);
        Settings.Secure.putInt(context.getContentResolver(), setting, 1);
        check.runCheck(context);
        Settings.Secure.putInt(context.getContentResolver(), setting, 0);
        check.runCheck(context);
        assertEquals(List.of("true true true {}", "false true true {7A29C20FF076AD4C34FC8C5D5F19745F8E699076B72C=6728F30F}", "true true true {}"), logs("DevSettingsCheck"));
    }

    @Test
    public void certificateIsWrittenAsJsonUnderItsAlias() throws Exception {
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(CERTIFICATE.getBytes(StandardCharsets.US_ASCII)));
        JSONObject json = new JSONObject();
        new CertificateInfoReporter("device", certificate).writeTo(json);
        // A null certificate writes nothing, so json keeps only the "device" key, as the length
        // check of 1 shows.
        new CertificateInfoReporter("none", null).writeTo(json);

        assertEquals(1, json.length());
        JSONObject fields = json.getJSONObject("device");
        assertEquals(certificate.getIssuerDN().getName(), fields.get(CertificateInfoBase.issuerDnKey));
        assertTrue(fields.getString(CertificateInfoBase.subjectDnKey).startsWith("CN=Device Test,"));
        assertEquals(certificate.getSerialNumber(), fields.get(CertificateInfoBase.serialNumberKey));
        // Each subject alternative name is a [type, value] pair, where X.509 type 2 is a DNS name.
        // Stripping quotes makes the comparison ignore how JSON quotes values.
        assertEquals("[[2, device.example]]", fields.getJSONArray(CertificateInfoBase.subjectAltNamesKey).toString().replace("\"", ""));
        // No issuer alternative names gives an empty array, while an absent subject unique id
        // leaves its key out.
        assertEquals(0, fields.getJSONArray(CertificateInfoBase.issuerAltNamesKey).length());
        assertFalse(fields.has(CertificateInfoBase.subjectUniqueIdKey));
    }

    /**
     * Self-contained test certificate whose subject begins CN=Device Test and whose alternative
     * name is device.example, as the assertions read it. The text block strips the common
     * indentation, so each PEM line starts at column zero.
     */
    private static final String CERTIFICATE = """
            -----BEGIN CERTIFICATE-----
            MIIBgzCCASmgAwIBAgIJAKAikj9yv9k7MAoGCCqGSM49BAMCMCgxEDAOBgNVBAoT
            B0V4YW1wbGUxFDASBgNVBAMTC0RldmljZSBUZXN0MB4XDTI2MTIxNDAzMDMwOVoX
            DTM2MTIxMTAzMDMwOVowKDEQMA4GA1UEChMHRXhhbXBsZTEUMBIGA1UEAxMLRGV2
            aWNlIFRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARa46INFQ5NRfXc8C9c
            SgmeAGgIuu8WCHqCVbZPE8vEvLKdoC2ZR8r4WCoLo6kWe27dCQlF86KMUvozZcVA
            hujzozwwOjAdBgNVHQ4EFgQUs+PtbMu1qfpXACX6L+GVykTxEo8wGQYDVR0RBBIw
            EIIOZGV2aWNlLmV4YW1wbGUwCgYIKoZIzj0EAwIDSAAwRQIhAMP+dmMobx4vtZxf
            ix9LPlkVunkczaTg8AINtLTtlelMAiB4qQQswAExw3iqBTItAoEEi/31IMnyYblF
            lKATNhidBQ==
            -----END CERTIFICATE-----
            """;
}
