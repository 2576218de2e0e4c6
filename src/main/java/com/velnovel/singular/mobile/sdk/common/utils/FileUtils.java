/*
 * Static file helpers for turning paths into files, creating directories, deleting files,
 * extracting names and extensions, reading whole files or lines, and unpacking zips. Most failures
 * are swallowed into null, false or an empty list and logged through Loglog, so callers must check
 * return values. getContent is the one that throws IOException. upZipFile checks each entry's
 * canonical path against its target directory before writing.
 */
package com.velnovel.singular.mobile.sdk.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class FileUtils {

    /**
     * Size of the copy buffer allocated anew for each extracted zip entry.
     */
    private final static int BUFF_SIZE = 1048576; // 1M Byte
    public static final String DOT = ".";
    private static final String TAG = "FileUtils";


    /**
     * Throwing here means even a reflective call cannot produce an instance.
     */
    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(String filePath) {
        try {
            return isSpace(filePath) ? null : new File(filePath);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 判断目录是否存在，不存在则创建
     *
     * @param file 文件
     * @return {@code true}: 目录存在或创建成功<br>{@code false}: 不是目录或创建失败
     */
    public static boolean createOrExistsDir(File file) {
        // An existing plain file at the path yields false; it is not replaced with a directory.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }
    /**
     * 判断字符串是否为null或全是空白字符
     *
     * @param s 要判断的字符串
     * @return {@code true}: 是空格<br>{@code false}: 不是空格
     */
    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * 判断文件是否存在，存在则在删除
     *
     * @param file 文件
     * @return {@code true}: 文件不存在或删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteFile(File file) {
        // A path that exists but is a directory returns false and is left untouched.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * 获取文件名称
     *
     * @param file 文件
     * @return 文件名称
     */
    public static String getFileName(File file) {
        if (file == null) return null;
        try {
            return getFileName(file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 根据文件路径获取文件名
     *
     * @param filePath 文件路径
     * @return 文件名
     */
    public static String getFileName(String filePath) {
        try {
            // A blank or null path is returned as given, not converted to null.
            if (isSpace(filePath)) return filePath;
            // Splits only on the platform separator; e.g. "a/b/c.txt" gives "c.txt" on Android.
            int lastSep = filePath.lastIndexOf(File.separator);
            return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 监听替换文件接口
     */
    public interface OnReplaceListener {
        boolean onReplace();
    }

    /**
     * Sizes one array from File.length() and fills it. A missing file has length 0, and
     * FileInputStream then throws FileNotFoundException.
     */
    public static byte[] getContent(String path)
            throws IOException {
        File file = new File(path);
        long fileSize = file.length();
        if (fileSize > Integer.MAX_VALUE) {
            throw new IOException("file size is too big");
        }
        InputStream i = new FileInputStream(file);
        try {
        byte[] buff = new byte[(int) fileSize];
        int rc = 0;
        // read may return fewer bytes than requested, so the loop keeps filling from offset rc
        // until the buffer is full or the stream ends.
        while (rc < buff.length) {
            int read = i.read(buff, rc, buff.length - rc);
            if (read < 0) {
                break;
            }
            rc += read;
        }
        // If the stream ends before the length measured earlier, this throws instead of returning
        // a partly filled array.
        if (rc != buff.length)
            throw new IOException("Could not completely read file "
                    + file.getName());
            return buff;
        } finally {
            i.close();
        }
    }

    public static String getMimeType(String path) {
        try {
            // Returns the extension with its dot, e.g. "x/y.png" gives ".png". With no dot,
            // lastIndexOf gives -1 and substring throws, so null is returned, as it is for a null
            // path.
            return path.substring(path.lastIndexOf(DOT), path.length());
        } catch (Exception e) {
            return null;
        }
    }


    public static ArrayList<String> upZipFile(File file, String tosavePath, boolean deleteFlag)
    {
        /*
         * 解压到以zip文件名（不含后缀）命名的目录中，
         * 文件名按GB2312处理以支持中文，
         * 返回解压出的文件路径列表。
         */
        String subName = file.getName();
        // For "data.zip" and tosavePath "/out" the target is "/out/data". The file name must
        // contain a dot, because substring here is outside the try.
        subName = tosavePath + "/" + subName.substring(0, subName.lastIndexOf(DOT));// 获取文件路径但不包括后缀
        File tofile = new File(subName);
        if(!tofile.exists())
            tofile.mkdirs();//生成文件夹

        ArrayList<String> filePathList = new ArrayList<String>();
        ZipFile zipfile = null;
        try {
            // The canonical base with a trailing separator lets startsWith reject both "../"
            // escapes and sibling directories sharing a prefix, such as "/out/data2".
            String basePath = tofile.getCanonicalPath() + File.separator;
            zipfile = new ZipFile(file);
            Enumeration<?> entryEnum = zipfile.entries();// 得到zip文件包含的内容。
            while (entryEnum.hasMoreElements())
            {
                ZipEntry entry = (ZipEntry) entryEnum.nextElement();
                if (entry.isDirectory())
                {
                    File f = new File(new String((subName + File.separator + entry.getName()).getBytes("8859_1"), "GB2312"));//支持中文路径
                    // A directory entry that resolves outside basePath is silently not created.
                    if (f.getCanonicalPath().startsWith(basePath)) f.mkdirs();
                }
                else{
                    String filePath = subName + File.separator + entry.getName();
                    filePath = new String(filePath.getBytes("8859_1"), "GB2312");//中文问题；
                    File ownfile = new File(filePath);// 获得中文路径
                    // A file entry that resolves outside basePath is logged and skipped, so its
                    // path never enters the returned list.
                    if (!ownfile.getCanonicalPath().startsWith(basePath)) {
                        Loglog.e(TAG, "skip zip entry outside target dir: " + entry.getName());
                        continue;
                    }
                    InputStream instream = zipfile.getInputStream(entry);
                    OutputStream outstream = null;
                    try {

                    if(!ownfile.exists())
                    {
                        File pfile = ownfile.getParentFile();// 获取是否存在目录
                        if(!pfile.exists())
                        {
                            pfile.mkdirs();
                        }
                        ownfile.createNewFile();
                    }
                    // FileOutputStream truncates any existing file, so an earlier file with the
                    // same name is overwritten.
                    outstream = new FileOutputStream(ownfile);
                    byte [] buff = new byte[BUFF_SIZE];
                    int len;
                    while( (len = instream.read(buff)) > 0 )
                    {
                        outstream.write(buff,0,len);
                    }
                    } finally {
                        // The nested finally still closes the output even if closing the input
                        // throws.
                        try {
                            instream.close();
                        } finally {
                            if (outstream != null) outstream.close();
                        }
                    }

                    // A path is added only after its copy completes. An IOException on any entry
                    // ends the whole extraction, keeps the paths gathered so far and skips
                    // deleting the zip.
                    filePathList.add(ownfile.getPath());
                }
            }
            // The zip is removed only after every entry has been processed without an exception.
            if(deleteFlag){
                file.delete();
            }
        }catch(ZipException ezip)
        {
            Loglog.e(TAG, ezip.toString());
        }catch (IOException eio) {
            Loglog.e(TAG, eio.toString());
        }finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    Loglog.e(TAG, e.toString());
                }
            }
        }
        return filePathList;
    }


    /**
     * Returns one element per line, without line terminators. A missing or unreadable file is
     * logged and yields an empty or partial list.
     */
    public static ArrayList<String> readFileHistory(Context context, String filePath)
    {
        ArrayList<String> recordList = new ArrayList<String>();

        File oldfile = new File(filePath);
        try {
            FileReader freader = new FileReader(oldfile);
            BufferedReader breader = new BufferedReader(freader);
            try {
            String lineTxt = null;
            while ((lineTxt = breader.readLine()) != null) {
                recordList.add(lineTxt);
            }
            } finally {
                breader.close();
                freader.close();
            }
        } catch (IOException e) {
            Loglog.e(TAG, e.toString());
        }
        return recordList;
    }

    /**
     * 删除文件或者文件夹
     *
     * @param filePath 文件路径
     */
    public static void deleteLocalFile(String filePath){
        // Deletes one level only. Child directories that are not empty stay, and the directory
        // itself then stays as well. The results of the delete calls are not reported.
        File fileDir = new File(filePath);
        if(fileDir.exists()){
            if(fileDir.isFile())
                fileDir.delete();
            else if(fileDir.isDirectory()){
                File [] filelist = fileDir.listFiles();
                for(File curFile : filelist){
                    curFile.delete();
                }
            }
            fileDir.delete();
        }
    }
}
