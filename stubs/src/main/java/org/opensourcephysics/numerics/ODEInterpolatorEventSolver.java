/*
 * Stand-in for Open Source Physics' ODEInterpolatorEventSolver, written for TwoDimensionalAirDrop: not the original code.
 */
package org.opensourcephysics.numerics;

import java.util.ArrayList;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.events.EventHandler;

/**
 * Steps an ODE with its solver, in the ODE's own state array, and locates its events on the way (by commons-math)
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final ArrayList<GeneralStateEvent> events = new ArrayList<GeneralStateEvent>();
  private double stepSize = 0.1;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(final ODESolverInterpolator _solver) {
    solver = _solver;
  }

  public ODESolverInterpolator getSolver() {
    return solver;
  }

  public double getIndependentVariableValue() {
    final double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public void initialize(final double _stepSize) {
    stepSize = _stepSize;
    solver.setInternalStepSize(_stepSize);
  }

  public void setStepSize(final double _stepSize) {
    stepSize = _stepSize;
  }

  public void setInternalStepSize(final double _stepSize) {
    solver.setInternalStepSize(_stepSize);
  }

  /**
   * The state is read anew at each step
   */
  public void reinitialize() {
  }

  // Settings that mean nothing for a fixed-step solver

  public void setBestInterpolation(final boolean _best) {
  }

  public void setMaximumInternalSteps(final int _steps) {
  }

  public void setEstimateFirstStep(final boolean _estimate) {
  }

  public void setEnableExceptions(final boolean _enable) {
  }

  public void setTolerances(final double _absolute, final double _relative) {
  }

  public void addEvent(final GeneralStateEvent _event) {
    events.add(_event);
  }

  public void removeAllEvents() {
    events.clear();
  }

  /**
   * Says why the last step failed
   */
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * The internal step of a fixed-step solver is the step itself
   */
  public double maxStep() {
    return step();
  }

  /**
   * Advances the ODE's state by the step size
   *
   * @return the step taken, or NaN if the integration failed
   */
  public double step() {
    final ODE ode = solver.getODE();
    final double[] state = ode.getState();
    final double start = state[state.length - 1];
    final FirstOrderIntegrator integrator = solver.getIntegrator();
    for (final GeneralStateEvent event : events) {
      integrator.addEventHandler(new EventHandler() {
        public void init(final double _t0, final double[] _y0, final double _t) {
        }

        public double g(final double _t, final double[] _y) {
          return event.evaluate(_y);
        }

        public Action eventOccurred(final double _t, final double[] _y, final boolean _increasing) {
          if (_increasing) {
            return Action.CONTINUE;
          }
          System.arraycopy(_y, 0, state, 0, _y.length);
          return event.action() ? Action.RESET_STATE : Action.CONTINUE;
        }

        public void resetState(final double _t, final double[] _y) {
          System.arraycopy(state, 0, _y, 0, _y.length);
        }
      }, stepSize, event.getTolerance(), event.getMaxIterations());
    }
    final double[] end = new double[state.length];
    try {
      integrator.integrate(new FirstOrderDifferentialEquations() {
        public int getDimension() {
          return state.length;
        }

        public void computeDerivatives(final double _t, final double[] _y, final double[] _yDot) {
          ode.getRate(_y, _yDot);
        }
      }, start, state.clone(), start + stepSize, end);
    }
    catch (final MathIllegalStateException | MathIllegalArgumentException exc) {
      errorMessage = exc.getMessage();
      return Double.NaN;
    }
    for (final double value : end) {
      if (Double.isNaN(value)) {
        errorMessage = "The state is not a number at " + start;
        return Double.NaN;
      }
    }
    System.arraycopy(end, 0, state, 0, end.length);
    return stepSize;
  }
}
