// Stand-in for the AnyLogic engine's IElementDescriptor: a shell.
package com.anylogic.engine.elements;

public interface IElementDescriptor {
}
