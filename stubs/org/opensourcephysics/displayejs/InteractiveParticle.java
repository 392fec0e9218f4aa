// Stand-in for the simulation library's InteractiveParticle: a small working replacement, written for this project.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A filled ellipse of sizeX by sizeY world units centred at (x, y). */
public class InteractiveParticle implements PlottingPanel2D.Drawable {
  public double x, y, sizeX, sizeY;
  /** The user may drag it. */
  public boolean enabled;
  public boolean visible = true;
  public Color color = Color.red;

  public Shape shape(PlottingPanel2D panel) {
    return ellipse(panel, x, y, sizeX, sizeY);
  }

  /** The ellipse on the screen, at least two pixels across. */
  static Shape ellipse(PlottingPanel2D panel, double x, double y, double sizeX, double sizeY) {
    double width = Math.max(2, Math.abs(panel.toPixelX(x + sizeX / 2) - panel.toPixelX(x - sizeX / 2)));
    double height = Math.max(2, Math.abs(panel.toPixelY(y + sizeY / 2) - panel.toPixelY(y - sizeY / 2)));
    return new Ellipse2D.Double(panel.toPixelX(x) - width / 2, panel.toPixelY(y) - height / 2, width, height);
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(color);
    g.fill(shape(panel));
  }
}
