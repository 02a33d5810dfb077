/*
 * Checks, deletes, reads and writes files named by path strings and treats text as UTF-8. Deletion
 * is depth-first, so a folder is emptied before it is removed. Reads and writes close their stream
 * even when an IOException propagates to the caller.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers on plain paths (UTF-8 text).
 */
public class FileUtil {

    public static boolean isFileExist(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }

    public static boolean isFolderExist(String dir) {
        // A regular file at this path gives false.
        return dir != null && new File(dir).isDirectory();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles returns null for a regular file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result of delete is not checked. If a child stays behind, the folder's own delete
        // also fails because it is not empty.
        file.delete();
    }

    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at end of stream, and each chunk is copied only up to the bytes
            // actually read.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Replaces the file's content, creating its folder when needed.
     */
    public static void writeFile(String path, String content) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // mkdirs does nothing if the folder already exists. If it cannot be created, the
            // FileOutputStream below throws FileNotFoundException.
            file.getParentFile().mkdirs();
        }
        // append=false truncates any existing content.
        OutputStream out = new FileOutputStream(file, false);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static File createDirFile(Context context, String dir) {
        File file = new File(dir);
        // Creates the folder and any missing parents. The File is returned whether or not creation
        // succeeded.
        file.mkdirs();
        return file;
    }
}
