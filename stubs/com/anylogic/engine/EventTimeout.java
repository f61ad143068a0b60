// Stand-in for the AnyLogic engine's EventTimeout: an agent's timed event, fired again and again when cyclic.
package com.anylogic.engine;

public class EventTimeout {
	public enum Mode { CYCLIC }

	private final Agent owner;
	double at;
	long seq;

	public EventTimeout(Agent owner) {
		this.owner = owner;
	}

	public void start() {
		Engine engine = owner.getEngine();
		at = Math.max(owner.getFirstOccurrenceTime(this), engine.time());
		engine.schedule(this);
	}

	void fire() {
		owner.executeActionOf(this);
		if (owner.getModeOf(this) == Mode.CYCLIC) {
			at += owner.evaluateTimeoutOf(this);
			owner.getEngine().schedule(this);
		}
	}

	public void onDestroy() {
		owner.getEngine().cancel(this);
	}
}
