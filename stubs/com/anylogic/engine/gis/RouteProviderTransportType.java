// Stand-in for the AnyLogic engine's RouteProviderTransportType.
package com.anylogic.engine.gis;

public enum RouteProviderTransportType { CAR }
