/*
 * Wraps a single shared TCP client socket for Modbus traffic. initTCP connects on a worker thread
 * while the caller waits for it, and reports success through ConnectLinstener. write sends bytes.
 * readMessage streams incoming chunks to the listener on a background thread, and read fetches one
 * chunk synchronously. destryTCP closes the socket. A listener must be set before any of these
 * run, because each reports errors through it without a null check.
 */
package com.example.modbusassistant.mvvm.control_activity.tcp;

import android.util.Log;

import com.example.modbusassistant.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TcpClient Manger
 *
 */
public class TcpManager {
    /**
     * Created eagerly, so every caller of getTcpManager shares this instance and its socket.
     */
    private static TcpManager tcpManager=new TcpManager();
    private InputStream inputStream=null;
    private OutputStream outputStream=null;
    /**
     * Static and replaced by every connect. isConnected, write and both reads all use whichever
     * socket was created last.
     */
    private static Socket mClient;
    private ConnectLinstener connectLinstener;
    private Thread mConnectThread;
    /**
     * Used to determine whether the connection thread is finished
     */
    AtomicBoolean isOver=new AtomicBoolean(false);

    public static TcpManager getTcpManager() {
        return tcpManager;
    }

    public ConnectLinstener getConnectLinstener() {
        return connectLinstener;
    }

    public void setConnectLinstener(ConnectLinstener connectLinstener) {
        this.connectLinstener = connectLinstener;
    }

    /**
     * 初始化TCP
     */
    public Exception initTCP(String ipaddress,int port){

        Log.i("正在建立连接...",ipaddress+":"+port);
        Exception exception=connect(ipaddress,port);
        // isOver is true only if the worker thread connected. A failed connect has already
        // reported Tcp_NetworkAnomaly from inside that thread.
        if (isOver.get()){
            connectLinstener.onSuccess(R.string.Tcp_ConnectSuccess);
            Log.i("连接成功：",ipaddress+":"+port);
        }
        return  exception;
    }

    /**
     * 连接远程
     */
    private Exception connect(String ipaddress,int port){
        // Reset first so that a flag left over from an earlier connection cannot end the wait loop
        // below at once.
        isOver.set(false);
        mConnectThread = new Thread(() -> {
            mClient = new Socket();
            try {
                // The 5000 ms timeout limits how long the worker thread, and so the polling
                // caller, can wait.
                mClient.connect(new InetSocketAddress(ipaddress,port),5*1000);
                isOver.set(true);
            } catch (IOException e) {
                e.printStackTrace();
                connectLinstener.onError(R.string.Tcp_NetworkAnomaly);
                isOver.set(false);
            }
        });
        mConnectThread.start();
        // Polls every 5 ms on the calling thread, so initTCP blocks its caller until the connect
        // succeeds or fails.
        while (true) {
            // stop waiting once connected or once the connect thread has ended
            if (isOver.get() || !mConnectThread.isAlive()) break;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 发送数据
     */
    public void write(byte[] data){
        try {
            // isConnected reads mClient, so initTCP must have run before write or either read is
            // called.
            if (isConnected()){
                outputStream = mClient.getOutputStream();
                outputStream.write(data);
                outputStream.flush();
            }
            else {
                connectLinstener.onError(R.string.Tcp_NetworkAnomaly);
            }

        } catch (IOException e) {
            e.printStackTrace();
            connectLinstener.onError(R.string.Tcp_NetworkAnomaly);
        }
    }

    /**
     * 读取数据(在新线程中持续读取）
     */
    public void readMessage(){
      // Each call starts a new reader thread. onReceiveData and onError then run on that thread,
      // not on the caller's thread.
      new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isConnected()){
                            byte[] buf  =new byte[4096];
                            int len=0;
                            inputStream = mClient.getInputStream();
                            // The loop ends at end of stream (-1) or on IOException, and both report
                            // Tcp_Disconnect; closing the socket with destryTCP ends a blocked read this way.
                            while ((len = inputStream.read(buf)) != -1){
                                // copyOf trims the buffer to the bytes actually read. For example,
                                // an 8-byte reply arrives as an 8-byte array, not as 4096 bytes.
                                connectLinstener.onReceiveData( Arrays.copyOf(buf,len));
                            }
                            connectLinstener.onError(R.string.Tcp_Disconnect);
                        }
                        else {
                            // When the socket is not connected this method reports Tcp_Disconnect,
                            // while read reports Tcp_NetworkAnomaly in the same case.
                            connectLinstener.onError(R.string.Tcp_Disconnect);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        connectLinstener.onError(R.string.Tcp_Disconnect);
                    }
                }
            }).start();

    }

    /**
     * 读取数据
     */
    public byte[] read(){
        // Blocks until one chunk of at most 4096 bytes arrives; returns an empty array when not
        // connected, at end of stream or after an IOException (the last two report Tcp_Disconnect).
        try {
            if (isConnected()){
                byte[] buf  =new byte[4096];
                int len=0;
                inputStream = mClient.getInputStream();
                if((len = inputStream.read(buf)) != -1){
                    return Arrays.copyOf(buf,len);
                }
                connectLinstener.onError(R.string.Tcp_Disconnect);
            }
            else {
                connectLinstener.onError(R.string.Tcp_NetworkAnomaly);
            }


        } catch (IOException e) {
            e.printStackTrace();
            connectLinstener.onError(R.string.Tcp_Disconnect);
        }
        return new byte[0];
    }

    /**
     * After close, isClosed is true, so isConnected turns false and any blocked read ends with an
     * exception.
     */
    public void destryTCP(){
        if (mClient!=null)
            try {
                mClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * 判断Socket是否处于连接状态
     */
    public boolean isConnected(){

        // Stays true from a successful connect until the socket is closed locally. Per
        // java.net.Socket, a peer hanging up does not change either flag.
        return mClient.isConnected() && !mClient.isClosed();
    }

}
