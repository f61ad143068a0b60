// Stand-in for the AnyLogic engine's ShapeTopLevelPresentationGroup: a presentation shell.
package com.anylogic.engine.presentation;

public class ShapeTopLevelPresentationGroup {
	public ShapeTopLevelPresentationGroup(Object owner, boolean isPublic, double x, double y, double z, double rotation, Object[] shapes) {
	}
}
