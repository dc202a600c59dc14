package cn.com.qj.bff.domain.st;

import java.io.Serializable;

/** 销售指标 */
public class StSaleforecastReDomain extends StSaleforecastDomain implements Serializable {
}
