/*
 * Base for a statistics store that keeps log lines in a text file and ad records in two Room
 * databases; subclasses supply the file locations, a threshold and the cleanup routine. The
 * constructor opens both databases and a single-thread executor. init() must run before the log
 * methods, because it sets logFile, tempLogFile and logCount and then calls cleanUp(). Lines are
 * appended one per line, read back in batches of at most readLineLimit, and removed from the front
 * by trimLog through the temp file. The append, read, trim and database methods all lock on the
 * class object, so every instance in the process shares one lock.
 */
package com.hz.ad.sdk.stat.base;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.hz.ad.sdk.db.AdResourceDb;
import com.hz.ad.sdk.db.AdStatDb;
import com.lanmelor.AdBizInfo;
import com.lanmelor.AdBizInfoEntity;
import com.lanmelor.AppExecutors;
import com.lanmelor.FileUtils3;
import com.lanmelor.HzLogger;
import com.lanmelor.IoUtils;
import com.lanmelor.MediaSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseAnalysisManager {

    /** 分析日志保存的文件 */
    public File logFile;
    /** 临时日志保存的文件 */
    public File tempLogFile;
    /** 是否正在清理 */
    public boolean cleaning;
    /** DB */
    public AdStatDb statDb;
    /** DB 缓存Source保存 */
    public AdResourceDb resourceDb;
    /** 开关 */
    public boolean enabled = true;
    /** 当前文件中 日志条目个数 */
    public AtomicInteger logCount;
    /** 上次清理执行时间 */
    public long lastCleanTime;
    /** 清理时间间隔 */
    public long cleanIntervalSec = 0;
    /** 触发清理的日志条数阈值 */
    public int cleanThreshold = 0;
    public int lineCount;
    /** 单次操作处理的Item上限 */
    public int readLineLimit = 50;
    /** 线程池 */
    public ExecutorService executor;
    /** 是否已初始化 */
    public boolean initialized;

    /**
     * Both databases use the SDK context; allowMainThreadQueries lets the synchronized database
     * methods be called from the main thread. The stat database upgrades through the migrations in
     * order, so a version 2 file runs migration2To3 and then migration3To4. The executor has one
     * thread, so tasks passed to execute() run one at a time in submission order.
     */
    public BaseAnalysisManager() {
        executor = Executors.newSingleThreadExecutor();
        statDb = Room.databaseBuilder(MediaSdk.getInstance().getContext(), AdStatDb.class,
                "hz_ad_stat.db"
        ).addMigrations(migration1To2).addMigrations(migration2To3).addMigrations(migration3To4).allowMainThreadQueries().build();
        resourceDb = Room.databaseBuilder(MediaSdk.getInstance().getContext(), AdResourceDb.class,
                "hz_ad_resource.db").allowMainThreadQueries().build();
    }

    /**
     * The new integer columns are NOT NULL with DEFAULT 0 so that rows already in the table get a
     * value when the column is added.
     */
    public static Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `startStamp` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `endStamp` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Text columns are left nullable and integer columns get DEFAULT 0, since existing rows have
     * no value for any of them.
     */
    public static Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `showId` TEXT");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `adSourceId` TEXT");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `adSourceIndex` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `requestId` TEXT");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `segmentId` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `aBTestId` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `expireTimestamp` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Both added columns are nullable text, so existing rows keep NULL.
     */
    public static Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `segmentName` TEXT");
            database.execSQL("ALTER TABLE AdBizInfo ADD COLUMN `customJson` TEXT");
        }
    };


    /**
     * 日志存储数量上限
     */
    public abstract int getCleanThreshold();

    /**
     * 普通日志保存文件
     */
    public abstract File getLogFile();

    /**
     * 执行清理
     */
    public abstract void cleanUp();

    /**
     * 临时日志保存文件
     */
    public abstract File getTempLogFile();


    /**
     * Runs once: the flag is set before any work, so a failed read does not cause init to be
     * retried.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        logFile = getLogFile();
        tempLogFile = getTempLogFile();

        FileUtils3.ensureExists(logFile);
        LineNumberReader reader = null;
        try {
            reader = new LineNumberReader(new FileReader(logFile));
            // Skipping to the end makes the reader consume every line, and getLineNumber then
            // gives the number of line terminators read, e.g. "a\nb\n" yields 2, which matches one
            // entry per appendLog call.
            reader.skip(Long.MAX_VALUE);
            int startCount = reader.getLineNumber();
            // A count that is already set is kept rather than replaced by the file's line count.
            if(logCount == null) {
                logCount = new AtomicInteger(startCount);
            }
            reader.close();
            HzLogger.infoDefault("<LOG> init cache file log count : "+logCount.get());
        } catch (Throwable throwable) {
            HzLogger.infoThrowableDefault("<LOG> init read cache line fail",throwable);
        } finally {
            IoUtils.closeQuietly(reader);
        }
        // If opening or reading the file failed, counting starts from zero.
        if(logCount == null) {
            logCount = new AtomicInteger(0);
        }
        cleanUp();
    }

    /**
     * Opens the file in append mode on each call and writes the string plus a newline. logCount is
     * incremented only after the write and close succeed. Any exception or error is swallowed, so
     * a failed line is lost and not counted; on OutOfMemoryError or StackOverflowError a garbage
     * collection is requested. Relies on init() having set logFile and logCount.
     */
    public void appendLog(String string) {
        synchronized (BaseAnalysisManager.class) {
            long startTime = System.currentTimeMillis();
            FileWriter writer = null;

            try {
                FileUtils3.ensureExists(logFile);
                writer = new FileWriter(logFile, true);
                writer.append(string);
                writer.append("\n");
                writer.flush();
                writer.close();
                logCount.incrementAndGet();
            } catch (OutOfMemoryError e) {
                System.gc();
            } catch (StackOverflowError e) {
                System.gc();
            } catch (Exception ex) {
            } catch (Error r) {
            } finally {
                IoUtils.closeQuietly(writer);
            }
        }
    }


    /**
     * 读取日志
     */
    public List<String> readLogLines() {
        // Returns up to readLineLimit lines from the start of the file without removing them;
        // trimLog removes lines from the front. On a read failure it returns the lines collected
        // so far, which may be an empty list.
        synchronized (BaseAnalysisManager.class) {
            BufferedReader reader = null;
            String line;
            List<String> lines = new ArrayList<>();
            try {
                reader = new BufferedReader(new FileReader(logFile));
                int count = 0;
                while ((line = reader.readLine()) != null) {
                    if (count++ >= readLineLimit) {
                        break;
                    }
                    lines.add(line);
                }
                IoUtils.closeQuietly(reader);
            } catch (Throwable throwable) {
                HzLogger.infoThrowableDefault("<LOG> read log fail",throwable);
            }
            return lines;
        }
    }

    // 删除日志
    public void trimLog(int start) {
        synchronized (BaseAnalysisManager.class) {
            BufferedReader reader = null;
            String line;
            try {
                FileUtils3.ensureExists(logFile);
                FileUtils3.ensureExists(tempLogFile);
                reader = new BufferedReader(new FileReader(logFile));
                int index = 0;
                FileWriter writer = new FileWriter(tempLogFile);
                while ((line = reader.readLine()) != null) {
                    if (++index <= start) {
                        continue;
                    }
                    writer.append(line);
                    writer.append("\n");
                }
                writer.flush();
                IoUtils.closeQuietly(writer);
                IoUtils.closeQuietly(reader);
                // The count drops by start rather than by the number of lines actually skipped,
                // floored at zero, e.g. a count of 2 with start 5 becomes 0.
                logCount.set(Math.max(logCount.get()-start,0));
                // The old file is deleted first so that the rename has a free target path.
                logFile.delete();
                tempLogFile.renameTo(logFile);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (StackOverflowError e) {
                e.printStackTrace();
                System.gc();
            } catch (Throwable throwable) {
                HzLogger.infoThrowableDefault("<LOG> remove log fail",throwable);
            } finally {
                IoUtils.closeQuietly(reader);
            }
        }
    }

    /**
     * 判断是否需要执行数据清理
     */
    public boolean needsCleanUp() {
        // 初始化时会执行清理
        if (!initialized) {
            return false;
        }
        // 关闭直接返回false
        if (!enabled) {
            return false;
        }
        // 时间表达式
        boolean result = System.currentTimeMillis() - lastCleanTime < cleanIntervalSec * 1000;
        // The time test is true while the interval has not yet passed. In that case cleanup is
        // needed only when logCount exceeds cleanThreshold: with a 60 s interval, 30 s elapsed and
        // a threshold of 100, a count of 120 returns true and 80 returns false. With the default
        // interval of 0, any non-negative elapsed time fails the test, so the method returns true.
        if (result) {
            // 数量表达式 不必须满足（只要有一个满足就开始执行了）
            if (logCount == null || logCount.get() <= cleanThreshold) {
                return false;
            }
        }
        return true;
    }

    /**
     * 执行异步线程任务
     */
    public void execute(Runnable runnable) {
        // Tasks run on the manager's own single thread, not on the caller's thread.
        executor.execute(runnable);
    }

    /**
     * Unlike cacheBizInfo, database exceptions are not caught here and reach the caller.
     */
    public void saveBizInfos(List<AdBizInfo> infoList) {
        synchronized (BaseAnalysisManager.class) {
            statDb.putList(infoList);
        }
    }

    /**
     * Every throwable is swallowed, so a record that fails to store is dropped without notice.
     */
    public void cacheBizInfo(AdBizInfo bizInfo) {
        synchronized (BaseAnalysisManager.class) {
            try {
                statDb.put(bizInfo);
            } catch (OutOfMemoryError e) {
                System.gc();
            } catch (StackOverflowError e) {
                System.gc();
            } catch (Exception ex) {
            } catch (Error r) {
            }
        }
    }

    /**
     * Holding the class lock keeps the query from interleaving with writes made through this
     * class's methods.
     */
    public List<AdBizInfo> queryBizInfos() {
        synchronized (BaseAnalysisManager.class) {
            return statDb.queryAll();
        }
    }

    /**
     * Failures are swallowed in the same way as in cacheBizInfo.
     */
    public void cacheResource(AdBizInfoEntity adSource) {
        synchronized (BaseAnalysisManager.class) {
            try {
                resourceDb.put(adSource);
            } catch (OutOfMemoryError e) {
                System.gc();
            } catch (StackOverflowError e) {
                System.gc();
            } catch (Exception ex) {
            } catch (Error r) {
            }
        }
    }

    public List<AdBizInfoEntity> queryResources() {
        synchronized (BaseAnalysisManager.class) {
            return resourceDb.queryAll();
        }
    }

    /**
     * After the rows are deleted, cleanUp() is scheduled on the shared IO executor. It runs
     * outside the class lock, after this method has returned. If deleteList throws, no cleanup is
     * scheduled and the error is only logged.
     */
    public void deleteBizInfos(List<AdBizInfo> adSourceList) {
        synchronized (BaseAnalysisManager.class) {
            try {
                statDb.deleteList(adSourceList);
                AppExecutors.getInstance().executeIo(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The task waits 1.1 s before cleanup; if the thread is interrupted
                            // during the wait, cleanUp() is skipped for this call.
                            Thread.sleep(1100);
                            cleanUp();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (StackOverflowError ignored) {
                ignored.printStackTrace();
                System.gc();
            } catch (Throwable throwable) {
                HzLogger.infoThrowableDefault("<LOG> remove db data fail",throwable);
            }
        }
    }

    /**
     * Mirrors deleteBizInfos for the resource database: it deletes the rows, then schedules a
     * delayed cleanUp() on the IO executor.
     */
    public void deleteResources(List<AdBizInfoEntity> adSourceList) {
        synchronized (BaseAnalysisManager.class) {
            try {
                resourceDb.deleteList(adSourceList);
                AppExecutors.getInstance().executeIo(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1100);
                            cleanUp();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (StackOverflowError ignored) {
                ignored.printStackTrace();
                System.gc();
            } catch (Throwable throwable) {
                HzLogger.infoThrowableDefault("<LOG> remove db data fail",throwable);
            }
        }
    }
}
