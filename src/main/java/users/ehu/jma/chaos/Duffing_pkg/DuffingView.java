/*
 * Builds the Swing window and two dialogs for a Duffing oscillator simulation and keeps them in
 * step with the Duffing model object. The constructor links the view to DuffingSimulation and its
 * model, builds every control on the event dispatch thread through createControl, and registers
 * one listener per model variable. Values move by variable name in two directions: read copies a
 * value edited in the interface into the matching public model field, and propagateValues pushes
 * model fields back to the controls. A boolean flag per variable, cleared by blockVariable and set
 * again by read and reset, decides whether propagateValues may overwrite that control.
 */
package users.ehu.jma.chaos.Duffing_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlSplitPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

@SuppressWarnings("serial")

class DuffingView extends EjsControl implements View {
  /**
   * Simulation that owns the model; propagateValues asks it on every call whether it is playing or
   * paused, and it is registered as the target "_simulation".
   */
  private DuffingSimulation _simulation;
  /**
   * Model whose public fields read and propagateValues access directly by name; the constructor
   * hands it a back-reference to this view through _view.
   */
  private Duffing _model;

  // Main window
  public Component Main;
    /**
     * Control fields are filled in createControl from getObject; the indentation mirrors the
     * parent property given there, so these controls sit inside Left, which sits in the west of
     * Main.
     */
    public JPanel Left;
      /**
       * Edits the model variable x0, not x, so typing here changes the starting value while the
       * running x is left to the model.
       */
      public JTextField xx;
      /**
       * Edits v0, the initial velocity, not the running v.
       */
      public JTextField vv;
      public JTextField Gamma;
      public JTextField Force;
      public JTextField ddt;
      public JTextField Tolerance;
      /**
       * Shares its name with both the element id "N" and the model variable N that it edits; reset
       * finds it by the string "N".
       */
      public JTextField N;
      public JCheckBox ShowPhase;
      public JCheckBox Showxt;
      public JCheckBox ShowPoincare;
      public JCheckBox ShowV;
      /**
       * Two-state button whose state follows _isPaused rather than a model field.
       */
      public JButton startButton;
      public JButton continueButton;
      public JButton resetButton;
    /**
     * Vertical slider that writes the model variable scale.
     */
    public JSliderDouble Zoom;
    public JSplitPane splitPanel;
      public PlottingPanel2D PhaseSpace;
        /**
         * Trace in the phase-space plot; its point limit is the model variable N.
         */
        public InteractiveTrace Orbit;
        public InteractiveParticle Point;
      public PlottingPanel2D Evolution;
        /**
         * Trace of x against time in the Evolution plot, also limited to N points.
         */
        public InteractiveTrace xt;
  // Poincare section
  public JDialog PoincareDialog;
    public PlottingPanel2D Section;
      /**
       * Particle set drawn in Section; its element count and coordinates come from the Poincare
       * arrays of the model.
       */
      public ElementSet PoincarePoints;
    public JPanel Buttons;
      /**
       * Edits phase00, not phase0, even though both are model variables.
       */
      public JTextField Phase0;
      public JTextField PoincareTolerance;
      public JButton Clear;
      public JButton Close;
  /**
   * Dialog shown while showV is true.
   */
  public JDialog VDialog;
    public PlottingPanel2D Energiak;
      /**
       * Curve of a fixed formula in s, drawn between limits supplied by the model.
       */
      public InteractivePoligon Vgraph;
      public InteractiveTrace Egraph;
      public InteractiveParticle PointE;
      
  
  /**
   * Construction order matters: the model is reset and initialized before any control exists, the
   * controls are built on the event dispatch thread, and simulation updates are switched back on
   * only after the second update, so no update reaches half-built controls.
   */
  public DuffingView(DuffingSimulation simulation, String _replace, Frame _frame) {
    super(simulation, _replace, _frame);
    _simulation = simulation;
    // The cast needs getModel to return a Duffing; any other type throws ClassCastException and
    // construction stops here.
    _model = (Duffing) simulation.getModel();
    // Gives the model a reference back to this view before any control or listener is created.
    _model._view = this;
    // Registering the two objects under these names lets strings set in createControl, such as
    // "_model._method_for_Clear_action()" or "%_model._method_for_Section_minimumX()%", resolve to
    // them.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    
    // Resetting the model first means initialize and the first update below work from freshly
    // reset model values.
    _model._resetModel();
    initialize();
    // Turns simulation updates off for the whole setup; they are turned back on only after the
    // controls exist.
    setUpdateSimulation(false);
    // When jnlp.codebase is not set, getProperty returns null and new URL(null) throws; the empty
    // catch then leaves the user codebase unset and construction continues.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } 
  	catch(Exception exc) {}; // no codebase (e.g. local execution)
    // First update, run before any control has been added.
    update();
   // The controls are created on the event dispatch thread
    if (SwingUtilities.isEventDispatchThread()) { createControl(); }
    else {
	    // invokeAndWait blocks the constructor until createControl has finished on the event
	    // dispatch thread, so the following update sees every field assigned; either exception is
	    // only printed and construction carries on.
	    try { SwingUtilities.invokeAndWait(new Runnable() { 
        public void run() { createControl(); } });
      } 
	    catch (InvocationTargetException e) { e.printStackTrace(); } 
	    catch (InterruptedException e) { e.printStackTrace(); } 
    }
    addElementsMenuEntries();
    // Second update fills the newly created controls from the model; only after it does
    // setUpdateSimulation(true) allow simulation updates again.
    update();
    setUpdateSimulation(true);
    
    // Listeners
    addListener("t","apply(\"t\")");
    // Each of these 34 names also appears in read, propagateValues, blockVariable, the flag fields
    // and reset; a new model variable has to be added to all six places to travel both ways
    // between view and model.
    addListener("x","apply(\"x\")");
    addListener("v","apply(\"v\")");
    addListener("phase","apply(\"phase\")");
    addListener("gamma","apply(\"gamma\")");
    addListener("f","apply(\"f\")");
    addListener("dt","apply(\"dt\")");
    addListener("x0","apply(\"x0\")");
    addListener("v0","apply(\"v0\")");
    addListener("phase00","apply(\"phase00\")");
    addListener("tol","apply(\"tol\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("N","apply(\"N\")");
    addListener("Pi2","apply(\"Pi2\")");
    addListener("showPhase","apply(\"showPhase\")");
    addListener("showxt","apply(\"showxt\")");
    addListener("showV","apply(\"showV\")");
    addListener("v1","apply(\"v1\")");
    addListener("v2","apply(\"v2\")");
    addListener("scale","apply(\"scale\")");
    addListener("showPoincare","apply(\"showPoincare\")");
    addListener("PoincareMax","apply(\"PoincareMax\")");
    addListener("nPoincare","apply(\"nPoincare\")");
    addListener("PoincareX","apply(\"PoincareX\")");
    addListener("PoincareY","apply(\"PoincareY\")");
    addListener("PoincareVisible","apply(\"PoincareVisible\")");
    addListener("sign","apply(\"sign\")");
    addListener("epsPoincare","apply(\"epsPoincare\")");
    addListener("phase0","apply(\"phase0\")");
    addListener("sx","apply(\"sx\")");
    addListener("sy","apply(\"sy\")");
  }
  
  /**
   * The no-argument form does nothing; all copying from the interface happens one variable at a
   * time in read(String).
   */
  @Override
  public void read() {}
	
  /**
   * Copies one named interface value into the model field of the same name and re-enables
   * propagation for it. Every name is tested by its own if, but since the names differ at most one
   * branch runs; an unknown name changes nothing.
   */
  @Override
  public void read(String _name) {
// read from the interface
  if ("t".equals(_name)) {
    // getDouble converts the control value; N, PoincareMax and nPoincare use getInt and the show
    // flags use getBoolean, matching each model field's type.
    _model.t = getDouble("t");
    // Setting the flag back to true undoes an earlier blockVariable("t"), so the next
    // propagateValues sends t to the controls again.
    __t_canBeChanged__ = true;
  }
  if ("x".equals(_name)) {
    _model.x = getDouble("x");
    __x_canBeChanged__ = true;
  }
  if ("v".equals(_name)) {
    _model.v = getDouble("v");
    __v_canBeChanged__ = true;
  }
  if ("phase".equals(_name)) {
    _model.phase = getDouble("phase");
    __phase_canBeChanged__ = true;
  }
  if ("gamma".equals(_name)) {
    _model.gamma = getDouble("gamma");
    __gamma_canBeChanged__ = true;
  }
  if ("f".equals(_name)) {
    _model.f = getDouble("f");
    __f_canBeChanged__ = true;
  }
  if ("dt".equals(_name)) {
    _model.dt = getDouble("dt");
    __dt_canBeChanged__ = true;
  }
  if ("x0".equals(_name)) {
    _model.x0 = getDouble("x0");
    __x0_canBeChanged__ = true;
  }
  if ("v0".equals(_name)) {
    _model.v0 = getDouble("v0");
    __v0_canBeChanged__ = true;
  }
  if ("phase00".equals(_name)) {
    _model.phase00 = getDouble("phase00");
    __phase00_canBeChanged__ = true;
  }
  if ("tol".equals(_name)) {
    _model.tol = getDouble("tol");
    __tol_canBeChanged__ = true;
  }
  if ("x1".equals(_name)) {
    _model.x1 = getDouble("x1");
    __x1_canBeChanged__ = true;
  }
  if ("y1".equals(_name)) {
    _model.y1 = getDouble("y1");
    __y1_canBeChanged__ = true;
  }
  if ("x2".equals(_name)) {
    _model.x2 = getDouble("x2");
    __x2_canBeChanged__ = true;
  }
  if ("y2".equals(_name)) {
    _model.y2 = getDouble("y2");
    __y2_canBeChanged__ = true;
  }
  if ("N".equals(_name)) {
    // N is read as an int because it also serves as the maxpoints limit of the Orbit, xt and
    // Egraph traces.
    _model.N = getInt("N");
    __N_canBeChanged__ = true;
  }
  if ("Pi2".equals(_name)) {
    _model.Pi2 = getDouble("Pi2");
    __Pi2_canBeChanged__ = true;
  }
  if ("showPhase".equals(_name)) {
    _model.showPhase = getBoolean("showPhase");
    __showPhase_canBeChanged__ = true;
  }
  if ("showxt".equals(_name)) {
    _model.showxt = getBoolean("showxt");
    __showxt_canBeChanged__ = true;
  }
  if ("showV".equals(_name)) {
    _model.showV = getBoolean("showV");
    __showV_canBeChanged__ = true;
  }
  if ("v1".equals(_name)) {
    _model.v1 = getDouble("v1");
    __v1_canBeChanged__ = true;
  }
  if ("v2".equals(_name)) {
    _model.v2 = getDouble("v2");
    __v2_canBeChanged__ = true;
  }
  if ("scale".equals(_name)) {
    _model.scale = getDouble("scale");
    __scale_canBeChanged__ = true;
  }
  if ("showPoincare".equals(_name)) {
    _model.showPoincare = getBoolean("showPoincare");
    __showPoincare_canBeChanged__ = true;
  }
  if ("PoincareMax".equals(_name)) {
    _model.PoincareMax = getInt("PoincareMax");
    __PoincareMax_canBeChanged__ = true;
  }
  if ("nPoincare".equals(_name)) {
    _model.nPoincare = getInt("nPoincare");
    __nPoincare_canBeChanged__ = true;
  }
  if ("PoincareX".equals(_name)) {
    // Array values are copied element by element into the model's existing array instead of
    // replacing it, so the model keeps its own array instance and its own length.
    double[] valueArray = (double[]) getValue("PoincareX").getObject();
    int _length = valueArray.length;
    // The copy length is the smaller of the two lengths: a 5-element interface array copied into a
    // 3-element model array writes only indexes 0 to 2, and a 2-element interface array leaves
    // model indexes from 2 upward unchanged.
    if (_length>_model.PoincareX.length) _length=_model.PoincareX.length;
    for (int i=0; i<_length; i++) _model.PoincareX[i] = valueArray[i];
    __PoincareX_canBeChanged__ = true;
  }
  if ("PoincareY".equals(_name)) {
    double[] valueArray = (double[]) getValue("PoincareY").getObject();
    int _length = valueArray.length;
    if (_length>_model.PoincareY.length) _length=_model.PoincareY.length;
    for (int i=0; i<_length; i++) _model.PoincareY[i] = valueArray[i];
    __PoincareY_canBeChanged__ = true;
  }
  if ("PoincareVisible".equals(_name)) {
    // Same rule as the two coordinate arrays, applied to the boolean visibility flags of the
    // Poincare points.
    boolean[] valueArray = (boolean[]) getValue("PoincareVisible").getObject();
    int _length = valueArray.length;
    if (_length>_model.PoincareVisible.length) _length=_model.PoincareVisible.length;
    for (int i=0; i<_length; i++) _model.PoincareVisible[i] = valueArray[i];
    __PoincareVisible_canBeChanged__ = true;
  }
  if ("sign".equals(_name)) {
    _model.sign = getDouble("sign");
    __sign_canBeChanged__ = true;
  }
  if ("epsPoincare".equals(_name)) {
    _model.epsPoincare = getDouble("epsPoincare");
    __epsPoincare_canBeChanged__ = true;
  }
  if ("phase0".equals(_name)) {
    _model.phase0 = getDouble("phase0");
    __phase0_canBeChanged__ = true;
  }
  if ("sx".equals(_name)) {
    _model.sx = getDouble("sx");
    __sx_canBeChanged__ = true;
  }
  if ("sy".equals(_name)) {
    _model.sy = getDouble("sy");
    __sy_canBeChanged__ = true;
  }
  } // end read

  /**
   * Sends model values to the controls: the two simulation state values on every call, and each
   * model variable only while its flag is true.
   */
  @Override
  public void propagateValues () {
    // These two values are not guarded by flags; startButton's state and continueButton's enabled
    // property read _isPaused, so both refresh on every call.
    setValue("_isPlaying",_simulation.isPlaying()); 
    setValue("_isPaused",_simulation.isPaused());
    // A variable blocked with blockVariable is skipped here until read or reset sets its flag back
    // to true.
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__v_canBeChanged__) setValue("v",_model.v);
    if(__phase_canBeChanged__) setValue("phase",_model.phase);
    if(__gamma_canBeChanged__) setValue("gamma",_model.gamma);
    if(__f_canBeChanged__) setValue("f",_model.f);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__x0_canBeChanged__) setValue("x0",_model.x0);
    if(__v0_canBeChanged__) setValue("v0",_model.v0);
    if(__phase00_canBeChanged__) setValue("phase00",_model.phase00);
    if(__tol_canBeChanged__) setValue("tol",_model.tol);
    if(__x1_canBeChanged__) setValue("x1",_model.x1);
    if(__y1_canBeChanged__) setValue("y1",_model.y1);
    if(__x2_canBeChanged__) setValue("x2",_model.x2);
    if(__y2_canBeChanged__) setValue("y2",_model.y2);
    if(__N_canBeChanged__) setValue("N",_model.N);
    if(__Pi2_canBeChanged__) setValue("Pi2",_model.Pi2);
    if(__showPhase_canBeChanged__) setValue("showPhase",_model.showPhase);
    if(__showxt_canBeChanged__) setValue("showxt",_model.showxt);
    if(__showV_canBeChanged__) setValue("showV",_model.showV);
    if(__v1_canBeChanged__) setValue("v1",_model.v1);
    if(__v2_canBeChanged__) setValue("v2",_model.v2);
    if(__scale_canBeChanged__) setValue("scale",_model.scale);
    if(__showPoincare_canBeChanged__) setValue("showPoincare",_model.showPoincare);
    if(__PoincareMax_canBeChanged__) setValue("PoincareMax",_model.PoincareMax);
    if(__nPoincare_canBeChanged__) setValue("nPoincare",_model.nPoincare);
    // The model's own arrays are passed, and PoincarePoints reads its coordinates and visibility
    // through these three names.
    if(__PoincareX_canBeChanged__) setValue("PoincareX",_model.PoincareX);
    if(__PoincareY_canBeChanged__) setValue("PoincareY",_model.PoincareY);
    if(__PoincareVisible_canBeChanged__) setValue("PoincareVisible",_model.PoincareVisible);
    if(__sign_canBeChanged__) setValue("sign",_model.sign);
    if(__epsPoincare_canBeChanged__) setValue("epsPoincare",_model.epsPoincare);
    if(__phase0_canBeChanged__) setValue("phase0",_model.phase0);
    if(__sx_canBeChanged__) setValue("sx",_model.sx);
    if(__sy_canBeChanged__) setValue("sy",_model.sy);
  } // end of send

/**
 * One flag per model variable, all starting true so the first propagateValues sends every value;
 * blockVariable clears a flag and read or reset sets it again.
 */
private boolean __t_canBeChanged__ = true;
private boolean __x_canBeChanged__ = true;
private boolean __v_canBeChanged__ = true;
private boolean __phase_canBeChanged__ = true;
private boolean __gamma_canBeChanged__ = true;
private boolean __f_canBeChanged__ = true;
private boolean __dt_canBeChanged__ = true;
private boolean __x0_canBeChanged__ = true;
private boolean __v0_canBeChanged__ = true;
private boolean __phase00_canBeChanged__ = true;
private boolean __tol_canBeChanged__ = true;
private boolean __x1_canBeChanged__ = true;
private boolean __y1_canBeChanged__ = true;
private boolean __x2_canBeChanged__ = true;
private boolean __y2_canBeChanged__ = true;
private boolean __N_canBeChanged__ = true;
private boolean __Pi2_canBeChanged__ = true;
private boolean __showPhase_canBeChanged__ = true;
private boolean __showxt_canBeChanged__ = true;
private boolean __showV_canBeChanged__ = true;
private boolean __v1_canBeChanged__ = true;
private boolean __v2_canBeChanged__ = true;
private boolean __scale_canBeChanged__ = true;
private boolean __showPoincare_canBeChanged__ = true;
private boolean __PoincareMax_canBeChanged__ = true;
private boolean __nPoincare_canBeChanged__ = true;
private boolean __PoincareX_canBeChanged__ = true;
private boolean __PoincareY_canBeChanged__ = true;
private boolean __PoincareVisible_canBeChanged__ = true;
private boolean __sign_canBeChanged__ = true;
private boolean __epsPoincare_canBeChanged__ = true;
private boolean __phase0_canBeChanged__ = true;
private boolean __sx_canBeChanged__ = true;
private boolean __sy_canBeChanged__ = true;

  /**
   * Stops propagateValues from overwriting one variable in the interface until read or reset
   * re-enables it; an unknown name changes no flag.
   */
  @Override
  public void blockVariable(String _variable) {
    if ("t".equals(_variable)) __t_canBeChanged__ = false;
    if ("x".equals(_variable)) __x_canBeChanged__ = false;
    if ("v".equals(_variable)) __v_canBeChanged__ = false;
    if ("phase".equals(_variable)) __phase_canBeChanged__ = false;
    if ("gamma".equals(_variable)) __gamma_canBeChanged__ = false;
    if ("f".equals(_variable)) __f_canBeChanged__ = false;
    if ("dt".equals(_variable)) __dt_canBeChanged__ = false;
    if ("x0".equals(_variable)) __x0_canBeChanged__ = false;
    if ("v0".equals(_variable)) __v0_canBeChanged__ = false;
    if ("phase00".equals(_variable)) __phase00_canBeChanged__ = false;
    if ("tol".equals(_variable)) __tol_canBeChanged__ = false;
    if ("x1".equals(_variable)) __x1_canBeChanged__ = false;
    if ("y1".equals(_variable)) __y1_canBeChanged__ = false;
    if ("x2".equals(_variable)) __x2_canBeChanged__ = false;
    if ("y2".equals(_variable)) __y2_canBeChanged__ = false;
    if ("N".equals(_variable)) __N_canBeChanged__ = false;
    if ("Pi2".equals(_variable)) __Pi2_canBeChanged__ = false;
    if ("showPhase".equals(_variable)) __showPhase_canBeChanged__ = false;
    if ("showxt".equals(_variable)) __showxt_canBeChanged__ = false;
    if ("showV".equals(_variable)) __showV_canBeChanged__ = false;
    if ("v1".equals(_variable)) __v1_canBeChanged__ = false;
    if ("v2".equals(_variable)) __v2_canBeChanged__ = false;
    if ("scale".equals(_variable)) __scale_canBeChanged__ = false;
    if ("showPoincare".equals(_variable)) __showPoincare_canBeChanged__ = false;
    if ("PoincareMax".equals(_variable)) __PoincareMax_canBeChanged__ = false;
    if ("nPoincare".equals(_variable)) __nPoincare_canBeChanged__ = false;
    if ("PoincareX".equals(_variable)) __PoincareX_canBeChanged__ = false;
    if ("PoincareY".equals(_variable)) __PoincareY_canBeChanged__ = false;
    if ("PoincareVisible".equals(_variable)) __PoincareVisible_canBeChanged__ = false;
    if ("sign".equals(_variable)) __sign_canBeChanged__ = false;
    if ("epsPoincare".equals(_variable)) __epsPoincare_canBeChanged__ = false;
    if ("phase0".equals(_variable)) __phase0_canBeChanged__ = false;
    if ("sx".equals(_variable)) __sx_canBeChanged__ = false;
    if ("sy".equals(_variable)) __sy_canBeChanged__ = false;
  }

  /**
   * Builds the element tree by string id: addElement registers each control under an id, parent
   * properties refer to ids added earlier in this method, and getObject returns the underlying
   * Swing or drawing object stored in the matching field. Properties naming a variable, such as
   * visible "showPhase", bind to that model variable; values wrapped in percent signs call a model
   * method; action strings run against the targets registered in the constructor.
   */
  private void createControl() {
    // Invisible 100 by 100 frame registered under its own id before Main; it is not stored in any
    // field.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main frame at the screen origin, 625 by 458, with a border layout so Left, Zoom and
    // splitPanel can take the west, east and center positions; onExit calls the model's _onExit.
    // Every element also gets _ejs_SecondAction_ set to updateAfterModelAction().
    Main = (Component) addElement(new ControlFrame(),"Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Duffing")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","0,0")
      .setProperty("size","625,458")
      .getObject();
    // Panel on west
    Left = (JPanel) addElement(new ControlPanel(),"Left")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Main")
      .setProperty("layout","grid:14,1,0,1")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Left's grid of 14 rows and 1 column holds exactly the 14 controls added next, top to bottom:
    // seven number fields, four check boxes and three buttons.
    xx = (JTextField) addElement(new ControlParsedNumberField(),"xx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","x0")
      .setProperty("format","x = 0.##")
      .setProperty("editable","%_model._method_for_xx_editable()%")
      .setProperty("action","_model._method_for_xx_action()")
      .setProperty("tooltip","Initial x")
      .getObject();
    vv = (JTextField) addElement(new ControlParsedNumberField(),"vv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","v0")
      .setProperty("format","v = 0.##")
      .setProperty("editable","%_model._method_for_vv_editable()%")
      .setProperty("action","_model._method_for_vv_action()")
      .setProperty("tooltip","Initial velocity")
      .getObject();
    // Whether gamma can be typed is decided by a model method, and the model's action method runs
    // after each edit.
    Gamma = (JTextField) addElement(new ControlParsedNumberField(),"Gamma")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","gamma")
      .setProperty("format","$\\gamma$ = 0.###")
      .setProperty("editable","%_model._method_for_Gamma_editable()%")
      .setProperty("action","_model._method_for_Gamma_action()")
      .setProperty("tooltip","Damping coefficient")
      .getObject();
    Force = (JTextField) addElement(new ControlParsedNumberField(),"Force")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","f")
      .setProperty("format","f = 0.###")
      .setProperty("editable","%_model._method_for_Force_editable()%")
      .setProperty("action","_model._method_for_Force_action()")
      .setProperty("tooltip","Amplitude of external force")
      .getObject();
    // Unlike the fields around them, ddt and Tolerance set no action or editable property, so an
    // edit only writes dt or tol.
    ddt = (JTextField) addElement(new ControlParsedNumberField(),"ddt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","dt")
      .setProperty("format","$\\Delta$t = 0.##")
      .setProperty("tooltip","Interval between frames")
      .getObject();
    Tolerance = (JTextField) addElement(new ControlParsedNumberField(),"Tolerance")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","tol")
      .setProperty("format","tol = 0.##E0")
      .setProperty("tooltip","Maximum error in integration")
      .getObject();
    // Besides writing N, an edit runs a model action; N is also the maxpoints value of the Orbit,
    // xt and Egraph traces.
    N = (JTextField) addElement(new ControlParsedNumberField(),"N")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","N")
      .setProperty("format","N = 0")
      .setProperty("action","_model._method_for_N_action()")
      .setProperty("tooltip","Number of solution points")
      .getObject();
    // Each check box writes a boolean that is the visible property of one view: showPhase for
    // PhaseSpace, showxt for Evolution, showPoincare for PoincareDialog and showV for VDialog.
    ShowPhase = (JCheckBox) addElement(new ControlCheckBox(),"ShowPhase")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","showPhase")
      .setProperty("text","Phase space")
      .setProperty("mnemonic","a")
      .setProperty("tooltip","Show the phase space (x,x')")
      .getObject();
    Showxt = (JCheckBox) addElement(new ControlCheckBox(),"Showxt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","showxt")
      .setProperty("text","x(t)")
      .setProperty("mnemonic","x")
      .setProperty("tooltip","Show solution x(t)")
      .getObject();
    // Besides writing showPoincare, this box runs a model method through actionon.
    ShowPoincare = (JCheckBox) addElement(new ControlCheckBox(),"ShowPoincare")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","showPoincare")
      .setProperty("text","Poincaré")
      .setProperty("mnemonic","p")
      .setProperty("actionon","_model._method_for_ShowPoincare_actionon()")
      .setProperty("tooltip","Compute Poincaré section dr/dt=0")
      .getObject();
    // Starts unticked through selected false; reset applies selected false again.
    ShowV = (JCheckBox) addElement(new ControlCheckBox(),"ShowV")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","showV")
      .setProperty("selected","false")
      .setProperty("text","Energy")
      .setProperty("mnemonic","e")
      .setProperty("tooltip","Show mechanical and potential energies")
      .getObject();
    // The button's state follows _isPaused, which propagateValues reads from the simulation;
    // actionOn and actionOff call separate model methods for the two states.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("mnemonicOn","g")
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("mnemonicOff","s")
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // enabled is bound to _isPaused, so single stepping is available only while the simulation is
    // paused.
    continueButton = (JButton) addElement(new ControlButton(),"continueButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/continue.gif")
      .setProperty("mnemonic","c")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_continueButton_action()")
      .setProperty("tooltip","Single step the simulation")
      .getObject();
    // Runs a model method; the initial conditions themselves live in x0 and v0.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Left")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("mnemonic","r")
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip","Resets the initial conditions.")
      .getObject();
    // Zoom Panel on East
    Zoom = (JSliderDouble) addElement(new ControlSlider(),"Zoom")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Main")
      .setProperty("variable","scale")
      .setProperty("minimum","0.25")
      .setProperty("maximum","5.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","20")
      .setProperty("closest","true")
      .setProperty("tooltip","Zoom")
      .getObject();
    // Panel on center
    splitPanel = (JSplitPane) addElement(new ControlSplitPanel(),"splitPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("orientation","VERTICAL")
      .setProperty("expandable","true")
      .getObject();
    // Both autoscales are off, so the visible window is whatever the four model methods return on
    // each update; a mouse press goes to the model through pressaction.
    PhaseSpace = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PhaseSpace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","splitPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_PhaseSpace_minimumX()%")
      .setProperty("maximumX","%_model._method_for_PhaseSpace_maximumX()%")
      .setProperty("minimumY","%_model._method_for_PhaseSpace_minimumY()%")
      .setProperty("maximumY","%_model._method_for_PhaseSpace_maximumY()%")
      .setProperty("square","false")
      .setProperty("pressaction","_model._method_for_PhaseSpace_pressaction()")
      .setProperty("title","Phase space")
      .setProperty("titleX","x")
      .setProperty("titleY","v = x'")
      .setProperty("xFormat","x = 0.###")
      .setProperty("yFormat","v = 0.###")
      .setProperty("visible","showPhase")
      .setProperty("tooltip","Click to erase")
      .getObject();
    // Draws (x, v) pairs, the model's position and velocity, as a connected line keeping at most N
    // points; its visibility comes from a model method, separate from the panel's showPhase.
    Orbit = (InteractiveTrace) addElement(new ControlTrace(),"Orbit")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PhaseSpace")
      .setProperty("x","x")
      .setProperty("y","v")
      .setProperty("visible","%_model._method_for_Orbit_visible()%")
      .setProperty("maxpoints","N")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue")
      .getObject();
    // Marker at the same (x, v) as the head of Orbit; it is enabled, and dragging or acting on it
    // calls the two model methods given here.
    Point = (InteractiveParticle) addElement(new ControlParticle(),"Point")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PhaseSpace")
      .setProperty("x","x")
      .setProperty("y","v")
      .setProperty("sizex",".05")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Point_dragaction()")
      .setProperty("action","_model._method_for_Point_action()")
      .getObject();
    // Evolution graphics
    Evolution = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Evolution")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","splitPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("square","false")
      .setProperty("yMarginPercentage","5")
      .setProperty("pressaction","_model._method_for_Evolution_pressaction()")
      .setProperty("title","x(t)")
      .setProperty("titleX","t")
      .setProperty("titleY","x")
      .setProperty("xFormat","t = 0.###")
      .setProperty("yFormat","x = 0.###")
      .setProperty("visible","showxt")
      .setProperty("tooltip","Click to erase")
      .getObject();
    // Plots x against t on Evolution, whose axes autoscale with a 5 percent margin in y, so the
    // window follows the data instead of the model.
    xt = (InteractiveTrace) addElement(new ControlTrace(),"xt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","t")
      .setProperty("y","x")
      .setProperty("visible","%_model._method_for_xt_visible()%")
      .setProperty("maxpoints","N")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","red")
      .getObject();
    // Dialog for Poincare
    PoincareDialog = (JDialog) addElement(new ControlDialog(),"PoincareDialog")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","Poincare section")
      .setProperty("layout","border")
      .setProperty("visible","showPoincare")
      .setProperty("location","642,0")
      .setProperty("size","460,460")
      .getObject();
    // Its dialog sits at 642,0, just right of Main's 625-pixel width, and is 460 by 460; the plot
    // itself uses fixed limits from model methods with no major ticks.
    Section = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Section")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","PoincareDialog")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_Section_minimumX()%")
      .setProperty("maximumX","%_model._method_for_Section_maximumX()%")
      .setProperty("minimumY","%_model._method_for_Section_minimumY()%")
      .setProperty("maximumY","%_model._method_for_Section_maximumY()%")
      .setProperty("square","false")
      .setProperty("title","Stroboscopic section")
      .setProperty("titleX","x")
      .setProperty("majorTicksX","false")
      .setProperty("titleY","v = x'")
      .setProperty("majorTicksY","false")
      .setProperty("xFormat","x = 0.###")
      .setProperty("yFormat","v = 0.###")
      .getObject();
    // PoincareMax particles whose i-th x, y and visibility come from PoincareX[i], PoincareY[i]
    // and PoincareVisible[i]; sizes come from sx and sy, and enabled false keeps them from
    // responding to the mouse.
    PoincarePoints = (ElementSet) addElement(new ControlParticleSet(),"PoincarePoints")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Section")
      .setProperty("elementnumber","PoincareMax")
      .setProperty("x","PoincareX")
      .setProperty("y","PoincareY")
      .setProperty("sizex","sx")
      .setProperty("sizey","sy")
      .setProperty("visible","PoincareVisible")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","blue")
      .setProperty("color","blue")
      .getObject();
    // The 1 by 4 grid holds the four controls added next, left to right.
    Buttons = (JPanel) addElement(new ControlPanel(),"Buttons")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","PoincareDialog")
      .setProperty("layout","grid:1,4,0,0")
      .getObject();
    // Bound to phase00 rather than phase0; when it is editable and what runs after an edit are
    // decided by model methods.
    Phase0 = (JTextField) addElement(new ControlParsedNumberField(),"Phase0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("variable","phase00")
      .setProperty("format","$\\phi$ = 0.###")
      .setProperty("editable","%_model._method_for_Phase0_editable()%")
      .setProperty("action","_model._method_for_Phase0_action()")
      .setProperty("tooltip","Poincaré section is omega t = phi")
      .getObject();
    // Like Tolerance, this field only writes epsPoincare, with no action or editable property.
    PoincareTolerance = (JTextField) addElement(new ControlParsedNumberField(),"PoincareTolerance")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("variable","epsPoincare")
      .setProperty("format","$\\epsilon$ = 0.##E0")
      .setProperty("tooltip","Maximum error in Poincaré section")
      .getObject();
    // Its enabled state is recomputed from a model method, and clicking runs another model method.
    Clear = (JButton) addElement(new ControlButton(),"Clear")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("text","Erase")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
      .setProperty("mnemonic","e")
      .setProperty("enabled","%_model._method_for_Clear_enabled()%")
      .setProperty("action","_model._method_for_Clear_action()")
      .setProperty("tooltip","Clear screen")
      .getObject();
    // Clicking calls a model method; the dialog's visibility itself is bound to showPoincare.
    Close = (JButton) addElement(new ControlButton(),"Close")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("text","Close")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/close.gif")
      .setProperty("mnemonic","c")
      .setProperty("action","_model._method_for_Close_action()")
      .setProperty("tooltip","Close this window")
      .getObject();
    // Dialog for potential and mechanical Energies
    VDialog = (JDialog) addElement(new ControlDialog(),"VDialog")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","Energy")
      .setProperty("layout","border")
      .setProperty("visible","showV")
      .setProperty("location","522,263")
      .setProperty("size","506,300")
      .getObject();
    // Its dialog is 506 by 300 at 522,263 and shown while showV is true; the plot has fixed limits
    // from four model methods and sends presses to the model.
    Energiak = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Energiak")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","VDialog")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_Energiak_minimumX()%")
      .setProperty("maximumX","%_model._method_for_Energiak_maximumX()%")
      .setProperty("minimumY","%_model._method_for_Energiak_minimumY()%")
      .setProperty("maximumY","%_model._method_for_Energiak_maximumY()%")
      .setProperty("square","false")
      .setProperty("pressaction","_model._method_for_Energiak_pressaction()")
      .setProperty("title","Mechanical energy")
      .setProperty("titleX","x")
      .setProperty("titleY","Energy")
      .setProperty("xFormat","x = 0.###")
      .setProperty("yFormat","E = 0.###")
      .setProperty("tooltip","Click to clear")
      .getObject();
    // Plots y = -0.25*s*s*(2-s*s), which equals s^4/4 - s^2/2, between model-supplied limits: s =
    // 0 gives 0, s = 1 gives -0.25, s = 2 gives -0.25*4*(-2) = 2.
    Vgraph = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"Vgraph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Energiak")
      .setProperty("min","%_model._method_for_Vgraph_min()%")
      .setProperty("max","%_model._method_for_Vgraph_max()%")
      .setProperty("variable","s")
      .setProperty("functionx","s")
      .setProperty("functiony","-.25*s*s*(2.0-s*s)")
      .setProperty("color","red")
      .setProperty("stroke","2")
      .setProperty("visible","%_model._method_for_Vgraph_visible()%")
      .setProperty("enabled","false")
      .getObject();
    // Trace of x against a y value computed by a model method, keeping at most N points like the
    // other traces.
    Egraph = (InteractiveTrace) addElement(new ControlTrace(),"Egraph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Energiak")
      .setProperty("x","x")
      .setProperty("y","%_model._method_for_Egraph_y()%")
      .setProperty("visible","%_model._method_for_Egraph_visible()%")
      .setProperty("maxpoints","N")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue")
      .getObject();
    // Non-interactive marker at x and a model-computed y, 0.05 wide and 0.02 high.
    PointE = (InteractiveParticle) addElement(new ControlParticle(),"PointE")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Energiak")
      .setProperty("x","x")
      .setProperty("y","%_model._method_for_PointE_y()%")
      .setProperty("sizex",".05")
      .setProperty("sizey",".02")
      .setProperty("enabled","false")
      .getObject();
  } // end createControl

  /**
   * Re-applies many of the literal property values set in createControl, leaving variable-bound
   * and method-bound properties to the model, then sets every propagation flag back to true and
   * finally calls super.reset().
   */
  @Override
  public void reset() {
    getElement("Main")
      .setProperty("title","Duffing")
      .setProperty("visible","true");
    getElement("Left")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("xx")
      .setProperty("format","x = 0.##")
      .setProperty("tooltip","Initial x");
    getElement("vv")
      .setProperty("format","v = 0.##")
      .setProperty("tooltip","Initial velocity");
    getElement("Gamma")
      .setProperty("format","$\\gamma$ = 0.###")
      .setProperty("tooltip","Damping coefficient");
    getElement("Force")
      .setProperty("format","f = 0.###")
      .setProperty("tooltip","Amplitude of external force");
    getElement("ddt")
      .setProperty("format","$\\Delta$t = 0.##")
      .setProperty("tooltip","Interval between frames");
    getElement("Tolerance")
      .setProperty("format","tol = 0.##E0")
      .setProperty("tooltip","Maximum error in integration");
    getElement("N")
      .setProperty("format","N = 0")
      .setProperty("tooltip","Number of solution points");
    getElement("ShowPhase")
      .setProperty("text","Phase space")
      .setProperty("mnemonic","a")
      .setProperty("tooltip","Show the phase space (x,x')");
    getElement("Showxt")
      .setProperty("text","x(t)")
      .setProperty("tooltip","Show solution x(t)");
    getElement("ShowPoincare")
      .setProperty("text","Poincaré")
      .setProperty("mnemonic","p")
      .setProperty("tooltip","Compute Poincaré section dr/dt=0");
    // Re-applies selected false, the same value createControl gives.
    getElement("ShowV")
      .setProperty("selected","false")
      .setProperty("text","Energy")
      .setProperty("mnemonic","e")
      .setProperty("tooltip","Show mechanical and potential energies");
    getElement("startButton")
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("mnemonicOn","g")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("mnemonicOff","s");
    getElement("continueButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/continue.gif")
      .setProperty("mnemonic","c")
      .setProperty("tooltip","Single step the simulation");
    getElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("mnemonic","r")
      .setProperty("tooltip","Resets the initial conditions.");
    getElement("Zoom")
      .setProperty("minimum","0.25")
      .setProperty("maximum","5.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","20")
      .setProperty("closest","true")
      .setProperty("tooltip","Zoom");
    getElement("splitPanel")
      .setProperty("orientation","VERTICAL")
      .setProperty("expandable","true");
    getElement("PhaseSpace")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","false")
      .setProperty("title","Phase space")
      .setProperty("titleY","v = x'")
      .setProperty("xFormat","x = 0.###")
      .setProperty("yFormat","v = 0.###")
      .setProperty("tooltip","Click to erase");
    getElement("Orbit")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue");
    getElement("Point")
      .setProperty("sizex",".05")
      .setProperty("enabled","true");
    getElement("Evolution")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("square","false")
      .setProperty("yMarginPercentage","5")
      .setProperty("title","x(t)")
      .setProperty("xFormat","t = 0.###")
      .setProperty("yFormat","x = 0.###")
      .setProperty("tooltip","Click to erase");
    getElement("xt")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","red");
    getElement("PoincareDialog")
      .setProperty("title","Poincare section");
    getElement("Section")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","false")
      .setProperty("title","Stroboscopic section")
      .setProperty("majorTicksX","false")
      .setProperty("titleY","v = x'")
      .setProperty("majorTicksY","false")
      .setProperty("xFormat","x = 0.###")
      .setProperty("yFormat","v = 0.###");
    getElement("PoincarePoints")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","blue")
      .setProperty("color","blue");
    getElement("Buttons");
    getElement("Phase0")
      .setProperty("format","$\\phi$ = 0.###")
      .setProperty("tooltip","Poincaré section is omega t = phi");
    getElement("PoincareTolerance")
      .setProperty("format","$\\epsilon$ = 0.##E0")
      .setProperty("tooltip","Maximum error in Poincaré section");
    getElement("Clear")
      .setProperty("text","Erase")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
      .setProperty("mnemonic","e")
      .setProperty("tooltip","Clear screen");
    getElement("Close")
      .setProperty("text","Close")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/close.gif")
      .setProperty("mnemonic","c")
      .setProperty("tooltip","Close this window");
    getElement("VDialog")
      .setProperty("title","Energy");
    getElement("Energiak")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","false")
      .setProperty("title","Mechanical energy")
      .setProperty("titleY","Energy")
      .setProperty("xFormat","x = 0.###")
      .setProperty("yFormat","E = 0.###")
      .setProperty("tooltip","Click to clear");
    getElement("Vgraph")
      .setProperty("variable","s")
      .setProperty("functionx","s")
      .setProperty("functiony","-.25*s*s*(2.0-s*s)")
      .setProperty("color","red")
      .setProperty("stroke","2")
      .setProperty("enabled","false");
    getElement("Egraph")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue");
    getElement("PointE")
      .setProperty("sizex",".05")
      .setProperty("sizey",".02")
      .setProperty("enabled","false");
    // Flags go back to true before super.reset(), so no variable blocked earlier stays skipped by
    // propagateValues afterwards.
    __t_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __phase_canBeChanged__ = true;
    __gamma_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __v0_canBeChanged__ = true;
    __phase00_canBeChanged__ = true;
    __tol_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __N_canBeChanged__ = true;
    __Pi2_canBeChanged__ = true;
    __showPhase_canBeChanged__ = true;
    __showxt_canBeChanged__ = true;
    __showV_canBeChanged__ = true;
    __v1_canBeChanged__ = true;
    __v2_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __showPoincare_canBeChanged__ = true;
    __PoincareMax_canBeChanged__ = true;
    __nPoincare_canBeChanged__ = true;
    __PoincareX_canBeChanged__ = true;
    __PoincareY_canBeChanged__ = true;
    __PoincareVisible_canBeChanged__ = true;
    __sign_canBeChanged__ = true;
    __epsPoincare_canBeChanged__ = true;
    __phase0_canBeChanged__ = true;
    __sx_canBeChanged__ = true;
    __sy_canBeChanged__ = true;
    // Called last, after the literal properties and all 34 flags have been restored.
    super.reset();
  }

} // end of DuffingView class
