// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter engine can't be had
// here). Calls travel as MethodCall objects, without a codec: the platform side (MethodChannel)
// sets its handler for a channel and sends calls to the handler the Dart side set for it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
