// Stand-in for the AnyLogic engine's IRunOutputsConsumer: an empty interface.
package com.anylogic.engine;

public interface IRunOutputsConsumer {
}
