// Stand-in for the simulation library's ControlTrace: a small working replacement, written for this project.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** An InteractiveTrace that adds its point ("x", "y") on every update. */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() {
    return trace;
  }

  @Override
  protected void refresh() {
    trace.maxPoints = (int) number("maxpoints", 0);
    trace.noRepeat = flag("norepeat", false);
    trace.connected = flag("connected", true);
    trace.visible = flag("visible", true);
    trace.color = color("color", Color.black);
  }

  @Override
  public void update() {
    super.update();
    trace.addPoint(number("x", 0), number("y", 0));
  }

  @Override
  public void reset() {
    trace.clear();
  }
}
