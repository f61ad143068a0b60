// Stand-in for the AnyLogic engine's Level: a presentation level, a shell.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

public class Level {
	public Level(Agent owner, String name, int drawMode, double z, boolean visible, boolean animated) {
	}

	public void addAll(LevelElement[] elements) {
	}

	public void initialize() {
	}
}
