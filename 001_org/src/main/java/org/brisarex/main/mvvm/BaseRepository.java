package org.brisarex.main.mvvm;

/**
 * Base of the data sources the view models use; each subclass wraps its service calls.
 */
public class BaseRepository {
}
