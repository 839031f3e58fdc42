/*
 * Stand-in for Open Source Physics' RK4, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The classical fourth order Runge-Kutta solver, by commons-math
 */
public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double internalStepSize = 0.1;

  public RK4(final ODE _ode) {
    ode = _ode;
  }

  @Override
  public ODE getODE() {
    return ode;
  }

  @Override
  public double getInternalStepSize() {
    return internalStepSize;
  }

  @Override
  public void setInternalStepSize(final double _stepSize) {
    internalStepSize = _stepSize;
  }

  @Override
  public FirstOrderIntegrator getIntegrator() {
    return new ClassicalRungeKuttaIntegrator(internalStepSize);
  }
}
