package com.weldetec.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.anylogic.engine.Engine;
import com.anylogic.engine.gui.ExperimentHost;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class RunConfigurationTest {
	@Test
	void devicesAddedToTheConfiguredRootReportEveryThreeSecondsUntilTheStopTime() {
		Engine engine = new Engine();
		RunConfiguration configuration = new RunConfiguration();
		configuration.setupEngine(engine);
		GISSpace root = configuration.createRootAgent(engine);
		configuration.setupRootParameters(root, true, null);
		configuration.setup(new ExperimentHost(null));
		Map<Integer, Integer> sent = new TreeMap<>();
		root.simulationCallback = message -> sent.merge(((TestDevice.Message) message).deviceId(), 1, Integer::sum);
		engine.start(root);
		TestDevice first = new TestDevice(true), second = new TestDevice(true);
		root.addDevice(first);
		root.addDevice(second);

		engine.runFast();

		assertEquals(Map.of(first.getID(), 34, second.getID(), 34), sent);
		assertEquals(100.0, engine.time());
		assertEquals(Engine.State.FINISHED, engine.getState());
	}
}
