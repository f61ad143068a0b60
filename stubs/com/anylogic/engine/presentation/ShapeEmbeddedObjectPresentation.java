// Stand-in for the AnyLogic engine's ShapeEmbeddedObjectPresentation: a presentation shell.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ShapeEmbeddedObjectPresentation {
	public ShapeEmbeddedObjectPresentation(Agent owner, int drawMode, boolean isPublic, double x, double y, double z, double rotation, boolean rotates, boolean visible, Agent agent) {
	}
}
