/*
 * Resolves app storage locations under the external storage root: separate download folders for
 * guided apps, trial apps, trial games and upgrade packages, an image folder for task guides, and
 * a per-package login record file. Most path getters return an empty string when the storage root
 * is empty, and only the task image getter creates its folder. A separate check looks for a file
 * name among the entries of the assets root.
 */
package com.hz.wzsdk.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.hz.lib.xutil.app.AppUtils;
import com.lanmelor.StorageUtils;

import java.io.File;

public class FilePathUtils {

    private static final String USER_LOGIN_PATH = "sys/hzwz/";
    private static final String FILE_USER_LOGIN_INFO_NAME = "ui.dat";
    public static final String UPGRADE_DOWN_PATH = "wz/upgrade/";
    /** 任务引导保存图片的路径 **/
    private static final String APP_TASK_IMAGE_PATH = "wz/down/image/";
    /** 任务引导下载应用的路径 **/
    private static final String APP_GUIDED_DOWN_PATH = "wz/down/appGuided/";
    /** 任务引导试玩下载应用的路径 **/
    private static final String APP_TASK_DOWN_PATH = "wz/down/app/";
    /** 任务引导试玩下载游戏的路径 **/
    private static final String GAME_TASK_DOWN_PATH = "wz/down/game/";

    /**
     * Joins the storage root with a relative folder and returns its absolute path without creating
     * it; all four download-path getters go through here.
     */
    public static String getApkDownPath(String path) {
        String parentPath = StorageUtils.getExternalStoragePath();
        if (TextUtils.isEmpty(parentPath)) {
            return "";
        }
        File file = new File(parentPath, path);
        return file.getAbsolutePath();
    }

    /**
     * assets根目录下是否存在该文件
     */
    public static boolean isAssetsFileExists(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        try {
            // Only the assets root is listed, so names in subfolders never match; the argument is
            // trimmed but listed names are not, and any listing error yields false.
            for (String name : assetManager.list("")) {
                if (name.equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存任务引导图片的路径
     */
    public static String getTaskImagePath() {
        return getTaskImagePath(APP_TASK_IMAGE_PATH);
    }

    public static String getTaskImagePath(String taskImagePath) {
        String parentPath = StorageUtils.getExternalStoragePath();
        if (TextUtils.isEmpty(parentPath)) {
            return "";
        }
        File file = new File(parentPath, taskImagePath);
        // Creates missing parent folders too; the result of mkdirs is ignored, so the returned
        // path may still not exist.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static File getUserLoginInfoFile() {
        return getUserLoginInfoFile(com.hz.lib.xutil.app.AppUtils.getAppPackageName());
    }

    public static File getUserLoginInfoFile(String packName) {
        // For package com.example.app this gives <root>/sys/hzwz/com.example.app/ui.dat.
        return new File(getUserLoginInfoDir(), packName + "/" + FILE_USER_LOGIN_INFO_NAME);
    }

    public static File getUserLoginSilenceInfoFile() {
        // Same file name, but placed directly in the login folder rather than under a package
        // subfolder.
        return new File(getUserLoginInfoDir(), FILE_USER_LOGIN_INFO_NAME);
    }

    public static File getUserLoginInfoDir() {
        // Unlike the other getters, this does not check for an empty storage root.
        String parentPath = StorageUtils.getExternalStoragePath();
        return new File(parentPath, USER_LOGIN_PATH);
    }

    /**
     * 获取任务引导下载应用的路径
     */
    public static String getAppGuidedDownPath() {
        return getApkDownPath(APP_GUIDED_DOWN_PATH);
    }

    /**
     * 获取任务试玩下载应用的路径
     */
    public static String getTaskAppDownPath() {
        return getApkDownPath(APP_TASK_DOWN_PATH);
    }

    /**
     * 获取任务试玩下载游戏的路径
     */
    public static String getTaskGameDownPath() {
        return getApkDownPath(GAME_TASK_DOWN_PATH);
    }

    /**
     * 获取升级安装包下载的路径
     */
    public static String getUpdateApkDownPath() {
        return getApkDownPath(UPGRADE_DOWN_PATH);
    }
}
