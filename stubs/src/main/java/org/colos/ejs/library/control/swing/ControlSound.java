/*
 * Stand-in for the EJS run-time library's ControlSound, written for TwoDimensionalAirDrop: not the original code.
 * No audio file is named by the view: the element is a check box whose state follows its variable.
 */
package org.colos.ejs.library.control.swing;

public class ControlSound extends ControlCheckBox {
}
