/*
 * Empty final class; it declares no fields or methods.
 */
package app.common.utils;

public final class StaticHolder
{
}
