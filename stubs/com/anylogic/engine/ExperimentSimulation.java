// Stand-in for the AnyLogic engine's ExperimentSimulation: sets up one root agent and runs it on the engine's own thread.
package com.anylogic.engine;

import java.util.ArrayList;
import java.util.List;

public abstract class ExperimentSimulation<ROOT extends Agent> extends Experiment {
	private final List<ExperimentExecutionListener> listeners = new ArrayList<>();
	private Engine engine;

	public void addExecutionListener(ExperimentExecutionListener listener) {
		listeners.add(listener);
	}

	public Engine getEngine() {
		return engine;
	}

	public abstract void setupEngine(Engine engine);

	public abstract void initDefaultRandomNumberGenerator(Engine engine);

	public abstract ROOT createRoot(Engine engine);

	public abstract void setupRootParameters(ROOT root, boolean callOnChangeActions);

	public void runAndShowRoot_xjal() {
		engine = new Engine();
		engine.experiment = this;
		setupEngine(engine);
		initDefaultRandomNumberGenerator(engine);
		ROOT root = createRoot(engine);
		setupRootParameters(root, true);
		listeners.forEach(listener -> listener.onBeforeSimulationRun(root));
		engine.afterRun = () -> listeners.forEach(listener -> listener.onAfterSimulationRun(root));
		engine.start(root);
		engine.run();
	}
}
