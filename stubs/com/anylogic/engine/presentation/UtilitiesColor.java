// Stand-in for the AnyLogic engine's UtilitiesColor: named colours.
package com.anylogic.engine.presentation;

import java.awt.Color;

public class UtilitiesColor {
	public static final Color black = Color.BLACK, white = Color.WHITE, silver = new Color(192, 192, 192),
			brown = new Color(165, 42, 42), royalBlue = new Color(65, 105, 225);
}
