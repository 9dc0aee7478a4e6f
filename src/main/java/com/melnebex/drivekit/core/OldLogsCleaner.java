/*
 * Deletes month-stamped log files that are at least two calendar months old, running its whole
 * body at once inside a suspend lambda that never suspends. It takes the current date from
 * DriveKitLog's calendar and lists the log directory through a name filter built on one regex. It
 * then matches each listed name with that regex again to pull out the year and month, compares
 * them with the current month, deletes files that are old enough and logs each success or failure
 * through DriveKitLog.
 */
package com.melnebex.drivekit.core;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Calendar;

/**
 * Deletes log files whose month lies two or more months before the current one.
 */
public final class OldLogsCleaner extends SuspendLambda implements Function2<Object, Object, Object> {

    public OldLogsCleaner(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        DriveKitLog driveKitLog = DriveKitLog.INSTANCE;
        Calendar calendar = driveKitLog.getCalendar();
        // Months counted from year zero, so two dates can be compared by subtraction
        int currentMonthIndex = (calendar.get(Calendar.YEAR) * 12) + calendar.get(Calendar.MONTH) + 1;
        // Accepts a four-digit year and a one- or two-digit month; matches() must cover the whole
        // name, so other files in the directory are never listed.
        final Regex nameRegex = new Regex("^log-(\\d{4})-(\\d{1,2}).txt$");
        File logDirectory = driveKitLog.getLogDirectory$Core_release();
        // A missing log directory or a failed listing leaves list null, and the method returns
        // without touching anything.
        String[] list = logDirectory == null ? null : logDirectory.list(new FilenameFilter() {
            @Override
            public final boolean accept(File file, String name) {
                return OldLogsCleaner.isLogFileName(nameRegex, file, name);
            }
        });
        if (list != null) {
            int length = list.length;
            int index = 0;
            while (index < length) {
                String fileName = list[index];
                index++;
                // The directory is fetched again for each entry, and exists() skips names that
                // disappeared after the listing was taken.
                File file = new File(driveKitLog.getLogDirectory$Core_release(), fileName);
                if (file.exists()) {
                    Intrinsics.checkNotNullExpressionValue(fileName, "it");
                    // Same regex as the filter, run again to get the capture groups: group 1 is
                    // the year and group 2 the month.
                    MatchResult match = nameRegex.find(fileName, 0);
                    if (match != null) {
                        MatchResult.Destructured destructured = match.getDestructured();
                        String yearText = destructured.getMatch().getGroupValues().get(1);
                        String monthText = destructured.getMatch().getGroupValues().get(2);
                        Number yearNumber = kotlin.text.StringsKt.toIntOrNull(yearText);
                        // A number that cannot be parsed skips the file rather than deleting it.
                        if (yearNumber == null) {
                            continue;
                        } else {
                            int year = yearNumber.intValue();
                            Number monthNumber = kotlin.text.StringsKt.toIntOrNull(monthText);
                            if (monthNumber == null) {
                                continue;
                            } else {
                                // Calendar.MONTH is zero-based, so the +1 above lines it up with
                                // the 1–12 month in file names. Example within one year: the
                                // current month 3 gives year*12+3. A file for month 1 gives
                                // year*12+1, a difference of 2, so it is deleted. Month 2 gives 1
                                // and is kept, and future-dated files give negative differences
                                // and are also kept.
                                if (currentMonthIndex - ((year * 12) + monthNumber.intValue()) >= 2) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        // delete() reports failure by returning false; this is
                                        // logged as an error and the loop moves on to the next
                                        // name.
                                        if (file.delete()) {
                                            driveKitLog.i("DriveKit Core", "Log file deleted : " + fileName);
                                        } else {
                                            driveKitLog.e("DriveKit Core", "Cannot delete file : " + fileName);
                                        }
                                    } catch (IOException e) {
                                        DriveKitLog.INSTANCE.e("DriveKit Core", "Cannot delete file : " + fileName + " with reason : " + e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs a fresh instance immediately with Unit as the resumed value; the first argument is
        // ignored.
        return new OldLogsCleaner(continuation).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The directory argument is unused; only the bare name is tested against the full-match regex.
     */
    public static final boolean isLogFileName(Regex nameRegex, File file, String name) {
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return nameRegex.matches(name);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Used when the lambda is started as a coroutine; no state is captured, so only the
        // continuation carries over.
        return new OldLogsCleaner(completion);
    }
}
