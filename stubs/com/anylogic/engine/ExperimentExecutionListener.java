// Stand-in for the AnyLogic engine's ExperimentExecutionListener: told before and after a simulation run.
package com.anylogic.engine;

public interface ExperimentExecutionListener {
	void onBeforeSimulationRun(Agent root);

	void onAfterSimulationRun(Agent root);
}
