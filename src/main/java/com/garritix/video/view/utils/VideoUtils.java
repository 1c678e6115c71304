/*
 * Declares a public class with no fields or methods.
 */
package com.garritix.video.view.utils;

public class VideoUtils {

}
