package cn.com.qj.bff.domain.mpr;

import java.io.Serializable;

/** 用户价格设置用户范围 */
public class MpMpriceMemReDomain extends MpMpriceMemDomain implements Serializable {
}
