/*
 * Each test builds a fresh model, whose constructor creates the simulation and its window, then
 * acts through the window's Swing fields, buttons and mouse events on the event dispatch thread,
 * checking both the model's fields and what the window shows. The last tests call the model's
 * _step directly to check the physics and the Poincaré section's counting and wrap-around. After
 * each test the timer is paused and every window disposed, so no frame runs into the next test.
 */
package users.ehu.jma.chaos.Duffing_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The window's jobs, driven through its Swing fields as main joins the program, then the model's rules. */
class DuffingTest {
  private Duffing model;
  private DuffingView view;

  /**
   * Like Runnable but allowed to throw checked exceptions, so test bodies that mix assertions and
   * Swing calls can be handed to onEdt.
   */
  interface Step {
    void run() throws Exception;
  }

  /**
   * Runs the step on the event dispatch thread and blocks until it ends; a checked exception is
   * wrapped so the lambda compiles, and any failure reaches the test thread through invokeAndWait.
   */
  static void onEdt(Step step) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try {
        step.run();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
  }

  @BeforeEach
  void start() {
    // A new model per test; the view is read from the model only after the constructor has built
    // the simulation and its window.
    model = new Duffing();
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    // Pausing stops the Simulation's Swing timer, so no frame fires after the test; disposing the
    // windows keeps them from piling up across tests.
    onEdt(() -> {
      model._simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  /**
   * Posting the action event fires the field's listeners as pressing Enter would, so the text goes
   * through the same path as a user's entry.
   */
  private void type(JTextField field, String text) throws Exception {
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /**
   * Coordinates are truncated to int pixels, which is why drag tests compare with a tolerance.
   */
  private static void mouse(Component component, int id, double x, double y) {
    component.dispatchEvent(new MouseEvent(component, id, 0, MouseEvent.BUTTON1_DOWN_MASK, (int) x, (int) y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Each click goes through the model's continue action to _simulation.step(): one _step of dt,
   * then a view update; waiting on each click keeps frames from overlapping.
   */
  private void steps(int count) throws Exception {
    for (int i = 0; i < count; i++) onEdt(() -> view.continueButton.doClick(0));
  }

  @Test
  void startShowsTheInitialStatePaused() throws Exception {
    onEdt(() -> {
      assertTrue(view.Main.isShowing());
      assertTrue(model._simulation.isPaused());
      assertEquals("x = 1", view.xx.getText());
      assertEquals("v = 0", view.vv.getText());
      assertEquals("γ = 0.25", view.Gamma.getText());
      assertEquals("f = 0.3", view.Force.getText());
      assertEquals("Δt = 0.1", view.ddt.getText());
      assertEquals("tol = 1E-6", view.Tolerance.getText());
      assertEquals("N = 2000", view.N.getText());
      assertEquals(1, view.Point.x);
      assertEquals(0, view.Point.y);
      assertEquals("play", view.startButton.getText());
    });
  }

  @Test
  void playRunsTheOrbitUntilPause() throws Exception {
    onEdt(view.startButton::doClick);
    onEdt(() -> {
      assertTrue(model._simulation.isPlaying());
      assertEquals("pause", view.startButton.getText());
      assertFalse(view.continueButton.isEnabled());
      assertFalse(view.xx.isEditable());
    });
    // The timer fires every 20 ms, so half a second gives roughly 25 frames of dt 0.1, about t =
    // 2.5, well above the 0.5 asserted.
    Thread.sleep(500);
    onEdt(view.startButton::doClick);
    onEdt(() -> {
      assertTrue(model._simulation.isPaused());
      assertTrue(model.t > 0.5);
      assertTrue(view.Orbit.getNumberOfPoints() > 5);
      assertTrue(view.xt.getNumberOfPoints() > 5);
      assertEquals(model.x, view.Point.x);
      assertEquals(model.v, view.Point.y);
    });
  }

  @Test
  void continueStepsOneFrame() throws Exception {
    // From t = 0 one frame of dt = 0.1 gives t = 0.1, and the orbit holds the initial point plus
    // the new one, hence 2.
    steps(1);
    assertEquals(0.1, model.t, 1e-12);
    assertEquals(2, view.Orbit.getNumberOfPoints());
    assertEquals(model.x, view.Point.x);
  }

  @Test
  void resetBringsBackTheStart() throws Exception {
    type(view.Gamma, "γ = 0.1");
    onEdt(view.ShowPoincare::doClick);
    // 70 frames of 0.1 reach t = 7, past the rising crossing of sin(t) at 2π, so the section holds
    // a point before reset.
    steps(70);
    assertTrue(model.nPoincare > 0);
    onEdt(view.resetButton::doClick);
    onEdt(() -> {
      assertEquals(0.25, model.gamma);
      assertEquals("γ = 0.25", view.Gamma.getText());
      assertEquals(0, model.t);
      assertEquals(1, view.Orbit.getNumberOfPoints());
      assertEquals(0, model.nPoincare);
      assertFalse(view.PoincareDialog.isVisible());
      assertTrue(model._simulation.isPaused());
    });
  }

  @Test
  void initialConditionRestartsTheMotion() throws Exception {
    steps(5);
    type(view.xx, "x = -0.5");
    // The bare number is accepted as well as the labelled form; both fields show the labelled form
    // afterwards.
    type(view.vv, "0.25");
    assertEquals(-0.5, model.x0);
    assertEquals(0.25, model.v0);
    assertEquals(-0.5, model.x);
    assertEquals(0.25, model.v);
    assertEquals(0, model.t);
    assertEquals(1, view.Orbit.getNumberOfPoints());
    assertEquals("x = -0.5", view.xx.getText());
    assertEquals("v = 0.25", view.vv.getText());
  }

  @Test
  void refusedEntryChangesNothingAndTheFieldFollowsAgain() throws Exception {
    steps(3);
    type(view.xx, "x = abc");
    assertEquals("x = 1", view.xx.getText());
    assertEquals(1, model.x0);
    // Three frames gave t = 0.3; the refused entry must not have restarted the motion.
    assertEquals(0.3, model.t, 1e-12);
    // The refused typing no longer holds the field: a later change of x0 by the model shows.
    onEdt(() -> {
      model.x0 = 0.5;
      model._simulation.update();
    });
    assertEquals("x = 0.5", view.xx.getText());
  }

  @Test
  void parametersTakeEffect() throws Exception {
    onEdt(view.ShowPoincare::doClick);
    steps(70);
    assertTrue(model.nPoincare > 0);
    type(view.Gamma, "0.1");
    assertEquals(0.1, model.gamma);
    // Changing γ and later f clears the section, since its old points belong to other parameters.
    assertEquals(0, model.nPoincare);
    steps(70);
    type(view.Force, "f = 0.5");
    assertEquals(0.5, model.f);
    assertEquals(0, model.nPoincare);
    type(view.Tolerance, "tol = 1E-8");
    assertEquals(1e-8, model.tol);
    type(view.ddt, "0.5");
    type(view.N, "N = 4");
    double t = model.t;
    steps(6);
    // With dt = 0.5 six frames advance t by 3, and with N = 4 each trace keeps only 4 points.
    assertEquals(t + 3, model.t, 1e-9);
    assertEquals(4, view.Orbit.getNumberOfPoints());
    assertEquals(4, view.xt.getNumberOfPoints());
  }

  @Test
  void checkBoxesShowAndHideThePlots() throws Exception {
    onEdt(view.ShowPhase::doClick);
    onEdt(view.Showxt::doClick);
    onEdt(() -> {
      assertFalse(model.showPhase);
      assertFalse(view.PhaseSpace.isVisible());
      assertFalse(view.Orbit.visible);
      assertFalse(view.Evolution.isVisible());
      assertFalse(view.xt.visible);
      view.ShowPhase.doClick();
    });
    assertTrue(view.PhaseSpace.isVisible());
    assertTrue(view.Orbit.visible);
  }

  @Test
  void poincareSectionCollectsErasesAndCloses() throws Exception {
    onEdt(view.ShowPoincare::doClick);
    assertTrue(view.PoincareDialog.isVisible());
    assertFalse(view.Clear.isEnabled());
    steps(130);
    // 130 frames reach t = 13, past 2π and 4π (about 12.57) but short of 6π, so phase0 = 0 gives
    // exactly two points.
    assertEquals(2, model.nPoincare);
    onEdt(() -> {
      assertTrue(view.Clear.isEnabled());
      assertTrue(view.PoincarePoints.visible[1]);
      assertEquals(model.PoincareX[1], view.PoincarePoints.x[1]);
    });
    type(view.Phase0, "φ = 7");
    assertEquals(7, model.phase00);
    // φ = 7 reduces to 7 − 2π, about 0.717, inside [0, 2π).
    assertEquals(7 - 2 * Math.PI, model.phase0, 1e-12);
    assertEquals(0, model.nPoincare);
    steps(70);
    onEdt(view.Clear::doClick);
    assertEquals(0, model.nPoincare);
    assertFalse(model.PoincareVisible[0]);
    onEdt(view.Close::doClick);
    assertFalse(view.PoincareDialog.isVisible());
    assertFalse(view.ShowPoincare.isSelected());
  }

  @Test
  void energyDialogShowsTheEnergy() throws Exception {
    onEdt(view.ShowV::doClick);
    steps(3);
    onEdt(() -> {
      assertTrue(view.VDialog.isVisible());
      assertTrue(view.Vgraph.visible);
      // At scale 1 the potential curve spans the phase-space x range, −2 to 2.
      assertEquals(-2, view.Vgraph.points[0][0], 1e-12);
      assertEquals(2, view.Vgraph.points[0][1], 1e-12);
      // Initial point plus three frames gives four energy points; the press on the energy panel
      // then leaves one.
      assertEquals(4, view.Egraph.getNumberOfPoints());
      assertEquals(model.v * model.v / 2 - model.x * model.x / 2 + Math.pow(model.x, 4) / 4, view.PointE.y, 1e-12);
      mouse(view.Energiak, MouseEvent.MOUSE_PRESSED, 5, 5);
    });
    assertEquals(1, view.Egraph.getNumberOfPoints());
  }

  @Test
  void zoomScalesTheRangesAndTheSectionPoints() throws Exception {
    double sx = model.sx;
    onEdt(() -> view.Zoom.setDoubleValue(2));
    double scale = view.Zoom.getDoubleValue();
    assertEquals(2, scale, 0.01);
    assertEquals(scale, model.scale);
    // At scale 2 the x maximum is 2·2 = 4, the energy maximum 1.5·2 = 3, and sx doubles from 4/100
    // = 0.04 to 0.08.
    assertEquals(2 * scale, model._method_for_PhaseSpace_maximumX(), 1e-9);
    assertEquals(1.5 * scale, model._method_for_Energiak_maximumY(), 1e-9);
    assertEquals(scale * sx, model.sx, 1e-9);
    assertEquals(model.sx, view.PoincarePoints.sizeX);
  }

  @Test
  void clicksErasePhaseSpaceAndXt() throws Exception {
    steps(5);
    onEdt(() -> mouse(view.PhaseSpace, MouseEvent.MOUSE_PRESSED, 5, 5));
    assertEquals(1, view.Orbit.getNumberOfPoints());
    // The press clears only the orbit; xt keeps its initial point plus five frames, hence 6.
    assertEquals(6, view.xt.getNumberOfPoints());
    onEdt(() -> mouse(view.Evolution, MouseEvent.MOUSE_PRESSED, 5, 5));
    assertEquals(1, view.xt.getNumberOfPoints());
  }

  @Test
  void draggingThePointSetsTheInitialCondition() throws Exception {
    steps(5);
    onEdt(() -> {
      var panel = view.PhaseSpace;
      panel.paintImmediately(0, 0, panel.getWidth(), panel.getHeight());
      mouse(panel, MouseEvent.MOUSE_PRESSED, panel.toPixelX(model.x), panel.toPixelY(model.v));
      mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.toPixelX(-1), panel.toPixelY(0.5));
      mouse(panel, MouseEvent.MOUSE_RELEASED, panel.toPixelX(-1), panel.toPixelY(0.5));
    });
    // The drag ends at (−1, 0.5); 0.03 allows for the int pixel rounding in mouse.
    assertEquals(-1, model.x0, 0.03);
    assertEquals(0.5, model.v0, 0.03);
    assertEquals(model.x0, model.x);
    assertEquals(model.v0, model.v);
    assertEquals(0, model.t);
    assertEquals(1, view.Orbit.getNumberOfPoints());
    assertEquals(model.x0, view.Point.x);
  }

  @Test
  void energyIsKeptWithoutDampingOrForceAndFallsWithDamping() {
    // With γ = 0 and f = 0, dE/dt = v·(−γv + x − x³) + (x³ − x)·v = −γv² = 0; starting at x = 1, v
    // = 0.3, E = 0.045 − 0.5 + 0.25 = −0.205 must hold over 200 frames.
    model.gamma = 0;
    model.f = 0;
    model.v = 0.3;
    double energy = model._method_for_PointE_y();
    for (int i = 0; i < 200; i++) model._step();
    assertEquals(energy, model._method_for_PointE_y(), 1e-5);
    // With γ = 0.25 and f still 0, dE/dt = −γv² ≤ 0, so each frame must lower the energy.
    model.gamma = 0.25;
    for (int i = 0; i < 10; i++) {
      model._step();
      assertTrue(model._method_for_PointE_y() < energy);
      energy = model._method_for_PointE_y();
    }
  }

  @Test
  void sectionTakesOnePointEachPeriodAtThePhase() {
    // Rising crossings of sin(t − 1) lie at t = 1 + 2πk; 315 frames reach t = 31.5, covering k = 0
    // to 4 (the next is about 32.4), so five points.
    model.phase0 = 1;
    for (int i = 0; i < 5 * 63; i++) model._step();
    assertEquals(5, model.nPoincare);
    Duffing exact = new Duffing();
    // A second model stepped once with dt = 1 from the same start lands exactly on t = 1, the
    // first crossing, giving the expected first section point.
    exact.dt = 1;
    exact._step();
    assertEquals(exact.x, model.PoincareX[0], 1e-5);
    assertEquals(exact.v, model.PoincareY[0], 1e-5);
  }

  @Test
  void sectionOverwritesTheOldestPointsPastPoincareMax() {
    Duffing reference = new Duffing();
    // With PoincareMax 3 the slot is nPoincare % 3: points 3 and 4 overwrite slots 0 and 1, while
    // slot 2 keeps point 2; the reference keeps all five in its 2000 slots.
    model.PoincareMax = 3;
    model.PoincareX = new double[3];
    model.PoincareY = new double[3];
    model.PoincareVisible = new boolean[3];
    for (int i = 0; i < 5 * 63; i++) {
      model._step();
      reference._step();
    }
    assertEquals(5, model.nPoincare);
    assertEquals(reference.PoincareX[3], model.PoincareX[0]);
    assertEquals(reference.PoincareX[4], model.PoincareX[1]);
    assertEquals(reference.PoincareX[2], model.PoincareX[2]);
  }
}
