// Stand-in for the AnyLogic engine's IExperimentHost: the window that shows an experiment.
package com.anylogic.engine.gui;

public interface IExperimentHost {
	void setSpeed(double speed);

	void setZoomAndPanningEnabled(boolean enabled);

	void setDeveloperPanelEnabled(boolean enabled);

	void setDeveloperPanelVisibleOnStart(boolean visible);

	void launch();
}
