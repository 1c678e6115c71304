/*
 * The public field and the accessors read and write the same value, so either path works.
 */
package com.symetia.netdevice;

/**
 * 可变的 long 包装，供本地接口回填长度、请求号等输出参数
 */
public class WrapLong {

    public long value;

    public WrapLong(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
