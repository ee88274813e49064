/*
 * Provides one generic operation that returns a new array one slot longer, with a given element
 * stored in the last slot.
 */
package com.lantefen.bexandroidsdk.helper;

import java.lang.reflect.Array;

public class ArrayUtils {
	
	/**
	 * Builds an array one slot longer than the input and copies every old element across. The
	 * element type comes from the input array; clazz is used only when the input is null, giving a
	 * one-slot array.
	 */
	private static Object growArray(Object array, Class<?> clazz) {
        if (array != null) {
            int length = Array.getLength(array);
            Object copy = Array.newInstance(
                array.getClass().getComponentType(), length+1);
            System.arraycopy(array, 0, copy, 0, length);
            return copy;
        }
        else {
            return Array.newInstance(clazz, 1);
        }
    }
	
	/**
	 * The element type comes from the array if there is one, otherwise from the element's runtime
	 * class. For example, appending to a three-element array yields length four, with the element
	 * at index 3.
	 */
	public static<T> T[] append(T[] array, T element) {
        Class<?> clazz = null;
        if (array != null) {
            clazz = array.getClass().getComponentType();
        } else
        if (element != null) {
            clazz = element.getClass();
        } else {
            throw new IllegalArgumentException("Arguments cannot both be null");
        }
        @SuppressWarnings("unchecked")
		T[] newArray = (T[]) growArray(array, clazz);
        newArray[newArray.length - 1] = element;
        return newArray;
    }
	    
}
