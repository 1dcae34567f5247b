/*
 * Prunes log files older than a week in one directory. delBeForeWeeksLogs judges age by the date
 * in the file name, and delBeForeOtherLogs by the last-modified time. Both public methods share
 * the same check-then-delete flow and the same seven-day cutoff from isLatestWeek, measured from
 * today's midnight. Delete errors and dates that fail to parse are printed, and the scan moves on
 * to the next file.
 */
package com.pelvobex.commonbase.utils.logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.utils.file.FileUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Removes old log files from SD root + "/pelvobex" + filePath. Nothing happens until
 * WRITE_EXTERNAL_STORAGE is granted. A grant is cached per instance, and a denial is checked again
 * on the next call.
 */
public class LogDeleteStrategy {

    private boolean isHasPermisson = false;

    public LogDeleteStrategy() {

    }

    // 删除一周之前的
    public  void delBeForeWeeksLogs(String filePath) {
        if (isHasPermisson) {
            deloneWeeksLogs(filePath);
        } else {
            if (ContextCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 有权限
                isHasPermisson = true;
                deloneWeeksLogs(filePath);
            }
        }
    }

    // 删除一周之前修改的文件
    public void delBeForeOtherLogs(String filePath) {
        if (isHasPermisson) {
            deloneOtherLogs(filePath);
        } else {
            if (ContextCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 有权限
                isHasPermisson = true;
                deloneOtherLogs(filePath);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void deloneWeeksLogs(String filePath) {
        // 获取到当前文件夹下所有文件
        String sDStateDir = FileUtils.getSDCardRoot() + "/pelvobex" + filePath;
        File logDir = FileUtils.fileInvailed(sDStateDir);
        if (logDir == null) return;

        // listFiles gives null when the path is not a readable directory, so that case ends
        // without deleting anything.
        File[] listFiles = logDir.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File curFile : listFiles) {
                if (!curFile.isDirectory()) {
                    String fileName = curFile.getName();
                    // Only .txt files are candidates. Names are expected in the form
                    // LogSaveStrategy writes, prefix_yyyy-MM-dd.txt, e.g.
                    // business_<yyyy-MM-dd>.txt.
                    if (fileName.endsWith(".txt")) {
                        try {
                            String dateString = fileName.substring(0, fileName.lastIndexOf("."));
                            // 格式：前缀_yyyy-MM-dd
                            String[] array = dateString.split("_");
                            if (null == array || array.length <= 1) return;
                            // 获取时间格式
                            dateString = array[array.length - 1];
                            // A name ending in _log.txt carries no date and is kept.
                            if (null == dateString || dateString.equals("log")) continue;
                            // 今天的日期
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyy-MM-dd");
                            // Formatting the current time and parsing it back drops the time of
                            // day, so the reference is today's midnight.
                            Date mInspectTime = mSimpleDateFormat.parse(mSimpleDateFormat.format(new Date(System.currentTimeMillis())));
                            String path = sDStateDir + "/" + fileName;
                            File mFile = new File(path);
                            // A date piece that fails to parse throws ParseException; it is caught
                            // below, and only that file is skipped.
                            if (isLatestWeek(mSimpleDateFormat.parse(dateString.trim()), mInspectTime)) {
                                // 包含在日期范围内，不作删除操作
                            } else {
                                if (mFile.exists()) {
                                    try {
                                        mFile.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void deloneOtherLogs(String filePath) {
        // 获取到当前文件夹下所有文件
        String sDStateDir = FileUtils.getSDCardRoot() + "/pelvobex" + filePath;
        File logDir = FileUtils.fileInvailed(sDStateDir);
        if (logDir == null) return;

        File[] listFiles = logDir.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File curFile : listFiles) {
                // Unlike the name-based scan, every regular file here is a candidate, whatever its
                // name or extension.
                if (!curFile.isDirectory()) {
                    String fileName = curFile.getName();
                    try {
                        // 今天的日期
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyy-MM-dd");
                        Date mInspectTime = mSimpleDateFormat.parse(mSimpleDateFormat.format(new Date(System.currentTimeMillis())));
                        String path = sDStateDir + "/" + fileName;
                        File mFile = new File(path);
                        // 获取文件的修改时间（毫秒）
                        long dateLong = mFile.lastModified();
                        if (isLatestWeek(new Date(dateLong), mInspectTime)) {
                            // 包含在日期范围内，不作删除操作
                        } else {
                            if (mFile.exists()) {
                                try {
                                    mFile.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 判断日期是否在基准日期之前的7天之内
     *
     * @param date      要判断的日期
     * @param reference 基准日期
     * @return true:在范围内，false:已过期
     */
    private boolean isLatestWeek(Date date, Date reference) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(reference);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        // Only a date strictly later than the cutoff counts as recent. With today's midnight as
        // reference, a name dated six days ago is kept. One dated exactly seven days ago equals
        // the cutoff and is deleted.
        return calendar.getTime().getTime() < date.getTime();
    }
}
