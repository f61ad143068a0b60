// Stand-in for the AnyLogic engine's LinkToAgentStandardImpl: a shell.
package com.anylogic.engine;

public class LinkToAgentStandardImpl implements LinkToAgentCollection<Agent, Agent> {
	public LinkToAgentStandardImpl(Agent owner, LinkToAgentAnimationSettings settings) {
	}
}
