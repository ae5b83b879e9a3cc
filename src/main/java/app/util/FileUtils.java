package app.util;

import android.graphics.Bitmap;

import app.config.AppConstants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utility class for file operations.
 */
public class FileUtils {

    /**
     * Deletes all files in a directory and its subdirectories; the directories themselves are kept.
     *
     * @param dir the directory to delete contents from
     */
    public static void deleteDirectoryContents(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDirectoryContents(file);
                }
            }
        }
    }


    /**
     * Creates directories along the given path.
     *
     * @param dirPath the path of the directory to create
     */
    public static void createDirectories(String dirPath) {
        String[] directories = dirPath.split("\\/");
        String path = "";
        for (int i = 0; i < directories.length; i ++) {
            path = path + "/" + directories[i];
            File file = new File(path);
            if (! file.exists()) {
                file.mkdir();
            }

        }
    }


    /**
     * Deletes all files in a directory and its subdirectories.
     *
     * @param dirPath the directory to delete contents from
     */
    public static void clearDirectory(String dirPath) {
        File dir = new File(dirPath);
        deleteDirectoryContents(dir);
    }


    /**
     * Deletes a file.
     *
     * @param filePath the path of the file to delete
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * Creates a directory.
     * @param dirPath the path of the directory to create
     */
    public static void createDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (! dir.exists()) {
            dir.mkdir();
        }
    }


    /**
     *
     * This method is used to save a Bitmap as a JPEG file
     *
     * @param bitmap the bitmap to save
     * @return the path of the saved file, or an empty string on failure
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap) {
        long timeStamp = System.currentTimeMillis();
        String jpegName =
                AppConstants.DOWNLOAD_DIR
                        + File.separator + "picture_" + timeStamp + ".jpg";

        try {
            FileOutputStream fos = new FileOutputStream(jpegName);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            return jpegName;

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

    }
}
