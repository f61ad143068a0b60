// Stand-in for the AnyLogic engine's ViewArea: a presentation shell.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ViewArea {
	public ViewArea(Agent owner, String title, double x, double y, double width, double height) {
	}
}
