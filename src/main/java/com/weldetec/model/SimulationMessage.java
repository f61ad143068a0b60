package com.weldetec.model;

// What a device sends to the SimulationCallback; the fleet program's devices send their own message types.
public interface SimulationMessage {
}
