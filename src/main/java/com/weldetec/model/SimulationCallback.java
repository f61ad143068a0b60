/*
 * Single-method callback that receives a SimulationMessage; GISSpace keeps one in a public field.
 */
package com.weldetec.model;

public interface SimulationCallback {
	public void messageArrived(SimulationMessage message);
}
