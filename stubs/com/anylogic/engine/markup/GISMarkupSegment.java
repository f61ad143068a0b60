// Stand-in for the AnyLogic engine's GISMarkupSegment: a straight segment between two places.
package com.anylogic.engine.markup;

import com.anylogic.engine.Point;

public class GISMarkupSegment {
	private final double startLatitude, startLongitude, endLatitude, endLongitude;

	public GISMarkupSegment(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
		this.startLatitude = startLatitude;
		this.startLongitude = startLongitude;
		this.endLatitude = endLatitude;
		this.endLongitude = endLongitude;
	}

	public Point getStart(Point out) {
		out.latitude = startLatitude;
		out.longitude = startLongitude;
		return out;
	}

	public Point getEnd(Point out) {
		out.latitude = endLatitude;
		out.longitude = endLongitude;
		return out;
	}
}
