/*
 * Empty final class with no members.
 */
package com.ls.gamesupport;

public final class Placeholder {
}
