package com.pelvobex.commonbase.utils.file;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * SD卡根目录
     */
    public static String getSDCardRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The directory at dirPath, or null when it does not exist or is not a directory.
     */
    public static File fileInvailed(String dirPath) {
        if (dirPath == null) {
            return null;
        }
        File dir = new File(dirPath);
        return dir.isDirectory() ? dir : null;
    }

    /**
     * 创建目录及文件
     * Creates getSDCardRoot() + relDir and the file fileName inside it when missing. Returns the
     * file's absolute path, or null when either cannot be created (no storage permission, storage
     * not mounted, and so on).
     */
    public static String createMkdirsAndFiles(String relDir, String fileName) {
        try {
            File dir = new File(getSDCardRoot() + (relDir == null ? "" : relDir));
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, fileName);
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
