/*
 * Collects local signs that the device is rooted and combines them into one three-part
 * CheckResult, which goes to the inherited runAndReport. initialize and runCheck fetch the
 * PackageManager and wrap buildResult in evaluate. buildResult runs the individual checks; each
 * returns true on its first hit and records one key-value pair through addPair, or through
 * addDeferredPair in the fragment-based variants. The RootIndicators tables drive most of the
 * file, package and property scans. PropertyReader supplies property lookups and NativeBridge the
 * native checks. Two fields set in the constructor shape what is checked and recorded.
 */
package app.device;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class RootDetector extends RootCheckTask {
    /**
     * Read once from the report and may be null. Only the values 2 and 3 add the extra binary
     * check in buildResult.
     */
    public final Integer apiLevel;
    /**
     * When false, every check that would report a package or process name records a fixed
     * placeholder instead, and the property scan reports only the property name.
     */
    public final boolean includePackageNames;

    public RootDetector(EventReporter eventReporter, FlagStore flagStore, StateStore stateStore) {
        super(eventReporter, flagStore, stateStore);
        this.apiLevel = stateStore.getReport().getApiLevel();
        this.includePackageNames = eventReporter.isEnabled();
    }

    /**
     * Uses the non-short-circuit | throughout, so every check in a group runs and records its own
     * pair even after an earlier check has hit. The three groups fill CheckResult in constructor
     * order: no hit in the first group sets isNonCancelable, no hit in the second sets isFlagged,
     * and no hit in the third sets isChanged. A detection therefore clears the matching value.
     */
    private CheckResult buildResult(Context context, PackageManager packageManager) {
        boolean withBinaryFound;
        boolean initialFound = checkBuildTags() | checkRootPackageSources(context) | checkBuildProperty(StringDecoder.decode("6135A819E370B45121"), StringDecoder.toText(StringDecoder.fromHex("23"))) | checkSuPaths() | checkSuFiles() | checkPathForSu();
        Integer level = this.apiLevel;
        // Trace: level 2 takes the else branch and level 3 passes the inner test, so both add
        // checkRootBinary. A null level or any other value keeps initialFound unchanged.
        if (level == null || level.intValue() != 2) {
            withBinaryFound = (level == null || level.intValue() != 3) ? initialFound : initialFound | checkRootBinary(StringDecoder.toText(StringDecoder.fromHex("602F")));
        } else {
            withBinaryFound = initialFound | checkRootBinary(StringDecoder.toText(StringDecoder.fromHex("602F")));
        }
        // The first group uses the non-deferred variants, which match the full ROOT_PACKAGES list
        // plus one extra name fragment and report through addPair.
        boolean firstGroup = withBinaryFound | checkMissingSuperuserApp() | checkWritableSystemPaths() | checkRunningProcesses(context, false) | checkSystemProperties(false) | checkInstalledPackages(packageManager, false) | checkUsageStats(context, false);
        // The superuser-app scan joins the first group only when this StringMatcher comparison
        // holds.
        if (StringMatcher.matchesEncoded("713BF503E5", StringDecoder.toText(StringDecoder.fromHex("713BF503E5")))) {
            firstGroup |= checkSuperuserApps(packageManager);
        }
        // The second group combines the native check, the property lookup under each ROOT_DIRS
        // entry and the test-keys properties. Any hit here clears isFlagged.
        boolean secondGroup = checkDangerousProps() | checkRootAppsAndPaths(StringDecoder.toText(StringDecoder.fromHex("602F"))) | checkTestKeysProperties();
        boolean thirdGroup = false;
        if (StringMatcher.matchesEncoded("713BF503E5", StringDecoder.toText(StringDecoder.fromHex("713BF503E5")))) {
            // Reuses helpers from the other groups with a different name argument, and
            // checkShellWhoami adds a property comparison.
            thirdGroup |= checkSuPathWithSuffix(StringDecoder.toText(StringDecoder.fromHex("712FF513E47CB9"))) | checkRootBinary(StringDecoder.toText(StringDecoder.fromHex("712FF513E47CB9"))) | checkRootAppsAndPaths(StringDecoder.toText(StringDecoder.fromHex("712FF513E47CB9"))) | checkShellWhoami();
        }
        if (StringMatcher.matchesEncoded("713BF503E5", StringDecoder.toText(StringDecoder.fromHex("713BF503E5")))) {
            thirdGroup |= checkNeverTrue();
        }
        return new CheckResult(!firstGroup, !secondGroup, !thirdGroup);
    }

    /**
     * Prefixes name with a fixed property namespace, reads it through PropertyReader and requires
     * an exact, case-sensitive match; a missing property never matches. On a hit, the recorded
     * value is the name, a separator, then the expected value.
     */
    public final boolean checkBuildProperty(String name, String expected) {
        String property = PropertyReader.getProperty(StringDecoder.decode("743FF21AF47CB103") + name);
        boolean matched = property != null && property.equals(expected);
        if (matched) {
            addPair(StringDecoder.toText(StringDecoder.fromHex("7A29D513F567A44E14EB9160550F6563A579877BBE1CBC")), name + StringDecoder.toText(StringDecoder.fromHex("3360A6")) + expected);
        }
        return matched;
    }

    /**
     * A null Build.TAGS counts as no hit. On a substring match, the full tags string is recorded,
     * not just the marker.
     */
    public final boolean checkBuildTags() {
        String tags = Build.TAGS;
        boolean found = tags != null && tags.contains(StringDecoder.decode("673FF51EAB78A45A37"));
        if (found) {
            addPair(StringDecoder.decode("7228E33EE360B56821E08D555E1C7376856C"), tags);
        }
        return found;
    }

    public final boolean checkDangerousProps() {
        // Depends entirely on NativeBridge. The recorded value is a fixed placeholder, not any
        // detail from the native side.
        if (NativeBridge.isNativeActive()) {
            addPair(StringDecoder.decode("6135E91EC872B54A32FC"), StringDecoder.toText(StringDecoder.fromHex("6728F30F")));
            return true;
        }
        return false;
    }

    /**
     * Probes each candidate with getApplicationInfo, which throws NameNotFoundException for a
     * package that is absent, so reaching the next line means the package is installed. deferred
     * selects ROOT_PACKAGE_FRAGMENTS with addDeferredPair; otherwise ROOT_PACKAGES is used with
     * addPair. Both loops stop at the first installed package.
     */
    public final boolean checkInstalledPackages(PackageManager packageManager, boolean deferred) {
        String key = StringDecoder.decode("7B3BF538E97CB54A2AFEAE715316707D857BBB74A13CB2F1E52D29");
        if (deferred) {
            for (String packageName : RootIndicators.ROOT_PACKAGE_FRAGMENTS) {
                try {
                    packageManager.getApplicationInfo(packageName, 0);
                    if (!this.includePackageNames) {
                        packageName = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                    }
                    addDeferredPair(key, packageName);
                    return true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        } else {
            for (String packageName : RootIndicators.ROOT_PACKAGES) {
                try {
                    packageManager.getApplicationInfo(packageName, 0);
                    if (!this.includePackageNames) {
                        packageName = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                    }
                    addPair(key, packageName);
                    return true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return false;
    }

    public final boolean checkMissingSuperuserApp() {
        // The result is inverted: true means the file is absent, and that absence is what gets
        // recorded.
        boolean missing = !new File(StringDecoder.decode("3C3FF209A960A44031EB976449527E6E816B9768A63BFDE7E038")).exists();
        if (missing) {
            addPair(StringDecoder.toText(StringDecoder.fromHex("7A29C91EE750A45130F09879531C657FAD618169BB26B4")), StringDecoder.toText(StringDecoder.fromHex("3C3FF209A960A44031EB976449527E6E816B9768A63BFDE7E038")));
        }
        return missing;
    }

    public final boolean checkNeverTrue() {
        return false;
    }

    public final boolean checkPathForSu() {
        // Splits the environment path on its separator and checks each directory for the binary,
        // stopping at the first hit. An unset variable has no directories.
        String path = System.getenv(StringDecoder.decode("431BD222"));
        for (String dir : path == null ? new String[0] : path.split(StringDecoder.toText(StringDecoder.fromHex("29")))) {
            if (new File(dir, StringDecoder.toText(StringDecoder.fromHex("602F"))).exists()) {
                // Records only the directory where the binary was found, not the full path.
                addPair(StringDecoder.toText(StringDecoder.fromHex("7A29D51FC97D914230F1")), dir);
                return true;
            }
        }
        return false;
    }

    /**
     * For each ROOT_DIRS entry, builds a property name from the entry, a separator and name, and
     * treats any non-null value as a hit. Only the first hit is recorded.
     */
    public final boolean checkRootAppsAndPaths(String name) {
        for (String dir : RootIndicators.ROOT_DIRS) {
            if ((PropertyReader.getProperty(dir + StringDecoder.decode("33") + name) != null)) {
                addPair(StringDecoder.toText(StringDecoder.fromHex("703BE82FFE76A25630FCBD7F5D107074845D8173BC2F84F5E02B25")), dir + StringDecoder.toText(StringDecoder.fromHex("33")) + name);
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to canResolveProperty, so a lookup that throws counts as not found.
     */
    public final boolean checkRootBinary(String name) {
        boolean resolved = canResolveProperty(name);
        if (resolved) {
            addPair(StringDecoder.decode("703BE82FFE76A25630FCBD7F5D10707484"), name);
        }
        return resolved;
    }

    /**
     * Returns false when the native list is null. Otherwise each listed package is mapped to its
     * installed APK path, skipping packages that are not installed, and the native side decides
     * whether those paths count as a hit.
     */
    public final boolean checkRootPackageSources(Context context) {
        String[] nativeList = NativeBridge.getNativeList();
        boolean result = false;
        if (nativeList == null) {
            return false;
        }
        boolean verified = NativeBridge.verifyPaths(getSourceDirs(context, nativeList));
        if (verified) {
            result = verified;
            addPair(StringDecoder.decode("7228E32BF678B26232F8977C511F7D7F"), StringDecoder.toText(StringDecoder.fromHex("7D3BF203F076")));
        }
        return result;
    }

    /**
     * Tries each suffix against every prefix through checkSuPathWithSuffix and stops at the first
     * file that exists, so at most one pair is recorded.
     */
    public final boolean checkSuFiles() {
        for (String suffix : RootIndicators.SU_SUFFIXES) {
            if (checkSuPathWithSuffix(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins prefix and suffix by plain concatenation, so each SU_PREFIXES entry must already end
     * with whatever separator the suffix needs.
     */
    public final boolean checkSuPathWithSuffix(String suffix) {
        for (String prefix : RootIndicators.SU_PREFIXES) {
            if (new File(prefix + suffix).exists()) {
                addPair(StringDecoder.decode("7228E328EF7DA0512DFC8D404218627F8E7C"), prefix + suffix);
                return true;
            }
        }
        return false;
    }

    public final boolean checkSuPaths() {
        for (String path : RootIndicators.SU_PATHS) {
            if (new File(path).exists()) {
                addPair(StringDecoder.decode("7228E32CEF7FA45014EB9B63551365"), path);
                return true;
            }
        }
        return false;
    }

    /**
     * File.canWrite returns false for a path that does not exist, so missing paths never count as
     * hits.
     */
    public final boolean checkWritableSystemPaths() {
        for (String path : RootIndicators.PROTECTED_PATHS) {
            if (new File(path).canWrite()) {
                addPair(StringDecoder.decode("7228E32CE97FA54636EAA962590970788C6D"), path);
                return true;
            }
        }
        return false;
    }

    /**
     * The property value is trimmed before the comparison, so surrounding whitespace or a trailing
     * newline still allows a match. A null property is no hit.
     */
    public final boolean checkShellWhoami() {
        String property = PropertyReader.getProperty(StringDecoder.decode("743FF21AF47CB10336F6D074551F647D87699076B7"));
        if (property == null || !StringMatcher.matchesEncoded("22", property.trim())) {
            return false;
        }
        addPair(StringDecoder.toText(StringDecoder.fromHex("7032E309ED43B34C34FC8C6449397478956F957BB024B6")), StringDecoder.toText(StringDecoder.fromHex("6728F30F")));
        return true;
    }

    /**
     * Finds packages whose activities answer one specific intent. It keeps only non-system
     * packages with an exact component shape: 2 activities, 2 services, 1 receiver and 1 provider.
     * Such a package must also request all nine listed permissions and have an APK size in one of
     * two ranges. An exception while inspecting one package skips only that package; a failed or
     * null query returns false.
     */
    public final boolean checkSuperuserApps(PackageManager packageManager) {
        List<ResolveInfo> resolveInfos;
        try {
            resolveInfos = packageManager.queryIntentActivities(new Intent(StringDecoder.decode("7234E218E97AA50D2DF78A755E093F7B837C9B75BC669EDCC006")), PackageManager.MATCH_ALL);
            if (resolveInfos == null) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        for (ResolveInfo resolveInfo : resolveInfos) {
            try {
                // All five GET_ flags are needed because the shape test reads activities,
                // services, receivers, providers and requested permissions. Without a flag, the
                // matching array stays null and the package fails the test.
                PackageInfo packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        ActivityInfo[] activities = packageInfo.activities;
                        if (activities != null && packageInfo.services != null && packageInfo.receivers != null && packageInfo.providers != null && activities.length == 2 && packageInfo.services.length == 2 && packageInfo.receivers.length == 1 && packageInfo.providers.length == 1) {
                            HashSet permissionSet = new HashSet(Arrays.asList(new String[]{StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC539C1C96CFC70D19")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC5C9D1A96DADB0718159D683D1D410CCF29C3")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC4F810D8CDFC007001E8D65271B")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC4B870D81C4D609011786672F1B581BC12FD5")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC5B910B96CEDA17031E8D60210A5805D53EC74784")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC529B0C96C2C61E0809957637074413C82EC94492")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC4F810D8CDBC0060A1E8B673C115D0E")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC4F820C92C9CC171D1A9A7C2F1F5609D93DCF47896C11CDA14563384345A14BA6539D06")), StringDecoder.toText(StringDecoder.fromHex("7234E218E97AA50D34FC8C7D590E62738F66DC48971986D8DA1C121297643A195F16D93AC7508A6203DCAD"))}));
                            String[] requestedPermissions = packageInfo.requestedPermissions;
                            // The length check is a cheap filter before building the set.
                            // containsAll then requires every listed permission, and extra
                            // requested permissions are allowed.
                            if (requestedPermissions != null && requestedPermissions.length >= permissionSet.size() && new HashSet(Arrays.asList(packageInfo.requestedPermissions)).containsAll(permissionSet)) {
                                // APK size in KiB
                                long length = new File(applicationInfo.sourceDir).length() / 1024;
                                // A hit needs 20 to 40 KiB or 9216 to 20480 KiB, with both ends
                                // inclusive, and sizes are rounded down. Trace: at 30 KiB both
                                // parts of the first clause are false, so the && is false and the
                                // package is reported. At 100 KiB the size is above 40 and below
                                // 9216, so both clauses are true and the loop moves on.
                                if ((length < 20 || length > 40) && (length < 9216 || length > 20480)) {
                                    continue;
                                } else {
                                    String packageName = packageInfo.packageName;
                                    String key = StringDecoder.toText(StringDecoder.fromHex("7B3BF527E774A8502FCA8A6552"));
                                    if (!this.includePackageNames) {
                                        packageName = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                                    }
                                    addPair(key, packageName);
                                    return true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Scans running process names by substring. The deferred branch matches ROOT_PACKAGE_FRAGMENTS
     * and reports through addDeferredPair. The other branch matches ROOT_PACKAGES and then one
     * extra fragment, reporting through addPair. A missing ActivityManager or a null process list
     * returns false, and the first matching process ends the scan.
     */
    public final boolean checkRunningProcesses(Context context, boolean deferred) {
        String key = StringDecoder.decode("7A29D41FE87DA84D23CA8B404212727F937B9769932BA7F4FF21392294560039743FF4");
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.toText(StringDecoder.fromHex("7239F203F07AB55A")));
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            if (process.processName != null) {
                if (deferred) {
                    String[] fragments = RootIndicators.ROOT_PACKAGE_FRAGMENTS;
                    int fragmentCount = fragments.length;
                    int i = 0;
                    while (i < fragmentCount) {
                        String fragment = fragments[i];
                        if (process.processName.contains(fragment)) {
                            String reported = process.processName;
                            if (!this.includePackageNames) {
                                reported = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                            }
                            addDeferredPair(key, reported);
                            return true;
                        }
                        i++;
                    }
                    continue;
                } else {
                    String[] packages = RootIndicators.ROOT_PACKAGES;
                    int packageCount = packages.length;
                    int j = 0;
                    while (j < packageCount) {
                        String rootPackage = packages[j];
                        if (process.processName.contains(rootPackage)) {
                            String reported = process.processName;
                            if (!this.includePackageNames) {
                                reported = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                            }
                            addPair(key, reported);
                            return true;
                        }
                        j++;
                    }
                    // Checked only after no ROOT_PACKAGES entry matched this process, and only in
                    // the non-deferred branch.
                    if (process.processName.contains(StringDecoder.toText(StringDecoder.fromHex("7E3BE103F578")))) {
                        String reported = process.processName;
                        if (!this.includePackageNames) {
                            reported = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                        }
                        addPair(key, reported);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads three fixed property names and scans each non-null value for root package names. name
     * is reassigned only to build the reported text. With includePackageNames it becomes the
     * property name, a separator and the matched entry; without it, it stays the property name
     * alone.
     */
    public final boolean checkSystemProperties(boolean deferred) {
        String key = StringDecoder.decode("7A29D41FE87DA84D23CA8B404212727F937B9769821B");
        for (String name : new String[]{StringDecoder.toText(StringDecoder.fromHex("6329")), StringDecoder.toText(StringDecoder.fromHex("6329A647C7")), StringDecoder.toText(StringDecoder.fromHex("6329A647E3"))}) {
            String property = PropertyReader.getProperty(name);
            if (property != null) {
                if (deferred) {
                    for (String fragment : RootIndicators.ROOT_PACKAGE_FRAGMENTS) {
                        if (property.contains(fragment)) {
                            if (this.includePackageNames) {
                                name = name + StringDecoder.toText(StringDecoder.fromHex("33")) + fragment;
                            }
                            addDeferredPair(key, name);
                            return true;
                        }
                    }
                    continue;
                } else {
                    for (String rootPackage : RootIndicators.ROOT_PACKAGES) {
                        if (property.contains(rootPackage)) {
                            if (this.includePackageNames) {
                                name = name + StringDecoder.toText(StringDecoder.fromHex("33")) + rootPackage;
                            }
                            addPair(key, name);
                            return true;
                        }
                    }
                    if (property.contains(StringDecoder.toText(StringDecoder.fromHex("7E3BE103F578")))) {
                        if (this.includePackageNames) {
                            name = name + StringDecoder.toText(StringDecoder.fromHex("33")) + StringDecoder.toText(StringDecoder.fromHex("7E3BE103F578"));
                        }
                        addPair(key, name);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean checkTestKeysProperties() {
        // Uses short-circuit ||, unlike buildResult, so evaluation stops at the first matching
        // property and at most one pair is recorded. The first three properties are compared
        // against the same expected value.
        return checkBuildProperty(StringDecoder.decode("7A34EF1EA860B7406AF49F77590E7A45906E81"), StringDecoder.toText(StringDecoder.fromHex("602EE91AF676A5"))) || checkBuildProperty(StringDecoder.toText(StringDecoder.fromHex("7A34EF1EA860B7406AF49F77590E7A45906E817E")), StringDecoder.toText(StringDecoder.fromHex("602EE91AF676A5"))) || checkBuildProperty(StringDecoder.toText(StringDecoder.fromHex("7A34EF1EA860B7406AF49F77590E7A45936D806CBB2BB6")), StringDecoder.toText(StringDecoder.fromHex("602EE91AF676A5"))) || checkBuildProperty(StringDecoder.toText(StringDecoder.fromHex("633FF419EF60B50D29F8997943163F72896C97")), StringDecoder.toText(StringDecoder.fromHex("22")));
    }

    public final boolean checkUsageStats(Context context, boolean deferred) {
        String key = StringDecoder.decode("7A29D41FE87DA84D23CA8B404212727F937B9769813CB2E9FA052C35B8500B2A");
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.toText(StringDecoder.fromHex("6629E70DE360B54230EA")));
        if (usageStatsManager == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The window is the last 100,000,000 ms, about 27.8 hours.
        // A null result, such as when usage access is missing, returns false.
        List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, currentTimeMillis - 100000000, currentTimeMillis);
        if (usageStats == null) {
            return false;
        }
        // Applies the same matching and reporting rules as checkRunningProcesses to the package
        // names in the usage records. A record with a null package name is skipped.
        for (UsageStats stats : usageStats) {
            String packageName = stats.getPackageName();
            if (packageName != null) {
                if (deferred) {
                    String[] fragments = RootIndicators.ROOT_PACKAGE_FRAGMENTS;
                    int fragmentCount = fragments.length;
                    int i = 0;
                    while (i < fragmentCount) {
                        String fragment = fragments[i];
                        if (packageName.contains(fragment)) {
                            if (!this.includePackageNames) {
                                packageName = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                            }
                            addDeferredPair(key, packageName);
                            return true;
                        }
                        i++;
                    }
                    continue;
                } else {
                    String[] packages = RootIndicators.ROOT_PACKAGES;
                    int packageCount = packages.length;
                    int j = 0;
                    while (j < packageCount) {
                        String rootPackage = packages[j];
                        if (packageName.contains(rootPackage)) {
                            if (!this.includePackageNames) {
                                packageName = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                            }
                            addPair(key, packageName);
                            return true;
                        }
                        j++;
                    }
                    if (packageName.contains(StringDecoder.toText(StringDecoder.fromHex("7E3BE103F578")))) {
                        if (!this.includePackageNames) {
                            packageName = StringDecoder.toText(StringDecoder.fromHex("6728F30F"));
                        }
                        addPair(key, packageName);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Any exception from PropertyReader is treated as not resolvable instead of being passed on.
     */
    public final boolean canResolveProperty(String name) {
        try {
            return PropertyReader.resolveProperty(name) != null;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns null for a package that is not installed, which getSourceDirs uses to skip it.
     */
    public final ApplicationInfo findApplicationInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The result keeps the input order but can be shorter than packageNames, and it is empty when
     * none of the packages are installed.
     */
    public final String[] getSourceDirs(Context context, String[] packageNames) {
        ArrayList sourceDirs = new ArrayList();
        for (String packageName : packageNames) {
            ApplicationInfo info = findApplicationInfo(context, packageName);
            if (info != null) {
                sourceDirs.add(info.sourceDir);
            }
        }
        return (String[]) sourceDirs.toArray(new String[sourceDirs.size()]);
    }

    /**
     * Fetches the PackageManager before building the lambda, so buildResult receives it as an
     * argument. The outcome goes to DetectionTask.runAndReport.
     */
    public void runCheck(Context context) {
        PackageManager packageManager = context.getPackageManager();
        super.runAndReport(evaluate(() -> buildResult(context, packageManager)));
    }

    /**
     * Initialization runs the whole check right away.
     */
    @Override
    public void initialize(Context context) {
        runCheck(context);
    }
}
