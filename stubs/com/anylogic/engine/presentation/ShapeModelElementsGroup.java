// Stand-in for the AnyLogic engine's ShapeModelElementsGroup: a presentation shell.
package com.anylogic.engine.presentation;

public class ShapeModelElementsGroup {
	public ShapeModelElementsGroup(Object owner, ModelElementDescriptor[] descriptors, Object... shapes) {
	}

	public void setIconOffsets(double dx, double dy) {
	}
}
