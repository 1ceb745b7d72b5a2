/*
 * Holds a generic one-method listener that is called with the item a user selected.
 */
package com.renrira.ssms;

public class Interfaces {

    public interface OnObjectSelectedListener<T> {
        void onSelect(T item);
    }
}
