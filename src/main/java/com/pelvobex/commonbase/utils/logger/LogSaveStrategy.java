/*
 * Turns a log message into one formatted line and appends it to a file asynchronously. saveLog
 * builds a dated file name and the line text, save queues both, and one WriteThread per instance
 * drains the queue and appends each line to its file. Callers on any thread touch only the
 * concurrent queue and the lock; all file I/O happens on the writer thread. Lines therefore reach
 * their files in queue order. The thread loops forever and waits on its lock whenever the queue is
 * empty.
 */
package com.pelvobex.commonbase.utils.logger;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.pelvobex.commonbase.ForeAndBackObserve;
import com.pelvobex.commonbase.utils.file.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogSaveStrategy {

    private static final String INFORMAT_TIME = "HH:mm:ss";
    private static final String INFORMAT_DATE = "yyyy-MM-dd";
    private WriteThread mThread = null;

    public LogSaveStrategy() {
        // Each instance starts its own writer thread. AsyncBaseLogs creates a single instance, so
        // one thread serves all business logs.
        mThread = new WriteThread();
        mThread.start();
    }
    
    public class WriteThread extends Thread {

        private volatile boolean isRunning = false;
        private String filePath = null;
        private Object lock = new Object();
        // 各个线程添加，但是只有在写入的线程中读取
        private ConcurrentLinkedQueue<String[]> mQueue = new ConcurrentLinkedQueue<>();

        public WriteThread(){
            // isRunning starts true, so enqueue calls made before the thread reaches its loop skip
            // notify; the first pass of run drains those lines anyway.
            isRunning = true;
        }

        public String getPath() {
            return filePath;
        }

        public void enqueue(String path, String line) {
            // Each line is queued with its own path, and the writer sets filePath from it.
            mQueue.add(new String[]{path, line});
            // awake needs the lock, which the writer holds while draining, so this call can block
            // until the writer enters wait and releases it.
            if (!isRunning()) {
                awake();
            }
        }

        public boolean isRunning() {
            return isRunning;
        }

        public void awake() {
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void run() {
            while (true) {
                synchronized (lock) {
                    isRunning = true;
                    while (!mQueue.isEmpty()) {
                        try {
                            // poll cannot return null here: only this thread removes items, and
                            // the queue was just seen non-empty.
                            String[] poll = mQueue.poll();
                            // The path travels with each item, so lines for different files can
                            // share one queue.
                            filePath = poll[0];
                            recordStringLog(poll[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isRunning = false;
                    try {
                        // A line queued while the queue was drained is written before waiting.
                        if (mQueue.isEmpty()) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // 在写入线程中追加日志
        public void recordStringLog(String logData) {
            // An empty path drops the line.
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File filename = new File(filePath);
            if (!filename.exists()) {
                // If the file still cannot be created, opening the FileWriter below throws
                // IOException; that is printed and the line is lost.
                filename.getParentFile().mkdirs();
                try {
                    filename.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 第二个参数表示追加
            try (BufferedWriter out = new BufferedWriter(new FileWriter(filename, true))) {
                // Opening and closing the writer for each line flushes every entry to the file
                // before the next one is taken.
                out.write(logData);
                out.newLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 存储日志文件
     * @param logPath 日志文件路径
     * @param filePrefixName 要保存到文件的名字(前缀)
     * @param classTAG TAG
     * @param logString 日志说明
     * @param extra 附加参数，可为空
     */
    public void saveLog(String logPath, String filePrefixName, String classTAG, String logString, String extra) {
        // 导出的日志以日期为后缀命名文件
        String currentTime = (String) DateFormat.format(INFORMAT_DATE, System.currentTimeMillis());
        // With prefix business this gives business_<yyyy-MM-dd>.txt; the last underscore piece is
        // the date that LogDeleteStrategy parses.
        filePrefixName = filePrefixName + "_" + currentTime + ".txt";
        logPath = "/pelvobex" + logPath;
        // 检查SD卡上是否存在日志目录，如果不在则创建目录（因为写数据时不会自动创建目录，所以要先检测后创建目录）
        String localFilePath = FileUtils.createMkdirsAndFiles(logPath, filePrefixName);
        // A null or empty path from createMkdirsAndFiles leaves nothing to write to, so the
        // message is dropped.
        if (null == localFilePath) {
            // 特殊场景，日志不允许写入了
            return;
        }
        if (TextUtils.isEmpty(localFilePath))return;
        String extraPart;
        String logString1 = logString;
        if (TextUtils.isEmpty(extra)) {
            extraPart = "";
        } else {
            extraPart = " P:" + extra;
        }
        String appState;
        if (ForeAndBackObserve.get().isBackground()) {
            appState = "back";
        } else {
            appState = "front";
        }
        // Line shape: (versionName-systemVersion-manufacturer) yyyy-MM-dd HH:mm:ss [classTAG]
        // E:message P:extra S:front or back. The P: part is left out when extra is empty.
        logString1 =  "(" + LogBaseInfo.getInstance().getVersionName() + "-" + LogBaseInfo.getInstance().getSystemVersion() + "-" + LogBaseInfo.getInstance().getModels() + ")" + " "
                + DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) +" " + "["+classTAG + "]" + " E:" + logString1 + extraPart + " S:" + appState + "\n";
        save(localFilePath, logString1);
    }

    /**
     * 存储日志文件完整路径
     * @param path 日志文件完整路径
     * @param logString 日志内容
     */
    public void save(String path, String logString) {
        // mThread is set in the constructor and never cleared in this class, so the enqueue branch
        // is the one taken.
        if (mThread != null) {
            mThread.enqueue(path, logString);
        } else {
            mThread = new WriteThread();
            mThread.start();
        }
    }
}
