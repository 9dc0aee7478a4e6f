// Stand-in for Flutter's io.flutter.embedding.engine.loader.FlutterLoader: Flutter's default
// asset folder name as the app bundle path.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
