/*
 * Stand-in for the EJS run-time library's LauncherApplet, written for TwoDimensionalAirDrop: not the original code.
 * There is no applet host here: the type is only passed on as null.
 */
package org.colos.ejs.library;

public class LauncherApplet {
}
