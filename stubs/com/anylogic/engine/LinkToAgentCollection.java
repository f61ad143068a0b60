// Stand-in for the AnyLogic engine's LinkToAgentCollection: a shell.
package com.anylogic.engine;

public interface LinkToAgentCollection<OWNER, TARGET> {
}
