// Stand-in for the AnyLogic engine's AnyLogicInternalCodegenAPI: a marker annotation.
package com.anylogic.engine;

public @interface AnyLogicInternalCodegenAPI {
}
