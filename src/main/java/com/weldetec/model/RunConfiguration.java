/*
 * Sets up a run: solver tolerances and methods, event order, and a time axis in seconds from 0 to
 * 100. It creates the root GISSpace with no owner and configures the experiment window. The root
 * has no parameters to set and no outputs to collect.
 */
package com.weldetec.model;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.AnyLogicInternalAPI;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.IRunConfiguration;
import com.anylogic.engine.IRunOutputsConsumer;
import com.anylogic.engine.IRunValueAccessor;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.gui.IExperimentHost;

public class RunConfiguration implements IRunConfiguration<GISSpace>
{

	@AnyLogicInternalCodegenAPI
	public void setupEngine(Engine engine)
	{
		engine.setATOL(1e-5);
		engine.setRTOL(1e-5);
		engine.setTTOL(1e-5);
		engine.setHTOL(0.001);
		engine.setSolverODE(Engine.SOLVER_ODE_EULER);
		engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
		engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
		engine.setVMethods(427313);
		// Events scheduled for the same moment run last-in-first-out.
		engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
		engine.setStartTime(0.0);
		engine.setTimeUnit(AgentConstants.SECOND);
		engine.setStartDate(Utilities.toDate(2023, 9, 17, 0, 0, 0));
		// With the time unit set to SECOND, the run stops at 100 model seconds.
		engine.setStopTime(100.0);
	}
    
	@Override
	public GISSpace createRootAgent(Engine engine)
	{
		// Root agent with no owner or population, so the constructor builds its map and level at
		// once.
		return new GISSpace(engine, null, null);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void setupRootParameters(GISSpace root, boolean callOnChangeActions, IRunValueAccessor parameterSource)
	{
	}

	@Override
	@AnyLogicInternalAPI
	public void getOutputValues(GISSpace root, IRunOutputsConsumer outputsConsumer)
	{
	}	
   
	@AnyLogicInternalAPI
	public void setup(IExperimentHost host)
	{
		host.setSpeed(1.0);
		host.setZoomAndPanningEnabled(true);
		host.setDeveloperPanelEnabled(false);
		host.setDeveloperPanelVisibleOnStart(false);
	}
	
}
