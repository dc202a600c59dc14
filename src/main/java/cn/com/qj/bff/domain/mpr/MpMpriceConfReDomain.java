package cn.com.qj.bff.domain.mpr;

import java.io.Serializable;

/** 用户价格设置明细 */
public class MpMpriceConfReDomain extends MpMpriceConfDomain implements Serializable {
}
