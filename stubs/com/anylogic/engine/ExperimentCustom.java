// Stand-in for the AnyLogic engine's ExperimentCustom: an experiment that makes and drives its own engine.
package com.anylogic.engine;

public class ExperimentCustom extends Experiment {
	public ExperimentCustom(Object parentExperiment) {
	}

	public Engine createEngine() {
		Engine engine = new Engine();
		engine.experiment = this;
		setupEngine_xjal(engine);
		return engine;
	}

	public void setupEngine_xjal(Engine engine) {
	}
}
