package com.prirotor.mdvr.direct.entity;

/**
 * CAN box part of a device's info; no fields are read yet.
 */
public class CanBoxEntity {
}
