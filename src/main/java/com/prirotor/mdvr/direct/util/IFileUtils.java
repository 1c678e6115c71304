package com.prirotor.mdvr.direct.util;

/**
 * Image helpers: a BMP check, BMP header info, BMP to JPEG, BMP to NV21, and NV21 (YUV420SP) to
 * JPEG.
 */
public interface IFileUtils {

	/**
	 * nv21 to jpeg
	 * 
	 * @param data
	 * @param strFileName
	 * @param size
	 * @return
	 */
	boolean yuvToJpeg(byte[] data, String strFileName, int[] size);

	/**
	 * check bmp file
	 * 
	 * @param strFileName
	 * @return
	 */
	boolean isBmpFile(String strFileName);

	/**
	 * get bmp info
	 * 
	 * @param strFileName
	 * @return item[0] = width
	 *         			item[1] = height
	 *         			item[2] = nHeadLen
	 *         			item[3] = bitcount
	 */
	int[] getBmpInfo(String strFileName);

	/**
	 * bmp to jpeg
	 * 
	 * @param strSourceFile
	 * @param strDestFile
	 * @param size
	 * @return
	 */
	boolean toJpeg(String strSourceFile, String strDestFile, int[] size);

	/**
	 * bmp to yuv(nv21)
	 * 
	 * @param strSourceFile
	 * @param info
	 * @return
	 */
	byte[] bmpToYuv(String strSourceFile, int[] info);

	/**
	 * encode yuv420sp
	 * 
	 * @param yuv420sp
	 * @param rgba
	 * @param width
	 * @param height
	 */
	void encodeYUV420SP(byte[] yuv420sp, int[] rgba, int width, int height);
}
