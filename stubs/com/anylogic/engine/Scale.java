// Stand-in for the AnyLogic engine's Scale: a presentation scale, a shell.
package com.anylogic.engine;

public class Scale {
	public Scale(double pixelsPerUnit) {
	}
}
