/*
 * Empty class with no fields, methods or behaviour.
 */
package com.weldetec.model;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;

@AnyLogicInternalCodegenAPI
public class HyperArrays
{
}
