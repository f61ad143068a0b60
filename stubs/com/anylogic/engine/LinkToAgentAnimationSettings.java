// Stand-in for the AnyLogic engine's LinkToAgentAnimationSettings: a shell.
package com.anylogic.engine;

public interface LinkToAgentAnimationSettings {
}
