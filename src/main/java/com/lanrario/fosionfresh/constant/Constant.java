/*
 * Shared constants: the payment app id, the server base URL and the SPUtils keys. The value stored
 * under USER_TYPE selects which price the adapters show.
 */
package com.lanrario.fosionfresh.constant;

public class Constant {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信支付appId

    public static final String BASE_URL = "http://203.0.113.10:8080/FS/";

    //SP
    public static final String FirstRun = "firstRun";//首次运行
    public static final String Read_XieYi = "xieyi";//是否同意协议

    public static final String USER_ID = "uID";
    public static final String USER_TYPE = "uType";//用户类型
    public static final String KE_FU_PHONE = "u_phone";


}
