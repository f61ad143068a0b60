// Stand-in for the AnyLogic engine's AgentConstants: units (in seconds and metres per second) and shape constants.
package com.anylogic.engine;

public interface AgentConstants {
	double SECOND = 1.0;
	double KPH = 1 / 3.6;
	int SHAPE_DRAW_2D = 1, SHAPE_DRAW_2D3D = 3;
	int ALIGNMENT_LEFT = 0, LINE_STYLE_SOLID = 0, ARROW_NONE = 0;
	EventTimeout.Mode EVENT_TIMEOUT_MODE_CYCLIC = EventTimeout.Mode.CYCLIC;
}
