// Stand-in for the AnyLogic engine's Engine: a discrete-event clock and queue, run fast or paced by the wall clock.
package com.anylogic.engine;

import java.util.Date;
import java.util.PriorityQueue;
import java.util.Random;

/**
 * Keeps model time and a queue of events ordered by time, then by scheduling order, newest first
 * in LIFO mode; run() fires them on a new thread, paced to the wall clock in real-time mode, while
 * runFast() fires them back to back.
 */
public class Engine {
	public static final int SOLVER_ODE_EULER = 0, SOLVER_NAE_MODIFIED_NEWTON = 0, SOLVER_DAE_RK45_NEWTON = 0;
	public static final int EVENT_SELECTION_LIFO = 1;

	public enum State { IDLE, PAUSED, RUNNING, FINISHED, ERROR }

	// Scheduling and firing share this lock: the caller adds agents while run() goes on.
	private final Object lock = new Object();
	private final Random random = new Random();
	private boolean lifo, realTimeMode, pacing;
	private final PriorityQueue<EventTimeout> queue = new PriorityQueue<>((a, b) -> a.at != b.at ? Double.compare(a.at, b.at)
			: lifo ? Long.compare(b.seq, a.seq) : Long.compare(a.seq, b.seq));
	private long scheduled;
	private double realTimeScale = 1, startTime, stopTime = Double.POSITIVE_INFINITY, time, paceTime;
	private long paceWall;
	private State state = State.IDLE;
	private Agent root;
	double timeUnit = AgentConstants.SECOND;
	Experiment experiment;
	Runnable afterRun;

	/**
	 * This setter, like the other solver setters and setStartDate below, has an empty body in this
	 * stub, unlike AnyLogic, where they set numerical solver options and the model start date.
	 */
	public void setATOL(double tolerance) {
	}

	public void setRTOL(double tolerance) {
	}

	public void setTTOL(double tolerance) {
	}

	public void setHTOL(double tolerance) {
	}

	public void setSolverODE(int solver) {
	}

	public void setSolverNAE(int solver) {
	}

	public void setSolverDAE(int solver) {
	}

	public void setVMethods(int methods) {
	}

	public void setStartDate(Date date) {
	}

	public void setSimultaneousEventsSelectionMode(int mode) {
		lifo = mode == EVENT_SELECTION_LIFO;
	}

	public void setStartTime(double startTime) {
		this.startTime = startTime;
	}

	public void setStopTime(double stopTime) {
		this.stopTime = stopTime;
	}

	public void setTimeUnit(double secondsPerUnit) {
		timeUnit = secondsPerUnit;
	}

	public void setRealTimeMode(boolean on) {
		realTimeMode = on;
	}

	public boolean getRealTimeMode() {
		return realTimeMode;
	}

	public void setRealTimeScale(double scale) {
		realTimeScale = scale;
	}

	public double getRealTimeScale() {
		return realTimeScale;
	}

	public Random getDefaultRandomGenerator() {
		return random;
	}

	public State getState() {
		synchronized (lock) {
			return state;
		}
	}

	// Model time; while a paced run waits, it follows the wall clock up to the next event.
	public double time() {
		synchronized (lock) {
			if (pacing) {
				double clock = paceTime + (System.nanoTime() - paceWall) * 1e-9 * realTimeScale / timeUnit;
				time = Math.max(time, Math.min(clock, due()));
			}
			return time;
		}
	}

	public void start(Agent root) {
		synchronized (lock) {
			this.root = root;
			time = startTime;
			state = State.PAUSED;
			root.create();
			root.start();
		}
	}

	public void runFast() {
		loop(false);
	}

	public void run() {
		new Thread(() -> {
			loop(true);
			if (afterRun != null) afterRun.run();
		}).start();
	}

	public void stop() {
		synchronized (lock) {
			root.onDestroy();
			queue.clear();
			pacing = false;
			state = State.IDLE;
			lock.notifyAll();
		}
	}

	void schedule(EventTimeout event) {
		synchronized (lock) {
			event.seq = scheduled++;
			queue.add(event);
			lock.notifyAll();
		}
	}

	void cancel(EventTimeout event) {
		synchronized (lock) {
			queue.remove(event);
		}
	}

	private double due() {
		EventTimeout next = queue.peek();
		return Math.min(next == null ? Double.POSITIVE_INFINITY : next.at, stopTime);
	}

	private void loop(boolean paced) {
		synchronized (lock) {
			state = State.RUNNING;
			pacing = paced && realTimeMode;
			paceTime = time;
			paceWall = System.nanoTime();
			try {
				while (state == State.RUNNING) {
					if (pacing && time() < due()) {
						lock.wait((long) Math.ceil((due() - time) * timeUnit / realTimeScale * 1000));
						continue;
					}
					EventTimeout next = queue.peek();
					if (next == null) {
						state = State.PAUSED;
					} else if (next.at > stopTime) {
						time = stopTime;
						root.doFinish();
						state = State.FINISHED;
					} else {
						queue.poll();
						time = next.at;
						next.fire();
					}
				}
			} catch (Exception e) {
				state = State.ERROR;
				if (experiment != null) experiment.onError(e);
			}
			pacing = false;
		}
	}
}
