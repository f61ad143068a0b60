// Stand-in for the AnyLogic engine's Experiment: what its experiments share (name, window size, error report).
package com.anylogic.engine;

public abstract class Experiment extends Utilities implements AgentConstants {
	private String name;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getWindowWidth() {
		return 0;
	}

	public int getWindowHeight() {
		return 0;
	}

	public void setCommandLineArguments_xjal(String[] args) {
	}

	public void onDestroy_xjal() {
	}

	public void onError(Throwable error) {
		traceln("Error: " + error);
	}
}
