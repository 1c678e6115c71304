/*
 * Contract implemented by FtpManager: remote connect, login, upload, download and existence
 * checks, plus local file and directory checks.
 */
package com.prirotor.mdvr.direct.util;

public interface IFtpManager {
	
	boolean isConnect(String IP, int port, String userName, String psw);
	
	boolean isLogin(String userName, String pswString);
	
	boolean upLoadFile(String path, String filename, String directoryName);
	
	boolean downLoadFile(String fileName, String filePath);
	
	boolean isDirectoryOrFileExist(String pathString);
	
	boolean localDirectoryExist(String pathName);
	
	boolean localFileExist(String pathName);
	
	boolean isExistFiles(String pathName);
}
