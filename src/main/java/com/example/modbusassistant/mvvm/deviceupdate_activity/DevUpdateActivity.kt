/*
 * Runs a firmware update of a device over a CH34x USB serial adapter. It downloads a text file of
 * hex records, checks each record and turns it into a 20-byte frame with a CRC, then sends the
 * frames to the device one at a time. The OnClickEvent handlers must run in order: download, then
 * update (which builds mDataMap), then initDevice (which opens the port and starts a polling
 * thread). The device drives the exchange: a ping reply triggers frame 0, and each CRC-valid reply
 * names the frame index it accepted. ALLCount, reSendnumber and readTimer are shared by the
 * polling thread and the timer, so a silent frame is retried once before the update gives up.
 */
package com.example.modbusassistant.mvvm.deviceupdate_activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.util.SparseArray
import android.widget.Toast

import cn.wch.ch34xuartdriver.CH34xUARTDriver

import com.example.main.MyApplication
import com.example.modbusassistant.R
import com.example.modbusassistant.databinding.ActivityDevUpdateBinding
import com.example.modbusassistant.mvvm.control_activity.util.CRC
import com.example.modbusassistant.mvvm.deviceupdate_activity.util.CheckSum

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Arrays
import java.util.Hashtable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DevUpdateActivity : AppCompatActivity() {
    private val ACTION_USB_PERMISSION = "cn.wch.wchusbdriver.USB_PERMISSION"

    private lateinit var activityDevUpdateBinding: ActivityDevUpdateBinding

    lateinit var okHttpClient: OkHttpClient

    /**
     * Holds the raw records, keyed by their order in the file. getData rewrites this table in
     * place, so after reading, hashtable and mDataMap are the same object.
     */
    lateinit var hashtable: Hashtable<Int, ByteArray>
    lateinit var mDataMap: Hashtable<Int, ByteArray>

    lateinit var hashMap: SparseArray<ByteArray>

    /**
     * Set once initSerialPort opens the port. Calling initSerialPort again while it is true closes
     * the device instead, and the polling thread clears it on disconnect.
     */
    var isPortOpen = false
    /**
     * Index of the last frame the device acknowledged, read from bytes 2 and 3 of its reply. The
     * next frame to send is ALLCount + 1.
     */
    var ALLCount = 0
    /**
     * Reset to 0 after each valid reply and set to 2 once the timer has resent a frame, so a
     * second timeout ends the update.
     */
    var reSendnumber:Int = 0
    lateinit var readTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDevUpdateBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_dev_update)
        activityDevUpdateBinding.clickevent = OnClickEvent()

        // A five-second watchdog that is started after each acknowledged frame is answered and
        // cancelled by the next valid reply. onTick does nothing.
        readTimer = object : CountDownTimer(5 * 1000L, 1000) {
            override fun onFinish() {
                Log.e("全局变量reSendnumber", reSendnumber.toString())
                // A non-zero count means the single retry already went unanswered, so the port is
                // closed and the update stops.
                if (reSendnumber != 0) {
                    showLog("升级失败，请重试")
                    MyApplication.driver.CloseDevice()
                    readTimer.cancel()
                } else {
                    //设备无响应时重新发送当前帧一次
                    showLog("设备未响应，正在重新发送第${ALLCount + 1}帧")
                    // Resends the frame the device should ask for next. For example, after frame 3
                    // was acknowledged, frame 4 is written again.
                    val valueCRC = mDataMap.getValue(ALLCount + 1)
                    WriteData(valueCRC)
                    reSendnumber = 2
                    readTimer.start()
                }
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }
    }

    //文件下载
    private fun downAsynFile() {
        okHttpClient = OkHttpClient()
        val requst: Request = Request.Builder().url("https://firmware.example/update/KZ-DK16-MA.txt")
            .build()
        okHttpClient.newCall(requst).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                showLog("文件下载失败")
            }

            override fun onResponse(call: Call, response: Response) {
                val inputStream: InputStream = response.body()!!.byteStream()
                try {
                    // An HTTP error status is handled like a write failure: the partial file is
                    // deleted and a failure message is shown. The response is closed in finally in
                    // every case.
                    if (!response.isSuccessful) throw IOException(response.message())
                    val fileOutputStream = FileOutputStream(File("/sdcard/DZ_K037_100.txt"))
                    val ch = ByteArray(2048)
                    var len: Int
                    while (inputStream.read(ch).also { len = it } != -1) {
                        fileOutputStream.write(ch, 0, len)
                    }
                    fileOutputStream.flush()
                    fileOutputStream.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    File("/sdcard/DZ_K037_100.txt").delete()
                    showLog("文件下载失败")
                    return
                } finally {
                    response.close()
                }
                showLog("文件下载成功")
                Log.d("升级文件", "文件下载成功")
            }


        })
    }

    //读取Path指定路径下的Hex文件的全部内容
    private fun readHex(string: String) {
        var DZfile = fileIsExists(string)
        if (DZfile == false) {
            Toast.makeText(this, "文件不存在，请下载", Toast.LENGTH_SHORT).show()
        } else {
            if (DZfile == true) {
                //读取文件内容
                readHexData(string)

            }
        }
    }

    private fun readHexData(strFile: String) {

        val file = File(strFile)
        val isr = InputStreamReader(FileInputStream(file))
        val br = BufferedReader(isr)
        var line: String? = null
        var HexNumber = 0
        hashMap = SparseArray<ByteArray>()
        hashtable = Hashtable<Int, ByteArray>()

        // The read runs in a coroutine after a 500 ms delay, so the caller returns at once.
        // mDataMap is only set once the whole file has been read.
        GlobalScope.launch {
            kotlinx.coroutines.delay(500)
            while (br.readLine().also { line = it } != null) {
                if ("" != line) {
                    var parts = line!!.split("\\+")

                    // trimMargin strips leading blanks and the ':' prefix from the first piece of
                    // the split, leaving only hex digits.
                    var record = parts[0].trimMargin(":")
                    Log.e("读取文件", "$HexNumber::$record")

                    var checkSum: CheckSum = CheckSum()
                    val hexToByteArray = Test.hexToByteArray(record)
                    val checkSumByte = checkSum.checkSumByte(hexToByteArray)

                    // Only records that pass the checksum get the next consecutive index, so a bad
                    // line leaves no gap in the numbering.
                    if (checkSumByte) {
                        hashtable.put(HexNumber++, hexToByteArray)
                    } else {
                        if (!checkSumByte) {
                            runOnUiThread {
                                Toast.makeText(
                                    this@DevUpdateActivity,
                                    "校验失败正在重新校验文件",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // After a bad checksum, the code waits a second and starts a fresh
                            // read through update(), which launches its own coroutine. This loop
                            // keeps reading the remaining lines.
                            kotlinx.coroutines.delay(1000)
                            OnClickEvent().update()
                        }

                    }
                }
            }
            isr.close()
            br.close()
            // Until this runs, mDataMap is uninitialised, so a ping from the device cannot yet be
            // answered with frame 0.
            mDataMap = getData(hashtable)
            showLog("文件读取完成共${mDataMap.size}帧")
        }.start()
    }

    /**
     * Prepends the message so the newest line shows at the top of the log. The text is changed on
     * the UI thread because callers include the OkHttp callback, the coroutine and the serial
     * polling thread.
     */
    fun showLog(string: String) {

        Thread(Runnable {
            try {

                runOnUiThread { activityDevUpdateBinding.log.text = "$string\n${activityDevUpdateBinding.log.text}" }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * The maximum is the frame count, and the value is one past the frame being sent. For example,
     * with 10 frames and an acknowledgement of frame 3, the bar shows 5 of 10.
     */
    fun setProgress(all: Int, now: Int) {

        Thread(Runnable {
            try {

                runOnUiThread {
                    activityDevUpdateBinding.progressHorizontal.max = all
                    activityDevUpdateBinding.progressHorizontal.progress = now
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }).start()
    }

    fun fileIsExists(strFile: String): Boolean {
        try {
            val f = File(strFile)
            if (!f.exists()) {
                return false
            }

        } catch (e: Exception) {
            return false
        }

        return true
    }

    //得到CRC循环冗余校验码
    fun getData(hashMap: Hashtable<Int, ByteArray>): Hashtable<Int, ByteArray> {
        //定义一个数组
        //CRC-16校验得到动态校验字节
        for (valueView in hashMap) {
            var hexCount = valueView.key
            var data = valueView.value
            // Each record is copied from byte 4 through its second-to-last byte, so the first four
            // bytes and the last byte are dropped. These follow the FE EF header and two bytes
            // taken from Test.toLitByts of the index.
            var dataLen = data.size - 2
            var clData = ByteArray(20)

            // A 21-byte record (dataLen 19) supplies exactly 16 bytes and fills the frame. A
            // 13-byte record supplies data[4..11], ending at position 11, and positions 12 to 19
            // become 0xFF. The code expects records of at most 21 bytes.
            if (dataLen != 19) {
                clData[0] = 0xFE.toByte()
                clData[1] = 0xEF.toByte()

                var i1 = 2
                for (w in 0..1) {
                    clData[i1] = Test.toLitByts(hexCount)[w]
                    i1++
                }
                for (x in 4..dataLen) {
                    clData[i1++] = data[x]
                }
                //不足20字节的部分用0xFF补齐
                for (y in i1..19) {
                    clData[y] = (0xFF).toByte()
                }
            } else {
                clData[0] = 0xFE.toByte()
                clData[1] = 0xEF.toByte()
                var i1 = 2
                for (w in 0..1) {
                    clData[i1] = Test.toLitByts(hexCount)[w]
                    i1++
                }
                for (x in 4..dataLen) {
                    clData[i1++] = data[x]
                }
            }

            // The frame from CRC.AddCrc replaces the raw record under the same key.
            clData = CRC.AddCrc(clData)
            hashMap.put(hexCount, clData)
        }
        return hashMap
    }


    /**
     * 初始化serialport
     */
    //CH341串口初始化函数
    private fun initSerialPort() {
        val mUsbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        MyApplication.driver = CH34xUARTDriver(
            mUsbManager,
            this@DevUpdateActivity,
            ACTION_USB_PERMISSION
        )
        // Only a return of 0 from ResumeUsbList continues to UART setup. A return of -1 closes the
        // device, and any other value does nothing.
        val retval = MyApplication.driver.ResumeUsbList()
        if (!isPortOpen) {
            if (retval == -1) {
                showLog("串口打开失败，请重新插拔OTG线")
                MyApplication.driver.CloseDevice()
            } else if (retval == 0) {
                if (!MyApplication.driver.UartInit()) { //对串口设备进行初始化操作

                    return
                }
                OpenSerialPort()
                isPortOpen = true
            }
        } else {

            // Reaching this branch means the port was already marked open, so the call closes it
            // and clears the flag.
            showLog("串口打开失败,请重新插拔OTG线")
            isPortOpen = false
            MyApplication.driver.CloseDevice()
        }

    }

    private fun OpenSerialPort() {
        // Sets 115200 baud, 8 data bits, 1 stop bit, and 0 for the last two arguments (parity and
        // flow control).
        var bOpen:Boolean= MyApplication.driver.SetConfig(
            115200,
            8.toByte(),
            1.toByte(),
            0.toByte(),
            0.toByte()
        ) //配置串口波特率，函数说明可参照编程手册
        if (bOpen) {
            Toast.makeText(this,"串口打开请开启设备",Toast.LENGTH_LONG).show()
            showLog("串口打开请开启设备")
            //检查是否设备连接
            var handleDate = Thread(object : Runnable {
                //检查线程
                override fun run() {
                    // Polls every 50 ms while the adapter stays connected. An exception from
                    // ReadData, such as mDataMap not yet being built, is logged as a failed update
                    // and polling continues.
                    while (true) {
                        Thread.sleep(50)
                        if (MyApplication.driver.isConnected()) {
                            try {
                                ReadData()
                            } catch (e: Exception) {
                                showLog("升级失败，请重试")
                            }
                        } else {
                            // On disconnect, the flag is cleared and the device closed so
                            // initDevice can open the port again. The thread then ends.
                            showLog("设备连接断开请重新升级")
                            isPortOpen = false
                            MyApplication.driver.CloseDevice()
                            return
                        }

                    }

                }
            })
            handleDate.start()
        } else if (!bOpen) {
            showLog("串口打开失败")
            Toast.makeText(this,"串口未打开",Toast.LENGTH_LONG).show()
        }
    }



    private fun WriteData(buffer: ByteArray) {

        try {
            MyApplication.driver.WriteData(buffer, buffer.size)
            Log.i("串口发送", toHexString(buffer, buffer.size))
        } catch (e: Exception) {

        }

    }

    /**
     * Sorts each read into one of three cases: the ping reply starts the transfer, the exact
     * reboot reply closes the port, and anything else goes to sendUpdateData as an
     * acknowledgement. The polling thread ignores the returned bytes.
     */
    private fun ReadData(): ByteArray {
        val reaBuffer = ByteArray(4096)
        val reDate = MyApplication.driver.ReadData(reaBuffer, reaBuffer.size)
        if (reDate != 0) {
            Log.e("串口数据长度", reDate.toString())
            if (reDate <= 0)
                return ByteArray(0)
            val realBuffer = Arrays.copyOf(reaBuffer, reDate)
            Log.i("串口收到", toHexString(realBuffer, realBuffer.size))

            var ping = Test.toByteArray("effe7f41b5")
            var isPing = Arrays.equals(realBuffer, ping)
            if (isPing == true) {
                Log.i("连接成功", "开始升级")
                showLog("开始升级")
                var start = Test.toByteArray("FEEf7F1DE0")
                WriteData(start)
                sendUpdateData(realBuffer)
            }
            val reboot: ByteArray = Test.toByteArray("EFFEFEEF")
            val isReboot = Arrays.equals(realBuffer, reboot)
            if (isReboot == true) {
                Log.e("升级结束", "结束")
                showLog("升级结束，关闭串口")
                MyApplication.driver.CloseDevice()
            } else if (isReboot == false && isPing == false) {
                Log.e("循环发送", "")
                sendUpdateData(realBuffer)
            }
            return realBuffer

        } else {
            return ByteArray(0)
        }


    }

    fun sendUpdateData(byteArray: ByteArray) {
        var ping = Test.toByteArray("effe7f41b5")
        var isPing = Arrays.equals(byteArray, ping)
        if (isPing == true) {
            // Frame 0 is sent at once for a ping, without starting readTimer, so frame 0 has no
            // timeout retry.
            WriteData(mDataMap[0] as ByteArray)
            Thread.sleep(10)
        } else if (isPing == false) {
            val checkDate = CRC.CrcCheck(byteArray)
            if (checkDate == true) {
                readTimer.cancel()
                var countBytes = ByteArray(2)
                for (i in 0..1) {
                    countBytes[i] = byteArray[i + 2]
                }
                // Bytes 2 and 3 of the reply, read with Test.toShort, give the index of the frame
                // the device accepted.
                ALLCount = Test.toShort(countBytes).toInt()

                // With 10 frames, indices 0 to 8 lead to sending the next frame. An
                // acknowledgement of index 9 means the last frame was taken, so the end bytes are
                // written instead.
                if (ALLCount < mDataMap.size - 1) {
                    Log.e("当前发送第${ALLCount + 1}帧", "共${mDataMap.size}帧")
                    showLog("当前发送第${ALLCount + 1}帧" + "共${mDataMap.size}帧")
                    reSendnumber = 0
                    setProgress(mDataMap.size, ALLCount + 2)
                    var sendData = mDataMap.getValue(ALLCount + 1)
                    WriteData(sendData)
                    readTimer.start()


                } else {
                    readTimer.cancel()
                    var reStart = Test.toByteArray("FEEFEFFE")
                    WriteData(reStart)
                }

            } else if (checkDate == false) {

                // A reply that fails the CRC check causes the frame at ALLCount to be written
                // again. The timer keeps running from its last start.
                var sendData = mDataMap.getValue(ALLCount)
                WriteData(sendData)

            }
        }
    }

    /**
     * 将指定长度的字节转换为十六进制字符串
     * param arg字节
     * param length要转换的长度
     * return 十六进制字符串
     */
    private fun toHexString(arg: ByteArray, length: Int): String {
        // Builds two lowercase hex digits for each of the first length bytes. For example, byte -1
        // becomes 255 and then "ff", and byte 10 becomes "a", padded to "0a".
        var result = ""

        for (i in 0 until length) {
            var value = arg[i].toInt()
            if (value < 0) {
                value += 256  //将负数强制转成正数，解决16进制数据转打印字符串的时候有负数的情况
            }
            var hex = Integer.toHexString(value)

            result += if (1 == hex.length) {
                "0$hex"
            } else {
                hex
            }
        }
        return result
    }


    /**
     * This class is bound to the layout as clickevent in onCreate. update and initDevice swallow
     * every exception, so failures there leave no log line.
     */
    inner class OnClickEvent {
        fun update() {
            try {
                readHex("/sdcard/DZ_K037_100.txt")
            } catch (e: Exception) {

            }
        }

        fun download() {
            downAsynFile()
        }

        fun initDevice() {
            try {
                //链接设备
                initSerialPort()
            } catch (e: Exception) {

            }
        }
    }
}
