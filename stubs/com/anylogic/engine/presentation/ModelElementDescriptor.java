// Stand-in for the AnyLogic engine's ModelElementDescriptor: a presentation shell.
package com.anylogic.engine.presentation;

public class ModelElementDescriptor {
	public ModelElementDescriptor() {
	}
}
