// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine: no native engine and no plug-in
// auto-registration; it holds a DartExecutor whose messenger the host side answers as Dart would.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
