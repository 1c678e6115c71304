/*
 * Bundles static file helpers and instance image conversions behind IFileUtils. Paths under a root
 * prefix are checked, created, listed recursively by suffix, deleted, zipped and unzipped, and
 * images are reported to the media scanner. The instance methods read BMP header bytes and turn a
 * decoded bitmap into NV21 bytes with encodeYUV420SP; yuvToJpeg then compresses those bytes to a
 * JPEG file. Three readers parse binary black-box recordings into BlackBoxGpsFrame lists of time
 * and speed, and two of them post every 4000 frames through EventBus as
 * MessageEvent.ReceiveBlackboxDataList. All three share the static flag readBlackboxData2: each
 * sets it to true on entry and stopReadBlackboxData clears it, so a stop only affects a read
 * already running.
 */
package com.prirotor.mdvr.direct.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.com.timeline.DownloadRecordToLocalManager;
import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.ibase.entity.BlackBoxFrameHead;
import com.symetia.ibase.entity.BlackBoxGpsFrame;
import com.symetia.ibase.entity.BlackBoxGpsItem;
import com.symetia.ibase.entity.DateTimeEntity;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.common.Constant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers work without an instance, but isBmpFile through toJpeg implement IFileUtils as
 * instance methods, so the BMP-to-JPEG pipeline needs a FileUtils object.
 */
public class FileUtils implements IFileUtils {

	/**
	 * Tag for the per-frame debug log in the two older black-box readers.
	 */
	private final static String TAG = FileUtils.class.getSimpleName();

	// State header
	private final static int E_FILE_INFO_TYPE_TIME = 1; // StateHeader
	private final static int E_FILE_INFO_TYPE_GPS = 2;
	private final static int E_FILE_INFO_TYPE_CAR_STATUS = 5;
	private final static int E_FILE_INFO_TYPE_OBD = 8; // OBD

	/**
	 * Resolved once, when the class initialises, from the app's external files directory; every
	 * later use reuses this string.
	 */
	private final static String ROOT_PATH = MyApp.newInstance().getExternalFilesDir(null).getAbsolutePath();
	/**
	 * Root with a trailing separator, used only by createFileDirs; the other path helpers build on
	 * Constant.SDCARD_ROOT_PATH instead.
	 */
	private final static String SDCARD_ROOT_PATH = ROOT_PATH + File.separator;

	/**
	 * 文件是否存在
	 */
	public static boolean isFileExist(String path) {
		// The path is relative to Constant.SDCARD_ROOT_PATH, so "GDS/Config" is checked as that
		// root plus "GDS/Config/". A trailing separator does not change which File is resolved, so
		// files and folders both count.
		boolean flag = false;
		File f = new File(Constant.SDCARD_ROOT_PATH + path + File.separator);
		if (f.exists()) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 创建文件夹
	 */
	public static boolean createMrdirs(String dir) {
		// Creates the folder and any missing parents under the same root; mkdirs returns false
		// when the folder already exists or cannot be made.
		return new File(Constant.SDCARD_ROOT_PATH + dir + File.separator).mkdirs();
	}

	/**
	 * filePath is a full path and is created as a directory with its parents; anything already
	 * there is left untouched.
	 */
	public static void createFile(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * 获取gds config remote inport 路径
	 * 
	 * @return
	 */
	public static String getGDSConfigRomteImportPath() {
		String remotePath = "";
		File path;
		String fileFolder = "GDS/Config";
		File[] files = null;
		// A missing folder is created and the empty string is returned at once, without listing
		// anything.
		if (!isFileExist(fileFolder)) {
			createMrdirs(fileFolder);
			return remotePath;
		}

		path = new File(Constant.SDCARD_ROOT_PATH + fileFolder + File.separator);
		if (path.isDirectory()) {
			files = path.listFiles();
			// listFiles order is not specified, so with several entries the path returned is
			// whichever comes first; an empty folder also gives the empty string.
			if (files != null && files.length > 0) {
				remotePath = files[0].getPath();
			}
		}
		return remotePath;
	}

	/**
	 * 获取gds config remote export路径
	 * 
	 * @return
	 */
	public static String getGDSConfigRemoteExportPath() {
		String remotePath = "";
		String fileFolder = "GDS/Config";
		// The folder path is returned with a trailing separator whether or not createMrdirs
		// succeeded.
		if (!isFileExist(fileFolder))
			createMrdirs(fileFolder);
		remotePath = Constant.SDCARD_ROOT_PATH + fileFolder + File.separator;
		return remotePath;
	}

	/**
	 * 根据文件路径获取dirPath目录下的所有dirType类型的文件
	 * 
	 * @param dirPath
	 *            路径
	 * @param dirType
	 *            文件后缀
	 * @return
	 */
	public static ArrayList<File> getFile(String dirPath, String dirType) {
		ArrayList<File> fileList = new ArrayList<File>();
		// A missing folder makes listFiles return null, which gives an empty list.
		File[] files = new File(Constant.SDCARD_ROOT_PATH + dirPath + File.separator).listFiles();
		if (files != null) {// 先判断目录是否为空，否则会报空指针
			for (File file : files) {
				// Subfolders recurse with the relative path extended. The suffix test is
				// case-sensitive, so dirType "CRC" matches "a.CRC" but not "a.crc".
				if (file.isDirectory()) {
					/* 递归调用实现子目录的遍历 */
					fileList.addAll(getFile(dirPath + File.separator + file.getName(), dirType));
				} else if (file.getName().endsWith("." + dirType)) {
					fileList.add(file);
				}
			}
		}
		return fileList;
	}

	/**
	 * 得到文件名和文件类型
	 * 
	 * @param file
	 * @return
	 */
	public static ArrayList<HashMap<String, String>> getFileNameAndFileType(ArrayList<File> file) {
		ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
		if (file != null && file.size() > 0) {
			for (File fs : file) {
				String fileName = fs.getName();
				// The base name ends at the first dot and the type starts after the last dot, so
				// "car.v2.CRC" gives fileName "car" and type "CRC". Every name must contain a dot,
				// because indexOf returns -1 and substring(0, -1) throws.
				String realFileName = fileName.substring(0, fileName.indexOf("."));
				String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("fileName", realFileName);
				// Only the exact suffix "CRC" is labelled GDS; any other suffix, including "crc",
				// is labelled OBD.
				map.put("fileType", "CRC".equals(fileType) ? "GDS" : "OBD");
				dataList.add(map);
			}
		}
		return dataList;
	}

	/*
	 * 文件转换 byte[]
	 */
	public static byte[] fileChangeByteArray(File file) {
		byte[] buffer = null;
		try {
			// Reads in 1000-byte chunks into a growing buffer. Any exception, such as a missing
			// file, leaves buffer null, so callers must handle a null result.
			FileInputStream fis = new FileInputStream(file);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			buffer = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer;
	}

	/**
	 * 解压缩一个文件
	 * 
	 * @param zipFile
	 *            压缩文件
	 * @param folderPath
	 *            解压缩的目标地址
	 * @throws ZipException
	 *             压缩格式有误时抛出
	 * @throws IOException
	 *             IO错误时抛出
	 */
	@SuppressWarnings("unchecked")
	public static void upZipFile(File zipFile, String folderPath) throws ZipException, IOException {
		// folderPath is relative to Constant.SDCARD_ROOT_PATH, while zipFile is opened as given.
		File desDir = new File(Constant.SDCARD_ROOT_PATH + folderPath);
		if (!desDir.exists()) {
			desDir.mkdirs();
		}
		ZipFile zf = new ZipFile(zipFile);
		for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
			ZipEntry entry = ((ZipEntry) entries.nextElement());
			InputStream in = zf.getInputStream(entry);

			// URL-encoding turns each separator into "%2F", so "dir/a.txt" is written as the
			// single file "dir%2Fa.txt" directly in desDir. Nested entries are flattened, and a
			// directory entry becomes an empty file.
			String str = URLEncoder.encode(entry.getName(), "UTF-8");

			File desFile = new File(desDir, str);
			if (!desFile.exists()) {
				File fileParentDir = desFile.getParentFile();
				if (!fileParentDir.exists()) {
					fileParentDir.mkdirs();
				}
			}
			OutputStream out = new FileOutputStream(desFile);
			// A fresh 1 MiB buffer is allocated for every entry.
			byte buffer[] = new byte[1024 * 1024];
			int realLength = in.read(buffer);
			while (realLength != -1) {
				out.write(buffer, 0, realLength);
				realLength = in.read(buffer);
			}
			out.close();
			in.close();
		}
		zf.close();
	}

	/**
	 * Both the zip and targetDir are relative to Constant.SDCARD_ROOT_PATH. Entry names are
	 * appended to targetDir with no separator, so targetDir needs a trailing separator for entries
	 * to land inside it.
	 */
	public static void Unzip(String zipFile, String targetDir) {
		try {

			String strZipPath = Constant.SDCARD_ROOT_PATH + zipFile;
			FileInputStream fis = null;
			ZipInputStream zipIs = null;
			ZipEntry zipEntity = null;
			String strBasePath = Constant.SDCARD_ROOT_PATH + targetDir;
			// The canonical base is the target itself only when targetDir ends with a separator;
			// otherwise its parent is used. With "out/", entries must resolve under root/out/;
			// with "out", the base is the root, and entry "a.txt" becomes root/outa.txt, which
			// still passes.
			File baseDir = new File(strBasePath).getCanonicalFile();
			if (!strBasePath.endsWith(File.separator) && baseDir.getParentFile() != null) {
				baseDir = baseDir.getParentFile();
			}
			String canonicalBase = baseDir.getPath();
			// A trailing separator is forced onto the base so that a sibling folder such as "out2"
			// cannot match the prefix "out".
			if (!canonicalBase.endsWith(File.separator)) {
				canonicalBase = canonicalBase + File.separator;
			}
			fis = new FileInputStream(strZipPath);
			zipIs = new ZipInputStream(new BufferedInputStream(fis));
			while ((zipEntity = zipIs.getNextEntry()) != null) {
				try {
					byte[] tmp = new byte[4 * 1024];
					// create a buffer to read datas
					String strEntryName = zipEntity.getName();
					File file = new File(Constant.SDCARD_ROOT_PATH + targetDir + strEntryName);
					// Entries whose canonical path, after ".." parts are resolved, leaves the base
					// are logged and skipped instead of written.
					if (!file.getCanonicalPath().startsWith(canonicalBase)) {
						Log.e("Unzip", "skip entry outside target directory: " + strEntryName);
						continue;
					}
					// create the file on disk
					File fileParent = new File(file.getParent());
					// Parents are created for each entry because an entry can name a file in
					// folders that have no entry of their own.
					if (!fileParent.exists())
						fileParent.mkdirs();
					FileOutputStream out = new FileOutputStream(file);
					BufferedOutputStream bos = new BufferedOutputStream(out, 4 * 1024);
					int len = 0;
					// read datas from zip file
					while ((len = zipIs.read(tmp, 0, 4 * 1024)) != -1) {
						bos.write(tmp, 0, len);
					}
					bos.flush();
					bos.close();
				} catch (Exception ex) {
					// A failure on one entry is logged and extraction moves on to the next entry;
					// failing to open the zip ends the call and is only logged.
					ex.printStackTrace();
					continue;
				}
			}
			zipIs.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void getFileNameList(String folderName, String type, List<String> listName) {
		// Listing runs only when the folder exists; otherwise the folder is created and listName
		// stays unchanged.
		if (isFileExist(folderName)) {
			List<File> remoteFileList = getFile(folderName, type);
			if (remoteFileList.size() > 0) {
				for (File file : remoteFileList) {
					// Cuts at the last dot, so "trip.01.CRC" adds "trip.01". translatList and
					// getFileByFileName cut at the first dot instead.
					listName.add(file.getName().substring(0, file.getName().lastIndexOf(".")));
				}
			}
		} else {
			createMrdirs(folderName);
		}

	}

	public static List<String> translatList(List<File> fileList) {
		List<String> fileNameLi = new ArrayList<String>();
		if (fileList != null) {
			for (File file : fileList) {
				// Cuts at the first dot, so "trip.01.CRC" gives "trip"; a null list gives an empty
				// result.
				String str = file.getName().substring(0, file.getName().indexOf("."));
				fileNameLi.add(str);
			}
		}
		return fileNameLi;

	}

	public static File getFileByFileName(String name, List<File> fileLi) {
		// Null or empty names match nothing; fileLi itself must not be null.
		if (name == null || "".equals(name)) {
			return null;
		}
		for (File file : fileLi) {
			// Compares the text before the first dot, so the first file in list order with that
			// base name wins.
			String str = file.getName().substring(0, file.getName().indexOf("."));
			if (str.equals(name)) {
				return file;
			}
		}
		return null;
	}

	/**
	 * 删除文件夹内的所有文件
	 * 
	 * @param root
	 */
	public static void deleteAllFiles(File root) {
		// Empties root but keeps root itself; a root that is a plain file or does not exist makes
		// listFiles return null, and nothing happens.
		File files[] = root.listFiles();
		if (files != null) {
			for (File f : files) {
				// Children are removed before their folder because File.delete only removes empty
				// directories.
				if (f.isDirectory()) {
					deleteAllFiles(f);
					try {
						f.delete();
					} catch (Exception e) {
					}
				} else {
					if (f.exists()) {
						// For a plain file the recursive call lists nothing and returns.
						// File.delete reports failure by returning false, so a failed deletion
						// passes silently.
						deleteAllFiles(f);
						try {
							f.delete();
						} catch (Exception e) {
							Log.e("deleteAllFiles file", e.getMessage());
						}
					}
				}
			}
		}
	}

	public static void deleteFile(String fileName) {
		// fileName is a full path, not relative to any root.
		File f = new File(fileName);
		if (f.exists()) {
			f.delete();
		}
	}

	public static void deleteFileByNull(String fileName) {
		File f = new File(fileName);
		// Only a zero-length file is removed; files with content stay.
		if (f.exists() && f.length() == 0) {
			f.delete();
		}
	}

	/**
	 * 保存截图图片
	 * 
	 * @param activity
	 * @param imgName
	 * @param isCaptured
	 */
	public static void saveCaptureImage(Activity activity, String imgName, boolean isCaptured) {
		/*
		 * 如果截图成功 就广播刷新 进入图库就可以看到更新了 否则只是删除
		 */
		if (!isCaptured) {
			// A failed capture removes the image at imgName, which is a full path.
			try {
				File file = new File(imgName);
				file.delete();
			} catch (Exception e) {
				Log.e("saveCaptureImage", e.getMessage());
			}
		} else {

			// A successful capture is announced with a media-scanner broadcast for the file URI so
			// the gallery shows it.
			Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			File file = new File(imgName);
			Uri contentUri = Uri.fromFile(file);
			scanIntent.setData(contentUri);
			activity.sendBroadcast(scanIntent);
		}
	}

	/**
	 * 把文件刷到媒体库
	 * 
	 * @param context
	 * @param file
	 */
	public static void refreshFile(Context context, File file) {
		// The MIME type is looked up from the text after the last dot. Scanning runs
		// asynchronously, and the callback only logs completion.
		MimeTypeMap type = MimeTypeMap.getSingleton();
		MediaScannerConnection.scanFile(context, new String[]{file.toString()},
				new String[]{type.getMimeTypeFromExtension(file.toString().substring(file.toString().lastIndexOf(".") + 1))},
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Log.d("refreshFile", "刷新完毕");
					}
				});
	}

	/*
	 * 打包文件下里所有文件
	 */
	public static void zipFolder(Context context, String srcFileString, String zipFileString) {
		// Passing the source's parent as a fixed prefix and the source's name as the start keeps
		// entry names relative, so source "/x/Logs" yields entries such as "Logs/a.txt".
		try {
			// 判断文件夹是否存在
			if (!new File(Constant.SAVE_LAST_FILES_PATH).exists()) {
				// Ensures Constant.SAVE_LAST_FILES_PATH exists; zipFileString is a full path and
				// is opened as given.
				new File(Constant.SAVE_LAST_FILES_PATH).mkdirs();// 目标目录不存在时，创建该文件夹
			}
			// 创建ZIP
			ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));

			// 创建文件
			File file = new File(srcFileString);
			// 压缩文件
			zipFiles(file.getParent() + File.separator, file.getName(), outZip);

			// 完成和关闭
			outZip.finish();
			// finish writes the zip's closing directory before close. Errors anywhere in this
			// method are only logged.
			outZip.close();

			// The media scan runs on the source, not on the zip just created.
			refreshFile(context, file);
		} catch (Exception e) {
			Log.e("zipFolder", e.getMessage());
		}
	}

	/**
	 * 压缩文件
	 * 
	 * @param folderString
	 * @param fileString
	 * @param zipOutputSteam
	 * @throws Exception
	 */
	private static void zipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws Exception {
		// folderString stays fixed through the recursion while fileString grows, so entry names
		// remain relative to the starting parent.
		if (zipOutputSteam == null)
			return;
		File file = new File(folderString + fileString);
		if (file.isFile()) {
			ZipEntry zipEntry = null;
			// Names starting with "Operations" lose their first ten characters, the length of that
			// prefix, so "Operations/log.txt" becomes the entry "/log.txt".
			if (fileString.startsWith("Operations")) {
				zipEntry = new ZipEntry(fileString.substring(10));// 去掉文件夹名称
			} else {
				zipEntry = new ZipEntry(fileString);
			}
			FileInputStream inputStream = new FileInputStream(file);
			zipOutputSteam.putNextEntry(zipEntry);
			int len;
			// Copies in chunks of 100000 bytes.
			final int maxLength = 100000;
			byte[] buffer = new byte[maxLength];
			while ((len = inputStream.read(buffer)) != -1) {
				zipOutputSteam.write(buffer, 0, len);
			}
			inputStream.close();
			zipOutputSteam.closeEntry();
		} else {// 如果发现为空文件夹 也创建该Entry
			String fileList[] = file.list();
			// An empty folder gets its own entry ending in a separator so it survives extraction;
			// a non-empty folder is represented only by the entries beneath it.
			if (fileList.length <= 0) {
				ZipEntry zipEntry = null;
				if (fileString.startsWith("Operations")) {
					zipEntry = new ZipEntry(fileString.substring(10) + File.separator);// 去掉文件夹名称
				} else {
					zipEntry = new ZipEntry(fileString + File.separator);
				}
				zipOutputSteam.putNextEntry(zipEntry);
				zipOutputSteam.closeEntry();
			}
			// 如果有子文件夹
			for (int i = 0; i < fileList.length; i++) {// 递归压缩各个子文件夹
				zipFiles(folderString, fileString + File.separator + fileList[i], zipOutputSteam);
			}
		}
	}

	public static boolean getPicturesFromPath(Cursor cursor, String path) {
		// Reads the file-path column of the cursor's current row, so the cursor must already be
		// positioned on a row; the test is a plain prefix match.
		int index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
		String s = cursor.getString(index);
		return s.startsWith(path);
	}

	/**
	 * @param file
	 * @param name
	 * @return
	 */
	public static boolean isStartWith(File file, String name) {
		boolean flag = false;
		// Tests only the file's name, case-sensitively, and ignores its folder.
		if (file.getName().startsWith(name)) {
			flag = true;
		}
		return flag;
	}

	public static void stringWriteInFile(String str, String path) {
		// The string goes through Base64Utils.base64Encrypt and is written with the platform
		// default charset, replacing any existing content; errors are only logged.
		String tempStr = Base64Utils.base64Encrypt(str);
		byte[] tempByte = tempStr.getBytes();
		try {
			OutputStream out = new FileOutputStream(new File(path));
			out.write(tempByte);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			Log.e("stringWriteInFile", e.getMessage());
		} catch (IOException e) {
			Log.e("stringWriteInFile", e.getMessage());
		}
	}

	/**
	 * 判断是文件夹是否存在文件
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isExistFiles(String path) {
		try {
			File dir = new File(path);
			// True only for a directory with at least one entry. A path that does not exist or is
			// a plain file makes listFiles return null, and an empty folder gives false.
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {
				return true;
			}
		} catch (Exception e) {
			Log.e("isExistFiles", " isExistFiles " + e.getMessage());
		}
		return false;
	}

	/**
	 * 判断是文件夹是否存在文件
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isExistFiles(String path, String fileName) {
		try {
			File dir = new File(path);
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {
				// Matches the exact, case-sensitive name among direct children only.
				for (File v : files) {
					if (fileName.equals(v.getName())) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Log.e("isExistFiles", " isExistFiles " + e.getMessage());
		}
		return false;
	}

	@SuppressWarnings("resource")
	@Override
	public boolean isBmpFile(String filePath) {
		boolean ret = false;
		try {
			FileInputStream in = new FileInputStream(filePath);
			DataInputStream data_in = new DataInputStream(in);
			byte bt[] = new byte[2];
			// Only the first two bytes are read; if the file is shorter they stay zero and the
			// check fails.
			data_in.read(bt, 0, 2);
			data_in.close();
			in.close();
			// byteToInt combines the bytes little-endian, so 0x42 followed by 0x4d gives 0x4d42,
			// the only value accepted.
			int type = byteToInt(bt);
			if (type == 0x4d42)
				ret = true;
			else
				return ret;
			data_in.close();
			in.close();
		} catch (Exception e) {
			// Any exception, such as a missing file, leaves ret false.
			Log.e("isBmpFile", "Exception: " + e);
		}
		return ret;
	}

	@SuppressWarnings("resource")
	@Override
	public int[] getBmpInfo(String mFilePath) {
		try {
			FileInputStream in = new FileInputStream(mFilePath);
			DataInputStream data_in = new DataInputStream(in);
			// Skips 18 header bytes and reads the next 8 as two little-endian ints; bmpToYuv and
			// toJpeg use such a pair as width, then height.
			data_in.skipBytes(18);
			byte bt[] = new byte[8];
			data_in.read(bt, 0, 8);
			data_in.close();
			in.close();
			return byteToInt2(bt);
		} catch (Exception e) {
			// On any exception the result is null, so callers must check it before indexing.
			Log.e("getBmpInfo", e.getMessage());
		}
		return null;
	}

	/**
	 * 编码
	 * 
	 * @param yuv420sp
	 * @param argb
	 * @param width
	 * @param height
	 */
	@Override
	public void encodeYUV420SP(byte[] yuv420sp, int[] argb, int width, int height) {
		// The output layout is NV21: a width×height plane of Y bytes, then interleaved V,U pairs
		// starting at frameSize. yuv420sp must hold at least width×height×3/2 bytes, and argb at
		// least width×height pixels.
		final int frameSize = width * height;
		int Y;
		int U;
		int V;
		// Y = (66 * R + 129 * G + 25 * B + 128 >> 8) + 16
		// U = (-38 * R - 74 * G + 112 * B + 128 >> 8) + 128
		// V = (112 * R - 94 * G - 18 * B + 128 >> 8) + 128

		int yIndex = 0;
		int uvIndex = frameSize;
		int a, R, G, B;
		int argbIndex = 0;
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {

				// a is not used obviously
				a = (argb[argbIndex] & 0xff000000) >> 24;
				// Colour channels are taken from the packed ARGB int; alpha is extracted but never
				// used.
				R = (argb[argbIndex] & 0xff0000) >> 16;
				G = (argb[argbIndex] & 0xff00) >> 8;
				B = (argb[argbIndex] & 0xff) >> 0;

				// well known RGB to YUV algorithm
				Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
				// Integer form of the RGB-to-YUV conversion: white (255,255,255) gives Y 235 with
				// U and V 128, and black gives Y 16 with U and V 128.
				U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
				V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

				// NV21 has a plane of Y and interleaved planes of VU each
				// sampled by a factor of 2
				// meaning for every 4 Y pixels there are 1 V and 1 U. Note the
				// sampling is every other
				// pixel AND every other scanline.
				// ---Y---
				yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));

				// ---UV---
				// Each 2x2 block takes 2 bytes to encode, one each for U and V
				if (j % 2 == 0 && argbIndex % 2 == 0) {
					// Chroma is written only on even rows at even pixel indexes, which on even
					// rows match even columns even for odd widths. Each 2x2 block therefore takes
					// the V and U of its top-left pixel, without averaging. A 4x2 image gives 8 Y
					// bytes followed by V,U,V,U, 12 bytes in all.
					yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
					yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
				}

				argbIndex++;

			}
		}
	}

	/**
	 * 两个字节按小端转为int
	 * 
	 * @param b
	 * @return
	 */
	private int byteToInt(byte[] b) {
		// Little-endian, with b[0] as the low byte; the mask on b[1] drops the sign-extension bits
		// left by the shift.
		int n = (b[0] & 0xff) | (b[1] << 8 & 0xff00);
		return n;
	}

	private int[] byteToInt2(byte[] b) {
		int n[] = new int[2];
		// Each masked shift keeps only that byte's eight bits; when the top byte is 0x80 or above,
		// the int comes out negative.
		n[0] = (b[0] & 0xff) | (b[1] << 8 & 0xff00) | (b[2] << 16 & 0xff0000) | (b[3] << 24 & 0xff000000);
		n[1] = (b[4] & 0xff) | (b[5] << 8 & 0xff00) | (b[6] << 16 & 0xff0000) | (b[7] << 24 & 0xff000000);
		return n;
	}

	/**
	 * 图片转字节
	 */
	@Override
	public byte[] bmpToYuv(String bmpPath, int[] dimens) {
		byte[] encoded;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Sample size 1 decodes at full resolution. The path must decode, because a null bitmap
		// makes getPixels fail.
		opts.inSampleSize = 1;// 本例中为1，否则图片会缩小inSampleSize倍。
		Bitmap src = BitmapFactory.decodeFile(bmpPath, opts);
		int[] rgba = new int[dimens[0] * dimens[1]];
		// Copies a dimens[0]×dimens[1] window from the top-left corner with row stride dimens[0];
		// dimensions larger than the bitmap make getPixels throw.
		src.getPixels(rgba, 0, dimens[0], 0, 0, dimens[0], dimens[1]);
		// NV21 needs 1.5 bytes per pixel, so 640×480 gives 460800 bytes.
		encoded = new byte[dimens[0] * dimens[1] * 3 / 2];// 颜色格式：YUV420SP
		encodeYUV420SP(encoded, rgba, dimens[0], dimens[1]);
		src.recycle();
		return encoded;
	}

	/**
	 * 将YUV数据转为jpg
	 * 
	 * @param iResolution
	 *            [0]: 图片宽度 [1]: 图片高度
	 */
	@Override
	public boolean yuvToJpeg(byte[] buf, String outFileName, int[] iResolution) {
		try {
			File jpegFile = new File(outFileName);
			// An existing file is deleted first; the FileOutputStream below creates the file in
			// either case.
			if (jpegFile.exists()) {
				jpegFile.delete();
			} else {
				jpegFile.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(jpegFile);
			Rect rect = new Rect(0, 0, iResolution[0], iResolution[1]);
			// buf must already be NV21 at exactly the given width and height; the whole frame is
			// compressed at quality 100.
			YuvImage yuvImage = new YuvImage(buf, ImageFormat.NV21, iResolution[0], iResolution[1], null);
			yuvImage.compressToJpeg(rect, 100, fos);
			fos.close();
			// Returns true once the stream closes; any exception is logged at info level and gives
			// false.
			return true;
		} catch (Exception e) {
			Log.i("yuvToJpeg", "Exception: " + e);
		}
		return false;
	}

	@Override
	public boolean toJpeg(String bmpPath, String outFileName, int[] iResolution) {
		byte[] yuv = null;
		// The same dimensions drive both the pixel copy and the JPEG size, so they must fit within
		// the decoded bitmap.
		yuv = bmpToYuv(bmpPath, iResolution);
		return yuvToJpeg(yuv, outFileName, iResolution);
	}

	/**
	 * bmp转换为png
	 * 
	 * @param sourcePath
	 *            bmp路径
	 * @param targetPath
	 *            png路径
	 * @return
	 * @throws IOException
	 */
	public static boolean bmp2png(String sourcePath, String targetPath) throws IOException {
		// sourcePath must decode to a bitmap; failing to open targetPath throws IOException to the
		// caller.
		Bitmap bm = BitmapFactory.decodeFile(sourcePath);

		FileOutputStream out = new FileOutputStream(targetPath);
		BufferedOutputStream bos = new BufferedOutputStream(out);

		// Only a successful PNG write deletes the source; on failure the source stays and false is
		// returned. PNG is lossless, so quality 100 has no effect.
		if (bm.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
			bos.flush();
			deleteFile(sourcePath);
			out.close();
			bos.close();
			bm.recycle();
			return true;
		} else {
			out.close();
			bos.close();
			bm.recycle();
			return false;
		}

	}

	/**
	 * 创建文件夹
	 * 
	 * @return
	 */
	public static String createFileDirs() {
		// Uses this class's own root, the external files directory, not Constant.SDCARD_ROOT_PATH.
		// The path is returned without a trailing separator, even if mkdirs failed.
		String folderPath = SDCARD_ROOT_PATH + "Phane";
		File folderFile = new File(folderPath);
		if (!folderFile.exists()) {
			folderFile.mkdirs();
		}
		return folderPath;
	}

	/**
	 * 仪表界面，读取黑匣子GPS数据
	 *
	 * @param fileSystemPath
	 * @param type 0 是GPS 4是obd
	 * @return
	 */
	public static List<BlackBoxGpsFrame> readBlackBoxGpsFrame(String fileSystemPath, int type) {
		// Resetting the shared stop flag here means a stop issued before this call has no effect.
		readBlackboxData2 = true;

		KLog.e("ai", "FileUtils.readBlackBoxGpsFrame() 11");
		
		// 结果集
		List<BlackBoxGpsFrame> blackboxDataList = new ArrayList<>();
		try {
			File file = new File(fileSystemPath);
			long len = file.length();
			// A file that is empty or does not exist has length 0 and gives a new empty list.
			if (0 == len) {
				
				KLog.e("ai", "FileUtils.readBlackBoxGpsFrame() 12");
				
				return new ArrayList<>();
			}

			/* 由于数据结构的存在，需要用流来解析文件，缺点是结构变化后不可控。 */
			DataInputStream subChns = new DataInputStream(new FileInputStream(file));

			// The stop flag is checked only between frames, so a stop takes effect after the
			// current frame's items.
			while (subChns.available() > 0 && readBlackboxData2) {
				// Frame head: a 4-byte flag, 3 length bytes whose first two are read little-endian
				// as a char, one signed item-count byte and 8 padding bytes. The flag and length
				// are only logged.
				byte[] flag = new byte[4];
				subChns.readFully(flag);
				String strFlag = new String(flag, 0, 4, Charset.forName("utf-8"));
				byte[] frameBytes = new byte[3];
				subChns.readFully(frameBytes);
				char sizeOfFrameBytes = big2LittleEndian(frameBytes).asCharBuffer().get(); // 当前帧长度，需要转小端模式

				byte[] num = new byte[1];
				subChns.readFully(num);
				// Read as a signed byte, so a count above 127 turns negative and the item loop is
				// skipped.
				byte dataCount = ByteBuffer.wrap(num).get();
				Log.d(TAG, "-----> flag is " + strFlag + ", frameLen is " + (int) sizeOfFrameBytes + ", dataCount is " + dataCount);
				subChns.readFully(new byte[8]); // 填充区域

				// 用来添加到结果集的缓存
				BlackBoxGpsFrame tmpFrame = new BlackBoxGpsFrame();
				for (int i = 0; i < dataCount; i++) {
					byte[] ub = new byte[1];
					subChns.readFully(ub);
					byte type2 = ByteBuffer.wrap(ub).get();

					byte[] bb1 = new byte[3];
					subChns.readFully(bb1);
					// Each item starts with a type byte and three size bytes, of which the first
					// two give infoSize little-endian; the size counts these four header bytes.
					// For example, 0x24 0x00 0x00 gives 36.
					int infoSize = big2LittleEndian(bb1).asCharBuffer().get();

					// Time item: 3 skipped bytes, then hour, minute and second as signed bytes,
					// then 2 padding bytes. It stamps tmpFrame for the items that follow in the
					// same frame.
					if (type2 == 1) { // STATE_TYPE
						subChns.readFully(new byte[3]);
						byte[] hourBytes = new byte[1];
						subChns.readFully(hourBytes);
						byte hour = ByteBuffer.wrap(hourBytes).get();

						byte[] minuteBytes = new byte[1];
						subChns.readFully(minuteBytes);
						byte minute = ByteBuffer.wrap(minuteBytes).get();

						byte[] secondBytes = new byte[1];
						subChns.readFully(secondBytes);
						byte second = ByteBuffer.wrap(secondBytes).get();

						tmpFrame.hour = hour;
						tmpFrame.minute = minute;
						tmpFrame.second = second;

						byte[] fillByte = new byte[2]; // 填充区域
						subChns.readFully(fillByte);
					} else if (type == 0 && type2 == 2) { // GPS_TYPE
						// GPS item, used only when type is 0: 4 skipped bytes, a speed field, then
						// 22 padding bytes.
						byte[] fillByte = new byte[4];
						subChns.readFully(fillByte);
						byte[] b2 = new byte[2];
						subChns.readFully(b2);
						// ByteBuffer.get returns one byte, so only the first of the two speed
						// bytes is used, sign-extended: 0x50 0x01 gives 80.
						int sp = big2LittleEndian(b2).get();
						tmpFrame.speed = sp;

						// tmpFrame itself is added, not a copy, so a later time or speed item in
						// the same frame changes entries already in the list.
						blackboxDataList.add(tmpFrame);

						byte[] fillByte2 = new byte[22]; // 填充区域
						subChns.readFully(fillByte2);
					} else if (type == 1 && type2 == 5) { // OBD_TYPE
						// 获取子包个数
						int itemCount = readOneByteInt(subChns);
						// 获取子包头时间
						readThreeByteLong(subChns);

						// With type 1, a type-5 item holds a sub-item count and a 3-byte time,
						// followed by the sub-items. Id 6 carries 2 skipped bytes, a unit byte and
						// a 4-byte speed; any other id is taken as 7 bytes.
						for (int j = 0; j < itemCount; j++) {
							int obdItemIdCode = readOneByteInt(subChns);
							if (obdItemIdCode == 6) {
								new BlackBoxGpsItem();
								readTwoByteInt(subChns);

								// type 0:kmh 1:mph 2:rpm
								readOneByteInt(subChns);
								int speed = (int) readFourByteLong(subChns);
								tmpFrame.speed = speed;
								blackboxDataList.add(tmpFrame);

							} else {
								// When infoSize is below 11, the whole method returns null instead
								// of the frames read so far.
								if (infoSize - 4 - 7 < 0)
									return null;
								byte[] fillByte3 = new byte[7]; // 填充区域
								subChns.readFully(fillByte3);
							}
						}
					} else if (type == 4 && type2 == 8) { // OBD_TYPE
						// With type 4, a type-8 item holds a count byte, 3 skipped bytes and a
						// 4-byte word count, followed by that many 4-byte words.
						int obdCount = readOneByteInt(subChns);// 组数
						readThreeByteLong(subChns);
						int obdNum2 = (int) readFourByteLong(subChns);
						for (int k = 0; k < obdNum2; k++) {
							int obdCon = (int) readFourByteLong(subChns);
							// A word whose low byte is 0x07 carries speed×100 in its upper 24
							// bits: 0x00271007 gives 0x2710, which is 10000, so the speed is 100.
							// Each such word becomes a new frame with the current time.
							if ((obdCon & 0xFF) == 0x07) { // get speed
								BlackBoxGpsFrame obdFrame = new BlackBoxGpsFrame();
								obdFrame.hour = tmpFrame.hour;
								obdFrame.minute = tmpFrame.minute;
								obdFrame.second = tmpFrame.second;
								obdFrame.speed = (obdCon >> 8) / 100;
								blackboxDataList.add(obdFrame);
							}

						}
					} else {
						// 有效数据开始的索引 4个字节
						int offset = 4;
						// Any other item, or a known item not wanted for this type, is skipped
						// using infoSize minus its 4 header bytes. An infoSize below 4 makes the
						// array size negative, and the thrown exception ends the parse.
						subChns.readFully(new byte[infoSize - offset]);
					}

				}
			}
		} catch (Exception e) {
			// Any exception, including an EOFException from a truncated frame, ends parsing, and
			// the frames gathered so far are returned.
			e.printStackTrace();
			Log.e("readBuffer", "---->Exception " + e.getMessage());
		}
		KLog.e("ai", "FileUtils.readBlackBoxGpsFrame() 22");
		return blackboxDataList;
	}

	
	/**
	 * Parses the same layout as readBlackBoxGpsFrame but posts frames in EventBus batches and also
	 * reports exceptions to ExceptionHandler.
	 */
	public static List<BlackBoxGpsFrame> readBlackBoxGpsFrameHalf(String fileSystemPath, int type) {
		readBlackboxData2 = true;

		KLog.e("ai", "FileUtils.readBlackBoxGpsFrame() 11");
		
		// 结果集
		List<BlackBoxGpsFrame> blackboxDataList = new ArrayList<>();
		try {
			File file = new File(fileSystemPath);
			long len = file.length();
			if (0 == len) {
				KLog.e("ai", "FileUtils.readBlackBoxGpsFrame() 12");
				return new ArrayList<>();
			}

			/* 由于数据结构的存在，需要用流来解析文件，缺点是结构变化后不可控。 */
			DataInputStream subChns = new DataInputStream(new FileInputStream(file));

			while (subChns.available() > 0 && readBlackboxData2) {
				byte[] flag = new byte[4];
				subChns.readFully(flag);
				String strFlag = new String(flag, 0, 4, Charset.forName("utf-8"));
				byte[] frameBytes = new byte[3];
				subChns.readFully(frameBytes);
				char sizeOfFrameBytes = big2LittleEndian(frameBytes).asCharBuffer().get(); // 当前帧长度，需要转小端模式

				byte[] num = new byte[1];
				subChns.readFully(num);
				byte dataCount = ByteBuffer.wrap(num).get();
				Log.d(TAG, "-----> flag is " + strFlag + ", frameLen is " + (int) sizeOfFrameBytes + ", dataCount is " + dataCount);
				subChns.readFully(new byte[8]); // 填充区域

				// 用来添加到结果集的缓存
				BlackBoxGpsFrame tmpFrame = new BlackBoxGpsFrame();
				for (int i = 0; i < dataCount; i++) {
					byte[] ub = new byte[1];
					subChns.readFully(ub);
					byte type2 = ByteBuffer.wrap(ub).get();

					byte[] bb1 = new byte[3];
					subChns.readFully(bb1);
					int infoSize = big2LittleEndian(bb1).asCharBuffer().get();

					if (type2 == 1) { // STATE_TYPE
						subChns.readFully(new byte[3]);
						byte[] hourBytes = new byte[1];
						subChns.readFully(hourBytes);
						byte hour = ByteBuffer.wrap(hourBytes).get();

						byte[] minuteBytes = new byte[1];
						subChns.readFully(minuteBytes);
						byte minute = ByteBuffer.wrap(minuteBytes).get();

						byte[] secondBytes = new byte[1];
						subChns.readFully(secondBytes);
						byte second = ByteBuffer.wrap(secondBytes).get();

						tmpFrame.hour = hour;
						tmpFrame.minute = minute;
						tmpFrame.second = second;

						byte[] fillByte = new byte[2]; // 填充区域
						subChns.readFully(fillByte);
					} else if (type == 0 && type2 == 2) { // GPS_TYPE
						byte[] fillByte = new byte[4];
						subChns.readFully(fillByte);
						byte[] b2 = new byte[2];
						subChns.readFully(b2);
						int sp = big2LittleEndian(b2).get();
						tmpFrame.speed = sp;

						blackboxDataList.add(tmpFrame);

						byte[] fillByte2 = new byte[22]; // 填充区域
						subChns.readFully(fillByte2);
					} else if (type == 1 && type2 == 5) { // OBD_TYPE
						// 获取子包个数
						int itemCount = readOneByteInt(subChns);
						// 获取子包头时间
						readThreeByteLong(subChns);

						for (int j = 0; j < itemCount; j++) {
							int obdItemIdCode = readOneByteInt(subChns);
							if (obdItemIdCode == 6) {
								new BlackBoxGpsItem();
								readTwoByteInt(subChns);

								// type 0:kmh 1:mph 2:rpm
								readOneByteInt(subChns);
								int speed = (int) readFourByteLong(subChns);
								tmpFrame.speed = speed;
								blackboxDataList.add(tmpFrame);

							} else {
								if (infoSize - 4 - 7 < 0)
									return null;
								byte[] fillByte3 = new byte[7]; // 填充区域
								subChns.readFully(fillByte3);
							}
						}
					} else if (type == 4 && type2 == 8) { // OBD_TYPE
						int obdCount = readOneByteInt(subChns);// 组数
						readThreeByteLong(subChns);
						int obdNum2 = (int) readFourByteLong(subChns);
						for (int k = 0; k < obdNum2; k++) {
							int obdCon = (int) readFourByteLong(subChns);
							if ((obdCon & 0xFF) == 0x07) { // get speed
								BlackBoxGpsFrame obdFrame = new BlackBoxGpsFrame();
								obdFrame.hour = tmpFrame.hour;
								obdFrame.minute = tmpFrame.minute;
								obdFrame.second = tmpFrame.second;
								obdFrame.speed = (obdCon >> 8) / 100;
								blackboxDataList.add(obdFrame);
							}

						}
					} else {
						// 有效数据开始的索引 4个字节
						int offset = 4;
						subChns.readFully(new byte[infoSize - offset]);
					}
					
					// 每满4000条分批发送
					if(blackboxDataList.size() >= 4000 ){
						// Checked after every item: at 4000 frames a copy is posted and the list
						// is cleared, so the posted copy keeps its frames while this list refills.
						List<BlackBoxGpsFrame> tmp = new ArrayList<>(blackboxDataList);
						blackboxDataList.clear();
						KLog.e("ai","flow--BLACKBOX--[readBlackBoxGpsFrameHalf] read fixed size ["+tmp.size()+"]");
						EventBus.getDefault().post(new MessageEvent.ReceiveBlackboxDataList(tmp));
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("readBuffer", "---->Exception " + e.getMessage());
			// Frames read before a failure are still posted below.
			ExceptionHandler.INSTANCE.handle(e);
		}
		
		// The remainder below 4000 is posted once at the end; the null return inside the type-1
		// branch leaves before this point.
		if(blackboxDataList.size() > 0 ){
			EventBus.getDefault().post(new MessageEvent.ReceiveBlackboxDataList(blackboxDataList));
		}
		
		KLog.e("ai","flow--BLACKBOX--[readBlackBoxGpsFrameHalf] read current file complete with last count["+blackboxDataList.size()+"]");

		// Returns only the last batch, not every frame read.
		return blackboxDataList;
	}

	public static int bytesToInt(byte[] b, int s) {
		// Builds a little-endian int from four bytes at offset s: 0x01 0x02 0x00 0x00 gives 513. b
		// needs at least s+4 bytes.
		return b[s] & 0xff | (b[s + 1] & 0xff) << 8 | (b[s + 2] & 0xff) << 16 | (b[s + 3] & 0xff) << 24;
	}

	/**
	 * Reorders no bytes: it wraps buf without copying and sets little-endian order, so later
	 * multi-byte reads take the low byte first.
	 */
	public static ByteBuffer big2LittleEndian(byte[] buf) {
		ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
		ByteBuffer buffer = ByteBuffer.wrap(buf);
		buffer.order(byteOrder);
		return buffer;
	}

	/**
	 * Stop flag shared by all three readers: each sets it to true on entry and checks it before
	 * every frame, and stopReadBlackboxData clears it.
	 */
	private static boolean readBlackboxData2 = true;

	public static void stopReadBlackboxData() {
		readBlackboxData2 = false;
	}

	public static List<BlackBoxGpsFrame> readBlackboxDataByHalfNewFileSystem(String filePath, int type) {
		readBlackboxData2 = true;
		// 结果集
		List<BlackBoxGpsFrame> blackboxDataList = new ArrayList<>();
		File file = new File(filePath);
		// A file that does not exist gives an empty list, and nothing is posted.
		if (!file.exists()) {
			return blackboxDataList;
		}

		try {
			DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
			// Each pass finds the next frame head and then reads its itemCount items.
			while (dataInputStream.available() > 0 && readBlackboxData2) {
				// 读状态头,里面包含子项长度和数量,还帧状态长度
				BlackBoxFrameHead frameHead = readFrameHead(dataInputStream);
				// 内部结构为子项数量
				for (int i = 0; i < frameHead.getItemCount(); i++) {
					// Items that yield no speed come back null and add nothing. Every other item
					// becomes a new frame stamped with the head's hour, minute and second.
					BlackBoxGpsItem blackboxItem = readBlackBoxItem(dataInputStream, type);
					if (null != blackboxItem) {
						BlackBoxGpsFrame blackboxGpsFrame = new BlackBoxGpsFrame();
						blackboxGpsFrame.hour = (byte) frameHead.getDateTimeEntity().getHour();
						blackboxGpsFrame.minute = (byte) frameHead.getDateTimeEntity().getMinute();
						blackboxGpsFrame.second = (byte) frameHead.getDateTimeEntity().getSecond();
						blackboxGpsFrame.speed = blackboxItem.getSpeed();
						blackboxGpsFrame.mSpeedUnit = blackboxItem.getSpeedUnit();
						blackboxDataList.add(blackboxGpsFrame);
						
						// Same 4000-frame batching as readBlackBoxGpsFrameHalf.
						if(blackboxDataList.size() >= 4000 ){
							List<BlackBoxGpsFrame> tmp = new ArrayList<>(blackboxDataList);
							blackboxDataList.clear();
							KLog.e("ai","flow--BLACKBOX--[readBlackboxDataByHalfNewFileSystem] read fixed size ["+tmp.size()+"]");
							EventBus.getDefault().post(new MessageEvent.ReceiveBlackboxDataList(tmp));
						}
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// An EOFException from a truncated frame, or from a head marker never found, lands
			// here. Runtime exceptions such as a negative array size are not caught and leave the
			// method.
			e.printStackTrace();
		}
		
		// Posts the remainder and returns only it; earlier batches were already posted.
		if(blackboxDataList.size() > 0 ){
			EventBus.getDefault().post(new MessageEvent.ReceiveBlackboxDataList(blackboxDataList));
		}
		
		KLog.e("ai","flow--BLACKBOX--[readBlackboxDataByHalfNewFileSystem] read current file complete with last count["+blackboxDataList.size()+"]");
		return blackboxDataList;
	}

	private static BlackBoxFrameHead readFrameHead(DataInputStream dataInputStream) throws IOException {
		// 查找帧头标识 0x78 0x32 0x64 0x62
		boolean founded = false;
		// Scans byte by byte for 0x78 0x32 0x64 0x62 by comparing hex strings of the unsigned
		// bytes; a mismatch restarts the scan with the next unread byte.
		while (founded == false && dataInputStream.available() > 0) {
			int type_H1 = readOneByteInt(dataInputStream);
			if (!"78".equals(Integer.toHexString(type_H1))) {
				continue;
			} else {
				int type_H2 = readOneByteInt(dataInputStream);
				if (!"32".equals(Integer.toHexString(type_H2))) {
					continue;
				} else {
					int type_V1 = readOneByteInt(dataInputStream);

					if (!"64".equals(Integer.toHexString(type_V1))) {
						continue;
					} else {
						int type_V2 = readOneByteInt(dataInputStream);

						if (!"62".equals(Integer.toHexString(type_V2))) {
							continue;
						} else {
							founded = true;
						}
					}
				}
			}
		}

		// After the marker come four single bytes, a 3-byte head length, the item count, four more
		// single bytes, an 8-byte date-time and an 8-byte length, 28 bytes in all. Fields other
		// than the time, count and head length are read only to advance the stream.
		int version = readOneByteInt(dataInputStream);
		int hasExtend = readOneByteInt(dataInputStream);
		int extendLength = readOneByteInt(dataInputStream);
		int compressType = readOneByteInt(dataInputStream);
		long headLength = readThreeByteLong(dataInputStream);

		long itemCount = readOneByteInt(dataInputStream);
		int codecType = readOneByteInt(dataInputStream);
		int width = readOneByteInt(dataInputStream);
		int height = readOneByteInt(dataInputStream);
		int frameInterval = readOneByteInt(dataInputStream);

		DateTimeEntity startTime = readDateTime(dataInputStream);
		long length = readEightByteLong(dataInputStream);
		// A 384-byte extension follows only when hasExtend is 1.
		if (hasExtend == 1) {
			dataInputStream.read(new byte[384]);
		}
		// If the marker was never found, the reads above throw EOFException, which ends the
		// caller's loop.
		BlackBoxFrameHead frameHead = new BlackBoxFrameHead(startTime, itemCount, headLength);

		return frameHead;
	}

	private static BlackBoxGpsItem readBlackBoxItem(DataInputStream dataInputStream, int type) throws IOException {

		int itemType = readOneByteInt(dataInputStream);
		// The low 10 bits of the size field are flags, so shifting right by 10 leaves the size,
		// which includes the 4 header bytes. Bytes 0x00 0x90 0x00 read as 0x009000 and give 36. A
		// size of 0 returns null after only the 4 header bytes.
		int itemSize = (int) (readThreeByteLong(dataInputStream) >> 10);  // 包含标志位计算
		if (itemSize <= 0) {
			return null;
		}
		// GPS items are used only when type is 0; with other types they fall through to the skip
		// branch.
		if (type == 0 && itemType == BlackBoxItemType.GPS.getValue()) {  //以下是GPS数据
			int resValid = readOneByteInt(dataInputStream);
			int dir = readOneByteInt(dataInputStream);
			int status = readOneByteInt(dataInputStream);
			// A status byte other than 'A' means no valid fix: the rest of the item, its size
			// minus the 4 header bytes and the 3 bytes read, is skipped and null is returned.
			if (status != 'A') {
				if ((itemSize - 4 - 3) > 0) {
					dataInputStream.readFully(new byte[itemSize - 4 - 3]);
				}
				return null;
			}

			int unit = readOneByteInt(dataInputStream);
			int speed = readTwoByteInt(dataInputStream);
			// Skips the rest of the item after the 4 header bytes and 6 bytes read, so a size of
			// 36 skips 26 bytes. itemSize must be at least 10 here, or the negative array size
			// throws.
			dataInputStream.readFully(new byte[itemSize - 4 - 6]); // blackbox read gps data

			BlackBoxGpsItem gpsItem = new BlackBoxGpsItem();
			gpsItem.setSpeed(speed);
			// Unit 0 is km/h; any other value is taken as mph.
			gpsItem.setSpeedUnit(unit == 0 ? BlackBoxGpsItem.SpeedUnit.KMH : BlackBoxGpsItem.SpeedUnit.MPH);
			return gpsItem;
		} else if (itemType == BlackBoxItemType.VEHICLE.getValue()) { //状态信息
			// Vehicle-status items are parsed for every type, so with type 4 they also produce
			// frames.
			int dataValid = readOneByteInt(dataInputStream);
			int obdCount = readOneByteInt(dataInputStream);
			int length = readTwoByteInt(dataInputStream);

			BlackBoxGpsItem gpsItem = new BlackBoxGpsItem();
			for (int j = 0; j < obdCount; j++) {
				int obdType = readOneByteInt(dataInputStream);
				if (obdType == 6) {
					int obdLength = readTwoByteInt(dataInputStream);
					// Sub-entry 6 holds a 2-byte length, a byte whose upper four bits give the
					// unit, and a 4-byte speed; a later entry 6 overwrites an earlier one.
					int unit = readOneByteInt(dataInputStream) >> 4;
					int speed = (int) readFourByteLong(dataInputStream);

					gpsItem.setSpeed(speed);
					gpsItem.setSpeedUnit(unit == 0 ? BlackBoxGpsItem.SpeedUnit.KMH : BlackBoxGpsItem.SpeedUnit.MPH);

					continue;
				}

				// Other sub-entries are taken as 7 bytes; an item smaller than 11 bytes returns
				// null at once.
				int obdLength = itemSize - 4 - 7;
				if (obdLength < 0) {
					return null;
				}
				dataInputStream.readFully(new byte[7]);
			}
			// Returned even when no entry 6 was found, so the caller still emits a frame with
			// whatever speed a new BlackBoxGpsItem holds.
			return gpsItem;
		} else if (type == 4 && itemType == BlackBoxItemType.OBD.getValue()) {
			KLog.e("ai", "FileUtils.readBlackBoxItem() ");
			// OBD items are used only when type is 4: a count byte, a 3-byte size and a 4-byte
			// word count, then the 4-byte words. The last word whose low byte is 0x07 sets the
			// speed in km/h, as its upper bits divided by 100.
			int obdCount = readOneByteInt(dataInputStream);
			long size = readThreeByteLong(dataInputStream);

			int obdNum2 = (int) readFourByteLong(dataInputStream);

			BlackBoxGpsItem gpsItem = new BlackBoxGpsItem();
			for (int k = 0; k < obdNum2; k++) {
				KLog.e("ai", "FileUtils.readBlackBoxItem() 222");
				int obdCon = (int) readFourByteLong(dataInputStream);
				if ((obdCon & 0xFF) == 0x07) { // get speed
					gpsItem.setSpeed((obdCon >> 8) / 100);
					gpsItem.setSpeedUnit(BlackBoxGpsItem.SpeedUnit.KMH);
				}
			}

			return gpsItem;
		} else {
			// 跳过其余类型的子项
			int offset = 4;
			// Skips the item body, its size minus the 4 header bytes, capped at what available
			// reports; a skipped item yields null.
			itemSize = itemSize - offset;
			if (itemSize < 0)
				return null;

			if (dataInputStream.available() < itemSize) {
				dataInputStream.readFully(new byte[dataInputStream.available()]);
			} else {
				dataInputStream.readFully(new byte[itemSize]);
			}

			return null;
		}
	}

	private static DateTimeEntity readDateTime(DataInputStream dataInputStream) throws IOException {
		// Eight bytes: year, month, day, hour, minute, second and millisecond as unsigned bytes,
		// then one ignored byte.
		int year = dataInputStream.readUnsignedByte();
		int month = dataInputStream.readUnsignedByte();
		int day = dataInputStream.readUnsignedByte();
		int hour = dataInputStream.readUnsignedByte();
		int minute = dataInputStream.readUnsignedByte();
		int second = dataInputStream.readUnsignedByte();
		int millisecond = dataInputStream.readUnsignedByte();

		dataInputStream.readUnsignedByte();

		// The constructor takes millisecond fourth, before hour, minute and second.
		return new DateTimeEntity(year, month, day, millisecond, hour, minute, second);
	}

	private static long readEightByteLong(DataInputStream dataInputStream) throws IOException {
		byte[] temp = new byte[8];
		dataInputStream.readFully(temp);
		// Signed little-endian long from eight bytes.
		return ByteBuffer.wrap(temp).order(ByteOrder.LITTLE_ENDIAN).getLong();
	}

	private static long readFourByteLong(DataInputStream dataInputStream) throws IOException {
		// Four bytes go into a zeroed eight-byte array, so the result is unsigned: 0xff 0xff 0xff
		// 0xff gives 4294967295, which the int casts in callers turn into -1.
		byte[] temp = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
		dataInputStream.readFully(temp, 0, 4);
		return ByteBuffer.wrap(temp).order(ByteOrder.LITTLE_ENDIAN).getLong();
	}

	private static long readThreeByteLong(DataInputStream dataInputStream) throws IOException {
		// Three bytes, unsigned, from 0 to 16777215: 0x00 0x90 0x00 gives 36864.
		byte[] temp = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
		dataInputStream.readFully(temp, 0, 3);
		return ByteBuffer.wrap(temp).order(ByteOrder.LITTLE_ENDIAN).getLong();
	}

	private static int readOneByteInt(DataInputStream dataInputStream) throws IOException {
		// One byte as an unsigned value from 0 to 255; readFully throws EOFException at the end of
		// the stream.
		byte[] temp = new byte[]{0, 0, 0, 0};
		dataInputStream.readFully(temp, 0, 1);
		return ByteBuffer.wrap(temp).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	private static int readTwoByteInt(DataInputStream dataInputStream) throws IOException {
		// Two bytes, little-endian and unsigned, from 0 to 65535.
		byte[] temp = new byte[]{0, 0, 0, 0};
		dataInputStream.readFully(temp, 0, 2);
		return ByteBuffer.wrap(temp).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	/**
	 * 把uri转成file文件，返回文件路径
	 *
	 * @param context
	 * @param uri
	 * @return
	 */
	public static String uriToFileApiQ(Context context, Uri uri) {
		File file = null;

		// A file URI maps directly to its path, a content URI is copied into the external cache,
		// and any other scheme gives null. The URI must have a scheme.
		if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
			file = new File(uri.getPath());
		} else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(uri, null, null, null, null);
			// An empty cursor gives null.
			if (cursor.moveToFirst()) {
				//文件名，包含后缀名
				String fileName = new File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).getName();

				// Taking getName of the display name drops any folder part, so the copy lands
				// directly in the cache folder and replaces any file of the same name.
				InputStream is;
				try {
					is = contentResolver.openInputStream(uri);
					//指定存储路径，这里存在外部缓存目录
					File cacheFile = new File(context.getExternalCacheDir().getAbsolutePath(), fileName);
					FileOutputStream fos = new FileOutputStream(cacheFile);
					byte[] buffer = new byte[1024];
					int len = is.read(buffer);
					while (len > 0) {
						fos.write(buffer, 0, len);
						fos.flush();
						len = is.read(buffer);
					}
					// file is set only after the copy finishes, so an IOException leaves it null
					// and the method returns null.
					file = cacheFile;
					fos.close();
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file == null ? null : file.getAbsolutePath();
	}


	/**
	 * 删除SD卡所有h264文件
	 */
	public static void deleteAllH264File() {
		// Deletes direct children of DownloadRecordToLocalManager.floderPath whose names contain
		// ".264" anywhere, such as "a.264.bak"; subfolders are not searched.
		File folder = new File(DownloadRecordToLocalManager.floderPath);
		if (!folder.isDirectory()) {
			return;
		}
		File[] files = folder.listFiles();
		if (files == null || files.length == 0) {
			return;
		}
		for (File file : files) {
			if (file.getName().contains(".264")) {
				file.delete();
			}
		}
	}

	/**
	 * Item-type codes matched by readBlackBoxItem. No branch matches GSENSOR, so those items are
	 * skipped. The two older readers use their own codes (1, 2, 5 and 8), not these.
	 */
	public enum BlackBoxItemType {
		GPS(0), // GPS
		VEHICLE(1), //车辆状态
		GSENSOR(2), // GSENSOR
		OBD(5);     // OBD

		private int value;

		private BlackBoxItemType(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}
}
