// Stand-in for the AnyLogic engine's AgentList: a population of agents with its owner and environment.
package com.anylogic.engine;

import com.anylogic.engine.database.TableInput;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class AgentList<T extends Agent> extends AbstractList<T> {
	final Agent owner;
	Agent environment;
	private final List<T> agents = new ArrayList<>();

	protected AgentList(Agent owner) {
		this.owner = owner;
	}

	public T get(int index) {
		return agents.get(index);
	}

	public int size() {
		return agents.size();
	}

	public void _add(T agent) {
		agents.add(agent);
	}

	public boolean _remove(T agent) {
		return agents.remove(agent);
	}

	public void setEnvironment(Agent environment) {
		this.environment = environment;
	}

	public abstract T instantiateAgent(int index);

	public void callSetupParameters(T agent, int index) {
		callSetupParameters(agent, index, null);
	}

	public void callSetupParameters(T agent, int index, TableInput tableInput) {
	}

	public void callCreate(T agent, int index) {
		callCreate(agent, index, null);
	}

	public void callCreate(T agent, int index, TableInput tableInput) {
		agent.create();
	}
}
