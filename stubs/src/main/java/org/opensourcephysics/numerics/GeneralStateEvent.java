/*
 * Stand-in for Open Source Physics' GeneralStateEvent, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.numerics;

/**
 * An event that happens when evaluate(state) goes from positive to zero or below
 */
public interface GeneralStateEvent {
  double evaluate(double[] _state);

  /**
   * Runs at the moment of the event, on the ODE's state
   *
   * @return whether it changed the state
   */
  boolean action();

  /**
   * How near the moment of the event is located
   */
  double getTolerance();

  int getMaxIterations();
}
