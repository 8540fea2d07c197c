/*
 * Reads binary data from either an absolute file path or the APK assets, and returns it as two
 * ints or as byte arrays; a separate helper slices an in-memory array. getLastTwoIntegers,
 * loadData and openFile open their input the same way. An absolute path that is not a directory
 * goes to FileInputStream. Any other name needs the Cocos2dxActivity context and must start with
 * "assets/" to be opened through the asset manager. A name that takes neither route leaves the
 * stream null, so the method returns its fallback value. Each call opens its own stream, and no
 * state is kept between calls.
 */
package org.cocos2dx.lib;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public class BinaryFileUtils {

    /**
     * Returns the file's final eight bytes as two little-endian ints. It returns {0,0} when the
     * file can't be opened, the skip falls short or an IOException occurs. For a 20-byte file it
     * skips 12 bytes and decodes bytes 12 to 19.
     */
    public static int[] getLastTwoIntegers(String filename) throws IOException {

        // Default result, returned unchanged on every failure path so callers never receive null.
        int data2[] = {0,0};

        Logger logger = Logger.getLogger(BinaryFileUtils.class.getName());

        logger.info("sc test android "+ filename);

        try {
            File mfile = new File(filename);

            InputStream inputStream = null;
            // Relative names and directories fall through to the asset lookup below.
            if(mfile.isAbsolute() && !mfile.isDirectory()){
                inputStream = new FileInputStream(mfile);
            }else {
                Context mContext = Cocos2dxActivity.getContext();

                // 检查assets配置的有效性
                if (mContext == null || mContext.getAssets() == null) {
                    return data2;
                }
                // assets 中的文件去掉 "assets/" 前缀后再打开
                if (filename.startsWith("assets/")) {
                    // Seven is the length of "assets/", and asset manager paths are relative to
                    // the assets root; "assets/a.bin" opens "a.bin".
                    filename = filename.substring(7);
                    inputStream = mContext.getAssets().open(filename);
                }else {
                    logger.info("sc test android file not found " + filename);
                }
            }

            if (inputStream != null) {
                // Reads go through the buffered wrapper, while the size comes from available() on
                // the raw stream before anything is read.
                InputStream inputStream2 = new BufferedInputStream(inputStream);

                // A file shorter than 8 bytes gives a negative distance; skip then returns 0, the
                // counts differ and the zero pair is kept. A file of exactly 8 bytes skips 0 and
                // still decodes both ints.
                long skip = inputStream.available()-8;
                long skipped = inputStream2.skip(skip);

                // A short skip means the last eight bytes were not reached, so nothing is decoded.
                if (skipped == skip) {
                    int int1 = 0;

                    // 将前面四个字节按小端序组成一个Integer
                    int1 |= (inputStream2.read() & 0xFF);
                    // Masking with 0xFF keeps each byte unsigned before shifting; bytes 01 02 00
                    // 00 give 1 + (2 << 8) = 513.
                    int1 |= (inputStream2.read() & 0xFF) << 8;
                    int1 |= (inputStream2.read() & 0xFF) << 16;
                    int1 |= (inputStream2.read() & 0xFF) << 24;

                    int int2 = 0;

                    // 将后面四个字节按小端序组成一个Integer
                    int2 |= (inputStream2.read() & 0xFF);
                    int2 |= (inputStream2.read() & 0xFF) << 8;
                    int2 |= (inputStream2.read() & 0xFF) << 16;
                    int2 |= (inputStream2.read() & 0xFF) << 24;

                    // The byte order is fixed little-endian and does not depend on the platform.
                    data2[0] = int1;
                    data2[1] = int2;

                    logger.info("sc test android Last IntegersInt1: " +data2[0]+ ", Int2: " + data2[1]);

                } else {
                    logger.info("sc test android 读取文件错误");
                }

                // 关闭输入流
                inputStream2.close();
            }
            // Also reached with the zero pair when a relative name without the "assets/" prefix
            // left the stream null.
            return data2;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data2;
    }

    /**
     * Returns length bytes starting at offset, or null when the source can't be opened, the skip
     * falls short or an IOException occurs. An offset of zero or less reads from the start.
     */
    public static byte[] loadData(String filename, int offset,int length) {

        Logger logger = Logger.getLogger(BinaryFileUtils.class.getName());

        try {
            File mfile = new File(filename);
            InputStream inputStream = null;
            if(mfile.isAbsolute() && !mfile.isDirectory()){
                inputStream = new FileInputStream(mfile);
            }else {
                Context mContext = Cocos2dxActivity.getContext();

                // 检查assets配置的有效性
                if (mContext == null || mContext.getAssets() == null) {
                    return null;
                }
                // assets 中的文件去掉 "assets/" 前缀后再打开
                if (filename.startsWith("assets/")) {
                    filename = filename.substring(7);
                    inputStream = mContext.getAssets().open(filename);
                }else {
                    logger.info("sc test android file not found " + filename);
                }
            }

            if (inputStream != null) {

                if(offset > 0){
                    long skip = offset;
                    // Skipping fewer bytes than requested means the offset lies past the data, so
                    // the stream is closed and null is returned.
                    long skipped = inputStream.skip(skip);
                    if (skipped != skip){
                        inputStream.close();
                        return null;
                    }
                }

                // The returned array always has length elements. A negative length throws
                // NegativeArraySizeException, which the IOException catch does not handle.
                byte[] data = new byte[length];
                inputStream.read(data);
                inputStream.close();

                logger.info("sc test android " + data.length);
                return data;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the whole source as one byte array, or null on failure; an IOException is logged at
     * severe level rather than printed.
     */
    public static byte[] openFile(String filename) {

        Logger logger = Logger.getLogger(BinaryFileUtils.class.getName());

        try {
            File mfile = new File(filename);
            InputStream inputStream = null;
            if(mfile.isAbsolute() && !mfile.isDirectory()){
                inputStream = new FileInputStream(mfile);
            }else {
                Context mContext = Cocos2dxActivity.getContext();

                // 检查assets配置的有效性
                if (mContext == null || mContext.getAssets() == null) {
                    return null;
                }
                // assets 中的文件去掉 "assets/" 前缀后再打开
                if (filename.startsWith("assets/")) {
                    filename = filename.substring(7);
                    inputStream = mContext.getAssets().open(filename);
                }else {
                    logger.info("sc test android file not found " + filename);
                }
            }

            if (inputStream != null) {
                // The buffer size comes from available() on the freshly opened stream, before any
                // byte is read.
                byte[] data = new byte[inputStream.available()];
                inputStream.read(data);
                inputStream.close();
                return data;
            }
        } catch (IOException e) {
            logger.severe("--------TestLogException-------->:" + e.getMessage());
        }

        return null;
    }

    /**
     * Copies size bytes, beginning at start, from data into a new array without touching any file.
     * Returns null for null data, a negative start or an end past data.length; start 4 and size 3
     * on a 10-byte array copy indices 4 to 6. A negative size throws inside new byte[], the catch
     * handles it, and the result is null.
     */
    public static byte[] readSegment(byte[] data, int start, int size) {

        Logger logger = Logger.getLogger(BinaryFileUtils.class.getName());

        try {
            // 检查输入是否有效
            if(data == null) {
                logger.info("RedSpineBakeManage java inputstream is null");
                return null;
            }

            if (start < 0) {
                return null;
            }

            int end = start + size;
            // 检查结束位置是否有效

            if (end > data.length) {
                return null;
            }

            byte[] segmentData = new byte[size];
            System.arraycopy(data, start, segmentData, 0, size);
            return segmentData;
        } catch (Exception e) {
            logger.severe("--------RedSpineBakeManageException-------->:" + e.getMessage());
        }

        return null;
    }
}
