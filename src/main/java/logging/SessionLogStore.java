package logging;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * The lines the app logged in this session (Logger adds each one), kept in memory up to a limit,
 * oldest dropped first; exported to a file for sharing.
 */
public final class SessionLogStore {
    public static final int MAX_LINES = 5000;

    private static final SessionLogStore INSTANCE = new SessionLogStore();

    private final ArrayDeque<String> lines = new ArrayDeque<>();
    private long sessionStart = System.currentTimeMillis();

    private SessionLogStore() {
    }

    public static SessionLogStore getInstance() {
        return INSTANCE;
    }

    public void add(Logger.Level level, String tag, String message) {
        String line = format(System.currentTimeMillis()) + " " + level.name().charAt(0) + "/" + tag + ": " + message;
        synchronized (lines) {
            if (lines.size() == MAX_LINES) {
                lines.removeFirst();
            }
            lines.addLast(line);
        }
    }

    public List<String> getLines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }

    public void clear() {
        synchronized (lines) {
            lines.clear();
            sessionStart = System.currentTimeMillis();
        }
    }

    /** Writes the session's lines to the file (UTF-8, one per line) and emits the file. */
    public Observable<File> exportTo(final File file) {
        return Observable.fromCallable(() -> {
            List<String> snapshot = getLines();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                for (String line : snapshot) {
                    writer.write(line);
                    writer.write('\n');
                }
            }
            return file;
        });
    }

    /** What goes with a shared export: the session's span and the device it ran on. */
    public String getShareText() {
        int count;
        long start;
        synchronized (lines) {
            count = lines.size();
            start = sessionStart;
        }
        return "Session log: " + count + " lines since " + format(start) + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }
}
