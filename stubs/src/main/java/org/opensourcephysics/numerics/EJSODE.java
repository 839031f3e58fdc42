/*
 * Stand-in for Open Source Physics' EJSODE, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.numerics;

/**
 * An ODE of an EJS model, with its own solver
 */
public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> _solverClass);
}
