/*
 * Runs a GISSpace model without a window: run creates an engine, starts the root at time 5.89
 * seconds, switches to real-time mode at 12.5 times speed, calls runFast, prints the engine's
 * mode, scale, state and time, then stops. The engine and root fields stay null until run is
 * called. setCallback has to be called before run, because the callback is copied onto the root
 * only while run sets it up.
 */
package com.weldetec.model;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentCustom;
import com.anylogic.engine.Utilities;

public class SimulationClient11 extends ExperimentCustom {

  public SimulationClient11(Object parentExperiment) {
    super(parentExperiment);
    setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
  }

  /**
   * The command line arguments passed to the application.
   */
  @AnyLogicInternalCodegenAPI 
  public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[]{ };

  public Engine engine;
  public GISSpace root;
  private SimulationCallback callback;

  public void run() {
    engine = createEngine();
    // The time unit is set before the start time, so 5.89 counts as seconds.
    engine.setTimeUnit(AgentConstants.SECOND);
    engine.getDefaultRandomGenerator().setSeed(1L);
    engine.setStartTime(5.89);
    root = new GISSpace(engine, null, null);
    root.setParametersToDefaultValues();
    // The callback is attached before engine.start, so the root has it from the very start of the
    // run.
    root.simulationCallback = callback;
    engine.start(root);
    // The real-time settings are applied only after the engine has started.
    engine.setRealTimeMode(true);
    engine.setRealTimeScale(12.5);
    engine.runFast();
    // These trace lines show the engine's settings and state after runFast returns, just before
    // the run is stopped.
    Utilities.traceln(engine.getRealTimeMode());
    Utilities.traceln(engine.getRealTimeScale());
    Utilities.traceln(engine.getState());
    Utilities.traceln(engine.time());
    engine.stop();
  }

  @AnyLogicInternalCodegenAPI 
  public void setupEngine_xjal(Engine engine) {
    engine.setATOL(1E-5);
    engine.setRTOL(1E-5);
    engine.setTTOL(1E-5);
    engine.setHTOL(1E-3);
    engine.setSolverODE(Engine.SOLVER_ODE_EULER);
    engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
    engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
    engine.setVMethods(427313);
    engine.setTimeUnit(AgentConstants.SECOND);
  }

  public void onError(Throwable error) {
    // The stack trace is printed first, and then the error goes on to the superclass handler.
    error.printStackTrace();
    super.onError(error);
  }

  public Engine getEngine() {
    return engine;
  }

  public GISSpace getRoot() {
    return root;
  }

  public void setCallback(SimulationCallback callback) {
    this.callback = callback;
  }


  @AnyLogicInternalCodegenAPI 
  public static void main(String[] args) {
    COMMAND_LINE_ARGUMENTS_xjal = args;
    Utilities.prepareBeforeExperimentStart_xjal(SimulationClient11.class);
    // No parent experiment is passed, and main calls run directly without any GUI host.
    SimulationClient11 ex = new SimulationClient11(null);
    ex.setCommandLineArguments_xjal(args);
    ex.run();
  }
}
