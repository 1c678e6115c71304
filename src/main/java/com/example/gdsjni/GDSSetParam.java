/*
 * Builds a parameter buffer held in native memory and reads it back as bytes. The constructor gets
 * a handle from the native library. Each public Add method forwards that handle, an id and a value
 * to the native method of the same name. Size and GetParamByteArray query the same buffer. Each
 * Add method name has the form Add<id>Param<value>, and its Java signature takes the id as a byte,
 * int or long. The handle is released only in finalize, so the buffer lives until the object is
 * garbage collected.
 */
package com.example.gdsjni;

public class GDSSetParam {
	static {
		// This must run before any native method of this class can bind. GDSToolSDK loads the same
		// library, and a repeat load of that name is ignored.
		System.loadLibrary("gdsjni");
	}
	// handle to the native parameter buffer
	private long point;

	public GDSSetParam() {
		// The returned handle is stored without any Java check and reused by every later call on
		// this instance.
		point = InitGDSSetParamPoint();
	}

	@Override
	protected void finalize() throws Throwable {
		// This runs only when the garbage collector finalizes the object, at no fixed time. There
		// is no other release method, so callers cannot release the native buffer earlier.
		super.finalize();
		DeleteGDSSetParamPoint(point);
	}

	/**
	 * Byte-id group: the id is a signed Java byte, so an id above 127 must be passed in
	 * two's-complement form; for example, 200 becomes (byte)-56.
	 */
	public void AddByteParamByte(byte id, byte[] param) {
		AddByteParamByte(point, id, param);
	}

	/**
	 * Value arrays are passed whole to the native call. UShort values travel as int[] and UInt
	 * values as long[], with no range check in Java.
	 */
	public void AddByteParamUShortSystem(byte id, int[] param) {
		AddByteParamUShortSystem(point, id, param);
	}

	public void AddByteParamUShort12(byte id, int[] param) {
		AddByteParamUShort12(point, id, param);
	}

	public void AddByteParamUIntSystem(byte id, long[] param) {
		AddByteParamUIntSystem(point, id, param);
	}

	public void AddByteParamUInt1234(byte id, long[] param) {
		AddByteParamUInt1234(point, id, param);
	}

	public void AddByteParamString(byte id, String param) {
		AddByteParamString(point, id, param);
	}

	/**
	 * UShort-id group: the id is an int, wide enough for 0..65535, and nothing in Java rejects
	 * values outside that range.
	 */
	public void AddUShortParamByte(int id, byte[] param) {
		AddUShortParamByte(point, id, param);
	}

	public void AddUShortParamUShortSystem(int id, int[] param) {
		AddUShortParamUShortSystem(point, id, param);
	}

	public void AddUShortParamUShort12(int id, int[] param) {
		AddUShortParamUShort12(point, id, param);
	}

	public void AddUShortParamUIntSystem(int id, long[] param) {
		AddUShortParamUIntSystem(point, id, param);
	}

	public void AddUShortParamUInt1234(int id, long[] param) {
		AddUShortParamUInt1234(point, id, param);
	}

	public void AddUShortParamString(int id, String param) {
		AddUShortParamString(point, id, param);
	}

	/**
	 * UInt-id group: the id is a long, which holds 0..4294967295 without going negative. No Java
	 * check bounds it.
	 */
	public void AddUIntParamByte(long id, byte[] param) {
		AddUIntParamByte(point, id, param);
	}

	public void AddUIntParamUShortSystem(long id, int[] param) {
		AddUIntParamUShortSystem(point, id, param);
	}

	public void AddUIntParamUShort12(long id, int[] param) {
		AddUIntParamUShort12(point, id, param);
	}

	public void AddUIntParamUIntSystem(long id, long[] param) {
		AddUIntParamUIntSystem(point, id, param);
	}

	public void AddUIntParamUInt1234(long id, long[] param) {
		AddUIntParamUInt1234(point, id, param);
	}

	public void AddUIntParamString(long id, String param) {
		AddUIntParamString(point, id, param);
	}

	/**
	 * UShort12 ids take an int like the UShort group; the two groups differ only in which native
	 * method receives the call.
	 */
	public void AddUShort12ParamByte(int id, byte[] param) {
		AddUShort12ParamByte(point, id, param);
	}

	public void AddUShort12ParamUShortSystem(int id, int[] param) {
		AddUShort12ParamUShortSystem(point, id, param);
	}

	public void AddUShort12ParamUShort12(int id, int[] param) {
		AddUShort12ParamUShort12(point, id, param);
	}

	public void AddUShort12ParamUIntSystem(int id, long[] param) {
		AddUShort12ParamUIntSystem(point, id, param);
	}

	public void AddUShort12ParamUInt1234(int id, long[] param) {
		AddUShort12ParamUInt1234(point, id, param);
	}

	public void AddUShort12ParamString(int id, String param) {
		AddUShort12ParamString(point, id, param);
	}

	/**
	 * UInt1234 ids take a long like the UInt group, and they likewise differ only in the native
	 * method called.
	 */
	public void AddUInt1234ParamByte(long id, byte[] param) {
		AddUInt1234ParamByte(point, id, param);
	}

	public void AddUInt1234ParamUShortSystem(long id, int[] param) {
		AddUInt1234ParamUShortSystem(point, id, param);
	}

	public void AddUInt1234ParamUShort12(long id, int[] param) {
		AddUInt1234ParamUShort12(point, id, param);
	}

	public void AddUInt1234ParamUIntSystem(long id, long[] param) {
		AddUInt1234ParamUIntSystem(point, id, param);
	}

	public void AddUInt1234ParamUInt1234(long id, long[] param) {
		AddUInt1234ParamUInt1234(point, id, param);
	}

	public void AddUInt1234ParamString(long id, String param) {
		AddUInt1234ParamString(point, id, param);
	}

	/**
	 * The count is queried from native code on every call; nothing is cached in Java.
	 */
	public int Size() {
		return Size(point);
	}

	/**
	 * The array is fetched from native code on each call. MainActivity logs its length after two
	 * string additions.
	 */
	public byte[] GetParamByteArray() {
		return GetParamByteArray(point);
	}

	/**
	 * The native counterparts take the handle explicitly as their first argument. The public
	 * wrappers supply the stored point, so callers never handle it.
	 */
	private native long InitGDSSetParamPoint();

	private native void DeleteGDSSetParamPoint(long point);

	private native int Size(long point);

	private native void AddByteParamByte(long point, byte id, byte[] param);

	private native void AddByteParamUShortSystem(long point, byte id,
			int[] value);

	private native void AddByteParamUShort12(long point, byte id, int[] value);

	private native void AddByteParamUIntSystem(long point, byte id, long[] value);

	private native void AddByteParamUInt1234(long point, byte id, long[] value);

	private native void AddByteParamString(long point, byte id, String param);

	private native void AddUShortParamByte(long point, int id, byte[] value);

	private native void AddUShortParamUShortSystem(long point, int id,
			int[] value);

	private native void AddUShortParamUShort12(long point, int id, int[] value);

	private native void AddUShortParamUIntSystem(long point, int id,
			long[] value);

	private native void AddUShortParamUInt1234(long point, int id, long[] value);

	private native void AddUShortParamString(long point, int id, String param);

	private native void AddUIntParamByte(long point, long id, byte[] value);

	private native void AddUIntParamUShortSystem(long point, long id,
			int[] value);

	private native void AddUIntParamUShort12(long point, long id, int[] value);

	private native void AddUIntParamUIntSystem(long point, long id, long[] value);

	private native void AddUIntParamUInt1234(long point, long id, long[] value);

	private native void AddUIntParamString(long point, long id, String param);

	private native void AddUShort12ParamByte(long point, int id, byte[] value);

	private native void AddUShort12ParamUShortSystem(long point, int id,
			int[] value);

	private native void AddUShort12ParamUShort12(long point, int id, int[] value);

	private native void AddUShort12ParamUIntSystem(long point, int id,
			long[] value);

	private native void AddUShort12ParamUInt1234(long point, int id,
			long[] value);

	private native void AddUShort12ParamString(long point, int id, String param);

	private native void AddUInt1234ParamByte(long point, long id, byte[] value);

	private native void AddUInt1234ParamUShortSystem(long point, long id,
			int[] value);

	private native void AddUInt1234ParamUShort12(long point, long id,
			int[] value);

	private native void AddUInt1234ParamUIntSystem(long point, long id,
			long[] value);

	private native void AddUInt1234ParamUInt1234(long point, long id,
			long[] value);

	private native void AddUInt1234ParamString(long point, long id, String param);

	private native byte[] GetParamByteArray(long point);
}
