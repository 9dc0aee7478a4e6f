package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in routes of the SDK's vehicle module and vehicle picker (see README). Vehicles, their
 * odometer readings, beacons and Bluetooth devices are kept in memory and every answer is made
 * from them; the picker answers from the versions a test or example gives with
 * {@link #addPickerVersion}. Requests without an Authorization header are refused with 401.
 */
public final class VehicleRoutes {

    private static final String VEHICLES = "/v2/drivekit/driver/vehicles";
    private static final String BEACONS = "/v2/drivekit/driver/beacons";
    private static final String PICKER = "/v2/drivekit/vehicles/picker";
    private static final Map<BackendStub, VehicleRoutes> ROUTES = Collections.synchronizedMap(new WeakHashMap<>());
    /** The names the car characteristics answer gives to some of the shared fields. */
    private static final List<String> CAR_PREFIXED = Arrays.asList("typeIndex", "engineIndex", "power", "mass",
            "gearboxIndex", "consumption", "autoGearboxNumber");

    private static final class PickerVersion {
        String vehicleType, brand, group, model, year, version, dqIndex;
        Map<String, Object> characteristics;
    }

    private static final class Vehicle {
        String vehicleId, name, type, detectionMode = "DISABLED";
        boolean defaultVehicle, enabled = true;
        long updated;
        Map<String, Object> characteristics = new LinkedHashMap<>();
        Map<String, Object> beacon, bluetooth;
        final List<Map<String, Object>> histories = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final List<PickerVersion> picker = new ArrayList<>();
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    /** Beacons known by their unique id, with their last battery level. */
    private final Map<String, Map<String, Object>> beacons = new LinkedHashMap<>();
    private int nextHistoryId = 1;

    /** The vehicle routes of a running stand-in. */
    public static VehicleRoutes of(BackendStub stub) {
        return ROUTES.get(stub);
    }

    static void register(BackendStub stub) {
        VehicleRoutes routes = new VehicleRoutes();
        ROUTES.put(stub, routes);
        stub.route("*", VEHICLES, r -> routes.authorized(r, routes::vehicles));
        stub.route("*", BEACONS, r -> routes.authorized(r, routes::beacons));
        stub.route("GET", PICKER, r -> routes.authorized(r, routes::picker));
    }

    /**
     * Adds one version to the picker: vehicleType "car" (group: the engine index) or "truck" (group:
     * the truck type). Characteristics use the names of the vehicle list (typeIndex, power, mass, ...,
     * and ptac for trucks).
     */
    public synchronized void addPickerVersion(String vehicleType, String brand, String group, String model,
                                              String year, String version, String dqIndex,
                                              Map<String, Object> characteristics) {
        PickerVersion entry = new PickerVersion();
        entry.vehicleType = vehicleType;
        entry.brand = brand;
        entry.group = group;
        entry.model = model;
        entry.year = year;
        entry.version = version;
        entry.dqIndex = dqIndex;
        entry.characteristics = new LinkedHashMap<>(characteristics);
        picker.add(entry);
    }

    private interface Handler {
        BackendStub.Response answer(BackendStub.Request request, List<String> segments, Map<String, String> query);
    }

    private synchronized BackendStub.Response authorized(BackendStub.Request request, Handler handler) {
        String token = request.header("Authorization");
        if (token == null || token.isEmpty()) {
            return error(401, "invalid token", "unauthenticated");
        }
        String path = request.path;
        String rest = path.startsWith(PICKER) ? path.substring(PICKER.length())
                : path.startsWith(VEHICLES) ? path.substring(VEHICLES.length()) : path.substring(BEACONS.length());
        List<String> segments = new ArrayList<>();
        for (String part : rest.split("/")) {
            if (!part.isEmpty()) segments.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
        }
        return handler.answer(request, segments, query(request.query));
    }

    // region vehicles

    private BackendStub.Response vehicles(BackendStub.Request request, List<String> s, Map<String, String> query) {
        String method = request.method;
        JsonObject body = body(request);
        if (s.isEmpty() && method.equals("GET")) return list(query);
        if (s.isEmpty() && method.equals("POST")) return create(body);
        if (s.equals(List.of("custom")) && method.equals("POST")) return createCustom(body);
        if (s.equals(List.of("detectionModes")) && method.equals("PUT")) return detectionModes(body);
        if (s.isEmpty()) return error(404, "not found", "not_found");
        Vehicle vehicle = vehicles.get(s.get(0));
        if (vehicle == null || !vehicle.enabled) return error(404, "unknown vehicle", "vehicle_not_found");
        String action = method + " " + String.join("/", s.subList(1, s.size()));
        if (s.size() == 4 && s.get(1).equals("odometer") && s.get(2).equals("histories")) {
            return history(vehicle, method, Integer.parseInt(s.get(3)), body);
        }
        switch (action) {
            case "DELETE ":
                vehicle.enabled = false;
                return changed(vehicle, "vehicle deleted");
            case "POST replace": return replace(vehicle, body);
            case "PUT name":
                vehicle.name = body.get("vehicleName").getAsString();
                return changed(vehicle, "vehicle renamed");
            case "PUT detectionMode":
                vehicle.detectionMode = body.get("detectionMode").getAsString();
                return changed(vehicle, "detection mode updated");
            case "GET odometer": return json(odometer(vehicle));
            case "PUT odometer/histories": return addHistory(vehicle, body.get("distance").getAsDouble());
            case "PUT beacon": return setBeacon(vehicle, body, false);
            case "PUT beacon/change": return setBeacon(vehicle, body, true);
            case "DELETE beacon":
                vehicle.beacon = null;
                return changed(vehicle, "beacon removed");
            case "PUT bluetooth": return setBluetooth(vehicle, body);
            case "DELETE bluetooth":
                vehicle.bluetooth = null;
                return changed(vehicle, "bluetooth removed");
            default: return error(404, "not found", "not_found");
        }
    }

    /** Vehicles changed since lastUpdate (ms); deleted ones come with status DISABLED. */
    private BackendStub.Response list(Map<String, String> query) {
        long lastUpdate = Long.parseLong(query.getOrDefault("lastUpdate", "0"));
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.updated >= lastUpdate) answer.add(syncResponse(vehicle));
        }
        return json(answer);
    }

    private BackendStub.Response create(JsonObject body) {
        PickerVersion version = version(body.get("modelRef").getAsString());
        if (version == null) return error(404, "unknown model", "model_not_found");
        String mode = body.get("detectionMode").getAsString();
        boolean dual = body.has("defaultVehicle") && body.get("defaultVehicle").getAsBoolean();
        List<Vehicle> gps = withGps(null);
        if (mode.equals("GPS") && !gps.isEmpty()) {
            if (!dual) return error(403, "only one GPS vehicle allowed", "gps_vehicle_already_exists");
            for (Vehicle other : gps) {
                other.detectionMode = "DISABLED";
                touch(other);
            }
        }
        Vehicle vehicle = newVehicle(UUID.randomUUID().toString(), body.get("name").getAsString(), version);
        vehicle.type = body.get("type").getAsString();
        vehicle.detectionMode = mode;
        vehicle.defaultVehicle = dual;
        return json(Map.of("vehicleId", vehicle.vehicleId, "status", true));
    }

    /** errorCode 1: characteristics missing or without a type index; 2: id already used. */
    private BackendStub.Response createCustom(JsonObject body) {
        String id = body.get("id").getAsString();
        JsonElement characteristics = body.get("characteristics");
        if (characteristics == null || !characteristics.isJsonObject()
                || characteristics.getAsJsonObject().get("typeIndex").getAsInt() <= 0) {
            return json(Map.of("status", false, "errorCode", 1));
        }
        if (vehicles.containsKey(id)) return json(Map.of("status", false, "errorCode", 2));
        Vehicle vehicle = newVehicle(id, body.get("name").getAsString(), null);
        vehicle.type = "CUSTOM";
        vehicle.characteristics.putAll(map(characteristics));
        return json(Map.of("status", true, "errorCode", 0));
    }

    /** The new vehicle takes the old one's detection mode, beacon and Bluetooth device. */
    private BackendStub.Response replace(Vehicle old, JsonObject body) {
        PickerVersion version = version(body.get("modelRef").getAsString());
        if (version == null) return error(404, "unknown model", "model_not_found");
        Vehicle vehicle = newVehicle(UUID.randomUUID().toString(), body.get("name").getAsString(), version);
        vehicle.type = body.get("type").getAsString();
        vehicle.defaultVehicle = body.get("defaultVehicle").getAsBoolean();
        vehicle.detectionMode = old.detectionMode;
        vehicle.beacon = old.beacon;
        vehicle.bluetooth = old.bluetooth;
        old.enabled = false;
        old.beacon = null;
        old.bluetooth = null;
        touch(old);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("vehicleId", vehicle.vehicleId);
        answer.put("status", true);
        answer.put("detectionMode", vehicle.detectionMode);
        answer.put("beaconIdentifier", vehicle.beacon);
        answer.put("bluetoothDeviceIdentifier", vehicle.bluetooth);
        return json(answer);
    }

    private BackendStub.Response detectionModes(JsonObject body) {
        Vehicle first = vehicles.get(body.get("vehicleId1").getAsString());
        Vehicle second = vehicles.get(body.get("vehicleId2").getAsString());
        if (first == null || second == null || !first.enabled || !second.enabled) {
            return error(404, "unknown vehicle", "vehicle_not_found");
        }
        first.detectionMode = body.get("detectionMode1").getAsString();
        second.detectionMode = body.get("detectionMode2").getAsString();
        touch(second);
        return changed(first, "detection modes updated");
    }

    private Vehicle newVehicle(String id, String name, PickerVersion version) {
        Vehicle vehicle = new Vehicle();
        vehicle.vehicleId = id;
        vehicle.name = name;
        if (version != null) {
            vehicle.characteristics.putAll(version.characteristics);
            vehicle.characteristics.put("brand", version.brand);
            vehicle.characteristics.put("model", version.model);
            vehicle.characteristics.put("version", version.version);
            vehicle.characteristics.put("year", version.year);
            vehicle.characteristics.put("dqIndex", version.dqIndex);
        }
        vehicles.put(id, vehicle);
        touch(vehicle);
        return vehicle;
    }

    private List<Vehicle> withGps(Vehicle except) {
        List<Vehicle> found = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.enabled && vehicle != except && vehicle.detectionMode.equals("GPS")) found.add(vehicle);
        }
        return found;
    }

    private Map<String, Object> syncResponse(Vehicle vehicle) {
        Map<String, Object> answer = new LinkedHashMap<>(vehicle.characteristics);
        answer.put("vehicleId", vehicle.vehicleId);
        answer.put("name", vehicle.name);
        answer.put("detectionMode", vehicle.detectionMode);
        answer.put("defaultVehicle", vehicle.defaultVehicle);
        answer.put("beaconIdentifier", vehicle.beacon);
        answer.put("bluetoothDeviceIdentifier", vehicle.bluetooth);
        answer.put("extraData", Map.of("type", vehicle.type));
        answer.put("status", vehicle.enabled ? "ENABLED" : "DISABLED");
        answer.put("odometer", odometer(vehicle));
        return answer;
    }

    private BackendStub.Response changed(Vehicle vehicle, String message) {
        touch(vehicle);
        return json(Map.of("message", message));
    }

    private void touch(Vehicle vehicle) {
        vehicle.updated = System.currentTimeMillis();
    }

    // endregion

    // region odometer

    /** The odometer stands at its last reading. */
    private Map<String, Object> odometer(Vehicle vehicle) {
        List<Map<String, Object>> histories = vehicle.histories;
        Map<String, Object> last = histories.isEmpty() ? null : histories.get(histories.size() - 1);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("distance", last == null ? 0.0 : last.get("distance"));
        answer.put("realDistance", last == null ? 0.0 : last.get("distance"));
        answer.put("updateDate", last == null ? null : last.get("updateDate"));
        answer.put("histories", histories);
        return answer;
    }

    private BackendStub.Response addHistory(Vehicle vehicle, double distance) {
        List<Map<String, Object>> histories = vehicle.histories;
        if (distance < 0 || (!histories.isEmpty()
                && distance < (double) histories.get(histories.size() - 1).get("distance"))) {
            return error(422, "distance below the last reading", "odometer_bad_distance");
        }
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("historyId", nextHistoryId++);
        history.put("distance", distance);
        history.put("realDistance", distance);
        history.put("updateDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
        histories.add(history);
        touch(vehicle);
        return json(odometer(vehicle));
    }

    /** 422 with errorKey odometer_history_not_found for an unknown reading; the last one can't go (403). */
    private BackendStub.Response history(Vehicle vehicle, String method, int historyId, JsonObject body) {
        Map<String, Object> history = null;
        for (Map<String, Object> h : vehicle.histories) {
            if ((int) h.get("historyId") == historyId) history = h;
        }
        if (history == null) return error(422, "unknown odometer history", "odometer_history_not_found");
        if (method.equals("DELETE")) {
            if (vehicle.histories.size() == 1) return error(403, "last odometer history", "odometer_last_history");
            vehicle.histories.remove(history);
        } else {
            double distance = body.get("distance").getAsDouble();
            if (distance < 0) return error(422, "negative distance", "odometer_bad_distance");
            history.put("distance", distance);
            history.put("realDistance", distance);
        }
        touch(vehicle);
        return json(odometer(vehicle));
    }

    // endregion

    // region beacons and Bluetooth devices

    /** A beacon held by another vehicle is refused (409) on add and moved on change. */
    private BackendStub.Response setBeacon(Vehicle vehicle, JsonObject body, boolean change) {
        Map<String, Object> beacon = new LinkedHashMap<>();
        beacon.put("proximityUuid", body.get("proximityUuid").getAsString());
        beacon.put("major", body.get("major").getAsInt());
        beacon.put("minor", body.get("minor").getAsInt());
        beacon.put("uniqueId", body.get("uniqueId").getAsString());
        for (Vehicle other : vehicles.values()) {
            if (other != vehicle && other.beacon != null && sameBeacon(other.beacon, beacon)) {
                if (!change) return error(409, "beacon used by another vehicle", "beacon_unavailable");
                other.beacon = null;
                touch(other);
            }
        }
        vehicle.beacon = beacon;
        beacons.put((String) beacon.get("uniqueId"), new LinkedHashMap<>(beacon));
        return changed(vehicle, "beacon set");
    }

    private static boolean sameBeacon(Map<String, Object> a, Map<String, Object> b) {
        return a.get("proximityUuid").equals(b.get("proximityUuid")) && a.get("major").equals(b.get("major"))
                && a.get("minor").equals(b.get("minor"));
    }

    private BackendStub.Response setBluetooth(Vehicle vehicle, JsonObject body) {
        String mac = body.get("macAddress").getAsString();
        for (Vehicle other : vehicles.values()) {
            if (other != vehicle && other.enabled && other.bluetooth != null && mac.equals(other.bluetooth.get("macAddress"))) {
                return error(409, "bluetooth device used by another vehicle", "bluetooth_unavailable");
            }
        }
        vehicle.bluetooth = new LinkedHashMap<>(Map.of("macAddress", mac, "name", body.get("name").getAsString()));
        return changed(vehicle, "bluetooth set");
    }

    /** GET {uniqueId}: a beacon once paired; PUT batteryLevel: 404 unknown, 403 if its identity differs. */
    private BackendStub.Response beacons(BackendStub.Request request, List<String> s, Map<String, String> query) {
        if (request.method.equals("GET") && s.size() == 1) {
            Map<String, Object> beacon = beacons.get(s.get(0));
            return beacon == null ? error(404, "unknown beacon", "beacon_not_found") : json(beacon);
        }
        if (request.method.equals("PUT") && s.equals(List.of("batteryLevel"))) {
            JsonObject body = body(request);
            Map<String, Object> beacon = beacons.get(body.get("uniqueId").getAsString());
            if (beacon == null) return error(404, "unknown beacon", "beacon_not_found");
            if (!beacon.get("proximityUuid").equals(body.get("proximityUuid").getAsString())
                    || (int) beacon.get("major") != body.get("major").getAsInt()
                    || (int) beacon.get("minor") != body.get("minor").getAsInt()) {
                return error(403, "beacon identity does not match", "beacon_invalid");
            }
            beacon.put("batteryLevel", body.get("batteryLevel").getAsInt());
            return json(Map.of("message", "battery level updated"));
        }
        return error(404, "not found", "not_found");
    }

    // endregion

    // region picker

    private BackendStub.Response picker(BackendStub.Request request, List<String> s, Map<String, String> query) {
        if (s.size() == 3 && s.get(1).equals("characteristics")) {
            PickerVersion version = version(s.get(2));
            if (version == null || !version.vehicleType.equals(s.get(0))) return error(404, "unknown version", "version_not_found");
            Map<String, Object> answer = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : version.characteristics.entrySet()) {
                String key = entry.getKey();
                boolean prefixed = version.vehicleType.equals("car") && CAR_PREFIXED.contains(key);
                answer.put(prefixed ? "car" + Character.toUpperCase(key.charAt(0)) + key.substring(1) : key, entry.getValue());
            }
            answer.put("brand", version.brand);
            answer.put("model", version.model);
            answer.put("version", version.version);
            answer.put("year", version.year);
            answer.put("dqIndex", version.dqIndex);
            return json(answer);
        }
        if (s.size() != 2) return error(404, "not found", "not_found");
        String group = s.get(0).equals("car") ? query.get("engineIndex") : query.get("type");
        List<PickerVersion> found = new ArrayList<>();
        for (PickerVersion version : picker) {
            if (version.vehicleType.equals(s.get(0)) && version.brand.equals(query.get("brand"))
                    && version.group.equals(group)
                    && (query.get("model") == null || version.model.equals(query.get("model")))
                    && (query.get("year") == null || version.year.equals(query.get("year")))) {
                found.add(version);
            }
        }
        LinkedHashSet<String> values = new LinkedHashSet<>();
        List<String> dqIndexes = new ArrayList<>();
        for (PickerVersion version : found) {
            switch (s.get(1)) {
                case "models": values.add(version.model); break;
                case "years": values.add(version.year); break;
                default:
                    values.add(version.version);
                    dqIndexes.add(version.dqIndex);
            }
        }
        switch (s.get(1)) {
            case "models":
            case "years": return json(values);
            case "versions": return json(Map.of("versions", values, "dqIndexes", dqIndexes));
            default: return error(404, "not found", "not_found");
        }
    }

    private PickerVersion version(String dqIndex) {
        for (PickerVersion version : picker) {
            if (Objects.equals(version.dqIndex, dqIndex)) return version;
        }
        return null;
    }

    // endregion

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject body(BackendStub.Request request) {
        JsonElement body = request.body == null || request.body.isEmpty() ? null : JsonParser.parseString(request.body);
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(JsonElement element) {
        return gson.fromJson(element, Map.class);
    }

    private BackendStub.Response json(Object answer) {
        return new BackendStub.Response(200, gson.toJson(answer));
    }

    private BackendStub.Response error(int status, String description, String errorKey) {
        return new BackendStub.Response(status, gson.toJson(Map.of("status", status, "errorDescription", description,
                "errorKey", errorKey)));
    }
}
