// Stand-in for the AnyLogic engine's IRunConfiguration: the set-up that the runtime calls for a run.
package com.anylogic.engine;

public interface IRunConfiguration<ROOT extends Agent> {
	ROOT createRootAgent(Engine engine);

	void setupRootParameters(ROOT root, boolean callOnChangeActions, IRunValueAccessor parameterSource);

	void getOutputValues(ROOT root, IRunOutputsConsumer outputsConsumer);
}
