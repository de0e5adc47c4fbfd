/*
 * Empty class with no fields or methods.
 */
package org.evvovo.v4;

public class V4 {
}
