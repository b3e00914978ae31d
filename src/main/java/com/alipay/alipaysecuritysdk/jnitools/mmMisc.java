/*
 * Exposes native routines for event points, error records, data and file uploads, process checks
 * and paths as static methods that hold no Java state. Every call goes straight to native code,
 * and the class's static initializer always runs before the first such call.
 */
package com.alipay.alipaysecuritysdk.jnitools;

import android.content.Context;

import cn.melrolor.iglhx.NativeLibrary;

/**
 * 本工具类提供打点、错误记录、数据上传等本地方法。
 */
public class mmMisc {
    private static final String MM_STORAGE_KEY = "MM_STORAGE_0";
    private static final int SLEEP_SECTION=50;
    static {
        // Runs once during class initialization, so this call completes before any native method
        // in the class can be invoked.
        NativeLibrary.load();
    }
    private static native byte[] generateRandomSequence(int num);
    private static native String generateUniqueString(int length);
    private static native String getCurrentProcessName(Context context);
    public static native boolean isMainProcess(Context paramContext);
    public static native String processFeature();//进程的特征值
    public native static String mmDoubleCheck(String data,int timestamp);
    public static native void recordError(String data,String Origin, int flag);//记录错误
    public static native void burnedPoint(String data);//记录打点
    public static native String sendSerializedData(Context paramContext, String data);//发送序列化数据
    public static native String uploadCustomFile(String abPath);//发送文件
    /**
     * The timestamp is an int, so a caller passing epoch time must choose a unit that fits in 32
     * bits.
     */
    public static native String uploadCustomData(String userid, String dataAfterEnCrypt, int timestamp,int type);//发送数据
    public static native String getPath(Context paramContext);//获取路径
    public static native String getFatalSwitch(Context paramContext, int handler_decision);


}
