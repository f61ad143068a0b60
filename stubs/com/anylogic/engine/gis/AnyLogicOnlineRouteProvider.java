// Stand-in for AnyLogic's online routing server, which cannot be reached here: the path is one straight segment.
package com.anylogic.engine.gis;

import com.anylogic.engine.markup.Curve;
import com.anylogic.engine.markup.GISMarkupSegment;

import java.util.List;

public class AnyLogicOnlineRouteProvider implements IGISRouteProvider {
	public AnyLogicOnlineRouteProvider(RoutingMethod method, RouteProviderTransportType transportType) {
	}

	public AnyLogicOnlineRouteProvider setRouteNotFoundBehavior(GISRouteNotFoundBehavior behavior) {
		return this;
	}

	public Curve<GISMarkupSegment> getPathData(double latitude1, double longitude1, double latitude2, double longitude2) {
		return new Curve<>(List.of(new GISMarkupSegment(latitude1, longitude1, latitude2, longitude2)));
	}
}
