package users.ehu.jma.chaos.Duffing_pkg;

import org.colos.ejs.library.Simulation;

/** Joins the Duffing model to its view and to the library's frame timer. */
class DuffingSimulation extends Simulation {
  private final Duffing model;

  DuffingSimulation(Duffing model) {
    super(model);
    this.model = model;
    // The view's property methods ask the model about the simulation while the view is built.
    model._simulation = this;
    setView(new DuffingView(this, null, null));
  }

  @Override
  protected void stepModel() {
    model._step();
  }

  @Override
  protected void resetModel() {
    model._resetModel();
  }

  @Override
  protected void updateModel() {
    model._update();
  }
}
