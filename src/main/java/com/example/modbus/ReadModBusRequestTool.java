/*
 * Builds Modbus RTU request frames for the four read functions: coils 01, discrete inputs 02,
 * holding registers 03 and input registers 04. Each public builder hands its start address and
 * count to cutPage, which splits the span into pages of at most 120 items keyed by page start
 * address. The builder then turns each page into a modbus4j request, wraps it in an
 * RtuMessageRequest and collects the frame bytes in page order. The builders share no state, and a
 * caught failure on any page makes the whole call return null instead of a partial list.
 */
package com.example.modbus;

import android.util.Log;

import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.msg.ReadCoilsRequest;
import com.serotonin.modbus4j.msg.ReadDiscreteInputsRequest;
import com.serotonin.modbus4j.msg.ReadHoldingRegistersRequest;
import com.serotonin.modbus4j.msg.ReadInputRegistersRequest;
import com.serotonin.modbus4j.serial.rtu.RtuMessageRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReadModBusRequestTool {

    /**
     * Instance :
     * 每次返回新的实例
     *
     * @return ReadModBusRequestTool
     */
    public static ReadModBusRequestTool Instance() {
        return new ReadModBusRequestTool();
    }

    /**
     * ReadCoilsRequestData : 读线圈 01
     * 按每页最多120个分页生成请求
     *
     * @param slaveId
     * @param start
     * @param numberOfBits
     * @return List<byte[]>
     */
    public List<byte[]> ReadCoilsRequestData(int slaveId, int start, int numberOfBits) {
        // When numberOfBits is zero, cutPage yields no pages, so the result is an empty list
        // rather than null.
        try {
            List<byte[]> list = new ArrayList<byte[]>();
            Map<Integer, Integer> map = cutPage(start, numberOfBits);
            // List order follows the map's insertion order, which is page and so address order.
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                // Only the last four decimal digits of the page start count, minus one, giving the
                // zero-based offset sent on the wire: 40001 becomes 0, 40121 becomes 120, and a
                // plain 1 also becomes 0.
                ReadCoilsRequest readCoilsRequest = new ReadCoilsRequest(slaveId, entry.getKey() % 10000 - 1, entry.getValue());
                RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(readCoilsRequest);
                // getMessageData gives the complete RTU frame for this page, with the slave id,
                // the PDU and the CRC, ready to send as is.
                list.add(rtuMessageRequest.getMessageData());
            }
            return list;

        } catch (Exception e) {
            // Any exception discards the pages already built, and the caller gets null.
            Log.e("异常", e.getMessage());
            return null;
        }


    }
    /**
     * ReadDiscreteInputsRequestData : 读离散输入 02
     *
     * @param slaveId
     * @param start
     * @param numberOfBits
     * @return List<byte[]>
     */
    public List<byte[]> ReadDiscreteInputsRequestData (int slaveId, int start, int numberOfBits) {
        try {
            List<byte[]> list = new ArrayList<byte[]>();
            Map<Integer, Integer> map = cutPage(start, numberOfBits);
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                ReadDiscreteInputsRequest readDiscreteInputsRequest = new ReadDiscreteInputsRequest(slaveId,entry.getKey()%10000-1,entry.getValue());
                    RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(readDiscreteInputsRequest);
                    list.add(rtuMessageRequest.getMessageData());
                }
            return list;
        } catch (Exception e) {
            Log.e("异常", e.getMessage());
            return null;
        }

    }
    /**
     * ReadInputRegistersRequestData : 04
     *
     * @param slaveId
     * @param start
     * @param numberOfRegisters
     * @return List<byte[]> :
     */
    public List<byte[]> ReadInputRegistersRequestData(int slaveId, int start, int numberOfRegisters) {
        try {
            List<byte[]> list = new ArrayList<byte[]>();
            Map<Integer, Integer> map = cutPage(start, numberOfRegisters);
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                ReadInputRegistersRequest readInputRegistersRequest = new ReadInputRegistersRequest(slaveId, entry.getKey() % 10000 - 1, entry.getValue());
                RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(readInputRegistersRequest);
                list.add(rtuMessageRequest.getMessageData());
            }
            return list;
        } catch (ModbusTransportException e) {
            Log.e("异常", e.getMessage());
            return null;
        }
    }
    /**
     * ReadHoldingRegistersRequestData : 03
     *
     * @param slaveId
     * @param start            寄存器开始地址
     * @param numberOfRegisters
     * @return List<byte[]> :
     */
    public List<byte[]> ReadHoldingRegistersRequestData(int slaveId, int start, int numberOfRegisters) {
        try {
            List<byte[]> list = new ArrayList<byte[]>();
            Map<Integer, Integer> map = cutPage(start, numberOfRegisters);
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                ReadHoldingRegistersRequest readHoldingRegistersRequest = new ReadHoldingRegistersRequest(slaveId, entry.getKey() % 10000 - 1, entry.getValue());
                RtuMessageRequest rtuMessageRequest = new RtuMessageRequest(readHoldingRegistersRequest);
                list.add(rtuMessageRequest.getMessageData());
            }
            return list;
        } catch (Exception e) {
            Log.e("异常", e.getMessage());
            return null;
        }
    }

    /**
     * cutPage :
     * 分页，每页最多120个
     *
     * @param start  开始地址
     * @param number 总数量
     * @return 每页开始地址 -> 每页数量
     */
    private Map<Integer, Integer> cutPage(int start, int number) {
        // At 120, each page stays under the Modbus standard's per-request read limits of 125
        // registers and 2000 bits, so one page size serves all four functions.
        int pageSize = 120;
        // Float division followed by ceil counts a partial last page: 250 items give 2.08, ceiled
        // to 3 pages, while 240 items give exactly 2.
        double pageNum = (double) number / pageSize;

        /*返回一个double型值，该值大于等于参数，并且等于某个整数*/
        pageNum = Math.ceil(pageNum);
        /*分页数*/
        int pages = (int) pageNum;
        /*hash表： 分页后保存信息*/
        Map<Integer, Integer> map = new LinkedHashMap<Integer, Integer>(pages);

        // Trace for start 40001 and number 250: page 0 puts 40001 with 120, and page 1 puts 40121
        // with 120. On page 2 the running total of 360 reaches 250, so the count becomes 250 - 240
        // = 10 at 40241.
        for (int i = 0; i < pages; i++) {
            /*每页的实际数据数量*/
            int num = pageSize * (i + 1);
            // Only the last page can reach the total, and it takes the remainder; when number is a
            // multiple of 120 that remainder is a full 120 (for 240, the second page gets 240 -
            // 120).
            if (num >= number) num = number - i * pageSize;
            else num = pageSize;

            /*将每页的信息存入hash表*/
            map.put(i * pageSize + start, num);
        }
        // The map's keys are still in the caller's address style; the read builders convert each
        // key to an offset.
        return map;
    }


}
