/*
 * Stand-in for Open Source Physics' ODESolverInterpolator, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderIntegrator;

/**
 * A solver of an ODE that steps at its internal step size
 */
public interface ODESolverInterpolator {
  ODE getODE();

  double getInternalStepSize();

  void setInternalStepSize(double _stepSize);

  /**
   * Returns a new commons-math integrator that steps at the internal step size
   */
  FirstOrderIntegrator getIntegrator();
}
