/*
 * An empty class with no fields or methods.
 */
package com.prirotor.mdvr.direct.view;

public class ObdView {
}
