// Stand-in for the AnyLogic engine's Curve: a path of segments.
package com.anylogic.engine.markup;

import java.util.List;

public class Curve<T> {
	private final List<T> segments;

	public Curve(List<T> segments) {
		this.segments = segments;
	}

	public int getSegmentCount() {
		return segments.size();
	}

	public T getSegment(int index) {
		return segments.get(index);
	}
}
