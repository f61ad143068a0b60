// Stand-in for the AnyLogic engine's AnyLogicInternalAPI: a marker annotation.
package com.anylogic.engine;

public @interface AnyLogicInternalAPI {
}
