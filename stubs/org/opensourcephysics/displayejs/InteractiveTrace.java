// Stand-in for the simulation library's InteractiveTrace: a small working replacement, written for this project.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.Deque;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A trace of points that keeps at most maxPoints, the newest. */
public class InteractiveTrace implements PlottingPanel2D.Drawable {
  private final Deque<double[]> points = new ArrayDeque<>();
  /** At most this many points are kept; 0 keeps all. */
  public int maxPoints;
  /** A point equal to the last one is not added. */
  public boolean noRepeat;
  public boolean connected = true;
  public boolean visible = true;
  public Color color = Color.black;

  public void addPoint(double x, double y) {
    double[] last = points.peekLast();
    if (!noRepeat || last == null || last[0] != x || last[1] != y) points.addLast(new double[] {x, y});
    while (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public void clear() {
    points.clear();
  }

  public int getNumberOfPoints() {
    return points.size();
  }

  @Override
  public Rectangle2D getBounds() {
    Rectangle2D box = null;
    for (double[] point : points) {
      if (box == null) box = new Rectangle2D.Double(point[0], point[1], 0, 0);
      else box.add(point[0], point[1]);
    }
    return box;
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(color);
    Path2D.Double path = new Path2D.Double();
    for (double[] point : points) {
      double x = panel.toPixelX(point[0]);
      double y = panel.toPixelY(point[1]);
      if (connected && path.getCurrentPoint() != null) path.lineTo(x, y);
      else {
        path.moveTo(x, y);
        path.lineTo(x, y);
      }
    }
    g.draw(path);
  }
}
