/*
 * Sorts files by the integer after the first underscore in their names, so a_2 comes before a_10.
 */
package com.prirotor.mdvr.direct.util;

import java.io.File;
import java.util.Comparator;

/**
 * 文件排序，按文件名中"_"后的数字排序
 * 
 */

public class FileComparator implements Comparator<File> {

	@Override
	public int compare(File lhs, File rhs) {
		return Integer.valueOf(lhs.getName().split("_")[1]) > Integer.valueOf(rhs.getName().split("_")[1]) ? 1 : -1;
	}
}
