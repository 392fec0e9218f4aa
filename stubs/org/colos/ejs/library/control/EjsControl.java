// Stand-in for the simulation library's EjsControl: a small working replacement, written for this project.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.View;

/**
 * A view built of named elements over a table of named values. Property values and actions call
 * methods by name: "target.method()", "method()" on the simulation, or "method(\"arg\")".
 */
public abstract class EjsControl implements View {
  private final Object simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** A value of the table, as getValue hands it out. */
  public static final class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  public EjsControl(Object simulation, String replace, Frame frame) {
    this.simulation = simulation;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void setValue(String name, Object value) {
    values.put(name, value);
  }

  public boolean isVariable(String name) {
    return values.containsKey(name);
  }

  public Value getValue(String name) {
    return new Value(values.get(name));
  }

  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void addListener(String variable, String call) {
    listeners.put(variable, call);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  /** The user changed a variable: it goes into the table and, while allowed, its listener runs. */
  public void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation) call(listeners.get(variable));
  }

  /** Runs a call string by reflection and returns what the method returns; null runs nothing. */
  public Object call(String call) {
    if (call == null) return null;
    int open = call.indexOf('(');
    String head = call.substring(0, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(head.substring(0, dot));
    String name = head.substring(dot + 1);
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(name).invoke(target);
      Method method = target.getClass().getMethod(name, String.class);
      return method.invoke(target, argument.substring(1, argument.length() - 1));
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(call, e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(call, e);
    }
  }

  /** Fills the table from the model, then every element shows its bound and computed properties. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Empties the traces and element sets. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void initialize() {
    // Nothing to prepare: elements are set up as they are added.
  }

  public void setUserCodebase(URL codebase) {
    // Resources come from the classpath only.
  }

  public void addElementsMenuEntries() {
    // The stand-in has no menus.
  }
}
