package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Stand-in for the log framework's endpoint: POST /logframework/events/{username} takes one event,
 * a JSON object with eventType and eventDate (plus eventParams and the metadata keys), and answers
 * 204; anything else is refused with 400. The events stay in the stand-in's list of requests.
 */
final class LogRoutes {
    static final String EVENTS = "/logframework/events/";

    private LogRoutes() {
    }

    static void register(BackendStub stub) {
        stub.route("POST", EVENTS, request -> {
            JsonElement body = JsonParser.parseString(request.body);
            if (!body.isJsonObject() || !body.getAsJsonObject().has("eventType")
                    || !body.getAsJsonObject().has("eventDate")) {
                return new BackendStub.Response(400, "{\"error\":\"not an event\"}");
            }
            return new BackendStub.Response(204, null);
        });
    }
}
