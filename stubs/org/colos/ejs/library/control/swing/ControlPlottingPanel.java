// Stand-in for the simulation library's ControlPlottingPanel: a small working replacement, written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A PlottingPanel2D with the drawables of its children. A press on an enabled particle drags it;
 * any other press runs "pressaction".
 */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();
  private final List<ControlElement> children = new ArrayList<>();
  private ControlParticle dragged;

  public ControlPlottingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        dragged = null;
        for (ControlElement child : children) {
          if (child instanceof ControlParticle && ((ControlParticle) child).isHit(panel, e.getX(), e.getY())) {
            dragged = (ControlParticle) child;
          }
        }
        if (dragged == null) act("pressaction");
      }

      // A drag that starts away from a particle does nothing in this stub, while the library's
      // plotting panel can also run a drag action of its own.
      @Override
      public void mouseDragged(MouseEvent e) {
        if (dragged != null) dragged.dragTo(panel.toWorldX(e.getX()), panel.toWorldY(e.getY()));
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        if (dragged != null) dragged.release();
        dragged = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void refresh() {
    panel.setTitles(textOrEmpty("title"), textOrEmpty("titleX"), textOrEmpty("titleY"));
    panel.setPreferredMinMax(number("minimumX", -1), number("maximumX", 1), number("minimumY", -1), number("maximumY", 1));
    panel.setAutoscale(flag("autoscaleX", false), flag("autoscaleY", false), number("yMarginPercentage", 0));
  }

  private String textOrEmpty(String name) {
    return text(name) == null ? "" : text(name);
  }

  @Override
  protected void add(ControlElement child) {
    children.add(child);
    panel.addDrawable((PlottingPanel2D.Drawable) child.getObject());
  }

  @Override
  public void update() {
    super.update();
    panel.repaint();
  }
}
