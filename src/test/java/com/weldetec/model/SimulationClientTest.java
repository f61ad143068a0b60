/*
 * Drives SimulationClient the way an outside caller would while its model runs in real time. A
 * callback collects the devices' messages, the host launches the run, and then the test thread
 * adds, lists, finds and removes devices. Messages go into a CopyOnWriteArrayList because the
 * running model adds to it while the test reads it. The engine is stopped in finally, so a failed
 * assertion does not leave it running.
 */
package com.weldetec.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;
import com.anylogic.engine.gui.ExperimentHost;
import com.anylogic.engine.gui.IExperimentHost;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SimulationClientTest {
	@Test
	void theCallersCallsWorkWhileTheModelRunsInRealTime() throws InterruptedException {
		SimulationClient client = new SimulationClient();
		List<TestDevice.Message> received = new CopyOnWriteArrayList<>();
		client.setCallback(message -> received.add((TestDevice.Message) message));
		IExperimentHost host = new ExperimentHost(client);
		client.setup(host);
		host.launch();
		try {
			TestDevice available = new TestDevice(true), busy = new TestDevice(false);
			client.addDeviceAgent(available);
			client.addDeviceAgent(busy);
			int first = available.getID();

			// Ids are given out in the order devices are added, so the second device gets the
			// first one's id plus one.
			assertEquals(first + 1, busy.getID());
			assertEquals(List.of(first, first + 1), ids(client.findAllDeviceAgents()));
			// Only the device whose getAvailable returns true is listed.
			assertEquals(List.of(first), ids(client.findAllAvailableDeviceAgents()));
			assertSame(busy, client.findDeviceAgentById(first + 1).orElseThrow());
			// Removing an id that was never given out throws NoSuchElementException instead of
			// doing nothing.
			assertThrows(NoSuchElementException.class, () -> client.removeDeviceAgentById(first + 2));

			// The pause lets both devices send their time-0 reports before the busy one is
			// removed.
			Thread.sleep(1000);
			client.removeDeviceAgentById(first + 1);
			assertEquals(List.of(first), ids(client.findAllDeviceAgents()));
			assertFalse(client.findDeviceAgentById(first + 1).isPresent());
			// 2.5 s more brings real time to about 3.5 s, past 3 s, when the remaining device
			// reports again.
			Thread.sleep(2500);

			// Each device reported at time 0; only the one left reported again 3 s later, in real time.
			assertEquals(List.of(first, first, first + 1), received.stream().map(TestDevice.Message::deviceId).sorted().collect(Collectors.toList()));
			double last = received.stream().mapToDouble(TestDevice.Message::time).max().orElseThrow();
			// With about 3.5 s of real time gone, the latest report must be the one due at 3 s.
			assertTrue(last >= 3 && last < 3.5, "last report at " + last);
			// No stop time has been reached, so the model is still running; only the finally block
			// stops it.
			assertEquals(Engine.State.RUNNING, client.getEngine().getState());
		} finally {
			client.getEngine().stop();
		}
	}

	private static List<Integer> ids(List<DeviceAgent> devices) {
		return devices.stream().map(DeviceAgent::getID).collect(Collectors.toList());
	}
}
