package users.ehu.jma.chaos.Duffing_pkg;

import java.util.Arrays;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.events.EventHandler;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;

/**
 * The forced, damped Duffing oscillator in the double well V(x) = -x²/2 + x⁴/4:
 * x' = v, v' = -γ·v + x - x³ + f·cos(phase), with the forcing phase t mod 2π. The stroboscopic
 * (Poincaré) section stores (x, v) each time the phase passes the section phase.
 */
public class Duffing {
  public double t, x, v, phase;
  public double gamma, f, dt;
  public double x0, v0, phase00, tol;
  /** Lower left and upper right corners of the phase space and of the section. */
  public double x1, y1, x2, y2;
  public int N;
  public double Pi2;
  public boolean showPhase, showxt, showV;
  /** Bounds of the energy axis. */
  public double v1, v2;
  public double scale;
  public boolean showPoincare;
  public int PoincareMax, nPoincare;
  public double[] PoincareX, PoincareY;
  public boolean[] PoincareVisible;
  /** The section takes the crossings of sin(t - phase0) that rise (sign > 0) or fall (sign < 0). */
  public double sign;
  public double epsPoincare, phase0;
  /** Size of a section point, so that it keeps its size on the screen at any zoom. */
  public double sx, sy;

  DuffingView _view;
  DuffingSimulation _simulation;

  private final FirstOrderDifferentialEquations equation = new FirstOrderDifferentialEquations() {
    @Override
    public int getDimension() {
      return 2;
    }

    @Override
    public void computeDerivatives(double time, double[] y, double[] yDot) {
      yDot[0] = y[1];
      yDot[1] = -gamma * y[1] + y[0] - y[0] * y[0] * y[0] + f * Math.cos(time % Pi2);
    }
  };

  private final EventHandler section = new EventHandler() {
    @Override
    public void init(double t0, double[] y0, double time) {
    }

    @Override
    public double g(double time, double[] y) {
      return Math.sin(time - phase0);
    }

    @Override
    public Action eventOccurred(double time, double[] y, boolean increasing) {
      if (increasing == sign > 0) addSectionPoint(y[0], y[1]);
      return Action.CONTINUE;
    }

    @Override
    public void resetState(double time, double[] y) {
    }
  };

  public Duffing() {
    new DuffingSimulation(this);
  }

  public static void main(String[] args) {
    new Duffing();
  }

  public void _resetModel() {
    Pi2 = 2 * Math.PI;
    gamma = 0.25;
    f = 0.3;
    dt = 0.1;
    tol = 1e-6;
    N = 2000;
    x0 = 1;
    v0 = 0;
    t = 0;
    x = x0;
    v = v0;
    phase = 0;
    x1 = -2;
    y1 = -1.5;
    x2 = 2;
    y2 = 1.5;
    v1 = -0.5;
    v2 = 1.5;
    scale = 1;
    showPhase = true;
    showxt = true;
    showV = false;
    showPoincare = false;
    PoincareMax = 2000;
    nPoincare = 0;
    PoincareX = new double[PoincareMax];
    PoincareY = new double[PoincareMax];
    PoincareVisible = new boolean[PoincareMax];
    sign = 1;
    epsPoincare = 1e-6;
    phase00 = 0;
    phase0 = 0;
    _update();
  }

  /** One frame: t advances by dt, and each section crossing on the way is stored. */
  public void _step() {
    DormandPrince54Integrator integrator = new DormandPrince54Integrator(1e-12, dt, tol, tol);
    // The check interval stays below π so that no root of sin(t - phase0) is stepped over.
    integrator.addEventHandler(section, 0.5, epsPoincare, 100);
    double[] state = {x, v};
    integrator.integrate(equation, t, state, t + dt, state);
    t += dt;
    x = state[0];
    v = state[1];
    phase = t % Pi2;
  }

  /** What follows from the other fields: the size of the section's points at this zoom. */
  public void _update() {
    sx = (x2 - x1) * scale / 100;
    sy = (y2 - y1) * scale / 100;
  }

  public void _onExit() {
    _simulation.pause();
  }

  private double energy() {
    return v * v / 2 - x * x / 2 + x * x * x * x / 4;
  }

  private void addSectionPoint(double sectionX, double sectionV) {
    int i = nPoincare % PoincareMax;
    PoincareX[i] = sectionX;
    PoincareY[i] = sectionV;
    PoincareVisible[i] = true;
    nPoincare++;
  }

  private void clearSection() {
    Arrays.fill(PoincareVisible, false);
    nPoincare = 0;
  }

  /** The motion starts again from (x0, v0) at t = 0, with empty traces. */
  private void restart() {
    x = x0;
    v = v0;
    t = 0;
    phase = 0;
    _view.Orbit.clear();
    _view.xt.clear();
    _view.Egraph.clear();
  }

  public boolean _method_for_xx_editable() {
    return _simulation.isPaused();
  }

  public void _method_for_xx_action() {
    restart();
  }

  public boolean _method_for_vv_editable() {
    return _simulation.isPaused();
  }

  public void _method_for_vv_action() {
    restart();
  }

  public boolean _method_for_Gamma_editable() {
    return true;
  }

  public void _method_for_Gamma_action() {
    clearSection();
  }

  public boolean _method_for_Force_editable() {
    return true;
  }

  public void _method_for_Force_action() {
    clearSection();
  }

  public void _method_for_N_action() {
    // The traces take N as their maxpoints on the next update.
  }

  public void _method_for_ShowPoincare_actionon() {
    clearSection();
  }

  public void _method_for_startButton_actionOn() {
    _simulation.play();
  }

  public void _method_for_startButton_actionOff() {
    _simulation.pause();
  }

  public void _method_for_continueButton_action() {
    _simulation.step();
  }

  public void _method_for_resetButton_action() {
    _simulation.reset();
  }

  public double _method_for_PhaseSpace_minimumX() {
    return x1 * scale;
  }

  public double _method_for_PhaseSpace_maximumX() {
    return x2 * scale;
  }

  public double _method_for_PhaseSpace_minimumY() {
    return y1 * scale;
  }

  public double _method_for_PhaseSpace_maximumY() {
    return y2 * scale;
  }

  public void _method_for_PhaseSpace_pressaction() {
    _view.Orbit.clear();
  }

  public boolean _method_for_Orbit_visible() {
    return showPhase;
  }

  public void _method_for_Point_dragaction() {
    x0 = x;
    v0 = v;
    restart();
  }

  public void _method_for_Point_action() {
    // The drag has already set the initial condition.
  }

  public void _method_for_Evolution_pressaction() {
    _view.xt.clear();
  }

  public boolean _method_for_xt_visible() {
    return showxt;
  }

  public double _method_for_Section_minimumX() {
    return _method_for_PhaseSpace_minimumX();
  }

  public double _method_for_Section_maximumX() {
    return _method_for_PhaseSpace_maximumX();
  }

  public double _method_for_Section_minimumY() {
    return _method_for_PhaseSpace_minimumY();
  }

  public double _method_for_Section_maximumY() {
    return _method_for_PhaseSpace_maximumY();
  }

  public boolean _method_for_Phase0_editable() {
    return _simulation.isPaused();
  }

  /** The section phase in use is φ reduced to [0, 2π); the old points belong to another section. */
  public void _method_for_Phase0_action() {
    phase0 = (phase00 % Pi2 + Pi2) % Pi2;
    clearSection();
  }

  public boolean _method_for_Clear_enabled() {
    return nPoincare > 0;
  }

  public void _method_for_Clear_action() {
    clearSection();
  }

  public void _method_for_Close_action() {
    showPoincare = false;
  }

  public double _method_for_Energiak_minimumX() {
    return _method_for_PhaseSpace_minimumX();
  }

  public double _method_for_Energiak_maximumX() {
    return _method_for_PhaseSpace_maximumX();
  }

  public double _method_for_Energiak_minimumY() {
    return v1 * scale;
  }

  public double _method_for_Energiak_maximumY() {
    return v2 * scale;
  }

  public void _method_for_Energiak_pressaction() {
    _view.Egraph.clear();
  }

  public double _method_for_Vgraph_min() {
    return _method_for_PhaseSpace_minimumX();
  }

  public double _method_for_Vgraph_max() {
    return _method_for_PhaseSpace_maximumX();
  }

  public boolean _method_for_Vgraph_visible() {
    return showV;
  }

  public double _method_for_Egraph_y() {
    return energy();
  }

  public boolean _method_for_Egraph_visible() {
    return showV;
  }

  public double _method_for_PointE_y() {
    return energy();
  }
}
