// Stand-in for the simulation library's Simulation: a small working replacement, written for this project.
package org.colos.ejs.library;

import javax.swing.Timer;

/**
 * Drives a model and its view: a Swing timer advances the model one frame at a time while playing.
 * It starts paused. The physics stays in the model, which a subclass wires in through the hooks.
 */
public abstract class Simulation {
  /** Milliseconds between two frames while playing. */
  private static final int FRAME_DELAY = 20;

  private final Object model;
  private View view;
  private final Timer timer = new Timer(FRAME_DELAY, e -> step());

  protected Simulation(Object model) {
    this.model = model;
  }

  /** Advances the model one frame. */
  protected abstract void stepModel();

  /** Puts the model back to its initial state. */
  protected abstract void resetModel();

  /** Brings the values that the model derives from others up to date, before the view shows them. */
  protected abstract void updateModel();

  protected void setView(View view) {
    this.view = view;
  }

  public Object getModel() {
    return model;
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public void play() {
    timer.start();
    update();
  }

  public void pause() {
    timer.stop();
    update();
  }

  /** One frame, then the view shows it. */
  public void step() {
    stepModel();
    update();
  }

  /** Paused, with the model at its initial state and the view emptied. */
  public void reset() {
    timer.stop();
    resetModel();
    view.reset();
    update();
  }

  public void update() {
    updateModel();
    view.update();
  }

  /** After a user's action: while playing, the next frame shows it anyway. */
  public void updateAfterModelAction() {
    if (isPaused()) update();
  }

  /** Called by the view's listeners: the named variable goes from the interface into the model. */
  public void apply(String variable) {
    view.read(variable);
  }
}
