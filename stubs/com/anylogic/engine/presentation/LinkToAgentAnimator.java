// Stand-in for the AnyLogic engine's LinkToAgentAnimator: a presentation shell.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.LinkToAgentCollection;

public interface LinkToAgentAnimator {
	void drawLink(Agent agent, LinkToAgentCollection<?, ?> links, boolean underAgents, boolean drawAll);
}
