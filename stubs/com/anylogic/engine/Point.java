// Stand-in for the AnyLogic engine's Point: a latitude and longitude.
package com.anylogic.engine;

public class Point {
	public double latitude, longitude;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
