package com.weldetec.model;

// A fleet program's device for the tests: keeps its id and availability, and sends its id on each sensor event.
class TestDevice extends DeviceAgent {
	record Message(int deviceId, double time) implements SimulationMessage {
	}

	/**
	 * An Integer, so the id stays null until setID gives one.
	 */
	private Integer id;
	private final boolean available;

	TestDevice(boolean available) {
		this.available = available;
	}

	@Override
	public Integer getID() {
		return id;
	}

	@Override
	public void setID(Integer id) {
		this.id = id;
	}

	@Override
	public Boolean getAvailable() {
		return available;
	}

	@Override
	public void onSensorsDataReceived() {
		// Sends the engine's time as well, so tests can check when each report was made.
		sendMessage(new Message(id, getEngine().time()));
	}
}
