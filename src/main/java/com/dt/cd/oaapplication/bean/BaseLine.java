/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.dt.cd.oaapplication.bean;

public class BaseLine {
}
