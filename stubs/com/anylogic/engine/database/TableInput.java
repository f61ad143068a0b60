// Stand-in for the AnyLogic engine's TableInput: a shell.
package com.anylogic.engine.database;

public class TableInput {
}
