package com.example.modbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Frames of the Modbus RTU tools (known frames: slave 0x11 examples with their CRCs). */
public class ModbusToolsTest {
    private final ReadModBusRequestTool readRequest = ReadModBusRequestTool.Instance();
    private final WriteModBusRequestTool writeRequest = WriteModBusRequestTool.Instance();
    private final ReadModBusResonseTool readReply = new ReadModBusResonseTool();
    private final WriteModBusResponseTool writeReply = new WriteModBusResponseTool();

    private static byte[] bytes(String hex) {
        byte[] b = new BigInteger("10" + hex, 16).toByteArray();
        return Arrays.copyOfRange(b, 1, b.length);
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }

    @Test
    public void readRequestsArePagedByAtMost120Points() {
        List<String> heads = new ArrayList<>();
        for (byte[] page : readRequest.ReadHoldingRegistersRequestData(1, 40001, 250)) heads.add(hex(Arrays.copyOf(page, 6)));
        Collections.sort(heads);
        assertEquals(Arrays.asList("010300000078", "010300780078", "010300F0000A"), heads);
        assertEquals(1, readRequest.ReadCoilsRequestData(1, 10001, 120).size());
        assertTrue(readRequest.ReadDiscreteInputsRequestData(1, 20001, 0).isEmpty());
    }

    @Test
    public void requestsCarryFunctionWireOffsetAndCrc() {
        assertEquals("1101001300250E84", hex(readRequest.ReadCoilsRequestData(17, 10020, 37).get(0)));
        assertEquals("110200C40016BAA9", hex(readRequest.ReadDiscreteInputsRequestData(17, 20197, 22).get(0)));
        assertEquals("110400080001B298", hex(readRequest.ReadInputRegistersRequestData(17, 30009, 1).get(0)));
        assertEquals("1103006B00037687", hex(readRequest.ReadHoldingRegistersRequestData(17, 40108, 3).get(0)));
        // the write tool takes the wire offset itself
        assertEquals("110500ACFF004E8B", hex(writeRequest.WriteCoilRequestData(17, 172, true)));
        assertEquals("1106000100039A9B", hex(writeRequest.WriteRegisterRequestData(17, 1, 3)));
    }

    @Test
    public void readRepliesGiveTheirDataBytes() {
        assertEquals("CD6BB20E1B", hex(readReply.ReadCoilsResponseData(bytes("110105CD6BB20E1B45E6"))));
        assertEquals("ACDB35", hex(readReply.ReadDiscreteInputsResponseData(bytes("110203ACDB352018"))));
        assertEquals("000A", hex(readReply.ReadInputRegistersResponseData(bytes("110402000AF8F4"))));
        assertEquals("AE4156524340", hex(readReply.ReadHoldingRegistersResponseData(bytes("110306AE415652434049AD"))));
    }

    @Test
    public void exceptionCorruptAndMissingRepliesGiveNoData() {
        assertNull(readReply.ReadHoldingRegistersResponseData(bytes("118302C134")));
        assertEquals(2, writeReply.WriteRegisterResponseData(bytes("118602C264")));
        assertNull(readReply.ReadHoldingRegistersResponseData(bytes("110306AE415652434049AE")));
        assertEquals(5, writeReply.WriteRegisterResponseData(bytes("1106000100039A9C")));
        assertFalse(writeReply.WriteCoilResponseData(bytes("110500ACFF004E8C")));
        assertNull(readReply.ReadCoilsResponseData(new byte[0]));
        assertNull(readReply.ReadInputRegistersResponseData(bytes("110402000A")));
    }

    @Test
    public void writeRepliesReportWhatWasWritten() {
        assertTrue(writeReply.WriteCoilResponseData(bytes("110500ACFF004E8B")));
        assertFalse(writeReply.WriteCoilResponseData(bytes("110500AC00000F7B")));
        assertEquals(0, writeReply.WriteRegisterResponseData(bytes("1106000100039A9B")));
        assertEquals(0, writeReply.WriteCoilsResponseData(bytes("110F0013000A2699")));
        assertEquals(0, writeReply.WriteRegistersResponseData(bytes("1110000100021298")));
    }
}
