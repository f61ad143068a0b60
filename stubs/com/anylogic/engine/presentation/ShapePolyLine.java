// Stand-in for the AnyLogic engine's ShapePolyLine: a presentation shell.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;

public class ShapePolyLine implements LevelElement {
	public ShapePolyLine(int drawMode, boolean isPublic, double x, double y, double z, Color lineColor, Color fillColor, int pointCount, double[] dx, double[] dy, double[] dz, boolean closed, double lineWidth, double scale, int lineStyle) {
	}
}
