// Stand-in for the AnyLogic engine's IRunValueAccessor: an empty interface.
package com.anylogic.engine;

public interface IRunValueAccessor {
}
