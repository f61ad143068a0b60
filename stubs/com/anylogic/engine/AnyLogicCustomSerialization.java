// Stand-in for the AnyLogic engine's AnyLogicCustomSerialization: a serialization hint annotation.
package com.anylogic.engine;

public @interface AnyLogicCustomSerialization {
	AnyLogicCustomSerializationMode value();
}
