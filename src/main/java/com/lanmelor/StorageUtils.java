package com.lanmelor;

import android.os.Environment;

/**
 * 获取手机存储空间容量
 */
public class StorageUtils {

  public StorageUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  /**
   * 获取外部存储路径，未挂载时返回空字符串
   */
  public static String getExternalStoragePath() {

    String pathString = "";
    if (isExternalStorageMounted()) {
      pathString = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    return pathString;
  }

  /**
   * Get the total amount of storage space on the external storage.
   */
  public static long getExternalTotalSize() {
    return FileUtils3.getTotalSize(getExternalStoragePath());
  }

  /**
   * Get the number of bytes available on the external storage.
   */
  public static long getExternalAvailableSize() {
    return FileUtils3.getAvailableSize(getExternalStoragePath());
  }


  /**
   * 获取data分区总容量
   */
  public static long getDataTotalSize() {
    return FileUtils3.getTotalSize(Environment.getDataDirectory()
        .getAbsolutePath());
  }

  /**
   * 获取data分区可用容量
   */
  public static long getDataAvailableSize() {
    return FileUtils3.getAvailableSize(Environment.getDataDirectory()
        .getAbsolutePath());
  }


  /**
   * @return Returns true if sdcard exists and mounted.
   */
  public static boolean isExternalStorageMounted() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  /**
   * Holds a storage path with its name, removability, total and available size.
   */
  public static class StorageInfo {
    public String path;
    public String name;
    public boolean removable;

    public long totalSize;
    public long availableSize;

    public StorageInfo(String path, String name, boolean removable) {
      this.path = path;
      this.name = name;
      this.removable = removable;

      this.totalSize = FileUtils3.getTotalSize(path);
      this.availableSize = FileUtils3.getAvailableSize(path);
    }

    public long getAvailableSize() {
      return availableSize;
    }

    public boolean isRemovable() {
      return removable;
    }

    public String getPath() {
      return path;
    }

    public String getName() {
      return name;
    }

    public long getTotalSize() {
      return totalSize;
    }
  }
}
