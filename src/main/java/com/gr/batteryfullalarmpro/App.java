/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.gr.batteryfullalarmpro;

public class App {
}
