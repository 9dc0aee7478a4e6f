package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in routes of the SDK's driver achievement module (see README): {@code GET} under
 * /v2/drivekit/driver of {@code games/streaks}, {@code achievements/badges} and {@code ranking}.
 * They answer from what was put into the stand-in through this class's calls ({@link #of}): badges
 * with their level thresholds and the driver's progress, streaks, and each driver's score in a
 * ranking. It holds the achievements of one driver, {@link #driver}; a ranking is ordered by score,
 * and one in which nobody has a score is unknown (404).
 */
public final class AchievementRoutes {
    private static final String PREFIX = "/v2/drivekit/driver";
    private static final Map<BackendStub, AchievementRoutes> HELD = Collections.synchronizedMap(new WeakHashMap<>());

    /** One streak run: its distance, duration, dates and number of trips. */
    public static final class Run {
        final double distance;
        final double duration;
        final Date startDate;
        final Date endDate;
        final int tripNumber;

        public Run(double distance, double duration, Date startDate, Date endDate, int tripNumber) {
            this.distance = distance;
            this.duration = duration;
            this.startDate = startDate;
            this.endDate = endDate;
            this.tripNumber = tripNumber;
        }
    }

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    private final Map<String, Map<String, Object>> badges = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> streaks = new LinkedHashMap<>();
    /** "type/period/group" to the drivers' entries by user id. */
    private final Map<String, Map<String, Map<String, Object>>> rankings = new LinkedHashMap<>();
    /** The driver whose achievements and rank the stand-in gives. */
    public volatile String driver;

    static void register(BackendStub stub) {
        AchievementRoutes routes = new AchievementRoutes();
        HELD.put(stub, routes);
        stub.route("GET", PREFIX + "/achievements/badges", r -> routes.json(routes.badges.values()));
        stub.route("GET", PREFIX + "/games/streaks", r -> routes.json(routes.streaks.values()));
        stub.route("GET", PREFIX + "/ranking", routes::ranking);
    }

    /** The achievements that a started stand-in holds. */
    public static AchievementRoutes of(BackendStub stub) {
        return HELD.get(stub);
    }

    /** A badge of a theme with one level a threshold; every level shows the driver's progress. */
    public synchronized void putBadge(String themeKey, double progressValue, int... thresholds) {
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int i = 0; i < thresholds.length; i++) {
            String key = themeKey + "_" + i;
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("nameKey", key + "_name");
            level.put("iconKey", key + "_icon");
            level.put("defaultIconKey", key + "_default_icon");
            level.put("descriptionKey", key + "_description");
            level.put("progressKey", key + "_progress");
            level.put("progressValue", progressValue);
            level.put("congratsKey", key + "_congrats");
            level.put("threshold", thresholds[i]);
            levels.add(level);
        }
        Map<String, Object> badge = new LinkedHashMap<>();
        badge.put("themeKey", themeKey);
        badge.put("levels", levels);
        badges.put(themeKey, badge);
    }

    public synchronized void putStreak(String theme, Run best, Run current) {
        Map<String, Object> streak = new LinkedHashMap<>();
        streak.put("best", best);
        streak.put("current", current);
        streak.put("theme", theme);
        streaks.put(theme, streak);
    }

    /** A driver's score in the ranking of a type ("safety"...), period ("WEEK"...) and group. */
    public synchronized void putScore(String rankingType, String rankingPeriod, String groupName, String userId,
            String pseudo, double score, double distance) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", userId);
        entry.put("pseudo", pseudo);
        entry.put("score", score);
        entry.put("distance", distance);
        rankings.computeIfAbsent(rankingType + "/" + rankingPeriod + "/" + groupName, k -> new LinkedHashMap<>())
                .put(userId, entry);
    }

    /** Ranks by score, best first; the driver not in the ranking has rank 0. */
    private synchronized BackendStub.Response ranking(BackendStub.Request request) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : String.valueOf(request.query).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String depth = params.get("rankingDepth");
        if (depth == null || !params.containsKey("rankingType") || !params.containsKey("rankingPeriod")
                || !params.containsKey("groupName")) {
            return new BackendStub.Response(400, gson.toJson(Map.of("status", 400, "errorDescription", "parameter missing")));
        }
        String key = params.get("rankingType") + "/" + params.get("rankingPeriod") + "/" + params.get("groupName");
        if (!rankings.containsKey(key)) {
            return new BackendStub.Response(404, gson.toJson(Map.of("status", 404, "errorDescription", "no such ranking")));
        }
        List<Map<String, Object>> ranked = new ArrayList<>(rankings.get(key).values());
        ranked.sort((a, b) -> Double.compare((Double) b.get("score"), (Double) a.get("score")));
        Map<String, Object> user = new LinkedHashMap<>(Map.of("userId", String.valueOf(driver), "rank", 0,
                "score", 0.0, "distance", 0.0));
        List<Map<String, Object>> drivers = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Map<String, Object> entry = new LinkedHashMap<>(ranked.get(i));
            entry.put("rank", i + 1);
            if (i < Integer.parseInt(depth)) {
                drivers.add(entry);
            }
            if (entry.get("userId").equals(driver)) {
                user = entry;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userRanked", user);
        answer.put("driversRanked", drivers);
        answer.put("nbDriverRanked", ranked.size());
        return json(answer);
    }

    private BackendStub.Response json(Object answer) {
        synchronized (this) {
            return new BackendStub.Response(200, gson.toJson(answer));
        }
    }
}
