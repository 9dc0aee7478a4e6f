/*
 * Reads one integer secure setting and reports the outcome through CheckRunner.report, recording a
 * pair when the setting is on.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

public class DevSettingsCheck extends CheckRunner {
    public DevSettingsCheck(EventReporter eventReporter, StateStore stateStore) {
        super(eventReporter, stateStore);
    }

    private CheckResult buildResult(Context context) {
        boolean enabled = isDevSettingsEnabled(context);
        // Only the first value depends on the setting, and it is true when the setting is off. The
        // flagged and changed values are always true.
        return new CheckResult(!enabled, true, true);
    }

    public final boolean isDevSettingsEnabled(Context context) {
        // A missing setting reads as the default 0, and only the value 1 counts as enabled.
        if (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode("773FF00FEA7CB14E21F78A4F4318656E896695698D2DBDFCEB24283F"), 0) == 1) {
            addPair(StringDecoder.toText(StringDecoder.fromHex("7A29C20FF076AD4C34FC8C5D5F19745F8E699076B72C")), StringDecoder.toText(StringDecoder.fromHex("6728F30F")));
            return true;
        }
        return false;
    }

    @Override
    public void initialize(Context context) {
        runCheck(context);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public void runCheck(Context context) {
        super.report(evaluate(() -> buildResult(context)));
    }
}
