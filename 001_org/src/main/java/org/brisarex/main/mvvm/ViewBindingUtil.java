/*
 * Finds, by reflection, the ViewBinding class a screen names as a type argument somewhere up its
 * superclass chain, and calls that class's static inflate(LayoutInflater, ViewGroup, boolean) to
 * build the binding; BaseVBFragment.createBinding reaches it with its own runtime class.
 */
package org.brisarex.main.mvvm;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the view binding named by a screen's type argument (e.g. BaseActivity&lt;ActivityXBinding&gt;)
 * through the binding's static inflate method.
 */
final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /** the binding, or null when the class names no ViewBinding type argument */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> clazz, LayoutInflater inflater, ViewGroup parent) {
        Class<?> bindingClass = findBindingClass(clazz);
        if (bindingClass == null) {
            return null;
        }
        try {
            // The method is looked up by its exact parameter list and invoked with a null receiver
            // because it is static; false leaves attaching to the parent to the caller, since a
            // fragment's view must not be added to the container inside onCreateView.
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside inflate arrives as InvocationTargetException, also a
            // ReflectiveOperationException, so it is wrapped here as well.
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    private static Class<?> findBindingClass(Class<?> clazz) {
        // Walks from the given class up to Object; e.g. HomeFragment extends
        // BaseVBFragment<FragmentHomeBinding> yields FragmentHomeBinding at the first step, while
        // a type argument that is a type variable is not a Class and is skipped.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }
}
