package life.fairconnect.logframework.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole-file text reads and writes; a bare name is a file of the app's files directory (the one
 * Context.deleteFile uses), an absolute path is that file.
 */
public class FileUtils {
    private static File resolve(Context ctx, String fileName) {
        File file = new File(fileName);
        // A relative path with subfolders also resolves under getFilesDir.
        return file.isAbsolute() ? file : new File(ctx.getFilesDir(), fileName);
    }

    public static String readFromFile(Context ctx, String fileName) throws IOException {
        // Reads the whole file into memory, decoded as UTF-8 to match writeToFile.
        return new String(Files.readAllBytes(resolve(ctx, fileName).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Replaces the file's content.
     */
    public static void writeToFile(Context ctx, String data, String fileName) throws IOException {
        // Without append, FileOutputStream truncates the file or creates it; missing parent
        // folders are not created and fail with FileNotFoundException.
        try (OutputStream out = new FileOutputStream(resolve(ctx, fileName))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }
}
