/*
 * Wraps one double value, set by the constructor and read or replaced through a getter and setter
 * pair.
 */
package com.zenvemex.convertitall;

public class Convertible {

    private double entry;

    public Convertible(double input) {
        entry = input;
    }

    public double getEntry() {
        return entry;
    }

    public void setEntry(double newInput) {
        entry = newInput;
    }

    void convToInch(double convert) {
        double i = convert * 2.54;
        String s = String.valueOf(i);
    }


}
