/*
 * Declares no fields or methods, so it carries no data.
 */
package com.bratedex.titanup.Modules;

public class OrderEventModel {
}
