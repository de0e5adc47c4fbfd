package org.evvovo.inteface;

/**
 * Holds one loader object of any type, fixed at construction.
 */
public class JarLoader<T> {
    T loader;
    public JarLoader(T l){
        loader = l;
    }
    public T getLoader(){
        return loader;
    }
}
