// Stand-in for AnyLogic's experiment window: settings are accepted, launch() prints the experiment's name and window size.
package com.anylogic.engine.gui;

import com.anylogic.engine.Experiment;

public class ExperimentHost implements IExperimentHost {
	private final Experiment experiment;

	public ExperimentHost(Experiment experiment) {
		this.experiment = experiment;
	}

	public void setSpeed(double speed) {
	}

	public void setZoomAndPanningEnabled(boolean enabled) {
	}

	public void setDeveloperPanelEnabled(boolean enabled) {
	}

	public void setDeveloperPanelVisibleOnStart(boolean visible) {
	}

	public void launch() {
		System.out.println(experiment.getName() + ": " + experiment.getWindowWidth() + " x " + experiment.getWindowHeight());
	}
}
