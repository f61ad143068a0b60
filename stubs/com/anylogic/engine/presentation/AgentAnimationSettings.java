// Stand-in for the AnyLogic engine's AgentAnimationSettings: a presentation shell.
package com.anylogic.engine.presentation;

public class AgentAnimationSettings {
	public AgentAnimationSettings(long minDelay, long maxDelay) {
	}
}
