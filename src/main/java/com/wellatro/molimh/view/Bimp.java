/*
 * Declares an empty class with no members of its own.
 */
package com.wellatro.molimh.view;

public class Bimp {
}
