// Stand-in for the AnyLogic engine's GISPoint: a place on a GIS map.
package com.anylogic.engine.markup;

import com.anylogic.engine.presentation.ShapeGISMap;

public class GISPoint {
	private final double latitude, longitude;

	public GISPoint(ShapeGISMap map, double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
