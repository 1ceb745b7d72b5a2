package com.renrira.ssms.model;

/**
 * A class section, such as VII-A.
 */
public class ClassSection extends UniqueObject {
}
