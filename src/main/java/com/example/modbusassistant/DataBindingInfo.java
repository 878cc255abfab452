/*
 * Empty class with no fields, methods or constructors of its own.
 */
package com.example.modbusassistant;

public class DataBindingInfo {
}
