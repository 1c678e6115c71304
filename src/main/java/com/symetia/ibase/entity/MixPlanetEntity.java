/*
 * Declares no members, so it carries only what GpsStateEntity provides, under a separate type.
 */
package com.symetia.ibase.entity;

public class MixPlanetEntity extends GpsStateEntity {

}
