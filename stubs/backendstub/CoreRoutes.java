package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in routes of the SDK core (see README): login and token refresh, access rights, user id,
 * user info, account deletion, diagnosis and scores levels. Accounts are made at first login
 * from the API key and user id sent; tokens are random and known only to this stand-in.
 */
final class CoreRoutes {

    /** One driver account as the stand-in holds it. */
    static final class Account {
        String apiKey;
        String userId;
        String firstname;
        String lastname;
        String pseudo;
        List<String> authorizedAccess = new ArrayList<>(Arrays.asList("CRASH_DETECTION", "ECODRIVING",
                "PHONE_DISTRACTION", "PHONE_MOTION", "SAFETY", "SPEEDING", "DRIVER_PROFILE"));
    }

    private static final String PREFIX = "/v2/drivekit";
    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    /** Device ids the stand-in reports as having unreliable sensors. */
    final List<String> brokenDeviceIds = new ArrayList<>();
    /** Eight ascending levels per score. */
    final Map<String, List<Double>> scoresLevels = new LinkedHashMap<>();

    CoreRoutes() {
        List<Double> levels = Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 10.0);
        for (String score : new String[]{"safety", "ecoDriving", "distraction", "speeding"}) {
            scoresLevels.put(score, levels);
        }
    }

    /** The core routes of each running stand-in, for the areas that check its tokens. */
    private static final Map<BackendStub, CoreRoutes> byStub = new ConcurrentHashMap<>();

    /** The account a token of this stand-in belongs to, or null. */
    static Account accountOf(BackendStub stub, String token) {
        CoreRoutes core = byStub.get(stub);
        return core == null || token == null ? null : core.tokens.get(token);
    }

    static void register(BackendStub stub) {
        CoreRoutes core = new CoreRoutes();
        byStub.put(stub, core);
        stub.route("POST", PREFIX + "/auth/login", core::login);
        stub.route("POST", PREFIX + "/auth/refresh", core::refresh);
        stub.route("GET", PREFIX + "/driver/access", r -> core.authorized(r, a -> core.json(core.accessResponse(a))));
        stub.route("PUT", PREFIX + "/driver/userId", r -> core.authorized(r, a -> core.updateUserId(r, a)));
        stub.route("GET", PREFIX + "/driver/info", r -> core.authorized(r, a -> core.json(userInfo(a))));
        stub.route("PUT", PREFIX + "/driver/info", r -> core.authorized(r, a -> core.updateUserInfo(r, a)));
        stub.route("DELETE", PREFIX + "/driver/account", r -> core.authorized(r, a -> core.deleteAccount(a)));
        stub.route("POST", PREFIX + "/driver/diagnosis", r -> core.authorized(r, a -> core.diagnosis(r, a)));
        stub.route("GET", PREFIX + "/driver/scoresLevels", r -> core.authorized(r, a -> core.json(core.scoresLevels)));
    }

    private interface AccountRoute {
        BackendStub.Response answer(Account account);
    }

    /** Answers 401 unless the Authorization header holds a token this stand-in gave. */
    private BackendStub.Response authorized(BackendStub.Request request, AccountRoute route) {
        String token = request.header("Authorization");
        Account account = token == null ? null : tokens.get(token);
        return account == null ? error(401, "invalid token") : route.answer(account);
    }

    /** Authorization is Base64 of "apiKey:userId"; the account is made at its first login. */
    private BackendStub.Response login(BackendStub.Request request) {
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(String.valueOf(request.header("Authorization"))),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return error(401, "invalid credentials");
        }
        int colon = credentials.indexOf(':');
        if (colon <= 0 || colon == credentials.length() - 1) {
            return error(401, "invalid credentials");
        }
        String apiKey = credentials.substring(0, colon);
        String userId = credentials.substring(colon + 1);
        Account account = accounts.computeIfAbsent(apiKey + ":" + userId, k -> new Account());
        if (account.apiKey == null) {
            account.apiKey = apiKey;
            account.userId = userId;
        }
        return tokensFor(account);
    }

    private BackendStub.Response refresh(BackendStub.Request request) {
        String refreshToken = request.header("MelneBex-User-RefreshToken");
        Account account = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (account == null) {
            return error(401, "invalid refresh token");
        }
        return tokensFor(account);
    }

    private void dropTokens(Account account) {
        tokens.values().removeIf(a -> a == account);
        refreshTokens.values().removeIf(a -> a == account);
    }

    /** New tokens replace the account's old ones. */
    private BackendStub.Response tokensFor(Account account) {
        dropTokens(account);
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        tokens.put(token, account);
        refreshTokens.put(refreshToken, account);
        Map<String, Object> answer = accessResponse(account);
        answer.put("token", token);
        answer.put("refreshToken", refreshToken);
        return json(answer);
    }

    private Map<String, Object> accessResponse(Account account) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("authorizedAccess", account.authorizedAccess);
        answer.put("deviceIds", brokenDeviceIds);
        return answer;
    }

    private BackendStub.Response updateUserId(BackendStub.Request request, Account account) {
        JsonElement userId = body(request).get("userId");
        if (userId == null || userId.getAsString().trim().isEmpty()) {
            return error(400, "userId missing");
        }
        String key = account.apiKey + ":" + userId.getAsString();
        if (accounts.containsKey(key)) {
            return error(409, "userId already used");
        }
        accounts.remove(account.apiKey + ":" + account.userId);
        account.userId = userId.getAsString();
        accounts.put(key, account);
        return json(Map.of("userId", account.userId));
    }

    private static Map<String, String> userInfo(Account account) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("firstname", account.firstname);
        answer.put("lastname", account.lastname);
        answer.put("pseudo", account.pseudo);
        return answer;
    }

    /** Fields left out of the body keep their values. */
    private BackendStub.Response updateUserInfo(BackendStub.Request request, Account account) {
        JsonObject body = body(request);
        if (body.has("firstname")) account.firstname = body.get("firstname").getAsString();
        if (body.has("lastname")) account.lastname = body.get("lastname").getAsString();
        if (body.has("pseudo")) account.pseudo = body.get("pseudo").getAsString();
        return json(Map.of("message", "user info updated"));
    }

    private BackendStub.Response deleteAccount(Account account) {
        accounts.remove(account.apiKey + ":" + account.userId);
        dropTokens(account);
        return json(Map.of("message", "account deleted"));
    }

    /** Counts the events sent; a body without an event list is refused with 400. */
    private BackendStub.Response diagnosis(BackendStub.Request request, Account account) {
        JsonElement events = body(request).get("events");
        if (events == null || !events.isJsonArray()) {
            return error(400, "events missing");
        }
        return json(Map.of("message", events.getAsJsonArray().size() + " events received"));
    }

    private static JsonObject body(BackendStub.Request request) {
        JsonElement body = request.body == null || request.body.isEmpty() ? null : JsonParser.parseString(request.body);
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private BackendStub.Response json(Object answer) {
        return new BackendStub.Response(200, gson.toJson(answer));
    }

    private BackendStub.Response error(int status, String description) {
        return new BackendStub.Response(status, gson.toJson(Map.of("status", status, "errorDescription", description)));
    }
}
