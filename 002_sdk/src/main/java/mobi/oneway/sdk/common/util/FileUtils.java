package mobi.oneway.sdk.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * The named folder in the app's cache, created if missing. With preferExternal the external
     * cache is used while external storage is mounted. Null if the folder cannot be made.
     */
    public static File getCacheDirectory(Context context, String dirName, boolean preferExternal) {
        File base = null;
        // The external cache is used only while storage is mounted. When it is not, or
        // getExternalCacheDir returns null, the internal cache is used instead.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, dirName);
        // An existing folder is accepted as it is. mkdirs also fails when a plain file already has
        // that name, and then the result is null.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /**
     * Reads the whole file as UTF-8. The stream is closed even when reading throws.
     */
    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return new String(readAll(in), "UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Reads up to the end of the stream but never closes it; closing stays with the caller.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * True when an executable of that name is in one of the PATH folders.
     */
    public static boolean hasBinary(String name) {
        String path = System.getenv("PATH");
        if (path != null) {
            // PATH entries are separated by ':'. The first entry holding a matching executable
            // file ends the search.
            for (String dir : path.split(":")) {
                File file = new File(dir, name);
                if (file.isFile() && file.canExecute()) {
                    return true;
                }
            }
        }
        return false;
    }
}
