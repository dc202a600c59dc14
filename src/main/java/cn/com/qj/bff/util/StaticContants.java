/*
 * Holds shared constants: a hyphenated key-name string, channel and role labels, two integer flags
 * both set to 1, two refund-type codes and a contract type code.
 */
package cn.com.qj.bff.util;

public class StaticContants {
    public static final String PROAPPENVCODE = "TmProappEnv-tenant-ProappCode-ChannelCode";
    public static final String B2B = "B2B";
    public static final String DEALER = "dealer";
    public static final String RETAILER = "retailer";
    public static final int MMODEL_USE = 1;      //TMModel 使用
    public static final int MODEL_IS_INIT = 1; 	//是否自动初始化
    public  static final String REFUNDTYPE_B01="B01";
    public  static final String REFUNDTYPE_B02="B02";
    public static final String CONTRACT_TYPE_76 = "76";
}
