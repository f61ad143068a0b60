// Stand-in for the AnyLogic engine's AnyLogicCustomProposalType: an editor hint annotation.
package com.anylogic.engine;

public @interface AnyLogicCustomProposalType {
	Label value();

	String customText();

	enum Label { POPULATION }
}
