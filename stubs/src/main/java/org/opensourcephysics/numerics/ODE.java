/*
 * Stand-in for Open Source Physics' ODE, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.numerics;

/**
 * A system of ordinary differential equations; the last state variable is the independent one
 */
public interface ODE {
  double[] getState();

  void getRate(double[] _state, double[] _rate);
}
