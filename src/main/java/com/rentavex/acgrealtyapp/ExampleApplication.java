/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.rentavex.acgrealtyapp;

public class ExampleApplication{
}
