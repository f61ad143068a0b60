// Stand-in for the AnyLogic engine's GISRouteNotFoundBehavior.
package com.anylogic.engine.gis;

public enum GISRouteNotFoundBehavior { THROW_ERROR }
