/*
 * Runs the driver achievement module end to end under Robolectric against a local BackendStub. The
 * core is pointed at the stub's base URL and logged in, and the stub's AchievementRoutes are
 * loaded with two badges, one streak theme and three weekly safety scores. Badges, streaks and the
 * ranking are then requested one after another. Each request answers through a listener that
 * prints its result and bumps a shared counter, and the main thread pumps the main looper until
 * the counter reaches that request's turn. It ends by listing every request the stub recorded.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.databaseutils.entity.Badge;
import com.melnebex.drivekit.databaseutils.entity.BadgeCharacteristics;
import com.melnebex.drivekit.databaseutils.entity.DriverRanked;
import com.melnebex.drivekit.databaseutils.entity.RankingType;
import com.melnebex.drivekit.databaseutils.entity.Streak;
import com.melnebex.drivekit.driverachievement.DriveKitDriverAchievement;
import com.melnebex.drivekit.driverachievement.ranking.RankingPeriod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backendstub.AchievementRoutes;
import backendstub.BackendStub;

/**
 * The driver achievement module under Robolectric: starts the server stand-in, logs in through the
 * core, puts a few badges, streaks and a ranking into the stand-in, then asks the module for badges,
 * streaks and the ranking and prints what each listener got.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverAchievementExample {

    /**
     * Pumps the Robolectric main looper every 10 ms until the condition holds, so callbacks posted
     * to the main thread get to run. The condition is checked before each pump, so a condition
     * that already holds returns at once without idling; after about 10 s of wall time it throws
     * IllegalStateException.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("no answer");
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager is set up for tests before DriveKit initializes, so any work the SDK
        // schedules during initialize or login has a WorkManager to go to.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        try (BackendStub server = BackendStub.start()) {
            // The base URL is set before initialize so that the login requests already go to the
            // local server.
            DriveKit.INSTANCE.getConfig().setBaseUrl(server.baseUrl());
            DriveKit.INSTANCE.initialize(app);
            DriveKit.INSTANCE.setApiKey("example-api-key");
            DriveKit.INSTANCE.setUserId("example-driver");
            // Login runs asynchronously once the API key and user id are set; waiting here keeps
            // the achievement requests from going out before the user is connected.
            idleUntil(DriveKit.INSTANCE::isUserConnected);
            System.out.println("Logged in as example-driver");

            AchievementRoutes held = AchievementRoutes.of(server);
            // The routes answer for this driver, the same id the core logged in with above.
            held.driver = "example-driver";
            held.putBadge("badge_distance_beginer_theme", 240.0, 100, 500, 1000);
            held.putBadge("badge_braking_theme", 12.0, 10, 50, 100);
            // Date(long) takes epoch milliseconds, so the second run starts after the first one
            // ends.
            held.putStreak("SAFETY", new AchievementRoutes.Run(310.0, 19800.0, new Date(1_700_000_000_000L),
                    new Date(1_700_900_000_000L), 21), new AchievementRoutes.Run(42.0, 3600.0,
                    new Date(1_701_000_000_000L), new Date(1_701_100_000_000L), 4));
            // All three scores share one ranking key, and the getRanking call below asks for the
            // matching safety type, group "All" and a weekly period.
            held.putScore("safety", "WEEK", "All", "example-driver", "me", 8.7, 120.0);
            held.putScore("safety", "WEEK", "All", "driver-b", "Bea", 9.4, 300.0);
            held.putScore("safety", "WEEK", "All", "driver-c", "Cy", 6.1, 80.0);

            // One counter is shared by the three listeners, and each one increments it once. The
            // waits target 1, 2 and 3 in turn, so a request starts only after the previous answer
            // has been printed and the outputs never interleave.
            AtomicInteger answers = new AtomicInteger();
            // The listener gets a status, the badge list and a count of newly acquired levels;
            // every level of every badge is printed as level, progress value and threshold.
            DriveKitDriverAchievement.INSTANCE.getBadges((status, badges, newlyAcquired) -> {
                System.out.println("getBadges: " + status + ", " + newlyAcquired + " levels newly acquired");
                for (Badge badge : badges) {
                    StringBuilder levels = new StringBuilder();
                    for (BadgeCharacteristics level : badge.getBadgeCharacteristics()) {
                        levels.append(' ').append(level.getLevel()).append(' ')
                                .append(level.getProgressValue()).append('/').append(level.getThreshold());
                    }
                    System.out.println("  " + badge.getTheme() + " (" + badge.getCategory() + "):" + levels);
                }
                answers.incrementAndGet();
            });
            idleUntil(() -> answers.get() == 1);

            DriveKitDriverAchievement.INSTANCE.getStreaks((status, streaks) -> {
                System.out.println("getStreaks: " + status);
                for (Streak streak : streaks) {
                    // Each streak is printed with its best run's trip count and distance and its
                    // current run's trip count and start date.
                    System.out.println("  " + streak.getTheme() + ": best " + streak.getBest().getTripNumber()
                            + " trips, " + streak.getBest().getDistance() + " km; current "
                            + streak.getCurrent().getTripNumber() + " trips since " + streak.getCurrent().getStartDate());
                }
                answers.incrementAndGet();
            });
            idleUntil(() -> answers.get() == 2);

            DriveKitDriverAchievement.INSTANCE.getRanking(RankingType.SAFETY, (status, ranking) -> {
                // The ranking is printed with the user's position, the number of ranked drivers,
                // its type, period and group, and then one line per ranked driver.
                System.out.println("getRanking: " + status + ", position " + ranking.getUserPosition() + " of "
                        + ranking.getNbDriverRanked() + " (" + ranking.getRankingType() + ", "
                        + ranking.getRankingPeriod() + ", " + ranking.getGroupName() + ")");
                for (DriverRanked driver : ranking.getDriversRanked()) {
                    System.out.println("  " + driver.getRank() + ". " + driver.getPseudo() + " " + driver.getScore());
                }
                answers.incrementAndGet();
            }, "All", 5, RankingPeriod.WEEKLY);
            idleUntil(() -> answers.get() == 3);

            System.out.println("Requests the stand-in received:");
            // The requests are printed in the order the stub recorded them; "?query" is added only
            // when the query is non-null.
            for (BackendStub.Request request : server.received) {
                System.out.println("  " + request.method + " " + request.path
                        + (request.query == null ? "" : "?" + request.query));
            }
        }
    }
}
