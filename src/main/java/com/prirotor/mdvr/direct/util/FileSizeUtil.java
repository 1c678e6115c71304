package com.prirotor.mdvr.direct.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of a file or folder, as text in the fitting unit.
 */
public class FileSizeUtil {

    /** The size of the file, or of everything under the folder, such as "1.25MB". */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        // A missing path is not a directory and has length 0, so it reads "0B".
        long size = file.isDirectory() ? getFolderSize(file) : file.length();
        return formatFileSize(size);
    }

    private static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        // listFiles gives null for folders that cannot be read; those count as 0.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    private static String formatFileSize(long size) {
        // "#.00" always shows two decimals, with the default locale's decimal mark: 1536 bytes
        // gives "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }
}
