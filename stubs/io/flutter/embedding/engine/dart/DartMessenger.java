// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartMessenger: one engine's messenger
// with its two sides. The platform side's handlers are set by MethodChannel; the Dart side is the
// host's stand-in, which sets its handlers and calls the platform with the two dart* methods.
// A call to a side with no handler for the channel answers notImplemented, as Flutter does.
package io.flutter.embedding.engine.dart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartMessenger implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        set(platformHandlers, channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(dartHandlers.get(channel), call, reply);
    }

    /** The Dart side sets its handler for the platform's calls on a channel. */
    public void dartSetMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        set(dartHandlers, channel, handler);
    }

    /** The Dart side calls the handler the platform side set for the channel. */
    public void dartInvokeMethod(String channel, String method, Object arguments, MethodChannel.Result reply) {
        deliver(platformHandlers.get(channel), new MethodCall(method, arguments), reply);
    }

    private static void set(Map<String, MethodChannel.MethodCallHandler> handlers, String channel,
            MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.Result result = reply != null ? reply : new MethodChannel.Result() {
            @Override public void success(Object r) { }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { }
        };
        if (handler == null) {
            result.notImplemented();
        } else {
            // The handler runs at once on the calling thread, so the caller sees its answer before
            // the call returns. Flutter delivers asynchronously and answers a handler's
            // RuntimeException with error.
            handler.onMethodCall(call, result);
        }
    }
}
