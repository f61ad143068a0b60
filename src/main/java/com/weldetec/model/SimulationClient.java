/*
 * Runs a real-time, windowed simulation whose root agent is a GISSpace, and lets outside code add
 * places and devices to that root and look devices up. main builds the experiment, hands it to an
 * ExperimentHost and launches it; setup builds the on-screen shapes and starts the run. Before
 * each run, the listener registered in the constructor stores the new root and passes it the
 * callback set earlier. The place and device methods all delegate to that root, so they need a run
 * to have started first.
 */
package com.weldetec.model;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentExecutionListener;
import com.anylogic.engine.ExperimentSimulation;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.gui.ExperimentHost;
import com.anylogic.engine.gui.IExperimentHost;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Font;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class SimulationClient extends ExperimentSimulation<GISSpace> {

  public SimulationClient() {
    super();
    setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
    // The listener links engine run events to the private hooks below, casting each root agent to
    // GISSpace.
    this.addExecutionListener(new ExperimentExecutionListener() {
        public void onBeforeSimulationRun(Agent root) { onBeforeSimulationRun_xjal((GISSpace)root); }
        public void onAfterSimulationRun(Agent root) { onAfterSimulationRun_xjal((GISSpace)root); }
        private static final long serialVersionUID = 1L; 
      }
    );
  }

  /**
   * The command line arguments passed to the application.
   */
  @AnyLogicInternalCodegenAPI 
  public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[]{ };

  @AnyLogicInternalCodegenAPI 
  private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(SimulationClient.class);
  @AnyLogicInternalCodegenAPI 
  public Map<String, IElementDescriptor> getElementDesciptors() {
    return elementDesciptors_xjal;
  }

  @AnyLogicInternalCodegenAPI 
  final protected static Font _text_Font = new java.awt.Font("SansSerif", Font.PLAIN, 24);

  /**
   * Shape ids: the title text is 1 and _SHAPE_NEXT_ID_xjal is the next free id.
   */
  @AnyLogicInternalCodegenAPI 
  protected final static int 
    _text = 1,
    _SHAPE_NEXT_ID_xjal = 2;

  protected ShapeText text;

  protected ShapeTopLevelPresentationGroup presentation;

  protected ShapeModelElementsGroup icon;

  /**
   * Held here until the next run starts, when it is copied onto the root; setting it after that
   * does not reach the running root.
   */
  private SimulationCallback callback;

  /**
   * Null until onBeforeSimulationRun_xjal runs, so the delegating methods below throw
   * NullPointerException before a run has started.
   */
  private GISSpace root;

  @AnyLogicInternalCodegenAPI 
  private void _createPersistentElementsBP0_xjal() {
    // Title text drawn at x=50, y=30 in the top-level presentation.
    text = new ShapeText(SHAPE_DRAW_2D, true, 50.0, 30.0, 0.0, 0.0, UtilitiesColor.royalBlue, "FleetMS", _text_Font, ALIGNMENT_LEFT);
  }

  @AnyLogicInternalCodegenAPI 
  private void _createPersistentElementsAP0_xjal() {
  }

  @AnyLogicInternalCodegenAPI 
  private void _createPersistentElementsBS0_xjal() {
  }

  @AnyLogicInternalCodegenAPI 
  public ShapeTopLevelPresentationGroup getPresentationShape() {
    return presentation;
  }

  @AnyLogicInternalCodegenAPI 
  public ShapeModelElementsGroup getModelElementsShape() {
    return icon;
  }

  /**
   * The experiment window has a fixed size of 1000 by 600.
   */
  public int getWindowWidth() {
    return 1000;
  }

  public int getWindowHeight() {
    return 600;
  }

  @AnyLogicInternalCodegenAPI 
  public void onDestroy_xjal() {
    super.onDestroy_xjal();
  }

  public void setCallback(SimulationCallback callback) {
    this.callback = callback;
  }

  /**
   * Like the other device methods below, this needs root to be set by a started run.
   */
  public void addGISPlace(double lat, double lon) {
    root.addPlace(lat, lon);
  }

  public void addDeviceAgent(DeviceAgent device) {
    root.addDevice(device);
  }

  public void removeDeviceAgentById(Integer id) {
    root.removeDeviceById(id);
  }

  public Optional<DeviceAgent> findDeviceAgentById(Integer id) {
    return root.findDeviceById(id);
  }

  public List<DeviceAgent> findAllDeviceAgents() {
    return root.findAllDevices();
  }

  public List<DeviceAgent> findAllAvailableDeviceAgents() {
    return root.findAllAvailableDevices();
  }

  @AnyLogicInternalCodegenAPI 
  public static void main(String[] args) {
    COMMAND_LINE_ARGUMENTS_xjal = args;
    // Runs the class-level preparation before any instance is created.
    prepareBeforeExperimentStart_xjal(SimulationClient.class);
    SimulationClient ex = new SimulationClient();
    ex.setCommandLineArguments_xjal(args);
    IExperimentHost host = new ExperimentHost(ex);
    ex.setup(host);
    host.launch();
  }

  @AnyLogicInternalCodegenAPI 
  public void initDefaultRandomNumberGenerator(Engine _e) {
    // A fixed seed of 1 makes the random sequence repeat from run to run.
    _e.getDefaultRandomGenerator().setSeed(1L);
  }

  @AnyLogicInternalCodegenAPI 
  public GISSpace createRoot(Engine engine) {
    return new GISSpace(engine, null, null);
  }

  @AnyLogicInternalCodegenAPI 
  public void setupRootParameters(GISSpace self, boolean callOnChangeActions) {
  }

  @AnyLogicInternalCodegenAPI 
  public void setupEngine(Engine engine) {
    engine.setATOL(1E-5);
    engine.setRTOL(1E-5);
    engine.setTTOL(1E-5);
    engine.setHTOL(1E-3);
    engine.setSolverODE(Engine.SOLVER_ODE_EULER);
    engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
    engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
    engine.setVMethods(427313);
    // When several events fall at the same time, the one scheduled last runs first.
    engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
    engine.setStartTime(0.0);
    engine.setTimeUnit(SECOND);
    engine.setStartDate(toDate(2023, 9, 17, 0, 0, 0));
    // With the time unit in seconds and a scale of 1.0, one model second passes per second of
    // wall-clock time.
    engine.setRealTimeMode(true);
    engine.setRealTimeScale(1.0);
  }

  @AnyLogicInternalCodegenAPI 
  public void setup(IExperimentHost _e) {
    setName("FleetMS : Simulation");
    _createPersistentElementsBP0_xjal();
    _createPersistentElementsAP0_xjal();
    // text must already exist here, since the group takes it as its only child shape.
    presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, new Object[]{ text });
    _createPersistentElementsBS0_xjal();
    icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[]) getElementProperty("com.weldetec.model.SimulationClient.icon", "modelElementDescriptors"));
    _e.setZoomAndPanningEnabled(true);
    _e.setDeveloperPanelEnabled(true);
    _e.setDeveloperPanelVisibleOnStart(false);
    // The run starts last, after the presentation and host options are in place.
    runAndShowRoot_xjal();
  }

  /* internal */ private void onBeforeSimulationRun_xjal(GISSpace root) {
    // The root is stored first so that the delegating methods work once the run begins, and then
    // it is given the current callback.
    this.root = root;
    this.root.simulationCallback = callback;
  }    

  /* internal */ private void onAfterSimulationRun_xjal(GISSpace root) {
  }    

  @AnyLogicInternalCodegenAPI 
  private final static long serialVersionUID = 2308281181737558372L;
}
