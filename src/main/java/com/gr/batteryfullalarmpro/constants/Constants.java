/*
 * Shared constants: a string key and the needle animation duration in milliseconds.
 */
package com.gr.batteryfullalarmpro.constants;

public class Constants {
    public static final String LAYOUT_TYPE = "layoutType";
    public static final long pointerSpeed = 2000;
}
