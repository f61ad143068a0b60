// Stand-in for the AnyLogic engine's Utilities: the statics that agents and experiments use.
package com.anylogic.engine;

import com.anylogic.engine.elements.IElementDescriptor;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class Utilities {
	public static Date toDate(int year, int month, int day, int hour, int minute, int second) {
		return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
	}

	public static void traceln(Object value) {
		System.out.println(value);
	}

	public static Map<String, IElementDescriptor> createElementDescriptors(Class<?> type) {
		return new HashMap<>();
	}

	public Object getElementProperty(String element, String property) {
		return null;
	}

	public static void prepareBeforeExperimentStart_xjal(Class<?> experimentClass) {
	}
}
