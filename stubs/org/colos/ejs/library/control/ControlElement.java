// Stand-in for the simulation library's ControlElement: a small working replacement, written for this project.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * One element of a view. A property value is a constant, the name of a variable of the table
 * (bound: read on every update), or "%call%" (computed: called on every update).
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> properties = new LinkedHashMap<>();

  /** The Swing component or drawable that this element stands for. */
  public abstract Object getObject();

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    apply(name);
    refresh();
    return this;
  }

  /** Takes the named property into the object; called when it is set and, if it is bound or computed, on every update. */
  protected void apply(String name) {
    Object object = getObject();
    if (name.equals("parent")) control.getElement(text("parent")).add(this);
    if (!(object instanceof JComponent)) return;
    JComponent component = (JComponent) object;
    switch (name) {
      case "tooltip" -> component.setToolTipText(text(name));
      case "enabled" -> component.setEnabled(flag(name, true));
      case "visible" -> {
        boolean visible = flag(name, true);
        if (component.isVisible() != visible) {
          component.setVisible(visible);
          component.revalidate();
          if (component.getParent() != null) component.getParent().revalidate();
        }
      }
      default -> { }
    }
  }

  /** Puts a child element into this one: a component at its "position" where the layout has places. */
  protected void add(ControlElement child) {
    Object object = getObject();
    Container container = object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
    Object position = null;
    if (container.getLayout() instanceof BorderLayout) {
      String place = child.text("position") == null ? "center" : child.text("position");
      position = Character.toUpperCase(place.charAt(0)) + place.substring(1);
    }
    container.add((Component) child.getObject(), position);
    container.revalidate();
  }

  public void update() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      String value = property.getValue();
      if (isComputed(value) || control.isVariable(value)) apply(property.getKey());
    }
    refresh();
  }

  /** Takes the properties that the object keeps as a whole; called after each setProperty and once on every update. */
  protected void refresh() {
  }

  /** Empties what the element has accumulated; most hold nothing. */
  public void reset() {
  }

  private static boolean isComputed(String value) {
    return value.length() > 1 && value.startsWith("%") && value.endsWith("%");
  }

  /** The property as it was written. */
  protected String text(String name) {
    return properties.get(name);
  }

  /** The property's value now: the call's result, the variable's value, or the text itself. */
  protected Object value(String name) {
    String text = properties.get(name);
    if (text == null) return null;
    if (isComputed(text)) return control.call(text.substring(1, text.length() - 1));
    if (control.isVariable(text)) return control.getValue(text).getObject();
    return text;
  }

  protected double number(String name, double otherwise) {
    Object value = value(name);
    if (value == null) return otherwise;
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  protected boolean flag(String name, boolean otherwise) {
    Object value = value(name);
    if (value == null) return otherwise;
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) value);
  }

  /** A colour by its name in java.awt.Color: red, blue, green… */
  protected Color color(String name, Color otherwise) {
    if (text(name) == null) return otherwise;
    try {
      return (Color) Color.class.getField(text(name)).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(text(name), e);
    }
  }

  /** The user set the variable that the property names, when it names one. */
  protected void write(String property, Object value) {
    if (control.isVariable(text(property))) control.variableChanged(text(property), value);
  }

  /** The user acted: the named action runs (null for none), then the element's second action. */
  protected void act(String action) {
    if (action != null) control.call(text(action));
    control.call(text("_ejs_SecondAction_"));
  }
}
