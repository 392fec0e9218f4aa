// Stand-in for the simulation library's View: a small working replacement, written for this project.
package org.colos.ejs.library;

/** What a simulation asks of its view: moving variables between the model and the interface. */
public interface View {
  /** Copies every interface value into the model. */
  void read();

  /** Copies the named interface value into the model. */
  void read(String variable);

  /** Copies the model's values into the interface's table of variables. */
  void propagateValues();

  /** Keeps propagateValues from overwriting the named variable until it is read again. */
  void blockVariable(String variable);

  /** Shows the model's current state. */
  void update();

  /** Empties what the view has accumulated, such as traces. */
  void reset();
}
