/*
 * Starts a root through the same calls the AnyLogic runtime makes on RunConfiguration, then checks
 * it in two ways. One test counts each device's reports up to the stop time; the other checks
 * which devices the available search returns. DeviceMovementTest reuses the start helper.
 */
package com.weldetec.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.anylogic.engine.Engine;
import com.anylogic.engine.gui.ExperimentHost;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class RunConfigurationTest {
	@Test
	void devicesAddedToTheConfiguredRootReportEveryThreeSecondsUntilTheStopTime() {
		Engine engine = new Engine();
		Map<Integer, Integer> sent = new TreeMap<>();
		GISSpace root = start(engine, message -> sent.merge(((TestDevice.Message) message).deviceId(), 1, Integer::sum));
		TestDevice first = new TestDevice(true), second = new TestDevice(true);
		root.addDevice(first);
		root.addDevice(second);

		engine.runFast();

		// 34 reports each: one at time 0 and then one every 3 s up to 99 (0, 3, …, 99 gives 99 / 3
		// + 1), and none at 100.
		assertEquals(Map.of(first.getID(), 34, second.getID(), 34), sent);
		assertEquals(100.0, engine.time());
		assertEquals(Engine.State.FINISHED, engine.getState());
	}

	@Test
	void theAvailableSearchLeavesOutDevicesThePopulationAddsItself() {
		GISSpace root = start(new Engine(), message -> {});
		root.add_devices();
		TestDevice available = new TestDevice(true);
		root.addDevice(available);

		// The device made by add_devices belongs to the population but is left out; only the
		// device given to addDevice comes back.
		assertEquals(List.of(available), root.findAllAvailableDevices());
	}

	// The host's part, as AnyLogic's runtime does it with RunConfiguration.
	static GISSpace start(Engine engine, SimulationCallback callback) {
		RunConfiguration configuration = new RunConfiguration();
		configuration.setupEngine(engine);
		GISSpace root = configuration.createRootAgent(engine);
		configuration.setupRootParameters(root, true, null);
		configuration.setup(new ExperimentHost(null));
		root.simulationCallback = callback;
		engine.start(root);
		return root;
	}
}
