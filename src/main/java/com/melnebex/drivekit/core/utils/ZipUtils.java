/*
 * Writes a set of files into one zip archive at destinationFile and returns that same File. Each
 * entry takes only the file's name, with no folder path, and its bytes are copied in 8192-byte
 * chunks. Kotlin's closeFinally closes each input and the archive. If an error is already being
 * thrown, a close failure is added to it as suppressed instead of replacing it.
 */
package com.melnebex.drivekit.core.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class ZipUtils {
    public static final File zipFiles(Set<File> files, File destinationFile) throws IOException {
        ZipOutputStream zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destinationFile)));
        Throwable zipError = null;
        try {
            for (File file : files) {
                // If two files in different folders share a name, ZipOutputStream throws
                // ZipException for the duplicate entry, and the exception propagates after the
                // archive is closed.
                zipStream.putNextEntry(new ZipEntry(file.getName()));
                BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
                Throwable inputError = null;
                try {
                    kotlin.io.ByteStreamsKt.copyTo(input, zipStream, 8192);
                } catch (Throwable th) {
                    inputError = th;
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(input, inputError);
                }
            }
        } catch (Throwable th) {
            zipError = th;
            throw th;
        } finally {
            kotlin.io.CloseableKt.closeFinally(zipStream, zipError);
        }
        return destinationFile;
    }
}
