/*
 * Gives the app's external downloads folder and saves bitmaps there as PNG files named with the
 * current time.
 */
package com.dorlevel.hebeea.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件
 */
public class FileUtil {

    /**
     * 下载目录
     */
    public static String getPath(Context context) {
        // An app-specific folder under external storage; getExternalFilesDir returns null when
        // that storage is unavailable.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /**
     * 保存图片，返回文件路径；失败时为空
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The current time in milliseconds in the name keeps each saved image distinct.
        File file = new File(getPath(context), "share_" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty path tells the caller that saving failed.
            return "";
        }
    }
}
