// Stand-in for the simulation library's ControlParticleSet: a small working replacement, written for this project.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/** An ElementSet: element i at x[i], y[i] of the bound arrays, shown where visible[i] is true. */
public class ControlParticleSet extends ControlElement {
  private final ElementSet set = new ElementSet();

  @Override
  public Object getObject() {
    return set;
  }

  @Override
  protected void refresh() {
    set.number = (int) number("elementnumber", 0);
    set.x = (double[]) value("x");
    set.y = (double[]) value("y");
    set.visible = (boolean[]) value("visible");
    set.sizeX = number("sizex", 0.1);
    set.sizeY = number("sizey", set.sizeX);
    set.color = color("color", Color.blue);
  }
}
