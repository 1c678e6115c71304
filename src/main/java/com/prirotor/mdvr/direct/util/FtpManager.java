/*
 * Wraps one Apache Commons Net FTPClient, shared by every method of an instance, to connect, log
 * in and upload local files. isConnect must run first: it drops any earlier session, sets a
 * 10-second data timeout, connects and logs in. uploadSingleFile then creates and enters the
 * remote directory, selects binary passive transfer, and delegates to the synchronized upLoadFile.
 * That method streams the file through ProgressInputStream, after which the listener receives the
 * final outcome. The three-argument upLoadFile does the same setup inline without progress
 * reporting, while the local checks use java.io.File.
 */
package com.prirotor.mdvr.direct.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpManager implements IFtpManager {
    /**
     * All methods share this client's connection and working directory; only upLoadFile(path,
     * filename, listener) and downLoadFile are synchronized.
     */
    FTPClient ftpClient = new FTPClient();

    public static String sPassWord = "YOUR_FTP_PASSWORD";
    public static String sUserName = "ftpuser";
    public static String sPassWord_1366 = "YOUR_FTP_PASSWORD_1366";
    public static String sUserName_1366 = "ftpuser_1366";

    /**
     * ftp连接服务器
     *
     * @param uploadServer
     *            服务器地址
     * @param ftpPort
     *            ftp服务端口号
     * @param userName
     *            ftp账号
     * @param password
     *            ftp密码
     * @return 是否连接到ftp
     */
    @Override
    public boolean isConnect(String uploadServer, int ftpPort, String userName, String password) {
        try {
            // Disconnecting first lets repeated calls start a fresh session instead of reusing the
            // old one.
            if (ftpClient.isConnected()) {
                ftpClient.disconnect();
            }

            // The timeout applies to data connections only; the control connection keeps the
            // client default.
            int timeOutMillis = 10 * 1000;
            ftpClient.setDataTimeout(timeOutMillis);
            ftpClient.setControlEncoding("utf-8");

            ftpClient.connect(uploadServer, ftpPort);

            // login's boolean result is not used; success is judged from the reply code of the
            // login command, where any 2xx reply counts. An IOException yields false.
            ftpClient.login(userName, password);
            if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return true;
            }
        } catch (IOException e) {
            Log.e("isConnect", e.getMessage());
        }
        return false;
    }

    /**
     * 判断ftp用户密码是否正确
     *
     * @param userName
     *            ftp账号
     * @param password
     *            ftp密码
     * @return 是否正确
     */
    @Override
    public boolean isLogin(String userName, String password) {

        try {
            // This relies on a connection already opened by isConnect; an IOException yields
            // false.
            if (ftpClient.login(userName, password)) {
                return true;
            }
        } catch (IOException e) {
            Log.e("isLogin", e.getMessage());
        }
        return false;
    }

    /**
     * 上传ftp文件
     *
     * @param path
     *            本地文件路径
     * @param filename
     *            文件名称
     * @return 上传文件的结果
     */
    public synchronized boolean upLoadFile(String path, String filename, UploadProgressListener uploadProgressListener) {

        boolean upLoadResult = false;
        try {
            // A missing local file returns false without contacting the server.
            if (localFileExist(path + filename)) {
                FileInputStream fileInputStream = new FileInputStream(path + filename);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                // The wrapper sits between the buffered file stream and storeFile, so the listener
                // is fed while the client reads.
                ProgressInputStream progressInputStream = new ProgressInputStream(bufferedInputStream, uploadProgressListener, new File(path + filename));
                // The file is stored under its bare name in the current remote working directory,
                // so callers must change directory first, as uploadSingleFile does.
                upLoadResult = ftpClient.storeFile(filename, progressInputStream);
                fileInputStream.close();
            }

        } catch (IOException e) {
            Log.e("upLoadFile", e.getMessage());
        }
        return upLoadResult;
    }

    public void uploadSingleFile(String path, String filename, String serverFilePath, UploadProgressListener uploadProgressListener) throws IOException {

        // The results of makeDirectory and changeWorkingDirectory are not checked, so an existing
        // directory does not stop the upload.
        ftpClient.makeDirectory(serverFilePath);
        ftpClient.changeWorkingDirectory(serverFilePath);

        /**
         * 指定缓冲区大小
         */
        int bufferSize = 1024;
        ftpClient.setBufferSize(bufferSize);

        /**
         * 指定文件类型为二进制传输
         */
        int fileType = 2; // 2代表二进制文件
        ftpClient.setFileType(fileType);

        /** 设置控制连接编码 **/
        ftpClient.setControlEncoding("UTF-8");

        /**
         * 使用被动模式
         */
        ftpClient.enterLocalPassiveMode();

        File f = new File(path + filename);

        // This final callback reports the outcome, not bytes: currentStep 1 means success, 0 means
        // failure, and uploadSize is always 0. IOExceptions from the setup above reach the caller.
        if (upLoadFile(path, filename, uploadProgressListener)) {
            uploadProgressListener.onUploadProgress(1, 0, f);
        } else {
            uploadProgressListener.onUploadProgress(0, 0, f);
        }
    }

    /**
     * Callback that receives the final upload result from uploadSingleFile; the same listener also
     * goes into ProgressInputStream during the transfer.
     */
    static public interface UploadProgressListener {

        void onUploadProgress(int currentStep, long uploadSize, File file);
    }

    /**
     * 从ftp文件下载，未实现，始终返回false
     *
     * @param fileName
     *            文件名称
     * @param filePath
     *            下载文件的存放路径
     * @return false
     */
    @Override
    public synchronized boolean downLoadFile(String fileName, String filePath) {
        return false;
    }

    /**
     * 判断ftp文件是否存在
     *
     * @param pathName
     *            文件路径
     * @return 是否存在
     */
    @Override
    public boolean isDirectoryOrFileExist(String pathName) {

        // pathName must contain "/"; for example "/a/b.mp4" splits into "/a" and "b.mp4", while
        // "/a/" gives an empty name and returns true without any server call.
        String remotePath = pathName.substring(0, pathName.lastIndexOf("/"));
        String fileName = pathName.substring(pathName.lastIndexOf("/") + 1);

        try {
            if ("".equals(fileName)) {
                return true;
            } else {
                // Names in the remote listing are compared exactly, so a directory entry with that
                // name also counts.
                FTPFile[] ftpFileArr = ftpClient.listFiles(remotePath);
                if (ftpFileArr != null && ftpFileArr.length > 0) {
                    for (FTPFile ftpFile : ftpFileArr) {
                        if (ftpFile.getName().equals(fileName)) {
                            return true;
                        }
                    }

                }
            }

        } catch (IOException e) {
            Log.e("isDirectoryOrFileExist", e.getMessage());
        }
        return false;
    }

    /**
     * 判断文件夹存在
     *
     * @param pathName
     *            文件夹路径
     * @return 是否存在
     */
    @Override
    public boolean localDirectoryExist(String pathName) {

        File fileDic = new File(pathName);
        if (fileDic.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 判断文件存在
     *
     * @param pathName
     *            文件名称
     * @return 是否存在
     */
    @Override
    public boolean localFileExist(String pathName) {
        // File.exists is true for directories too, not just for regular files.
        File file = new File(pathName);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 判断文件夹内含有文件
     *
     * @param pathName
     *            文件夹路径
     * @return 是否存在
     */
    @Override
    public boolean isExistFiles(String pathName) {
        try {
            File filePath = new File(pathName);

            // listFiles returns null for a non-directory or when the listing fails, which yields
            // false here.
            if ((filePath.listFiles() != null && filePath.listFiles().length > 0)) {

                return true;

            }
        } catch (Exception e) {
            Log.e("isExistFiles", e.getMessage());
        }
        return false;
    }

    /**
     * Does the same directory and binary passive setup as uploadSingleFile, but uploads without
     * progress. Any IOException, including a missing local file, makes it return false.
     */
    @Override
    public boolean upLoadFile(String LocalPath, String localFile,String  FTPPath) {
      boolean  upLoadResult = false;

        try {
            ftpClient.makeDirectory(FTPPath);
            ftpClient.changeWorkingDirectory(FTPPath);


            int bufferSize = 1024;
            ftpClient.setBufferSize(bufferSize);


            int fileType = 2;
            ftpClient.setFileType(fileType);

            ftpClient.setControlEncoding("UTF-8");

            ftpClient.enterLocalPassiveMode();

            FileInputStream fileInputStream = new FileInputStream(LocalPath + localFile);

            upLoadResult = ftpClient.storeFile(localFile, fileInputStream);
            fileInputStream.close();

        } catch (IOException e) {
            upLoadResult = false;
        }
        return upLoadResult;
    }


}
