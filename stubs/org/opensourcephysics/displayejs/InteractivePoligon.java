// Stand-in for the simulation library's InteractivePoligon: a small working replacement, written for this project.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A polygon line through its points, of the given colour and stroke width. */
public class InteractivePoligon implements PlottingPanel2D.Drawable {
  public double[][] points = new double[0][];
  public Color color = Color.black;
  public float stroke = 1;
  public boolean visible = true;

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    if (!visible || points.length == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.toPixelX(points[0][0]), panel.toPixelY(points[0][1]));
    for (double[] point : points) path.lineTo(panel.toPixelX(point[0]), panel.toPixelY(point[1]));
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.draw(path);
  }
}
