// Stand-in for the AnyLogic engine's ShapeGISMap: a map shell that keeps its route provider.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.gis.IGISRouteProvider;
import com.anylogic.engine.gis.TileURLProviderType;

import java.awt.Color;

/**
 * Keeps only the route provider for getRouteProvider; every other constructor argument is ignored.
 */
public class ShapeGISMap {
	public static class Layer {
	}

	private final IGISRouteProvider routeProvider;

	public ShapeGISMap(Agent owner, int drawMode, boolean isPublic, double x, double y, double width, double height, String folder,
			Layer[] layers, double latitude, double longitude, double zoom, Color fillColor, Color lineColor, boolean showTiles,
			TileURLProviderType tiles, IGISRouteProvider routeProvider, int maxZoom, boolean enableZoom) {
		this.routeProvider = routeProvider;
	}

	public IGISRouteProvider getRouteProvider() {
		return routeProvider;
	}

	public void destroy() {
	}
}
