package com.symetia.ibase.entity;

/**
 * GLONASS 定位模块状态，字段与 GPS 相同
 */
public class GlonassEntity extends GpsStateEntity {

}
