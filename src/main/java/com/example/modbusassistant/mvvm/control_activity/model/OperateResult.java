/*
 * Carries an operation's outcome as a success flag plus a message. The private constructor leaves
 * the static factories as the only way to build one. Message starts as an empty string, so
 * Success() with no argument gives an empty message.
 */
package com.example.modbusassistant.mvvm.control_activity.model;

/**
 * 发送结果类
 */
public class OperateResult {
    private OperateResult() {
    }

    /**
     * 是否成功
     */
    public boolean IsSuccess;
    /**出错信息*/
    public String Message = "";
    public static OperateResult Success()
    {
        OperateResult operateResult = new OperateResult();
        operateResult.IsSuccess = true;
        return operateResult;
    }
    public static OperateResult Success(String msg)
    {
        OperateResult operateResult = new OperateResult();
        operateResult.IsSuccess = true;
        operateResult.Message = msg;
        return operateResult;
    }

    public static OperateResult Fail(String msg)
    {
        OperateResult operateResult = new OperateResult();
        operateResult.IsSuccess = false;
        operateResult.Message = msg;
        return operateResult;
    }
}
