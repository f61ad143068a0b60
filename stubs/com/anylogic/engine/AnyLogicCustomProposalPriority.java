// Stand-in for the AnyLogic engine's AnyLogicCustomProposalPriority: an editor hint annotation.
package com.anylogic.engine;

public @interface AnyLogicCustomProposalPriority {
	Type type();

	enum Type { STATIC_ELEMENT }
}
