/*
 * init must run first. It records the files directory, loads the previous crash text into errorMsg
 * and installs the single instance as the process's default handler. When a thread dies uncaught,
 * uncaughtException renders the stack trace, overwrites crash.txt with it and passes the crash on
 * to the handler that was in place before. This class never deletes crash.txt, so every later
 * start reads the same text until another crash replaces it.
 */
package com.prirevia.prirevia360star.tool;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Uncaught-exception handler: writes the crash to crash.txt before the default handler ends the
 * app, and shows the last crash in errorMsg on the next start. writeFile2 keeps the WS log in
 * wslog.txt.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static String errorMsg = "";
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File dir;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        dir = context.getFilesDir();
        try {
            errorMsg = new String(Files.readAllBytes(new File(dir, "crash.txt").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            errorMsg = "";
        }
        // Skipping a second install keeps defaultHandler from becoming this instance, which would
        // make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        errorMsg = sw.toString();
        try {
            // A failed write, including one before init, is dropped so the crash still reaches the
            // previous handler.
            writeFile("crash.txt", errorMsg);
        } catch (IOException ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            e.printStackTrace();
        }
    }

    public void writeFile2(String text) throws IOException {
        writeFile("wslog.txt", text);
    }

    private void writeFile(String name, String text) throws IOException {
        if (dir == null) throw new IOException("CrashHandler.init has not run");
        // FileWriter without append replaces the file's whole content on each call.
        try (FileWriter w = new FileWriter(new File(dir, name))) {
            w.write(text);
        }
    }
}
