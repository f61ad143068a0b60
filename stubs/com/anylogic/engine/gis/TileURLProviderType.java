// Stand-in for the AnyLogic engine's TileURLProviderType.
package com.anylogic.engine.gis;

public enum TileURLProviderType { ANYLOGIC }
