// Stand-in for the simulation library's ElementSet: a small working replacement, written for this project.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A set of number ellipses: element i at (x[i], y[i]), drawn where visible[i] is true. */
public class ElementSet implements PlottingPanel2D.Drawable {
  public int number;
  public double[] x, y;
  public boolean[] visible;
  public double sizeX, sizeY;
  public Color color = Color.blue;

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    for (int i = 0; i < number; i++) {
      if (visible[i]) g.fill(InteractiveParticle.ellipse(panel, x[i], y[i], sizeX, sizeY));
    }
  }
}
