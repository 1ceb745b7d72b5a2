package com.renrira.ssms.user.model;

/**
 * The signed-in user's context as the server's re-initialise answer gives it.
 */
public class AppContext {
}
