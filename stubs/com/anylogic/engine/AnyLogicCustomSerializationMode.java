// Stand-in for the AnyLogic engine's AnyLogicCustomSerializationMode.
package com.anylogic.engine;

public enum AnyLogicCustomSerializationMode { REFERENCE }
