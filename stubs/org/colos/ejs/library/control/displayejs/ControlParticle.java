// Stand-in for the simulation library's ControlParticle: a small working replacement, written for this project.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * An InteractiveParticle at ("x", "y"). When "enabled", dragging it writes its variables and runs
 * "dragaction"; letting it go runs "action".
 */
public class ControlParticle extends ControlElement {
  /** Pixels around the particle that still take a press. */
  private static final int REACH = 4;

  private final InteractiveParticle particle = new InteractiveParticle();

  @Override
  public Object getObject() {
    return particle;
  }

  @Override
  protected void refresh() {
    particle.x = number("x", 0);
    particle.y = number("y", 0);
    particle.sizeX = number("sizex", 0.1);
    particle.sizeY = number("sizey", particle.sizeX);
    particle.enabled = flag("enabled", false);
    particle.visible = flag("visible", true);
    particle.color = color("color", Color.red);
  }

  public boolean isHit(PlottingPanel2D panel, int x, int y) {
    return particle.enabled && particle.visible
        && particle.shape(panel).intersects(x - REACH, y - REACH, 2 * REACH, 2 * REACH);
  }

  public void dragTo(double x, double y) {
    write("x", x);
    write("y", y);
    act("dragaction");
  }

  public void release() {
    act("action");
  }
}
