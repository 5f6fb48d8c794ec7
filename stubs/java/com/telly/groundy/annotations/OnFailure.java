// Stand-in for the Groundy background task library (com.telly.groundy): marks a callback method run
// on the main thread for the listed task classes.
package com.telly.groundy.annotations;

import com.telly.groundy.GroundyTask;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnFailure {
    Class<? extends GroundyTask>[] value();
}
