// Stand-in for the AnyLogic engine's RoutingMethod.
package com.anylogic.engine.gis;

public enum RoutingMethod { FASTEST }
