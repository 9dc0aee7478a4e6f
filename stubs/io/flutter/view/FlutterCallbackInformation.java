// Stand-in for Flutter's io.flutter.view.FlutterCallbackInformation: lookupCallbackInformation
// answers for the handles the host side registered (Flutter's PluginUtilities.getCallbackHandle),
// each with the callback's name and, for an isolate's entry point, the code that stands for it.
package io.flutter.view;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.embedding.engine.dart.DartMessenger;

public final class FlutterCallbackInformation {
    private static final Map<Long, FlutterCallbackInformation> registered = new ConcurrentHashMap<>();

    public final String callbackName;
    public final EntryPoint entryPoint;

    private FlutterCallbackInformation(String callbackName, EntryPoint entryPoint) {
        this.callbackName = callbackName;
        this.entryPoint = entryPoint;
    }

    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return registered.get(handle);
    }

    /** The host side registers a Dart callback under its handle (entryPoint null if not an entry point). */
    public static void register(long handle, String callbackName, EntryPoint entryPoint) {
        registered.put(handle, new FlutterCallbackInformation(callbackName, entryPoint));
    }

    /** Code standing for a Dart entry point; it talks over its engine's messenger. */
    public interface EntryPoint {
        void run(DartMessenger messenger);
    }
}
