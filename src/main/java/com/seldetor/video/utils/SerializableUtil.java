/*
 * Converts lists or single objects to and from Base64 text using Java object serialization, so the
 * result can be stored as a string. Encoding writes the object into an in-memory byte buffer and
 * Base64-encodes those bytes with Android's default flags. Decoding reverses the steps. An unknown
 * class during decoding is printed and turns into a null result instead of an exception, while
 * stream and format errors propagate as IOException.
 */
package com.seldetor.video.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class SerializableUtil {

	/**
	 * Every element must be serializable, or writeObject throws NotSerializableException.
	 */
	public static <E> String list2String(List<E> list) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream(); // 字节数组输出流
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(list); // 将List序列化
		// 将字节数组转换为String类型
		String listString = new String(Base64.encode(bos.toByteArray(),
				Base64.DEFAULT));//get the encoded bytes in the buffer
		oos.close();
		return listString;
	}

	/**
	 * The cast to List<E> is unchecked: a different stored type fails here only when it is not a
	 * List, and element types are checked later, at use.
	 */
	public static <E> List<E> string2List(String objectStr)
			throws StreamCorruptedException, IOException {
		byte[] mobileBytes = Base64.decode(objectStr.getBytes(),
				Base64.DEFAULT);
		ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
		ObjectInputStream ois = new ObjectInputStream(bis);
		List<E> list = null;
		try {
			list = (List<E>) ois.readObject();// 读取反序列化后的List
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * A null object returns an empty string instead of being serialized.
	 */
	public static String obj2Str(Object obj) throws IOException {
		//创建一个空的不会被写到外部目标的缓冲区，缓冲区的大小会根据数据的写入自动递增
		if (null == obj) {
			return "";
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream(); // 字节数组输出流
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(obj); // 将对象序列化
		// 将字节数组转换为String类型
		String listString = new String(Base64.encode(bos.toByteArray(),
				Base64.DEFAULT));
		oos.close();
		return listString;
	}

	/**
	 * Reverses obj2Str: the text is Base64-decoded, then one object is read from the bytes. The
	 * caller must cast the result.
	 */
	public static Object str2Obj(String objectStr)
			throws StreamCorruptedException, IOException {
		byte[] mobileBytes = Base64.decode(objectStr.getBytes(),
				Base64.DEFAULT);//将给定的字符串解码成一个字节数组
		ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
		ObjectInputStream ois = new ObjectInputStream(bis);
		Object obj = null;
		try {
			obj = ois.readObject();// 读取反序列化后的对象
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
