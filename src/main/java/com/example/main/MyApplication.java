/*
 * Sets up LitePal and BToast once when the process starts, before any activity runs, and keeps the
 * CH34x serial driver in a static field that activities share.
 */
package com.example.main;

import android.app.Application;

import com.bravin.btoast.BToast;

import org.litepal.LitePal;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

/**
 * 应用入口：初始化数据库与Toast，持有串口驱动
 */
public class MyApplication extends Application {
    /**
     * CH34x串口驱动，由DevUpdateActivity与ControlActivity创建并使用
     */
    public static CH34xUARTDriver driver;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化数据库
        LitePal.initialize(this);
        //初始化BToast
        BToast.init(this);
    }
}
