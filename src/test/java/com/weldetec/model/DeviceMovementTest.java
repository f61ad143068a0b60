/*
 * Checks that a device made by the root's own population travels between two places at 350 km/h.
 * The root is built by the shared start helper and its reports are dropped. The test checks that
 * each random move switches to the other place, how far the device gets in 10 s of model time,
 * what the range queries see, and the path that updatePathData leaves.
 */
package com.weldetec.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;
import com.anylogic.engine.markup.GISPoint;

import java.util.List;

import org.junit.jupiter.api.Test;

class DeviceMovementTest {
	@Test
	void aDefaultDeviceMovesToAnotherPlaceAt350KmPerHour() {
		Engine engine = new Engine();
		GISSpace root = RunConfigurationTest.start(engine, message -> { });
		engine.setStopTime(10.0);
		// A fixed seed makes the random choice of target, and so the whole run, repeat from one
		// run to the next.
		engine.getDefaultRandomGenerator().setSeed(1L);
		root.addPlace(48.93, -168.10);
		root.addPlace(48.75, -168.45);
		DeviceAgent device = root.add_devices(), neighbour = root.add_devices();
		// Both devices begin at the same default position, so each lies within 1 m of the other.
		assertEquals(List.of(neighbour), device.agentsInRange(1.0));

		// With two places, each move must go to the one that is not the current target.
		device.moveToNextRandom();
		for (int i = 0; i < 5; i++) {
			GISPoint previous = device.nextPlace;
			device.moveToNextRandom();
			assertNotSame(previous, device.nextPlace);
		}
		engine.runFast();

		// 10 s at 350 km/h from the default position, along the straight line to the target (to a few metres:
		// the stand-in interpolates in latitude and longitude).
		double startLat = 48.83957992780937, startLon = -168.28740060819774;
		double moved = metres(startLat, startLon, device.getLatitude(), device.getLongitude());
		// 350 / 3.6 is about 97.22 m/s, so 10 s covers about 972.2 m; the 5 m tolerance absorbs
		// the interpolation error.
		assertEquals(350 / 3.6 * 10, moved, 5);
		GISPoint target = device.nextPlace;
		double toTarget = metres(device.getLatitude(), device.getLongitude(), target.getLatitude(), target.getLongitude());
		// The device has not yet arrived. The distance covered plus the distance left equals the
		// start-to-target distance, which holds only if it moved along the straight line.
		assertEquals(metres(startLat, startLon, target.getLatitude(), target.getLongitude()), moved + toTarget, 5);
		// The neighbour is never set moving, so after about 972 m it lies beyond 900 m but within
		// 1000 m of the device.
		assertTrue(device.agentsInRange(900).isEmpty());
		assertEquals(List.of(device), neighbour.agentsInRange(1000));

		// pathData is expected to hold the current position and then the target, each as a
		// latitude-longitude pair.
		device.updatePathData();
		assertEquals(List.of(List.of(device.getLatitude(), device.getLongitude()), List.of(target.getLatitude(), target.getLongitude())),
				device.pathData);
	}

	/**
	 * Haversine great-circle distance in metres on a sphere of radius 6,371,000 m.
	 */
	private static double metres(double lat1, double lon1, double lat2, double lon2) {
		double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
