// Stand-in for the AnyLogic engine's ShapeAgentPopulationGroup: a presentation shell.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.markup.LevelElement;

public class ShapeAgentPopulationGroup implements LevelElement {
	public ShapeAgentPopulationGroup(Agent owner, int drawMode, boolean isPublic, AgentList<?> population) {
	}
}
