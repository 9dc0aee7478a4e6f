package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in routes of the trip analysis (see README): trip analysis, trip cancel, working hours,
 * share position, crash and crash feedback. A trip's answer is computed from its own points
 * (distance, duration, start and end); its scores are plain. Each request needs a token that the
 * core routes gave.
 */
public final class TripRoutes {

    private static final String DRIVER = "/v2/drivekit/driver";
    private final BackendStub stub;
    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<CoreRoutes.Account, JsonObject> workingHours = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> crashes = new ConcurrentHashMap<>();
    private static final Map<BackendStub, TripRoutes> byStub = new ConcurrentHashMap<>();
    /** Answers with this status instead of analysing trips, when set (a server that cannot take trips). */
    public volatile int tripFailure;

    private TripRoutes(BackendStub stub) {
        this.stub = stub;
    }

    static void register(BackendStub stub) {
        TripRoutes trips = new TripRoutes(stub);
        byStub.put(stub, trips);
        stub.route("POST", "/v2/trip", r -> trips.authorized(r, a -> trips.analyse(r, a)));
        stub.route("PUT", DRIVER + "/trips/", r -> trips.authorized(r, a -> trips.cancel(r)));
        stub.route("GET", DRIVER + "/workingHours", r -> trips.authorized(r, a -> json(trips.workingHoursOf(a))));
        stub.route("POST", DRIVER + "/workingHours", r -> trips.authorized(r, a -> trips.updateWorkingHours(r, a)));
        stub.route("POST", DRIVER + "/shareposAuth", r -> trips.authorized(r, a -> trips.sharePositions(r)));
        stub.route("POST", "/v1/crash/feedback", r -> trips.authorized(r, a -> trips.crashFeedback(r)));
        stub.route("POST", "/v1/crash", r -> trips.authorized(r, a -> trips.crash(r)));
    }

    private interface AccountRoute {
        BackendStub.Response answer(CoreRoutes.Account account);
    }

    private BackendStub.Response authorized(BackendStub.Request request, AccountRoute route) {
        CoreRoutes.Account account = CoreRoutes.accountOf(stub, request.header("Authorization"));
        return account == null ? error(401, "invalid token") : route.answer(account);
    }

    /** Distance and duration from the posted route; start = end - duration. */
    private BackendStub.Response analyse(BackendStub.Request request, CoreRoutes.Account account) {
        if (tripFailure != 0) {
            return error(tripFailure, "trip analysis unavailable");
        }
        JsonObject trip = JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject route = trip.getAsJsonObject("route");
        List<Double> times = doubles(route.getAsJsonArray("gpsDate"));
        List<Double> latitudes = doubles(route.getAsJsonArray("latitude"));
        List<Double> longitudes = doubles(route.getAsJsonArray("longitude"));
        double distance = 0;
        for (int i = 1; i < latitudes.size(); i++) {
            distance += haversine(latitudes.get(i - 1), longitudes.get(i - 1), latitudes.get(i), longitudes.get(i));
        }
        double duration = times.size() < 2 ? 0 : times.get(times.size() - 1) - times.get(0);
        Date end = parseDate(trip.getAsJsonObject("itineraryData").get("endDate").getAsString());
        Date start = new Date(end.getTime() - Math.round(duration * 1000));
        boolean valid = latitudes.size() >= 2 && distance > 0;

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", valid);
        answer.put("itinId", "itin-" + ids.incrementAndGet());
        answer.put("userId", account.userId);
        answer.put("comments", List.of(comment(valid ? 0 : 13, valid ? "OK" : "Not enough data")));
        JsonObject sentAccount = trip.getAsJsonObject("account");
        answer.put("account", sentAccount);
        if (valid) {
            Map<String, Object> statistics = new LinkedHashMap<>();
            statistics.put("tripDuration", duration);
            statistics.put("drivingDuration", duration);
            statistics.put("idlingDuration", 0.0);
            statistics.put("drivingPercentage", 100.0);
            statistics.put("idlingPercentage", 0.0);
            statistics.put("distance", distance);
            statistics.put("speedMean", duration > 0 ? distance / duration * 3.6 : 0.0);
            statistics.put("subdispNb", 0);
            statistics.put("day", true);
            statistics.put("meteo", 0);
            statistics.put("weekDay", true);
            statistics.put("transportationMode", 1);
            answer.put("itineraryStatistics", statistics);
            // Every valid trip gets these same perfect scores and no events, whatever its points,
            // unlike the trip analysis server, which scores the driving from the data sent.
            answer.put("safety", Map.of("safetyScore", 10.0, "nbAdh", 0, "nbAccel", 0, "nbDecel", 0,
                    "nbAdhCrit", 0, "nbAccelCrit", 0, "nbDecelCrit", 0));
            Map<String, Object> ecoDriving = new LinkedHashMap<>();
            for (String key : new String[]{"score", "scoreMain", "scoreAccel", "scoreDecel"}) ecoDriving.put(key, 10.0);
            for (String key : new String[]{"stdDevAccel", "stdDevMain", "stdDevDecel"}) ecoDriving.put(key, 0.0);
            ecoDriving.put("energyClass", 1);
            answer.put("ecoDriving", ecoDriving);
            Map<String, Object> itinerary = new LinkedHashMap<>();
            itinerary.put("startDate", format(start));
            itinerary.put("endDate", format(end));
            JsonObject sent = trip.getAsJsonObject("itineraryData");
            for (String key : new String[]{"departureAddress", "departureCity", "arrivalAddress", "arrivalCity"}) {
                if (sent.has(key)) itinerary.put(key, sent.get(key).getAsString());
            }
            answer.put("itineraryData", itinerary);
            answer.put("endDate", format(end));
        }
        return json(answer);
    }

    private BackendStub.Response cancel(BackendStub.Request request) {
        String[] parts = request.path.split("/");
        if (parts.length < 6 || !"cancel".equals(parts[parts.length - 1])) {
            return error(404, "not found");
        }
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        if (!body.has("reason")) {
            return error(400, "reason missing");
        }
        return json(Map.of("message", "Trip " + parts[parts.length - 2] + " cancelled: " + body.get("reason").getAsString()));
    }

    /** Until the user sets them, working hours are disabled, Monday to Friday 8:00 to 18:00. */
    private JsonObject workingHoursOf(CoreRoutes.Account account) {
        return workingHours.computeIfAbsent(account, a -> {
            JsonObject hours = new JsonObject();
            hours.addProperty("enable", false);
            hours.addProperty("insideHours", "BUSINESS");
            hours.addProperty("outsideHours", "PERSONAL");
            JsonArray days = new JsonArray();
            for (String day : new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
                JsonObject config = new JsonObject();
                config.addProperty("day", day);
                config.addProperty("entireDayOff", day.startsWith("S"));
                config.addProperty("reverse", false);
                config.addProperty("startTime", 8.0);
                config.addProperty("endTime", 18.0);
                days.add(config);
            }
            hours.add("dayConfiguration", days);
            return hours;
        });
    }

    /** A working day needs 0 <= startTime < endTime <= 24. */
    private BackendStub.Response updateWorkingHours(BackendStub.Request request, CoreRoutes.Account account) {
        JsonObject hours = JsonParser.parseString(request.body).getAsJsonObject();
        for (JsonElement element : hours.getAsJsonArray("dayConfiguration")) {
            JsonObject day = element.getAsJsonObject();
            if (day.get("entireDayOff").getAsBoolean()) continue;
            double start = day.has("startTime") ? day.get("startTime").getAsDouble() : -1;
            double end = day.has("endTime") ? day.get("endTime").getAsDouble() : -1;
            if (start < 0 || end > 24 || start >= end) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("message", "invalid time slot for " + day.get("day").getAsString());
                answer.put("code", 400);
                answer.put("messageKey", "invalidDayConfiguration");
                return new BackendStub.Response(400, gson.toJson(answer));
            }
        }
        workingHours.put(account, hours);
        return json(Map.of("message", "working hours updated"));
    }

    private BackendStub.Response sharePositions(BackendStub.Request request) {
        JsonArray positions = JsonParser.parseString(request.body).getAsJsonArray();
        return json(Map.of("message", positions.size() + " positions received"));
    }

    /** The crash is reported at its last GPS point. */
    private BackendStub.Response crash(BackendStub.Request request) {
        JsonObject data = JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject gps = data.getAsJsonObject("gps");
        List<Double> latitudes = doubles(gps.getAsJsonArray("latitudes"));
        List<Double> longitudes = doubles(gps.getAsJsonArray("longitudes"));
        List<Double> speeds = doubles(gps.getAsJsonArray("speeds"));
        int last = latitudes.size() - 1;
        String crashId = "crash-" + ids.incrementAndGet();
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "crash received");
        answer.addProperty("crashId", crashId);
        answer.addProperty("date", data.getAsJsonObject("parameters").get("tripStartDate").getAsString());
        answer.addProperty("status", "CONFIRMED");
        answer.addProperty("probability", 100);
        answer.addProperty("latitude", last < 0 ? 0.0 : latitudes.get(last));
        answer.addProperty("longitude", last < 0 ? 0.0 : longitudes.get(last));
        answer.addProperty("velocity", last < 0 ? 0.0 : speeds.get(last));
        crashes.put(crashId, answer);
        return new BackendStub.Response(200, answer.toString());
    }

    /** Feedback is taken for crashes this stand-in reported; a crash id may also be given in advance. */
    private BackendStub.Response crashFeedback(BackendStub.Request request) {
        JsonObject data = JsonParser.parseString(request.body).getAsJsonObject();
        String crashId = data.get("crashId").getAsString();
        if (!crashes.containsKey(crashId)) {
            return error(404, "unknown crash");
        }
        return json(Map.of("message", "feedback " + data.get("feedback").getAsString() + " received"));
    }

    /** The trip routes of a running stand-in. */
    public static TripRoutes of(BackendStub stub) {
        return byStub.get(stub);
    }

    /** Makes a crash known, as if this stand-in had reported it. */
    public void knownCrash(String crashId) {
        crashes.put(crashId, new JsonObject());
    }

    private static Map<String, Object> comment(int code, String text) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("errorCode", code);
        comment.put("comment", text);
        return comment;
    }

    private static List<Double> doubles(JsonArray array) {
        List<Double> values = new ArrayList<>();
        if (array != null) for (JsonElement element : array) values.add(element.getAsDouble());
        return values;
    }

    private static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    }

    private static String format(Date date) {
        return dateFormat().format(date);
    }

    private static Date parseDate(String text) {
        try {
            return dateFormat().parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static BackendStub.Response json(Object answer) {
        return new BackendStub.Response(200, new Gson().toJson(answer));
    }

    private static BackendStub.Response error(int status, String description) {
        return new BackendStub.Response(status, new Gson().toJson(Map.of("error", description)));
    }
}
