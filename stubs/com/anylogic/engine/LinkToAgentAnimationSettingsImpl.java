// Stand-in for the AnyLogic engine's LinkToAgentAnimationSettingsImpl: a shell.
package com.anylogic.engine;

import java.awt.Color;

public class LinkToAgentAnimationSettingsImpl implements LinkToAgentAnimationSettings {
	public LinkToAgentAnimationSettingsImpl(boolean visible, Color color, double width, int lineStyle, int arrowType, double arrowSize) {
	}
}
