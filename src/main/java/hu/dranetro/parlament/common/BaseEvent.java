/*
 * Empty class with no fields or methods, usable as a common event supertype.
 */
package hu.dranetro.parlament.common;

public class BaseEvent {
}
