// Stand-in for the AnyLogic engine's AgentArrayList: a population kept in a list.
package com.anylogic.engine;

public abstract class AgentArrayList<T extends Agent> extends AgentList<T> {
	protected AgentArrayList(Agent owner) {
		super(owner);
	}
}
