/*
 * Base for zero-argument functions: passes arity 0 to its superclass and implements
 * CallableFunction.
 */
package app.work

import app.functions.CallableFunction

abstract class ZeroArityFunction protected constructor() :
    kotlin.jvm.internal.h_2(0, null, null, null, 0), CallableFunction
