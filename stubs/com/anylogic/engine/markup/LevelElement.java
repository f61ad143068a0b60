// Stand-in for the AnyLogic engine's LevelElement: a shape placed on a level, a shell.
package com.anylogic.engine.markup;

public interface LevelElement {
}
