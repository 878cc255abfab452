/*
 * A plain Serializable holder for serial-port settings: the baud rate as an int, and stop bits,
 * data bits and parity as bytes. It does no validation.
 */
package com.example.modbusassistant.mvvm.add_activity.model;

import java.io.Serializable;

public class SerialPortBean implements Serializable {
    private int BaudRate;

    public int getBaudRate() {
        return BaudRate;
    }

    public void setBaudRate(int baudRate) {
        BaudRate = baudRate;
    }

    private byte StopBits;

    public byte getStopBits() {
        return StopBits;
    }

    public void setStopBits(byte stopBits) {
        StopBits = stopBits;
    }

    private byte DataBits;

    public byte getDataBits() {
        return DataBits;
    }

    public void setDataBits(byte dataBits) {
        DataBits = dataBits;
    }

    private byte Parity;

    public byte getParity() {
        return Parity;
    }

    public void setParity(byte parity) {
        Parity = parity;
    }

    @Override
    public String toString() {
        // The order is baud rate, stop bits, data bits, parity, with stop bits before data bits.
        // For example: 9600/1/8/0.
        return BaudRate+"/"+StopBits+"/"+DataBits+"/"+Parity;
    }
}
