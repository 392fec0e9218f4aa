// Stand-in for the simulation library's PlottingPanel2D: a small working replacement, written for this project.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A plot: a frame with its ranges and titles, and drawables in world coordinates. A range is fixed,
 * or autoscaled to the points that the drawables hold.
 */
@SuppressWarnings("serial")
public class PlottingPanel2D extends JPanel {
  /** What a plot can hold. */
  public interface Drawable {
    void draw(PlottingPanel2D panel, Graphics2D g);

    /** The box around the drawable's points, or null when it has none to scale to. */
    default Rectangle2D getBounds() {
      return null;
    }
  }

  private static final int LEFT = 50, RIGHT = 15, TOP = 22, BOTTOM = 34;
  private static final DecimalFormat LABEL = new DecimalFormat("0.###");

  private final List<Drawable> drawables = new ArrayList<>();
  private String title = "", titleX = "", titleY = "";
  private double[] preferred = {-1, 1, -1, 1};
  private boolean autoscaleX, autoscaleY;
  private double yMarginPercentage;
  private double minX, maxX, minY, maxY;

  public PlottingPanel2D() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(300, 180));
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  public void setTitles(String title, String titleX, String titleY) {
    this.title = title;
    this.titleX = titleX;
    this.titleY = titleY;
  }

  public void setPreferredMinMax(double minX, double maxX, double minY, double maxY) {
    preferred = new double[] {minX, maxX, minY, maxY};
  }

  public void setAutoscale(boolean x, boolean y, double yMarginPercentage) {
    autoscaleX = x;
    autoscaleY = y;
    this.yMarginPercentage = yMarginPercentage;
  }

  /** The ranges shown: the preferred ones, or those of the points where autoscaled. */
  private void scale() {
    Rectangle2D box = null;
    for (Drawable drawable : drawables) {
      Rectangle2D bounds = drawable.getBounds();
      if (bounds != null) box = box == null ? bounds : box.createUnion(bounds);
    }
    minX = preferred[0];
    maxX = preferred[1];
    minY = preferred[2];
    maxY = preferred[3];
    if (box == null) return;
    if (autoscaleX) {
      minX = box.getMinX();
      maxX = box.getMaxX() > minX ? box.getMaxX() : minX + 1;
    }
    if (autoscaleY) {
      double margin = box.getHeight() * yMarginPercentage / 100;
      minY = box.getMinY() - margin;
      maxY = box.getHeight() > 0 ? box.getMaxY() + margin : minY + 1;
    }
  }

  public double toPixelX(double x) {
    return LEFT + (x - minX) / (maxX - minX) * (getWidth() - LEFT - RIGHT);
  }

  public double toPixelY(double y) {
    return TOP + (maxY - y) / (maxY - minY) * (getHeight() - TOP - BOTTOM);
  }

  public double toWorldX(double pixel) {
    return minX + (pixel - LEFT) / (getWidth() - LEFT - RIGHT) * (maxX - minX);
  }

  public double toWorldY(double pixel) {
    return maxY - (pixel - TOP) / (getHeight() - TOP - BOTTOM) * (maxY - minY);
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    scale();
    Rectangle frame = new Rectangle(LEFT, TOP, getWidth() - LEFT - RIGHT, getHeight() - TOP - BOTTOM);
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.black);
    g.draw(frame);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, TOP - 6);
    g.drawString(titleX, frame.x + (frame.width - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    g.drawString(titleY, 4, frame.y + frame.height / 2);
    // Each axis is labelled only at its two ends, with no tick marks or grid lines, unlike the
    // library's plotting panels, which draw ticks along their axes.
    int below = frame.y + frame.height + metrics.getAscent() + 2;
    g.drawString(LABEL.format(minX), frame.x, below);
    g.drawString(LABEL.format(maxX), frame.x + frame.width - metrics.stringWidth(LABEL.format(maxX)), below);
    g.drawString(LABEL.format(maxY), frame.x - 4 - metrics.stringWidth(LABEL.format(maxY)), frame.y + metrics.getAscent());
    g.drawString(LABEL.format(minY), frame.x - 4 - metrics.stringWidth(LABEL.format(minY)), frame.y + frame.height);
    g.clip(frame);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) {
      Graphics2D copy = (Graphics2D) g.create();
      drawable.draw(this, copy);
      copy.dispose();
    }
    g.dispose();
  }
}
