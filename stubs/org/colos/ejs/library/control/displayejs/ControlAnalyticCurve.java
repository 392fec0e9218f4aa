// Stand-in for the simulation library's ControlAnalyticCurve: a small working replacement, written for this project.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/** An InteractivePoligon through (functionx(s), functiony(s)) for the "variable" s from "min" to "max". */
public class ControlAnalyticCurve extends ControlElement {
  private static final int POINTS = 200;

  private final InteractivePoligon curve = new InteractivePoligon();

  @Override
  public Object getObject() {
    return curve;
  }

  @Override
  protected void refresh() {
    curve.color = color("color", Color.black);
    curve.stroke = (float) number("stroke", 1);
    curve.visible = flag("visible", true);
  }

  /** The points are computed once an update, from the range of that moment. */
  @Override
  public void update() {
    super.update();
    String variable = text("variable");
    Expression x = new ExpressionBuilder(text("functionx")).variable(variable).build();
    Expression y = new ExpressionBuilder(text("functiony")).variable(variable).build();
    double min = number("min", 0);
    double max = number("max", 1);
    double[][] points = new double[POINTS + 1][];
    for (int i = 0; i <= POINTS; i++) {
      double s = min + (max - min) * i / POINTS;
      points[i] = new double[] {x.setVariable(variable, s).evaluate(), y.setVariable(variable, s).evaluate()};
    }
    curve.points = points;
  }
}
