/*
 * Stand-in for the EJS run-time library's View, written for TwoDimensionalAirDrop: not the original code.
 */
package org.colos.ejs.library;

import java.awt.Component;

/**
 * What a simulation and its model ask of their view
 */
public interface View {
  /**
   * Returns the visual component of the element with this name
   */
  Component getComponent(String _name);

  /**
   * Takes the values of the model and shows them
   */
  void update();

  /**
   * Sets the elements as they were at the start
   */
  void reset();

  /**
   * Reads the value of this variable into the model
   */
  void read(String _variable);
}
