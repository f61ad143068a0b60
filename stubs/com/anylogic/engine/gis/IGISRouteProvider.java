// Stand-in for the AnyLogic engine's IGISRouteProvider: gives the path between two places.
package com.anylogic.engine.gis;

import com.anylogic.engine.markup.Curve;
import com.anylogic.engine.markup.GISMarkupSegment;

public interface IGISRouteProvider {
	Curve<GISMarkupSegment> getPathData(double latitude1, double longitude1, double latitude2, double longitude2);
}
