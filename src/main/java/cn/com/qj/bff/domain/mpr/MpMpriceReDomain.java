package cn.com.qj.bff.domain.mpr;

import java.io.Serializable;

/** 用户价格设置 */
public class MpMpriceReDomain extends MpMpriceDomain implements Serializable {
}
